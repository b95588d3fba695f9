/*
 * Holds references for R.layout.activity_db_main_drawer, whose root view is the DrawerLayout.
 * inflate builds the layout and passes the root to bind. bind requires a single NavigationView
 * child with id nav_view and keeps the root twice, as rootView and as drawerLayout, which are the
 * same object.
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

public final class ActivityDbMainDrawerBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityDbMainDrawerBinding(@NonNull DrawerLayout rootView,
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
    public static ActivityDbMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDbMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can make layout params for the root. The
        // optional attach below requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_db_main_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDbMainDrawerBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a DrawerLayout throws ClassCastException before
        // nav_view is even searched for.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        int id = R.id.nav_view;
        NavigationView navView = ViewBindings.findChildViewById(rootView, id);
        if (navView == null) {
            // Turns the numeric id into its package:type/entry name for the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityDbMainDrawerBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
}
