/*
 * Holds references for R.layout.activity_fs_create_drawer, a layout whose root view is the
 * DrawerLayout. inflate builds the layout and passes the root to bind. bind demands a single
 * NavigationView child with id nav_view and returns a binding in which rootView and drawerLayout
 * are the same object.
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

public final class ActivityFsCreateDrawerBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityFsCreateDrawerBinding(@NonNull DrawerLayout rootView,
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
    public static ActivityFsCreateDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFsCreateDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to produce layout params for the root. Attaching is done
        // separately below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fs_create_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFsCreateDrawerBinding bind(@NonNull View rootView) {
        // Because this cast comes first, a root that is not a DrawerLayout raises
        // ClassCastException even when nav_view exists.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        int id = R.id.nav_view;
        NavigationView navView = ViewBindings.findChildViewById(rootView, id);
        if (navView == null) {
            // getResourceName gives the id as a package:type/entry string for a readable message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityFsCreateDrawerBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
}
