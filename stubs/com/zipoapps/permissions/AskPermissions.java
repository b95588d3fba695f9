/* Stand-in for PremiumHelper's AskPermissions (library not served): shows no dialog, answers with the permissions already held. */
package com.zipoapps.permissions;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Answers synchronously, before requestPermissions returns; an empty permission list reports all
 * granted.
 */
public class AskPermissions {
    private final AppCompatActivity activity;

    public AskPermissions(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void requestPermissions(List<String> permissions, PermissionResultCallback callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        callback.onResult(allGranted);
    }
}
