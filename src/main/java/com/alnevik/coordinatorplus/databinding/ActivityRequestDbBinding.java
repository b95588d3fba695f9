/*
 * Wraps one inflated layout and holds final references to five child views plus the
 * ConstraintLayout root. Callers go through inflate, which inflates the layout resource and passes
 * its root to bind, or call bind directly. bind looks each view up in turn and returns a binding
 * only when all five exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class ActivityRequestDbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSendReq;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final TextView txtSendReq;

  @NonNull
  public final TextView txtSendResult;

  private ActivityRequestDbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSendReq, @NonNull EditText edtEmail,
      @NonNull RelativeLayout loadingPanel, @NonNull TextView txtSendReq,
      @NonNull TextView txtSendResult) {
    this.rootView = rootView;
    this.btnSendReq = btnSendReq;
    this.edtEmail = edtEmail;
    this.loadingPanel = loadingPanel;
    this.txtSendReq = txtSendReq;
    this.txtSendResult = txtSendResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestDbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent below, before bind runs, so if bind
    // then throws, the root remains in parent.
    View root = inflater.inflate(R.layout.activity_request_db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestDbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSendReq;
      // Lookups run in this fixed order and stop at the first null. The found view is typed by the
      // assignment, and a type mismatch throws a ClassCastException rather than taking the null
      // branch.
      ImageButton btnSendReq = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReq == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.txtSendReq;
      TextView txtSendReq = ViewBindings.findChildViewById(rootView, id);
      if (txtSendReq == null) {
        break missingId;
      }

      id = R.id.txtSendResult;
      TextView txtSendResult = ViewBindings.findChildViewById(rootView, id);
      if (txtSendResult == null) {
        break missingId;
      }

      // All five views are non-null here; the cast to ConstraintLayout happens only now.
      return new ActivityRequestDbBinding((ConstraintLayout) rootView, btnSendReq, edtEmail,
          loadingPanel, txtSendReq, txtSendResult);
    }
    // getResourceName turns the stored integer id back into its resource name, so the message
    // reads by name; for example, it ends in edtEmail when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
