/*
 * Binds the activity_collect_here_drawer layout to its DrawerLayout root and its required
 * NavigationView under id nav_view. Each inflate overload inflates without letting the inflater
 * attach the root, optionally adds the root to parent, and then calls bind. bind casts the root
 * first and then requires nav_view. It stores the root twice, as rootView and as drawerLayout.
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

public final class ActivityCollectHereDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityCollectHereDrawerBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityCollectHereDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is inflated without container layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectHereDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collect_here_drawer, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectHereDrawerBinding bind(@NonNull View rootView) {
    // Casting first means a root of the wrong type throws ClassCastException before nav_view is
    // searched for.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // nav_view is the only required child. If it is absent, the message ends with
    // "com.alnevik.coordinatorplus:id/nav_view".
    int id = R.id.nav_view;
    NavigationView navView = ViewBindings.findChildViewById(rootView, id);
    if (navView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and drawerLayout are the same DrawerLayout, so getRoot() and drawerLayout are
    // interchangeable.
    return new ActivityCollectHereDrawerBinding((DrawerLayout) rootView, drawerLayout, navView);
  }
}
