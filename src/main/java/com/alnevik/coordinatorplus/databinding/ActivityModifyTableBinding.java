/*
 * Binds the activity_modify_table layout: inflate builds it, and bind looks up six required
 * children by id in field order, then builds the binding through the private constructor. Unlike
 * the other bindings here, the root is not exposed as a public field; it is reachable only through
 * getRoot, as a ConstraintLayout. A missing child makes bind throw a NullPointerException with
 * that child's resource name, and no binding is created.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class ActivityModifyTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnModifyTable;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final TableLayout tlModify;

  @NonNull
  public final TextView txtAuthorize;

  @NonNull
  public final TextView txttablename;

  @NonNull
  public final TextView txttablename2;

  private ActivityModifyTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnModifyTable, @NonNull RelativeLayout loadingPanel,
      @NonNull TableLayout tlModify, @NonNull TextView txtAuthorize, @NonNull TextView txttablename,
      @NonNull TextView txttablename2) {
    this.rootView = rootView;
    this.btnModifyTable = btnModifyTable;
    this.loadingPanel = loadingPanel;
    this.tlModify = tlModify;
    this.txtAuthorize = txtAuthorize;
    this.txttablename = txttablename;
    this.txttablename2 = txttablename2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but with attach off; if attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_modify_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyTableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Checks stop at the first absent id; e.g. if tlModify is missing, id holds R.id.tlModify on
    // exit and neither text view after it is looked up.
    missingId: {
      id = R.id.btnModifyTable;
      ImageButton btnModifyTable = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyTable == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.tlModify;
      TableLayout tlModify = ViewBindings.findChildViewById(rootView, id);
      if (tlModify == null) {
        break missingId;
      }

      id = R.id.txtAuthorize;
      TextView txtAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorize == null) {
        break missingId;
      }

      id = R.id.txttablename;
      TextView txttablename = ViewBindings.findChildViewById(rootView, id);
      if (txttablename == null) {
        break missingId;
      }

      id = R.id.txttablename2;
      TextView txttablename2 = ViewBindings.findChildViewById(rootView, id);
      if (txttablename2 == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout, so a root of another class passes all six
      // lookups and then throws ClassCastException rather than the missing-view error.
      return new ActivityModifyTableBinding((ConstraintLayout) rootView, btnModifyTable,
          loadingPanel, tlModify, txtAuthorize, txttablename, txttablename2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name of the failed id, so only the first missing view of
    // a broken layout is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
