/*
 * Guards navigation-drawer destinations behind a Firebase sign-in, and shows or hides the
 * subscription drawer entry based on purchase status. checkLogin asks isNotAllowedDestination
 * whether the target needs a user, so info, profile, settings and subscription stay reachable
 * without signing in. setRemoveAdsVisibility adds its purchase-status subscription to the
 * activity's compositeDisposable, so that container owns the subscription's lifetime.
 */
package com.alnevik.coordinatorplus.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.alnevik.coordinatorplus.BaseActivity;
import com.alnevik.coordinatorplus.Main2Activity;
import com.alnevik.coordinatorplus.R;

import timber.log.Timber;

public class NavigationHelper {
    // Sends the user to Main2Activity when nobody is signed in and the destination needs a login.
    public static void checkLogin(Activity activity, int destinationId) {

        try {
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            if (mAuth == null) {
                if (isNotAllowedDestination(destinationId)) {
                    Intent intent = new Intent(activity, Main2Activity.class);
                    // Both redirect branches put the same no_login extra set to true, so
                    // Main2Activity receives the same flag from either path.
                    intent.putExtra("no_login", true);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.startActivity(intent);
                }
            }

            if (mAuth.getCurrentUser() == null) {
                if (isNotAllowedDestination(destinationId)) {
                    Intent intent = new Intent(activity, Main2Activity.class);
                    intent.putExtra("no_login", true);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any exception thrown while reading the auth state or starting the activity is logged
            // and swallowed, so the caller carries on without a redirect.
            Timber.e(e);
        }
    }

    public static void setRemoveAdsVisibility(BaseActivity baseActivity, @Nullable Menu menu) {
        // With no menu, nothing is subscribed at all.
        if (menu == null) return;

        baseActivity.compositeDisposable.add(PhUtils.observePurchaseStatusRx()
                .distinctUntilChanged()
                .subscribe(hasActivePurchase -> {
                    menu.findItem(R.id.drw_subscription).setVisible(!hasActivePurchase);
                })
        );
    }

    /**
     * Returns true for every id outside the four listed drawer entries; for example, drw_profile
     * gives false, so checkLogin lets it through without a signed-in user.
     */
    public static boolean isNotAllowedDestination(int destinationId) {
        return destinationId != R.id.drw_info && destinationId != R.id.drw_profile
                && destinationId != R.id.drw_settings && destinationId != R.id.drw_subscription;
    }
}
