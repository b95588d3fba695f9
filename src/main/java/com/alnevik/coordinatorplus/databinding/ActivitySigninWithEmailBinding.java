/*
 * Binds the sixteen views of the activity_signin_with_email layout to final fields, so screen code
 * can reach them without casting. inflate builds the tree from the layout resource and passes its
 * root to bind. bind checks each id in the order the fields are declared and builds the binding
 * only if all sixteen are present; otherwise it throws, naming the first missing one. The layout
 * root must be a ConstraintLayout, which getRoot returns for the caller to show.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class ActivitySigninWithEmailBinding implements ViewBinding {
  /**
   * Root of the tree, private, and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor to the view bind found for this id. Like every field here, it is
   * never reassigned.
   */
  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText emailNew;

  @NonNull
  public final FrameLayout frmCreateAccount;

  @NonNull
  public final LinearLayout lnrSignup;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText pwdNew1;

  @NonNull
  public final EditText pwdNew2;

  @NonNull
  public final ImageButton setVisible1;

  @NonNull
  public final ImageButton setVisible2;

  @NonNull
  public final ImageButton setVisible3;

  @NonNull
  public final ImageButton signinButton;

  @NonNull
  public final ImageButton signupButton;

  @NonNull
  public final TextView txtForgotPass;

  /**
   * Private, so a binding can exist only after bind has found all sixteen views. The parameter
   * order must match the argument order in bind: runs of EditTexts and ImageButtons share a type,
   * so a swap would still compile but would give fields the wrong views.
   */
  private ActivitySigninWithEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtFirstName, @NonNull EditText edtLastName, @NonNull EditText email,
      @NonNull EditText emailNew, @NonNull FrameLayout frmCreateAccount,
      @NonNull LinearLayout lnrSignup, @NonNull RelativeLayout loadingPanel,
      @NonNull EditText password, @NonNull EditText pwdNew1, @NonNull EditText pwdNew2,
      @NonNull ImageButton setVisible1, @NonNull ImageButton setVisible2,
      @NonNull ImageButton setVisible3, @NonNull ImageButton signinButton,
      @NonNull ImageButton signupButton, @NonNull TextView txtForgotPass) {
    this.rootView = rootView;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.email = email;
    this.emailNew = emailNew;
    this.frmCreateAccount = frmCreateAccount;
    this.lnrSignup = lnrSignup;
    this.loadingPanel = loadingPanel;
    this.password = password;
    this.pwdNew1 = pwdNew1;
    this.pwdNew2 = pwdNew2;
    this.setVisible1 = setVisible1;
    this.setVisible2 = setVisible2;
    this.setVisible3 = setVisible3;
    this.signinButton = signinButton;
    this.signupButton = signupButton;
    this.txtForgotPass = txtForgotPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form has no parent, so the root gets no parent layout params and is not
   * attached.
   */
  @NonNull
  public static ActivitySigninWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets this method get back the layout
    // root itself. With true, LayoutInflater would return the parent instead, and bind would
    // search the wrong tree and fail its root cast.
    View root = inflater.inflate(R.layout.activity_signin_with_email, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, as long as that view is the root of
   * this layout.
   */
  @NonNull
  public static ActivitySigninWithEmailBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these checks decides which name the error reports when several views are
      // missing. If both edtLastName and password are absent, only edtLastName is reported,
      // because the block is left at its check.
      id = R.id.edtFirstName;
      EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailNew;
      EditText emailNew = ViewBindings.findChildViewById(rootView, id);
      if (emailNew == null) {
        break missingId;
      }

      id = R.id.frmCreateAccount;
      FrameLayout frmCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (frmCreateAccount == null) {
        break missingId;
      }

      id = R.id.lnrSignup;
      LinearLayout lnrSignup = ViewBindings.findChildViewById(rootView, id);
      if (lnrSignup == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pwdNew1;
      EditText pwdNew1 = ViewBindings.findChildViewById(rootView, id);
      if (pwdNew1 == null) {
        break missingId;
      }

      id = R.id.pwdNew2;
      EditText pwdNew2 = ViewBindings.findChildViewById(rootView, id);
      if (pwdNew2 == null) {
        break missingId;
      }

      id = R.id.setVisible1;
      ImageButton setVisible1 = ViewBindings.findChildViewById(rootView, id);
      if (setVisible1 == null) {
        break missingId;
      }

      id = R.id.setVisible2;
      ImageButton setVisible2 = ViewBindings.findChildViewById(rootView, id);
      if (setVisible2 == null) {
        break missingId;
      }

      id = R.id.setVisible3;
      ImageButton setVisible3 = ViewBindings.findChildViewById(rootView, id);
      if (setVisible3 == null) {
        break missingId;
      }

      id = R.id.signinButton;
      ImageButton signinButton = ViewBindings.findChildViewById(rootView, id);
      if (signinButton == null) {
        break missingId;
      }

      id = R.id.signupButton;
      ImageButton signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.txtForgotPass;
      TextView txtForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPass == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast fails with a ClassCastException
      // if the root is another kind of view.
      return new ActivitySigninWithEmailBinding((ConstraintLayout) rootView, edtFirstName,
          edtLastName, email, emailNew, frmCreateAccount, lnrSignup, loadingPanel, password,
          pwdNew1, pwdNew2, setVisible1, setVisible2, setVisible3, signinButton, signupButton,
          txtForgotPass);
    }
    // Reports the full resource name of the first missing id, e.g.
    // com.alnevik.coordinatorplus:id/edtFirstName for edtFirstName.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is bind's only failure path, so callers that cannot be sure of the layout have to
    // expect a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
