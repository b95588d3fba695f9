/*
 * Application entry point that initializes PhUtils and sets day mode before calling the superclass
 * onCreate.
 */
package com.alnevik.coordinatorplus;

import androidx.multidex.MultiDexApplication;

import com.alnevik.coordinatorplus.utils.PhUtils;

public class MyApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        PhUtils.initialize(this);
        PhUtils.setDayMode();
        super.onCreate();
    }

}
