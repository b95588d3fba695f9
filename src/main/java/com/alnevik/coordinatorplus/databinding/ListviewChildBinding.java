/*
 * Inflates the listview_child layout and exposes its LinearLayout root plus one image view and two
 * text views found inside it. Inflation passes through bind, which resolves the three children in
 * a fixed order and stops at the first one absent, throwing a NullPointerException that names that
 * id.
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

public final class ListviewChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItems2;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView txtItems;

  private ListviewChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItems2,
      @NonNull TextView textView14, @NonNull TextView txtItems) {
    this.rootView = rootView;
    this.imgItems2 = imgItems2;
    this.textView14 = textView14;
    this.txtItems = txtItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the layout root even when a parent
    // is given; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewChildBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imgItems2;
      ImageView imgItems2 = ViewBindings.findChildViewById(rootView, id);
      if (imgItems2 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // The layout id txt_items is exposed under the field name txtItems.
      id = R.id.txt_items;
      TextView txtItems = ViewBindings.findChildViewById(rootView, id);
      if (txtItems == null) {
        break missingId;
      }

      return new ListviewChildBinding((LinearLayout) rootView, imgItems2, textView14, txtItems);
    }
    // Example: with imgItems2 present but textView14 missing, the break fires while id equals
    // R.id.textView14, so txt_items is never looked up and the message names textView14.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
