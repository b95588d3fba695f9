/*
 * Inflates the koordlist layout and holds its LinearLayout root together with a TableLayout and a
 * FrameLayout found beneath it. Inflation always goes through bind, which requires both children
 * to exist and reports the first missing one by resource name through a NullPointerException.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class KoordlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final FrameLayout tableandscroll;

  private KoordlistBinding(@NonNull LinearLayout rootView, @NonNull TableLayout tableLayout,
      @NonNull FrameLayout tableandscroll) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.tableandscroll = tableandscroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KoordlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KoordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only shapes the root's layout params; a true value
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.koordlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KoordlistBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, while id
    // keeps the value of the lookup that failed.
    missingId: {
      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tableandscroll;
      FrameLayout tableandscroll = ViewBindings.findChildViewById(rootView, id);
      if (tableandscroll == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; both children are known to be
      // non-null at this point.
      return new KoordlistBinding((LinearLayout) rootView, tableLayout, tableandscroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
