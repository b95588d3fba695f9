/*
 * Inflates the app_bar_subs_db layout and keeps typed references to its CoordinatorLayout root,
 * its toolbar and its txtAppName text view. Both inflate overloads end in bind, which finds each
 * required child by id and either builds the holder or throws, naming the first id it could not
 * find.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class AppBarSubsDbBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAppName;

  private AppBarSubsDbBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView txtAppName) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtAppName = txtAppName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarSubsDbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarSubsDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it. Attaching is done
    // by hand afterwards because inflate with attach set to true returns the parent, not the
    // layout root that bind needs. Passing true for attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_bar_subs_db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarSubsDbBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAppName;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new AppBarSubsDbBinding((CoordinatorLayout) rootView, toolbar, txtAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
