/*
 * Gives typed, non-null access to the views of the activity_share_db layout. The inflate overloads
 * build the view tree from that layout and hand its root to bind. bind looks up twelve child views
 * by id in a fixed order and either builds the binding from all of them or throws, naming the
 * first one it could not find. The constructor is private and every field is final, so a binding
 * comes only from these static methods and keeps pointing at the same views for its whole life.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public final class ActivityShareDbBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It stays private and is handed out only through getRoot, the one
   * accessor the ViewBinding interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on holds the view that bind found for the id of the same name.
   * None is null once construction finishes, because bind calls the constructor only after every
   * lookup has succeeded.
   */
  @NonNull
  public final ImageButton btnAuthorize;

  @NonNull
  public final ImageButton btnFindUser;

  @NonNull
  public final EditText edtEposta;

  @NonNull
  public final LinearLayout lnrFindUser;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final TableLayout myLayersTL;

  @NonNull
  public final Spinner spnAuthAll;

  @NonNull
  public final TextView txtAuthorize;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtFindUser;

  @NonNull
  public final TextView txtShareText;

  @NonNull
  public final TextView txtShareText2;

  /**
   * Only bind calls this, after every lookup has passed, so each argument has already been checked
   * for null.
   */
  private ActivityShareDbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAuthorize, @NonNull ImageButton btnFindUser,
      @NonNull EditText edtEposta, @NonNull LinearLayout lnrFindUser,
      @NonNull RelativeLayout loadingPanel, @NonNull TableLayout myLayersTL,
      @NonNull Spinner spnAuthAll, @NonNull TextView txtAuthorize, @NonNull TextView txtEmail,
      @NonNull TextView txtFindUser, @NonNull TextView txtShareText,
      @NonNull TextView txtShareText2) {
    this.rootView = rootView;
    this.btnAuthorize = btnAuthorize;
    this.btnFindUser = btnFindUser;
    this.edtEposta = edtEposta;
    this.lnrFindUser = lnrFindUser;
    this.loadingPanel = loadingPanel;
    this.myLayersTL = myLayersTL;
    this.spnAuthAll = spnAuthAll;
    this.txtAuthorize = txtAuthorize;
    this.txtEmail = txtEmail;
    this.txtFindUser = txtFindUser;
    this.txtShareText = txtShareText;
    this.txtShareText2 = txtShareText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller has to add getRoot() to the screen itself.
   */
  @NonNull
  public static ActivityShareDbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attachment is done by hand below, so the returned view is
    // the layout's own root. The parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.activity_share_db, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id is stored in id before it is searched, so a failed check leaves id pointing at
   * exactly that view, and the lookups after the first failure are skipped. For example, if
   * btnAuthorize is found but btnFindUser is not, the block is left with id equal to
   * R.id.btnFindUser.
   */
  @NonNull
  public static ActivityShareDbBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAuthorize;
      ImageButton btnAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorize == null) {
        break missingId;
      }

      id = R.id.btnFindUser;
      ImageButton btnFindUser = ViewBindings.findChildViewById(rootView, id);
      if (btnFindUser == null) {
        break missingId;
      }

      id = R.id.edtEposta;
      EditText edtEposta = ViewBindings.findChildViewById(rootView, id);
      if (edtEposta == null) {
        break missingId;
      }

      id = R.id.lnrFindUser;
      LinearLayout lnrFindUser = ViewBindings.findChildViewById(rootView, id);
      if (lnrFindUser == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.myLayersTL;
      TableLayout myLayersTL = ViewBindings.findChildViewById(rootView, id);
      if (myLayersTL == null) {
        break missingId;
      }

      id = R.id.spnAuthAll;
      Spinner spnAuthAll = ViewBindings.findChildViewById(rootView, id);
      if (spnAuthAll == null) {
        break missingId;
      }

      id = R.id.txtAuthorize;
      TextView txtAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorize == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFindUser;
      TextView txtFindUser = ViewBindings.findChildViewById(rootView, id);
      if (txtFindUser == null) {
        break missingId;
      }

      id = R.id.txtShareText;
      TextView txtShareText = ViewBindings.findChildViewById(rootView, id);
      if (txtShareText == null) {
        break missingId;
      }

      id = R.id.txtShareText2;
      TextView txtShareText2 = ViewBindings.findChildViewById(rootView, id);
      if (txtShareText2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ActivityShareDbBinding((ConstraintLayout) rootView, btnAuthorize, btnFindUser,
          edtEposta, lnrFindUser, loadingPanel, myLayersTL, spnAuthAll, txtAuthorize, txtEmail,
          txtFindUser, txtShareText, txtShareText2);
    }
    // The name has the form package:type/entry, so a missing btnAuthorize is reported as
    // com.alnevik.coordinatorplus:id/btnAuthorize.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's @NonNull promise, so no half-filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
