/*
 * Guards navigation-drawer destinations behind a Firebase sign-in, and shows or hides the
 * subscription drawer entry based on purchase status. checkLogin asks isNotAllowedDestination
 * whether the target needs a user, so info, profile, settings and subscription stay reachable
 * without signing in. setRemoveAdsVisibility adds its purchase-status subscription to the
 * activity's compositeDisposable, so that container owns the subscription's lifetime.
 */
package com.alnevik.coordinatorplus.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.alnevik.coordinatorplus.BaseActivity;
import com.alnevik.coordinatorplus.Compass;
import com.alnevik.coordinatorplus.Main2Activity;
import com.alnevik.coordinatorplus.MapsActivity;
import com.alnevik.coordinatorplus.R;
import com.alnevik.coordinatorplus.SubsDatabase;
import com.alnevik.coordinatorplus.alanHesabi;
import com.alnevik.coordinatorplus.bilgi;
import com.alnevik.coordinatorplus.collectHere;
import com.alnevik.coordinatorplus.databaseMain;
import com.alnevik.coordinatorplus.donusum;
import com.alnevik.coordinatorplus.koordGit;
import com.alnevik.coordinatorplus.mesafeGuzergah;
import com.alnevik.coordinatorplus.settings;
import com.alnevik.coordinatorplus.systemSelection;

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

    /**
     * Sets the stored light or dark theme, as every screen does before super.onCreate, and returns
     * the default preferences it was read from.
     */
    public static SharedPreferences applyTheme(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        activity.setTheme(prefs.getString("myTheme", "light").equals("dark") ? R.style.AppTheme2 : R.style.AppTheme);
        return prefs;
    }

    /**
     * Lays out the shared drawer of the screens that have no drawer code of their own: the toggle,
     * the header, the item visibility by sign-in and subscription, and the same targets as every
     * other drawer, each given the four subscription extras of the activity's own intent.
     */
    public static void setUpDrawer(AppCompatActivity activity, int checkedId, boolean subscribed) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        Menu nav_Menu = navigationView.getMenu();
        if (checkedId != 0) {
            nav_Menu.findItem(checkedId).setChecked(true);
        }
        ImageView imageView = navigationView.getHeaderView(0).findViewById(R.id.imageView);
        imageView.setImageResource(R.mipmap.ic_launcher);
        TextView txtDisplayName = navigationView.getHeaderView(0).findViewById(R.id.txtDisplayName);
        TextView txtHeaderMail = navigationView.getHeaderView(0).findViewById(R.id.txtHeaderMail);
        TextView txtAppName = activity.findViewById(R.id.txtAppName);
        txtAppName.setText(subscribed ? R.string.app_pro_name : R.string.header);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        if (mAuth.getCurrentUser() != null) {
            txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
            txtHeaderMail.setText(mAuth.getCurrentUser().getEmail());
        } else {
            txtDisplayName.setText("COORDINATOR");
            txtHeaderMail.setText("");
        }
        nav_Menu.findItem(R.id.drw_database).setVisible(mAuth.getCurrentUser() != null);
        nav_Menu.findItem(R.id.drw_sign_in).setVisible(mAuth.getCurrentUser() == null);
        nav_Menu.findItem(R.id.drw_subscription).setVisible(mAuth.getCurrentUser() != null && !subscribed);

        navigationView.setNavigationItemSelectedListener(item -> {
            drawer.closeDrawer(GravityCompat.START);
            if (item.getItemId() != checkedId) {
                navigate(activity, item.getItemId(), subscribed);
            }
            return false;
        });
    }

    // Opens the target of a drawer item, as every drawer screen does.
    public static void navigate(Activity activity, int id, boolean subscribed) {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        checkLogin(activity, id);
        if (mAuth.getCurrentUser() == null && isNotAllowedDestination(id)) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Class<?> target = null;
        if (id == R.id.drw_collect_coord) {
            target = prefs.getString("defaultMap", "google").equals("google") ? MapsActivity.class : collectHere.class;
        } else if (id == R.id.drw_database) {
            if (subscribed) {
                target = databaseMain.class;
            } else {
                new AlertDialog.Builder(activity).setMessage(R.string.subs_message).setCancelable(false)
                        .setPositiveButton(R.string.continuex, (dialog, which) -> activity.startActivity(new Intent(activity, SubsDatabase.class)))
                        .setNegativeButton(R.string.Cancel, (dialog, which) -> dialog.cancel())
                        .create().show();
            }
        } else if (id == R.id.drw_find_coord) {
            target = koordGit.class;
        } else if (id == R.id.drw_open_file) {
            target = alanHesabi.class;
        } else if (id == R.id.drw_convert_coord) {
            if (prefs.getString("defaultCountry", "Dünya").equals("Dünya")) {
                new AlertDialog.Builder(activity).setMessage(R.string.changeSystem).setCancelable(false)
                        .setPositiveButton(R.string.settings, (dialog, which) -> activity.startActivity(withExtras(new Intent(activity, systemSelection.class), activity, subscribed)))
                        .setNegativeButton(R.string.Cancel2, (dialog, which) -> { })
                        .create().show();
            } else {
                target = donusum.class;
            }
        } else if (id == R.id.drw_measure) {
            target = mesafeGuzergah.class;
        } else if (id == R.id.drw_compass) {
            target = Compass.class;
        } else if (id == R.id.drw_info) {
            target = bilgi.class;
        } else if (id == R.id.drw_profile) {
            target = settings.class;
        } else if (id == R.id.drw_settings) {
            target = systemSelection.class;
        } else if (id == R.id.drw_subscription) {
            target = SubsDatabase.class;
        }
        if (target != null) {
            activity.startActivity(withExtras(new Intent(activity, target), activity, subscribed));
        }
    }

    // The four subscription extras every drawer target gets; the last three only for subscribers.
    public static Intent withExtras(Intent intent, Activity activity, boolean subscribed) {
        intent.putExtra("subscribed", subscribed);
        intent.putExtra("expiryDate", subscribed ? activity.getIntent().getStringExtra("expiryDate") : "");
        intent.putExtra("purchaseSku", subscribed ? activity.getIntent().getStringExtra("purchaseSku") : "");
        intent.putExtra("autoRenewing", subscribed ? activity.getIntent().getStringExtra("autoRenewing") : "");
        return intent;
    }
}
