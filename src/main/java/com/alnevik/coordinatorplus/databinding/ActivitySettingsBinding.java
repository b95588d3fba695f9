/*
 * Wraps one inflated layout and keeps final, non-null references to twenty-four views:
 * twenty-three found by id under the root, plus constraintMain, which is the root itself. The
 * inflate overloads inflate the layout resource and hand the root to bind. bind resolves the views
 * in a fixed order and returns a binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first missing id. The class holds no other state, and its fields
 * never change after construction.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.alnevik.coordinatorplus.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Same object as constraintMain, returned by getRoot with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ad view is one of the required children, so a layout without it cannot be bound at all.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton btnManage;

  @NonNull
  public final ImageButton btnSignin;

  @NonNull
  public final ImageButton btnSignout;

  /**
   * Not looked up by id. bind assigns the root itself here, so this is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final FrameLayout frmLogin4;

  @NonNull
  public final FrameLayout frmlogin2;

  @NonNull
  public final LinearLayout lnrAccount;

  @NonNull
  public final FrameLayout lnrBannerx;

  @NonNull
  public final LinearLayout lnrSubscribed;

  @NonNull
  public final LinearLayout lnrback1;

  @NonNull
  public final LinearLayout lnrback3;

  @NonNull
  public final LinearLayout lnrlogin1;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final TabLayout settingTab;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtDisplayName;

  @NonNull
  public final TextView txtExpiryDate;

  @NonNull
  public final TextView txtManagePlay;

  @NonNull
  public final TextView txtPrefsEmail;

  @NonNull
  public final TextView txtSubsSku;

  @NonNull
  public final TextView txtsignin;

  @NonNull
  public final TextView txtsignout;

  /**
   * Private, so instances come only from bind. Arguments follow the same order as the lookups in
   * bind, with the root passed first and again as constraintMain.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageButton btnManage, @NonNull ImageButton btnSignin,
      @NonNull ImageButton btnSignout, @NonNull ConstraintLayout constraintMain,
      @NonNull FrameLayout frmLogin4, @NonNull FrameLayout frmlogin2,
      @NonNull LinearLayout lnrAccount, @NonNull FrameLayout lnrBannerx,
      @NonNull LinearLayout lnrSubscribed, @NonNull LinearLayout lnrback1,
      @NonNull LinearLayout lnrback3, @NonNull LinearLayout lnrlogin1,
      @NonNull RelativeLayout loadingPanel, @NonNull TabLayout settingTab,
      @NonNull TextView textView13, @NonNull TextView textView9, @NonNull TextView txtDisplayName,
      @NonNull TextView txtExpiryDate, @NonNull TextView txtManagePlay,
      @NonNull TextView txtPrefsEmail, @NonNull TextView txtSubsSku, @NonNull TextView txtsignin,
      @NonNull TextView txtsignout) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnManage = btnManage;
    this.btnSignin = btnSignin;
    this.btnSignout = btnSignout;
    this.constraintMain = constraintMain;
    this.frmLogin4 = frmLogin4;
    this.frmlogin2 = frmlogin2;
    this.lnrAccount = lnrAccount;
    this.lnrBannerx = lnrBannerx;
    this.lnrSubscribed = lnrSubscribed;
    this.lnrback1 = lnrback1;
    this.lnrback3 = lnrback3;
    this.lnrlogin1 = lnrlogin1;
    this.loadingPanel = loadingPanel;
    this.settingTab = settingTab;
    this.textView13 = textView13;
    this.textView9 = textView9;
    this.txtDisplayName = txtDisplayName;
    this.txtExpiryDate = txtExpiryDate;
    this.txtManagePlay = txtManagePlay;
    this.txtPrefsEmail = txtPrefsEmail;
    this.txtSubsSku = txtSubsSku;
    this.txtsignin = txtsignin;
    this.txtsignout = txtsignout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // parameters, leaving the caller to place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // parameters from parent without adding it. addView below does the attaching, and it fails on
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the return to the throw, with id naming the view that failed. So
    // at most one missing view is reported, and the later lookups are skipped.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the views below rootView, not rootView itself. The result is
      // cast by the assignment, so a view with this id but a different class throws a
      // ClassCastException.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnManage;
      ImageButton btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.btnSignin;
      ImageButton btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.btnSignout;
      ImageButton btnSignout = ViewBindings.findChildViewById(rootView, id);
      if (btnSignout == null) {
        break missingId;
      }

      // The root cast sits between the fourth and fifth lookups. A root that is not a
      // ConstraintLayout throws a ClassCastException here, after adView and the three buttons were
      // found but before any later view is checked.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.frmLogin4;
      FrameLayout frmLogin4 = ViewBindings.findChildViewById(rootView, id);
      if (frmLogin4 == null) {
        break missingId;
      }

      id = R.id.frmlogin2;
      FrameLayout frmlogin2 = ViewBindings.findChildViewById(rootView, id);
      if (frmlogin2 == null) {
        break missingId;
      }

      id = R.id.lnrAccount;
      LinearLayout lnrAccount = ViewBindings.findChildViewById(rootView, id);
      if (lnrAccount == null) {
        break missingId;
      }

      id = R.id.lnrBannerx;
      FrameLayout lnrBannerx = ViewBindings.findChildViewById(rootView, id);
      if (lnrBannerx == null) {
        break missingId;
      }

      id = R.id.lnrSubscribed;
      LinearLayout lnrSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (lnrSubscribed == null) {
        break missingId;
      }

      id = R.id.lnrback1;
      LinearLayout lnrback1 = ViewBindings.findChildViewById(rootView, id);
      if (lnrback1 == null) {
        break missingId;
      }

      id = R.id.lnrback3;
      LinearLayout lnrback3 = ViewBindings.findChildViewById(rootView, id);
      if (lnrback3 == null) {
        break missingId;
      }

      id = R.id.lnrlogin1;
      LinearLayout lnrlogin1 = ViewBindings.findChildViewById(rootView, id);
      if (lnrlogin1 == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.settingTab;
      TabLayout settingTab = ViewBindings.findChildViewById(rootView, id);
      if (settingTab == null) {
        break missingId;
      }

      // The fixed lookup order decides which view is reported when several are missing. With both
      // textView13 and txtsignout absent, the break happens here and only textView13 is named.
      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txtDisplayName;
      TextView txtDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayName == null) {
        break missingId;
      }

      id = R.id.txtExpiryDate;
      TextView txtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtManagePlay;
      TextView txtManagePlay = ViewBindings.findChildViewById(rootView, id);
      if (txtManagePlay == null) {
        break missingId;
      }

      id = R.id.txtPrefsEmail;
      TextView txtPrefsEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtPrefsEmail == null) {
        break missingId;
      }

      id = R.id.txtSubsSku;
      TextView txtSubsSku = ViewBindings.findChildViewById(rootView, id);
      if (txtSubsSku == null) {
        break missingId;
      }

      id = R.id.txtsignin;
      TextView txtsignin = ViewBindings.findChildViewById(rootView, id);
      if (txtsignin == null) {
        break missingId;
      }

      id = R.id.txtsignout;
      TextView txtsignout = ViewBindings.findChildViewById(rootView, id);
      if (txtsignout == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. rootView is cast again for the
      // rootView argument, matching the earlier cast for constraintMain.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, adView, btnManage, btnSignin,
          btnSignout, constraintMain, frmLogin4, frmlogin2, lnrAccount, lnrBannerx, lnrSubscribed,
          lnrback1, lnrback3, lnrlogin1, loadingPanel, settingTab, textView13, textView9,
          txtDisplayName, txtExpiryDate, txtManagePlay, txtPrefsEmail, txtSubsSku, txtsignin,
          txtsignout);
    }
    // The name comes back in package:type/entry form, e.g.
    // com.alnevik.coordinatorplus:id/txtsignout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing is dereferenced; callers that
    // catch it can read the missing id's name from its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
