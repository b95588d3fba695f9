/*
 * Wraps the activity_subs_db_drawer layout in a typed holder. inflate builds the view tree and
 * hands its root to bind, which casts the root to DrawerLayout and finds the required nav_view
 * child. If that child is absent, bind throws a NullPointerException naming the id, so callers get
 * either a complete binding or none.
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

public final class ActivitySubsDbDrawerBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, since bind passes the one cast root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivitySubsDbDrawerBinding(@NonNull DrawerLayout rootView,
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
  public static ActivitySubsDbDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsDbDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here, and attaching happens separately
    // below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_subs_db_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubsDbDrawerBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a DrawerLayout fails with ClassCastException before
    // any lookup.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    missingId: {
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivitySubsDbDrawerBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
    // id still holds nav_view here, and getResourceName turns it into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
