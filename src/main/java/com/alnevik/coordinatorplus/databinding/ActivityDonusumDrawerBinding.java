/*
 * Holds references for R.layout.activity_donusum_drawer, whose root is a DrawerLayout. inflate
 * builds the layout and hands the root to bind. bind checks for one required NavigationView with
 * id nav_view and stores it alongside the root. The root is stored as both rootView and
 * drawerLayout, which point to the same object.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.alnevik.coordinatorplus.R;

public final class ActivityDonusumDrawerBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityDonusumDrawerBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDonusumDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDonusumDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root get matching layout params without being attached. A
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_donusum_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDonusumDrawerBinding bind(@NonNull View rootView) {
        // The cast precedes the lookup, so a root of another type fails with ClassCastException
        // before any missing-view check.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        int id = R.id.nav_view;
        NavigationView navView = ViewBindings.findChildViewById(rootView, id);
        if (navView == null) {
            // The absent view is named by its resource name, not its integer id, so the message is
            // readable.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityDonusumDrawerBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
}
