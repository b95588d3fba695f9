package com.alnevik.coordinatorplus;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alnevik.coordinatorplus.utils.NavigationHelper;

/**
 * Measures a route's length and an area from points picked on the map.
 */
public class mesafeGuzergah extends AppCompatActivity {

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
        setContentView(R.layout.activity_mes_guz_drawer);
        subscribed = getIntent().getBooleanExtra("subscribed", false);
        NavigationHelper.setUpDrawer(this, R.id.drw_measure, subscribed);
    }
}
