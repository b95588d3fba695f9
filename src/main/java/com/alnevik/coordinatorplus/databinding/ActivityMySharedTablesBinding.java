/*
 * Wraps one inflated layout and keeps typed, final references to seven of its child views plus the
 * root. Both inflate overloads inflate the layout resource and pass its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind resolves every view in a fixed order and
 * builds the object only when all of them are found. So a constructed binding never holds a null
 * view, and a missing one surfaces as a NullPointerException naming its id.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class ActivityMySharedTablesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnUpdateAuth;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final TableLayout mySharedTablesTL;

  @NonNull
  public final Spinner spnAuthAll;

  @NonNull
  public final TextView txtAuth;

  @NonNull
  public final TextView txtSharing;

  @NonNull
  public final TextView txtUpdate;

  private ActivityMySharedTablesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnUpdateAuth, @NonNull RelativeLayout loadingPanel,
      @NonNull TableLayout mySharedTablesTL, @NonNull Spinner spnAuthAll,
      @NonNull TextView txtAuth, @NonNull TextView txtSharing, @NonNull TextView txtUpdate) {
    this.rootView = rootView;
    this.btnUpdateAuth = btnUpdateAuth;
    this.loadingPanel = loadingPanel;
    this.mySharedTablesTL = mySharedTablesTL;
    this.spnAuthAll = spnAuthAll;
    this.txtAuth = txtAuth;
    this.txtSharing = txtSharing;
    this.txtUpdate = txtUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySharedTablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySharedTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here. The parent is passed so the inflater can derive layout
    // parameters from it, and the view is added by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_shared_tables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySharedTablesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw after this block with id still set to that view.
    // So only the first missing view in lookup order is reported, and later views are never
    // searched.
    missingId: {
      id = R.id.btnUpdateAuth;
      ImageButton btnUpdateAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateAuth == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.mySharedTablesTL;
      TableLayout mySharedTablesTL = ViewBindings.findChildViewById(rootView, id);
      if (mySharedTablesTL == null) {
        break missingId;
      }

      id = R.id.spnAuthAll;
      Spinner spnAuthAll = ViewBindings.findChildViewById(rootView, id);
      if (spnAuthAll == null) {
        break missingId;
      }

      id = R.id.txtAuth;
      TextView txtAuth = ViewBindings.findChildViewById(rootView, id);
      if (txtAuth == null) {
        break missingId;
      }

      id = R.id.txtSharing;
      TextView txtSharing = ViewBindings.findChildViewById(rootView, id);
      if (txtSharing == null) {
        break missingId;
      }

      id = R.id.txtUpdate;
      TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of another type fails
      // here with a ClassCastException instead of the missing-view message.
      return new ActivityMySharedTablesBinding((ConstraintLayout) rootView, btnUpdateAuth,
          loadingPanel, mySharedTablesTL, spnAuthAll, txtAuth, txtSharing, txtUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
