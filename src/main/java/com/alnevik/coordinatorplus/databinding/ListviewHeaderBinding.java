/*
 * Inflates the listview_header layout into a holder with its LinearLayout root, an image view and
 * two text views. Both inflate overloads feed bind, which checks the children one after another
 * and builds the holder only when all three exist, otherwise throwing with the missing id's
 * resource name.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class ListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItems;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtParent;

  private ListviewHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItems,
      @NonNull TextView textView3, @NonNull TextView txtParent) {
    this.rootView = rootView;
    this.imgItems = imgItems;
    this.textView3 = textView3;
    this.txtParent = txtParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without adopting it; adding happens only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewHeaderBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // The layout ids img_items and txt_parent surface as the fields imgItems and txtParent.
      id = R.id.img_items;
      ImageView imgItems = ViewBindings.findChildViewById(rootView, id);
      if (imgItems == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txt_parent;
      TextView txtParent = ViewBindings.findChildViewById(rootView, id);
      if (txtParent == null) {
        break missingId;
      }

      // Only reached with all three children found; the root must be a LinearLayout for the cast.
      return new ListviewHeaderBinding((LinearLayout) rootView, imgItems, textView3, txtParent);
    }
    // If only txt_parent is absent, the two earlier lookups pass and id is R.id.txt_parent when
    // the break fires, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
