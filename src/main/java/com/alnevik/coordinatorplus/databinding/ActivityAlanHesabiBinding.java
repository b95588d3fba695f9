/*
 * Provides typed references to the views of the activity_alan_hesabi layout, so callers reach them
 * without findViewById calls and casts. An instance comes either from inflate, which inflates the
 * layout, optionally adds it to a parent and then hands the root to bind, or from bind called
 * directly on a root that is already inflated. bind casts the root, then looks up each child by
 * its ID in a fixed order and stops at the first one that is absent, throwing an exception that
 * names it. Only when every lookup succeeds does it call the private constructor, so every public
 * field ends up set and non-null.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.alnevik.coordinatorplus.R;

/**
 * Instances exist only through bind, because the constructor is private; once built, the binding
 * never changes which views its fields point to, since every field is final.
 */
public final class ActivityAlanHesabiBinding implements ViewBinding {
  /**
   * Same object as activityKoordYukle: bind casts the root it receives once for that field and
   * again for this one, so getRoot() and activityKoordYukle refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other public fields, this one is not found by ID; it is the root itself, which bind
   * requires to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activityKoordYukle;

  /**
   * Every public field from here on is filled with a view found under the root by the R.id
   * constant of the same name, and bind refuses to build the object if any of those lookups
   * returns null, so none of these fields is null.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton btnChoose;

  @NonNull
  public final ImageButton btnCloseRewardWndw;

  @NonNull
  public final ImageButton btnKmlAc;

  @NonNull
  public final Button btnRewardSubscribe;

  @NonNull
  public final Button btnWatchRewardedAd;

  @NonNull
  public final FrameLayout frmBos1;

  @NonNull
  public final FrameLayout frmBos2;

  @NonNull
  public final FrameLayout frmHemis;

  @NonNull
  public final LinearLayout frmLinearx1;

  @NonNull
  public final FrameLayout frmMain;

  @NonNull
  public final FrameLayout frmSlide;

  @NonNull
  public final FrameLayout frmdom;

  @NonNull
  public final LinearLayout frmlinearkml1;

  @NonNull
  public final LinearLayout frmlinearx2;

  @NonNull
  public final ImageView imgSwipeUp;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout lnrAskRewarded;

  @NonNull
  public final LinearLayout lnrAskRewarded2;

  @NonNull
  public final LinearLayout lnrAskRewarded3;

  @NonNull
  public final FrameLayout lnrBannerx;

  @NonNull
  public final RelativeLayout relativeOpenFile;

  @NonNull
  public final LinearLayout slideView;

  @NonNull
  public final Spinner spinnerDom;

  @NonNull
  public final Spinner spinnerHem;

  @NonNull
  public final TextView txtAlan;

  @NonNull
  public final TextView txtAlanLabel;

  @NonNull
  public final TextView txtCevre;

  @NonNull
  public final TextView txtCevreLabel;

  @NonNull
  public final TextView txtDilimEtiket;

  @NonNull
  public final TextView txtHemispEtiket;

  @NonNull
  public final TextView txtReward0;

  @NonNull
  public final TextView txtReward1;

  @NonNull
  public final TextView txtReward2;

  @NonNull
  public final TextView txtSecilenDosya;

  @NonNull
  public final TextView txtSecilenDosyaKml;

  @NonNull
  public final TextView txtSistem;

  private ActivityAlanHesabiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityKoordYukle, @NonNull AdView adView,
      @NonNull ImageButton btnChoose, @NonNull ImageButton btnCloseRewardWndw,
      @NonNull ImageButton btnKmlAc, @NonNull Button btnRewardSubscribe,
      @NonNull Button btnWatchRewardedAd, @NonNull FrameLayout frmBos1,
      @NonNull FrameLayout frmBos2, @NonNull FrameLayout frmHemis,
      @NonNull LinearLayout frmLinearx1, @NonNull FrameLayout frmMain,
      @NonNull FrameLayout frmSlide, @NonNull FrameLayout frmdom,
      @NonNull LinearLayout frmlinearkml1, @NonNull LinearLayout frmlinearx2,
      @NonNull ImageView imgSwipeUp, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull LinearLayout lnrAskRewarded, @NonNull LinearLayout lnrAskRewarded2,
      @NonNull LinearLayout lnrAskRewarded3, @NonNull FrameLayout lnrBannerx,
      @NonNull RelativeLayout relativeOpenFile, @NonNull LinearLayout slideView,
      @NonNull Spinner spinnerDom, @NonNull Spinner spinnerHem, @NonNull TextView txtAlan,
      @NonNull TextView txtAlanLabel, @NonNull TextView txtCevre, @NonNull TextView txtCevreLabel,
      @NonNull TextView txtDilimEtiket, @NonNull TextView txtHemispEtiket,
      @NonNull TextView txtReward0, @NonNull TextView txtReward1, @NonNull TextView txtReward2,
      @NonNull TextView txtSecilenDosya, @NonNull TextView txtSecilenDosyaKml,
      @NonNull TextView txtSistem) {
    this.rootView = rootView;
    this.activityKoordYukle = activityKoordYukle;
    this.adView = adView;
    this.btnChoose = btnChoose;
    this.btnCloseRewardWndw = btnCloseRewardWndw;
    this.btnKmlAc = btnKmlAc;
    this.btnRewardSubscribe = btnRewardSubscribe;
    this.btnWatchRewardedAd = btnWatchRewardedAd;
    this.frmBos1 = frmBos1;
    this.frmBos2 = frmBos2;
    this.frmHemis = frmHemis;
    this.frmLinearx1 = frmLinearx1;
    this.frmMain = frmMain;
    this.frmSlide = frmSlide;
    this.frmdom = frmdom;
    this.frmlinearkml1 = frmlinearkml1;
    this.frmlinearx2 = frmlinearx2;
    this.imgSwipeUp = imgSwipeUp;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.lnrAskRewarded = lnrAskRewarded;
    this.lnrAskRewarded2 = lnrAskRewarded2;
    this.lnrAskRewarded3 = lnrAskRewarded3;
    this.lnrBannerx = lnrBannerx;
    this.relativeOpenFile = relativeOpenFile;
    this.slideView = slideView;
    this.spinnerDom = spinnerDom;
    this.spinnerHem = spinnerHem;
    this.txtAlan = txtAlan;
    this.txtAlanLabel = txtAlanLabel;
    this.txtCevre = txtCevre;
    this.txtCevreLabel = txtCevreLabel;
    this.txtDilimEtiket = txtDilimEtiket;
    this.txtHemispEtiket = txtHemispEtiket;
    this.txtReward0 = txtReward0;
    this.txtReward1 = txtReward1;
    this.txtReward2 = txtReward2;
    this.txtSecilenDosya = txtSecilenDosya;
    this.txtSecilenDosyaKml = txtSecilenDosyaKml;
    this.txtSistem = txtSistem;
  }

  /**
   * Returns the root handed to bind, typed as RelativeLayout rather than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML are not turned into layout
   * parameters, and the view is not attached anywhere; the caller must add it to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityAlanHesabiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityAlanHesabiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the parent produce layout parameters
    // for the root, while the returned View stays the inflated layout root rather than the parent,
    // which bind needs in order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_alan_hesabi, parent, false);
    // The view is added before bind runs, so if an ID is missing, bind throws after the root is
    // already in parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated by other means; the root must be a RelativeLayout, otherwise the
   * first cast throws ClassCastException before any child is looked up.
   */
  @NonNull
  public static ActivityAlanHesabiBinding bind(@NonNull View rootView) {
    RelativeLayout activityKoordYukle = (RelativeLayout) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for use in the exception message.
    int id;
    // Each lookup assigns id first and breaks out on null, so the first absent view in this order
    // is the one reported, and views later in the order are not checked. With every view present,
    // the block ends in a return and the code after it is never reached.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches only the root's descendants and returns null rather than
      // throwing when nothing matches; its generic result is cast to the declared local type, so
      // if the view with this ID is not an AdView, the assignment throws ClassCastException.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnChoose;
      ImageButton btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btnCloseRewardWndw;
      ImageButton btnCloseRewardWndw = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRewardWndw == null) {
        break missingId;
      }

      id = R.id.btnKmlAc;
      ImageButton btnKmlAc = ViewBindings.findChildViewById(rootView, id);
      if (btnKmlAc == null) {
        break missingId;
      }

      id = R.id.btnRewardSubscribe;
      Button btnRewardSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardSubscribe == null) {
        break missingId;
      }

      id = R.id.btnWatchRewardedAd;
      Button btnWatchRewardedAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchRewardedAd == null) {
        break missingId;
      }

      id = R.id.frmBos1;
      FrameLayout frmBos1 = ViewBindings.findChildViewById(rootView, id);
      if (frmBos1 == null) {
        break missingId;
      }

      id = R.id.frmBos2;
      FrameLayout frmBos2 = ViewBindings.findChildViewById(rootView, id);
      if (frmBos2 == null) {
        break missingId;
      }

      id = R.id.frmHemis;
      FrameLayout frmHemis = ViewBindings.findChildViewById(rootView, id);
      if (frmHemis == null) {
        break missingId;
      }

      id = R.id.frmLinearx1;
      LinearLayout frmLinearx1 = ViewBindings.findChildViewById(rootView, id);
      if (frmLinearx1 == null) {
        break missingId;
      }

      id = R.id.frmMain;
      FrameLayout frmMain = ViewBindings.findChildViewById(rootView, id);
      if (frmMain == null) {
        break missingId;
      }

      id = R.id.frmSlide;
      FrameLayout frmSlide = ViewBindings.findChildViewById(rootView, id);
      if (frmSlide == null) {
        break missingId;
      }

      id = R.id.frmdom;
      FrameLayout frmdom = ViewBindings.findChildViewById(rootView, id);
      if (frmdom == null) {
        break missingId;
      }

      id = R.id.frmlinearkml1;
      LinearLayout frmlinearkml1 = ViewBindings.findChildViewById(rootView, id);
      if (frmlinearkml1 == null) {
        break missingId;
      }

      id = R.id.frmlinearx2;
      LinearLayout frmlinearx2 = ViewBindings.findChildViewById(rootView, id);
      if (frmlinearx2 == null) {
        break missingId;
      }

      id = R.id.imgSwipeUp;
      ImageView imgSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeUp == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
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

      id = R.id.lnrBannerx;
      FrameLayout lnrBannerx = ViewBindings.findChildViewById(rootView, id);
      if (lnrBannerx == null) {
        break missingId;
      }

      id = R.id.relativeOpenFile;
      RelativeLayout relativeOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (relativeOpenFile == null) {
        break missingId;
      }

      id = R.id.slideView;
      LinearLayout slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      // The Spinners are required like every other view; a layout that lacks either one makes bind
      // throw instead of leaving the field null.
      id = R.id.spinnerDom;
      Spinner spinnerDom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDom == null) {
        break missingId;
      }

      id = R.id.spinnerHem;
      Spinner spinnerHem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHem == null) {
        break missingId;
      }

      id = R.id.txtAlan;
      TextView txtAlan = ViewBindings.findChildViewById(rootView, id);
      if (txtAlan == null) {
        break missingId;
      }

      id = R.id.txtAlanLabel;
      TextView txtAlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAlanLabel == null) {
        break missingId;
      }

      id = R.id.txtCevre;
      TextView txtCevre = ViewBindings.findChildViewById(rootView, id);
      if (txtCevre == null) {
        break missingId;
      }

      id = R.id.txtCevreLabel;
      TextView txtCevreLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCevreLabel == null) {
        break missingId;
      }

      id = R.id.txtDilimEtiket;
      TextView txtDilimEtiket = ViewBindings.findChildViewById(rootView, id);
      if (txtDilimEtiket == null) {
        break missingId;
      }

      id = R.id.txtHemispEtiket;
      TextView txtHemispEtiket = ViewBindings.findChildViewById(rootView, id);
      if (txtHemispEtiket == null) {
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

      id = R.id.txtReward2;
      TextView txtReward2 = ViewBindings.findChildViewById(rootView, id);
      if (txtReward2 == null) {
        break missingId;
      }

      id = R.id.txtSecilenDosya;
      TextView txtSecilenDosya = ViewBindings.findChildViewById(rootView, id);
      if (txtSecilenDosya == null) {
        break missingId;
      }

      id = R.id.txtSecilenDosyaKml;
      TextView txtSecilenDosyaKml = ViewBindings.findChildViewById(rootView, id);
      if (txtSecilenDosyaKml == null) {
        break missingId;
      }

      id = R.id.txtSistem;
      TextView txtSistem = ViewBindings.findChildViewById(rootView, id);
      if (txtSistem == null) {
        break missingId;
      }

      // The root is cast again to fill rootView, so this argument and activityKoordYukle are the
      // same view, passed twice to match the constructor, which pairs each argument with the field
      // of the same name.
      return new ActivityAlanHesabiBinding((RelativeLayout) rootView, activityKoordYukle, adView,
          btnChoose, btnCloseRewardWndw, btnKmlAc, btnRewardSubscribe, btnWatchRewardedAd, frmBos1,
          frmBos2, frmHemis, frmLinearx1, frmMain, frmSlide, frmdom, frmlinearkml1, frmlinearx2,
          imgSwipeUp, linear1, linear2, lnrAskRewarded, lnrAskRewarded2, lnrAskRewarded3,
          lnrBannerx, relativeOpenFile, slideView, spinnerDom, spinnerHem, txtAlan, txtAlanLabel,
          txtCevre, txtCevreLabel, txtDilimEtiket, txtHemispEtiket, txtReward0, txtReward1,
          txtReward2, txtSecilenDosya, txtSecilenDosyaKml, txtSistem);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:type/entry; for example, a missing txtSistem yields a name ending in
    // id/txtSistem.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it propagates out of bind and out of any inflate
    // call that led to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
