/*
 * Wraps the inflated activity_koord_git layout, whose root must be a RelativeLayout, and keeps a
 * final reference to each listed child view so callers reach them without repeated findViewById
 * calls. Both inflate overloads end in bind, which looks up every child by its R.id, stops at the
 * first lookup that returns null, and otherwise passes all views to the private constructor in one
 * call. A binding is therefore only built with every view present. A missing view surfaces as a
 * NullPointerException naming that view's resource, and no partly filled instance is ever
 * returned.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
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
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private; each public field below is assigned once there and never changes, so it stays tied to
 * the view tree it was bound from.
 */
public final class ActivityKoordGitBinding implements ViewBinding {
  /**
   * Top of the bound tree, handed out by getRoot and fixed at construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First view that bind looks up, so if it is absent the error names adView before any other
   * child is checked.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final ImageButton btnCloseRewardWndw;

  @NonNull
  public final ImageButton btnFind;

  @NonNull
  public final ImageButton btnMesafeHesapla;

  @NonNull
  public final Button btnRewardSubscribe;

  @NonNull
  public final Button btnWatchRewardedAd;

  @NonNull
  public final EditText editX;

  @NonNull
  public final EditText editY;

  @NonNull
  public final FrameLayout frmBos1;

  @NonNull
  public final FrameLayout frmBos2;

  @NonNull
  public final FrameLayout frmBtn;

  @NonNull
  public final FrameLayout frmBtnAdres;

  @NonNull
  public final FrameLayout frmBtnLine2;

  @NonNull
  public final FrameLayout frmHemis;

  @NonNull
  public final LinearLayout frmLinear1;

  @NonNull
  public final LinearLayout frmLinear3;

  @NonNull
  public final FrameLayout frmLytust;

  @NonNull
  public final FrameLayout frmSlide;

  @NonNull
  public final FrameLayout frmdom;

  @NonNull
  public final GridLayout grdKoord;

  @NonNull
  public final ImageView imgSwipeUp;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout lnrAskRewarded;

  @NonNull
  public final LinearLayout lnrAskRewarded2;

  @NonNull
  public final LinearLayout lnrAskRewarded3;

  @NonNull
  public final FrameLayout lnrrBanner;

  @NonNull
  public final RelativeLayout relativeFind;

  @NonNull
  public final RelativeLayout rltvAutoCompLimit;

  /**
   * Same RelativeLayout object as rootView, taken by casting the bound view rather than by an id
   * lookup, so bind gives it no null check.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout slideView;

  @NonNull
  public final Spinner spinnerDom;

  @NonNull
  public final Spinner spinnerHem;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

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
  public final TextView txtSistem;

  /**
   * Expects every view to be resolved and non-null already; it does no lookups or checks of its
   * own. Argument order must match the call in bind, because many parameters share a type: the ten
   * FrameLayout parameters, for example, would still compile if two were swapped, but the fields
   * would then point at the wrong views.
   */
  private ActivityKoordGitBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull ImageButton btnCloseRewardWndw,
      @NonNull ImageButton btnFind, @NonNull ImageButton btnMesafeHesapla,
      @NonNull Button btnRewardSubscribe, @NonNull Button btnWatchRewardedAd,
      @NonNull EditText editX, @NonNull EditText editY, @NonNull FrameLayout frmBos1,
      @NonNull FrameLayout frmBos2, @NonNull FrameLayout frmBtn, @NonNull FrameLayout frmBtnAdres,
      @NonNull FrameLayout frmBtnLine2, @NonNull FrameLayout frmHemis,
      @NonNull LinearLayout frmLinear1, @NonNull LinearLayout frmLinear3,
      @NonNull FrameLayout frmLytust, @NonNull FrameLayout frmSlide, @NonNull FrameLayout frmdom,
      @NonNull GridLayout grdKoord, @NonNull ImageView imgSwipeUp,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout lnrAskRewarded,
      @NonNull LinearLayout lnrAskRewarded2, @NonNull LinearLayout lnrAskRewarded3,
      @NonNull FrameLayout lnrrBanner, @NonNull RelativeLayout relativeFind,
      @NonNull RelativeLayout rltvAutoCompLimit, @NonNull RelativeLayout root,
      @NonNull LinearLayout slideView, @NonNull Spinner spinnerDom, @NonNull Spinner spinnerHem,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView txtDilimEtiket, @NonNull TextView txtHemispEtiket,
      @NonNull TextView txtReward0, @NonNull TextView txtReward1, @NonNull TextView txtReward2,
      @NonNull TextView txtSistem) {
    // One plain assignment per field; rootView and root receive the same object.
    this.rootView = rootView;
    this.adView = adView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.btnCloseRewardWndw = btnCloseRewardWndw;
    this.btnFind = btnFind;
    this.btnMesafeHesapla = btnMesafeHesapla;
    this.btnRewardSubscribe = btnRewardSubscribe;
    this.btnWatchRewardedAd = btnWatchRewardedAd;
    this.editX = editX;
    this.editY = editY;
    this.frmBos1 = frmBos1;
    this.frmBos2 = frmBos2;
    this.frmBtn = frmBtn;
    this.frmBtnAdres = frmBtnAdres;
    this.frmBtnLine2 = frmBtnLine2;
    this.frmHemis = frmHemis;
    this.frmLinear1 = frmLinear1;
    this.frmLinear3 = frmLinear3;
    this.frmLytust = frmLytust;
    this.frmSlide = frmSlide;
    this.frmdom = frmdom;
    this.grdKoord = grdKoord;
    this.imgSwipeUp = imgSwipeUp;
    this.linearMain = linearMain;
    this.lnrAskRewarded = lnrAskRewarded;
    this.lnrAskRewarded2 = lnrAskRewarded2;
    this.lnrAskRewarded3 = lnrAskRewarded3;
    this.lnrrBanner = lnrrBanner;
    this.relativeFind = relativeFind;
    this.rltvAutoCompLimit = rltvAutoCompLimit;
    this.root = root;
    this.slideView = slideView;
    this.spinnerDom = spinnerDom;
    this.spinnerHem = spinnerHem;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.txtDilimEtiket = txtDilimEtiket;
    this.txtHemispEtiket = txtHemispEtiket;
    this.txtReward0 = txtReward0;
    this.txtReward1 = txtReward1;
    this.txtReward2 = txtReward2;
    this.txtSistem = txtSistem;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout parameters for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityKoordGitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKoordGitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are read against it, but attachToRoot
    // stays false because LayoutInflater would otherwise return the parent instead of the layout
    // root, and bind needs the root. Attaching is done in the next step under this method's own
    // flag.
    View root = inflater.inflate(R.layout.activity_koord_git, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, not only one made by inflate. rootView must
   * be a RelativeLayout or the cast further down throws ClassCastException, though only once every
   * lookup before that cast has succeeded.
   */
  @NonNull
  public static ActivityKoordGitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block so its id can be reported below.
    int id;
    // Lookups run in field order and the first null wins. If both btnFind and txtSistem are
    // absent, id is left at R.id.btnFind and only that view is reported.
    missingId: {
      id = R.id.adView;
      // ViewBindings.findChildViewById gives null when no view with this id is found under
      // rootView; that null result is the only way to leave the block early.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.btnCloseRewardWndw;
      ImageButton btnCloseRewardWndw = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRewardWndw == null) {
        break missingId;
      }

      id = R.id.btnFind;
      ImageButton btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.btnMesafeHesapla;
      ImageButton btnMesafeHesapla = ViewBindings.findChildViewById(rootView, id);
      if (btnMesafeHesapla == null) {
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

      id = R.id.editX;
      EditText editX = ViewBindings.findChildViewById(rootView, id);
      if (editX == null) {
        break missingId;
      }

      id = R.id.editY;
      EditText editY = ViewBindings.findChildViewById(rootView, id);
      if (editY == null) {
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

      id = R.id.frmBtn;
      FrameLayout frmBtn = ViewBindings.findChildViewById(rootView, id);
      if (frmBtn == null) {
        break missingId;
      }

      id = R.id.frmBtnAdres;
      FrameLayout frmBtnAdres = ViewBindings.findChildViewById(rootView, id);
      if (frmBtnAdres == null) {
        break missingId;
      }

      id = R.id.frmBtnLine2;
      FrameLayout frmBtnLine2 = ViewBindings.findChildViewById(rootView, id);
      if (frmBtnLine2 == null) {
        break missingId;
      }

      id = R.id.frmHemis;
      FrameLayout frmHemis = ViewBindings.findChildViewById(rootView, id);
      if (frmHemis == null) {
        break missingId;
      }

      id = R.id.frmLinear1;
      LinearLayout frmLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (frmLinear1 == null) {
        break missingId;
      }

      id = R.id.frmLinear3;
      LinearLayout frmLinear3 = ViewBindings.findChildViewById(rootView, id);
      if (frmLinear3 == null) {
        break missingId;
      }

      id = R.id.frmLytust;
      FrameLayout frmLytust = ViewBindings.findChildViewById(rootView, id);
      if (frmLytust == null) {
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

      id = R.id.grdKoord;
      GridLayout grdKoord = ViewBindings.findChildViewById(rootView, id);
      if (grdKoord == null) {
        break missingId;
      }

      id = R.id.imgSwipeUp;
      ImageView imgSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeUp == null) {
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

      id = R.id.lnrrBanner;
      FrameLayout lnrrBanner = ViewBindings.findChildViewById(rootView, id);
      if (lnrrBanner == null) {
        break missingId;
      }

      id = R.id.relativeFind;
      RelativeLayout relativeFind = ViewBindings.findChildViewById(rootView, id);
      if (relativeFind == null) {
        break missingId;
      }

      id = R.id.rltvAutoCompLimit;
      RelativeLayout rltvAutoCompLimit = ViewBindings.findChildViewById(rootView, id);
      if (rltvAutoCompLimit == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing view checked earlier is reported as a
      // NullPointerException even if rootView is also the wrong type, while from here on a wrong
      // type throws ClassCastException before any later view is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      // Lookups resume after the cast and follow the same break-on-null pattern through txtSistem.
      id = R.id.slideView;
      LinearLayout slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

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

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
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

      // Last lookup; once it passes, no local is null, matching the @NonNull on every constructor
      // parameter.
      id = R.id.txtSistem;
      TextView txtSistem = ViewBindings.findChildViewById(rootView, id);
      if (txtSistem == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here and passed alongside
      // root, which is why both fields hold the same instance.
      return new ActivityKoordGitBinding((RelativeLayout) rootView, adView, autoCompleteTextView,
          btnCloseRewardWndw, btnFind, btnMesafeHesapla, btnRewardSubscribe, btnWatchRewardedAd,
          editX, editY, frmBos1, frmBos2, frmBtn, frmBtnAdres, frmBtnLine2, frmHemis, frmLinear1,
          frmLinear3, frmLytust, frmSlide, frmdom, grdKoord, imgSwipeUp, linearMain,
          lnrAskRewarded, lnrAskRewarded2, lnrAskRewarded3, lnrrBanner, relativeFind,
          rltvAutoCompLimit, root, slideView, spinnerDom, spinnerHem, textView10, textView11,
          textView12, txtDilimEtiket, txtHemispEtiket, txtReward0, txtReward1, txtReward2, txtSistem);
    }
    // Reached only through a break, with id still holding the failed lookup's value. If editX
    // exists but editY does not, the message reads "Missing required view with ID:
    // com.alnevik.coordinatorplus:id/editY", since getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so neither it nor the inflate overloads ever hand
    // back a binding with gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
