/*
 * Checks which of the location and, below Android 10, storage permissions are not yet held, and
 * asks only for those. When nothing is missing, the listener hears permissionsGranted from inside
 * request, without any dialog. Otherwise the hosting activity must forward its
 * onRequestPermissionsResult here; the listener stored by request then gets one of its two
 * callbacks.
 */
package com.alnevik.coordinatorplus;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions the map screen needs (location, and storage for photos on
 * Android 9 and older). The camera is asked for separately, when a photo is taken.
 */
public class PermissionsRequestor {

    /**
     * Lets onRequestPermissionsResult ignore results of other requests made by the same activity.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 42;

    private final Activity activity;
    private ResultListener resultListener;

    public interface ResultListener {
        void permissionsGranted();

        void permissionsDenied();
    }

    public PermissionsRequestor(Activity activity) {
        this.activity = activity;
    }

    public void request(ResultListener resultListener) {
        this.resultListener = resultListener;

        List<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.ACCESS_FINE_LOCATION);
        needed.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // WRITE_EXTERNAL_STORAGE is added only below API 29 (Q).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }

        if (missing.isEmpty()) {
            resultListener.permissionsGranted();
        } else {
            // The result arrives later, through the activity's callback.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Results that arrive before any request, or that carry another request code, are dropped.
        if (resultListener == null || requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        // An empty grantResults array counts as denied. Otherwise a single refused permission
        // makes the whole request denied.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            resultListener.permissionsGranted();
        } else {
            resultListener.permissionsDenied();
        }
    }
}
