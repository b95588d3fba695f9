/*
 * Holds references for R.layout.activity_compass_drawer, a layout whose root is itself the
 * DrawerLayout. inflate builds the layout and hands the root to bind. bind needs only one child,
 * the NavigationView with id nav_view, and stores the same root object as both rootView and
 * drawerLayout.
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

public final class ActivityCompassDrawerBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityCompassDrawerBinding(@NonNull DrawerLayout rootView,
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
    public static ActivityCompassDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompassDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attaching happens just below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_compass_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompassDrawerBinding bind(@NonNull View rootView) {
        // This cast runs before the lookup, so a root that is not a DrawerLayout throws
        // ClassCastException even when nav_view is present.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        int id = R.id.nav_view;
        NavigationView navView = ViewBindings.findChildViewById(rootView, id);
        if (navView == null) {
            // Reports the absent id by its package:type/entry resource name rather than by its raw
            // integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityCompassDrawerBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
}
