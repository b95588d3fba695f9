/*
 * Gives typed access to the views of the activity_mesafe_guzergah layout. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up each required child by id and
 * passes them all to the private constructor. The resulting object holds one final reference per
 * view, plus the root, for the life of that tree. bind throws a NullPointerException naming the
 * first id it cannot find, so either every field is set or no object is made. The root must be a
 * RelativeLayout, and it is also exposed as the activityMesafeGuzergah field.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.alnevik.coordinatorplus.R;

public final class ActivityMesafeGuzergahBinding implements ViewBinding {
  /**
   * Root of the view tree this binding was made from; bind passes the same view for this field and
   * for activityMesafeGuzergah, so getRoot and that field return one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is always the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout activityMesafeGuzergah;

  /**
   * Typed as the Google Mobile Ads AdView; bind requires it like every other field, so a layout
   * without it cannot be bound at all.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton btnCloseRewardWndw;

  @NonNull
  public final Button btnRewardSubscribe;

  @NonNull
  public final ImageButton btnSavePoints;

  @NonNull
  public final ImageButton btnSharePoints;

  @NonNull
  public final ImageButton btnTarget;

  @NonNull
  public final Button btnWatchRewardedAd;

  @NonNull
  public final CheckBox chkMeasureArea;

  @NonNull
  public final CheckBox chkMeasureDist;

  @NonNull
  public final FrameLayout frmBanner;

  @NonNull
  public final LinearLayout frmBos1;

  @NonNull
  public final FrameLayout frmBos2;

  @NonNull
  public final LinearLayout frmLinear1;

  @NonNull
  public final LinearLayout frmLinear2;

  @NonNull
  public final FrameLayout frmSave;

  @NonNull
  public final FrameLayout frmShare;

  @NonNull
  public final FrameLayout frmSlide;

  @NonNull
  public final ImageView imgSwipeUp;

  @NonNull
  public final TextView labelArea;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout lnrAskRewarded;

  @NonNull
  public final LinearLayout lnrAskRewarded2;

  @NonNull
  public final LinearLayout lnrAskRewarded3;

  @NonNull
  public final LinearLayout lnrButtons;

  @NonNull
  public final LinearLayout lnrSave;

  @NonNull
  public final TabLayout mapTab;

  @NonNull
  public final RelativeLayout relativeMeasure;

  @NonNull
  public final LinearLayout slideView;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtReward0;

  @NonNull
  public final TextView txtReward1;

  @NonNull
  public final TextView txtReward2;

  private ActivityMesafeGuzergahBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMesafeGuzergah, @NonNull AdView adView,
      @NonNull ImageButton btnCloseRewardWndw, @NonNull Button btnRewardSubscribe,
      @NonNull ImageButton btnSavePoints, @NonNull ImageButton btnSharePoints,
      @NonNull ImageButton btnTarget, @NonNull Button btnWatchRewardedAd,
      @NonNull CheckBox chkMeasureArea, @NonNull CheckBox chkMeasureDist,
      @NonNull FrameLayout frmBanner, @NonNull LinearLayout frmBos1, @NonNull FrameLayout frmBos2,
      @NonNull LinearLayout frmLinear1, @NonNull LinearLayout frmLinear2,
      @NonNull FrameLayout frmSave, @NonNull FrameLayout frmShare, @NonNull FrameLayout frmSlide,
      @NonNull ImageView imgSwipeUp, @NonNull TextView labelArea, @NonNull LinearLayout linearMain,
      @NonNull LinearLayout lnrAskRewarded, @NonNull LinearLayout lnrAskRewarded2,
      @NonNull LinearLayout lnrAskRewarded3, @NonNull LinearLayout lnrButtons,
      @NonNull LinearLayout lnrSave, @NonNull TabLayout mapTab,
      @NonNull RelativeLayout relativeMeasure, @NonNull LinearLayout slideView,
      @NonNull TextView txtArea, @NonNull TextView txtDistance, @NonNull TextView txtReward0,
      @NonNull TextView txtReward1, @NonNull TextView txtReward2) {
    this.rootView = rootView;
    this.activityMesafeGuzergah = activityMesafeGuzergah;
    this.adView = adView;
    this.btnCloseRewardWndw = btnCloseRewardWndw;
    this.btnRewardSubscribe = btnRewardSubscribe;
    this.btnSavePoints = btnSavePoints;
    this.btnSharePoints = btnSharePoints;
    this.btnTarget = btnTarget;
    this.btnWatchRewardedAd = btnWatchRewardedAd;
    this.chkMeasureArea = chkMeasureArea;
    this.chkMeasureDist = chkMeasureDist;
    this.frmBanner = frmBanner;
    this.frmBos1 = frmBos1;
    this.frmBos2 = frmBos2;
    this.frmLinear1 = frmLinear1;
    this.frmLinear2 = frmLinear2;
    this.frmSave = frmSave;
    this.frmShare = frmShare;
    this.frmSlide = frmSlide;
    this.imgSwipeUp = imgSwipeUp;
    this.labelArea = labelArea;
    this.linearMain = linearMain;
    this.lnrAskRewarded = lnrAskRewarded;
    this.lnrAskRewarded2 = lnrAskRewarded2;
    this.lnrAskRewarded3 = lnrAskRewarded3;
    this.lnrButtons = lnrButtons;
    this.lnrSave = lnrSave;
    this.mapTab = mapTab;
    this.relativeMeasure = relativeMeasure;
    this.slideView = slideView;
    this.txtArea = txtArea;
    this.txtDistance = txtDistance;
    this.txtReward0 = txtReward0;
    this.txtReward1 = txtReward1;
    this.txtReward2 = txtReward2;
  }

  /**
   * Returns the stored root, i.e. the view inflate produced or the view handed to bind, typed as
   * RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent the inflater cannot build layout
   * params for the root, and the caller is left to place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityMesafeGuzergahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityMesafeGuzergahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_mesafe_guzergah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still throws from bind even though the
    // root may already sit in parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree came from this layout, not only one made by inflate; the root
   * itself must be a RelativeLayout, or the cast below throws ClassCastException before any
   * lookup.
   */
  @NonNull
  public static ActivityMesafeGuzergahBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // The root is used directly rather than searched for, so this field cannot be missing and
      // has no id check.
      RelativeLayout activityMesafeGuzergah = (RelativeLayout) rootView;

      // Each step stores the id first and then searches for it, so that when a lookup fails the
      // labelled block ends with id still set to the failed one.
      id = R.id.adView;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type on assignment; a view with the right id but another class throws
      // ClassCastException here instead of a missing-view error.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCloseRewardWndw;
      ImageButton btnCloseRewardWndw = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order and stop at the first null: with adView found but
      // btnCloseRewardWndw absent, id is R.id.btnCloseRewardWndw when the break leaves the block,
      // and none of the later views are looked up.
      if (btnCloseRewardWndw == null) {
        break missingId;
      }

      id = R.id.btnRewardSubscribe;
      Button btnRewardSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardSubscribe == null) {
        break missingId;
      }

      id = R.id.btnSavePoints;
      ImageButton btnSavePoints = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePoints == null) {
        break missingId;
      }

      id = R.id.btnSharePoints;
      ImageButton btnSharePoints = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePoints == null) {
        break missingId;
      }

      id = R.id.btnTarget;
      ImageButton btnTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnTarget == null) {
        break missingId;
      }

      id = R.id.btnWatchRewardedAd;
      Button btnWatchRewardedAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchRewardedAd == null) {
        break missingId;
      }

      id = R.id.chkMeasureArea;
      CheckBox chkMeasureArea = ViewBindings.findChildViewById(rootView, id);
      if (chkMeasureArea == null) {
        break missingId;
      }

      id = R.id.chkMeasureDist;
      CheckBox chkMeasureDist = ViewBindings.findChildViewById(rootView, id);
      if (chkMeasureDist == null) {
        break missingId;
      }

      id = R.id.frmBanner;
      FrameLayout frmBanner = ViewBindings.findChildViewById(rootView, id);
      if (frmBanner == null) {
        break missingId;
      }

      // Declared a LinearLayout while frmBos2 below is a FrameLayout; each local's type fixes the
      // cast for its id, so the view in the layout must be of that class or a subclass.
      id = R.id.frmBos1;
      LinearLayout frmBos1 = ViewBindings.findChildViewById(rootView, id);
      if (frmBos1 == null) {
        break missingId;
      }

      id = R.id.frmBos2;
      FrameLayout frmBos2 = ViewBindings.findChildViewById(rootView, id);
      if (frmBos2 == null) {
        break missingId;
      }

      id = R.id.frmLinear1;
      LinearLayout frmLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (frmLinear1 == null) {
        break missingId;
      }

      id = R.id.frmLinear2;
      LinearLayout frmLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (frmLinear2 == null) {
        break missingId;
      }

      id = R.id.frmSave;
      FrameLayout frmSave = ViewBindings.findChildViewById(rootView, id);
      if (frmSave == null) {
        break missingId;
      }

      id = R.id.frmShare;
      FrameLayout frmShare = ViewBindings.findChildViewById(rootView, id);
      if (frmShare == null) {
        break missingId;
      }

      id = R.id.frmSlide;
      FrameLayout frmSlide = ViewBindings.findChildViewById(rootView, id);
      if (frmSlide == null) {
        break missingId;
      }

      id = R.id.imgSwipeUp;
      ImageView imgSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeUp == null) {
        break missingId;
      }

      id = R.id.labelArea;
      TextView labelArea = ViewBindings.findChildViewById(rootView, id);
      if (labelArea == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.lnrAskRewarded;
      LinearLayout lnrAskRewarded = ViewBindings.findChildViewById(rootView, id);
      if (lnrAskRewarded == null) {
        break missingId;
      }

      id = R.id.lnrAskRewarded2;
      LinearLayout lnrAskRewarded2 = ViewBindings.findChildViewById(rootView, id);
      if (lnrAskRewarded2 == null) {
        break missingId;
      }

      id = R.id.lnrAskRewarded3;
      LinearLayout lnrAskRewarded3 = ViewBindings.findChildViewById(rootView, id);
      if (lnrAskRewarded3 == null) {
        break missingId;
      }

      id = R.id.lnrButtons;
      LinearLayout lnrButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrButtons == null) {
        break missingId;
      }

      id = R.id.lnrSave;
      LinearLayout lnrSave = ViewBindings.findChildViewById(rootView, id);
      if (lnrSave == null) {
        break missingId;
      }

      // TabLayout comes from the Material Components library; like the others it is found by id
      // only, with no check on its tabs.
      id = R.id.mapTab;
      TabLayout mapTab = ViewBindings.findChildViewById(rootView, id);
      if (mapTab == null) {
        break missingId;
      }

      id = R.id.relativeMeasure;
      RelativeLayout relativeMeasure = ViewBindings.findChildViewById(rootView, id);
      if (relativeMeasure == null) {
        break missingId;
      }

      id = R.id.slideView;
      LinearLayout slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtReward0;
      TextView txtReward0 = ViewBindings.findChildViewById(rootView, id);
      if (txtReward0 == null) {
        break missingId;
      }

      id = R.id.txtReward1;
      TextView txtReward1 = ViewBindings.findChildViewById(rootView, id);
      if (txtReward1 == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all 33 searched children were found.
      id = R.id.txtReward2;
      TextView txtReward2 = ViewBindings.findChildViewById(rootView, id);
      if (txtReward2 == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as activityMesafeGuzergah, so both
      // constructor slots get one view.
      return new ActivityMesafeGuzergahBinding((RelativeLayout) rootView, activityMesafeGuzergah,
          adView, btnCloseRewardWndw, btnRewardSubscribe, btnSavePoints, btnSharePoints, btnTarget,
          btnWatchRewardedAd, chkMeasureArea, chkMeasureDist, frmBanner, frmBos1, frmBos2,
          frmLinear1, frmLinear2, frmSave, frmShare, frmSlide, imgSwipeUp, labelArea, linearMain,
          lnrAskRewarded, lnrAskRewarded2, lnrAskRewarded3, lnrButtons, lnrSave, mapTab,
          relativeMeasure, slideView, txtArea, txtDistance, txtReward0, txtReward1, txtReward2);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName gives the
    // full name, e.g. com.alnevik.coordinatorplus:id/adView.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name appended; nothing is
    // returned, so callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
