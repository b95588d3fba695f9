/*
 * Binds the activity_cloud_database layout, whose root is a ConstraintLayout, to three required
 * descendants: a FrameLayout, a RelativeLayout and a TableLayout. Both inflate overloads inflate
 * the layout without attaching it through the inflater and then pass the root to bind. bind looks
 * up the three ids in order, stops at the first one absent, and names it in a
 * NullPointerException. Otherwise it returns an immutable holder whose getRoot gives back the same
 * root view.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class ActivityCloudDatabaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frmTables;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final TableLayout tableLayout;

  private ActivityCloudDatabaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frmTables, @NonNull RelativeLayout loadingPanel,
      @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.frmTables = frmTables;
    this.loadingPanel = loadingPanel;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout params; attaching is done by addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cloud_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudDatabaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // The label block stops at the first missing view. If loadingPanel is absent, tableLayout is
    // never looked up and only loadingPanel is reported.
    missingId: {
      id = R.id.frmTables;
      FrameLayout frmTables = ViewBindings.findChildViewById(rootView, id);
      if (frmTables == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      // The local's type sets the class findChildViewById returns. A view of another class under
      // loadingPanel fails with ClassCastException here.
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed. A root of another
      // type with all ids present fails with ClassCastException here.
      return new ActivityCloudDatabaseBinding((ConstraintLayout) rootView, frmTables, loadingPanel,
          tableLayout);
    }
    // getResourceName yields the full package, type and entry form of the failed id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
