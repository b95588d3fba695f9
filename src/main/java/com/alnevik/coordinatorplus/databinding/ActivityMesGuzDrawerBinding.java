/*
 * Binds the activity_mes_guz_drawer layout, holding the DrawerLayout root and its nav_view
 * NavigationView. inflate creates the tree unattached, adds it to the parent if the flag asks for
 * it, and passes it to bind. bind returns a binding only when the root is a DrawerLayout and
 * nav_view is found; otherwise it throws.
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

public final class ActivityMesGuzDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMesGuzDrawerBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityMesGuzDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesGuzDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mes_guz_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesGuzDrawerBinding bind(@NonNull View rootView) {
    // The same object later fills both rootView and drawerLayout; a root of another type throws
    // ClassCastException here.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // A missing view breaks out of this block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMesGuzDrawerBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
    // Only nav_view can be missing at this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
