package com.alnevik.coordinatorplus;

import android.content.SharedPreferences;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alnevik.coordinatorplus.utils.NavigationHelper;

/**
 * Shares my cloud tables with another user, granting none, read-only or read-and-write access.
 */
public class shareDb extends AppCompatActivity {

    SharedPreferences prefs2;
    boolean subscribed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (prefs2.getString("myTheme", "light").equals("dark")) {
            setTheme(R.style.AppTheme2);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_db_drawer);
        subscribed = getIntent().getBooleanExtra("subscribed", false);
        NavigationHelper.setUpDrawer(this, R.id.drw_database, subscribed);
    }

    /** Hides the soft keyboard from the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
