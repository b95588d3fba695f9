/*
 * Inflates the nav_header_main2 layout and holds its LinearLayout root with one image view and two
 * text views beneath it. Every inflate call ends in bind, which resolves imageView, txtDisplayName
 * and txtHeaderMail in that order and throws a NullPointerException naming the first that is
 * missing.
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

public final class NavHeaderMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtDisplayName;

  @NonNull
  public final TextView txtHeaderMail;

  private NavHeaderMain2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView txtDisplayName, @NonNull TextView txtHeaderMail) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtDisplayName = txtDisplayName;
    this.txtHeaderMail = txtHeaderMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach, so it returns the layout root; the optional addView then
    // attaches that root to parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMain2Binding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // Each lookup overwrites id before searching, so at any break id identifies exactly the view
    // that was not found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtDisplayName;
      TextView txtDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayName == null) {
        break missingId;
      }

      id = R.id.txtHeaderMail;
      TextView txtHeaderMail = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderMail == null) {
        break missingId;
      }

      // The three children are non-null here; the cast fails with ClassCastException if the layout
      // root is not a LinearLayout.
      return new NavHeaderMain2Binding((LinearLayout) rootView, imageView, txtDisplayName,
          txtHeaderMail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
