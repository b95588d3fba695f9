package com.alnevik.coordinatorplus;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alnevik.coordinatorplus.utils.NavigationHelper;

/**
 * Finds a typed coordinate of the chosen system on the map and measures the distance to it.
 */
public class koordGit extends AppCompatActivity {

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
        setContentView(R.layout.activity_koord_git_drawer);
        subscribed = getIntent().getBooleanExtra("subscribed", false);
        NavigationHelper.setUpDrawer(this, R.id.drw_find_coord, subscribed);
    }
}
