/*
 * Binds the views of the activity_donusum layout to typed, final fields so screen code can reach
 * each widget without calling findViewById itself. Both inflate overloads turn the layout resource
 * into a view tree and hand its root to bind. bind looks up every required id under that root, in
 * a fixed order, and passes the results to the private constructor. If any lookup comes back null,
 * bind builds no object and throws instead, naming the missing id. Once built, the object only
 * holds references to views that live in the tree it was bound from.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.alnevik.coordinatorplus.R;

/**
 * Every field is assigned exactly once, in the private constructor, and only bind calls that
 * constructor, so an instance exists only when all listed views were found. Adding a view takes
 * five matching edits: a field, a constructor parameter, its assignment, a lookup in bind, and the
 * argument in bind's return.
 */
public final class ActivityDonusumBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Google Mobile Ads banner view, so the layout entry with this id must be an AdView
   * or a subclass of it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton btnCloseRewardWndw;

  @NonNull
  public final ImageButton btnHesapla;

  @NonNull
  public final Button btnRewardSubscribe;

  @NonNull
  public final ImageButton btnSaveTxt;

  @NonNull
  public final ImageButton btnSendMail;

  @NonNull
  public final ImageButton btnSendMailExcel;

  @NonNull
  public final Button btnWatchRewardedAd;

  /**
   * edtX to edtX5 and edtY to edtY5 are ten separate EditText references; bind requires all ten
   * and fails on the first one it cannot find.
   */
  @NonNull
  public final EditText edtX;

  @NonNull
  public final EditText edtX2;

  @NonNull
  public final EditText edtX3;

  @NonNull
  public final EditText edtX4;

  @NonNull
  public final EditText edtX5;

  @NonNull
  public final EditText edtY;

  @NonNull
  public final EditText edtY2;

  @NonNull
  public final EditText edtY3;

  @NonNull
  public final EditText edtY4;

  @NonNull
  public final EditText edtY5;

  @NonNull
  public final ImageButton excelSec;

  @NonNull
  public final FrameLayout frm1;

  @NonNull
  public final FrameLayout frm2;

  @NonNull
  public final FrameLayout frmBos1;

  @NonNull
  public final FrameLayout frmBos2;

  @NonNull
  public final FrameLayout frmSlide;

  @NonNull
  public final FrameLayout frmTxtExcel;

  @NonNull
  public final FrameLayout frmdatum1;

  @NonNull
  public final FrameLayout frmdatum2;

  @NonNull
  public final FrameLayout frmdom1;

  @NonNull
  public final FrameLayout frmdom2;

  @NonNull
  public final FrameLayout frmdom3;

  /**
   * The field name drops the underscore of its resource id: bind fills it from R.id.frmdom3_2, not
   * from an id spelled frmdom32.
   */
  @NonNull
  public final FrameLayout frmdom32;

  @NonNull
  public final FrameLayout frmtxtDonus;

  @NonNull
  public final FrameLayout frmtxtMevcut;

  @NonNull
  public final FrameLayout frmtxtSonuc;

  @NonNull
  public final GridLayout gridim;

  @NonNull
  public final GridLayout gridim2;

  @NonNull
  public final ImageView imgSwipeUp;

  @NonNull
  public final LinearLayout linearCnvBtn;

  @NonNull
  public final LinearLayout linearMain;

  /**
   * Bound as a FrameLayout whatever its name suggests; the lookup in bind uses the same type, so
   * code that treats it as a LinearLayout will not compile.
   */
  @NonNull
  public final FrameLayout linearbanner;

  @NonNull
  public final LinearLayout lnrAskRewarded;

  @NonNull
  public final LinearLayout lnrAskRewarded2;

  @NonNull
  public final LinearLayout lnrAskRewarded3;

  @NonNull
  public final LinearLayout lnrExclBtn;

  @NonNull
  public final LinearLayout lnrPart1;

  @NonNull
  public final LinearLayout lnrPart2;

  /**
   * Typed RelativeLayout, which matches the lookup at the loadingPanel id in bind.
   */
  @NonNull
  public final RelativeLayout loadingPanel;

  /**
   * The only ScrollView in the binding; as with every field, it is a plain reference and the
   * binding never changes its scroll position.
   */
  @NonNull
  public final ScrollView myscrollview;

  @NonNull
  public final ImageButton readExcel;

  @NonNull
  public final RelativeLayout relativeConvert;

  @NonNull
  public final LinearLayout slideView;

  @NonNull
  public final Spinner spnDatum1;

  @NonNull
  public final Spinner spnDatum2;

  @NonNull
  public final Spinner spnDom1;

  @NonNull
  public final Spinner spnDom2;

  @NonNull
  public final Spinner spnDom3;

  /**
   * Filled from R.id.spnDom3_2; the underscore is dropped here in the same way as for frmdom32.
   */
  @NonNull
  public final Spinner spnDom32;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableLayout tableLayoutSonuc;

  /**
   * The numbered TextView fields take their names straight from their ids; their numbers are not a
   * sequence, and gaps such as 18, 19, 22 and 23 do not appear as fields.
   */
  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView txtCM1;

  @NonNull
  public final TextView txtCM2;

  @NonNull
  public final TextView txtExstVal;

  @NonNull
  public final TextView txtKure;

  @NonNull
  public final TextView txtKure2;

  @NonNull
  public final TextView txtReward0;

  @NonNull
  public final TextView txtReward1;

  @NonNull
  public final TextView txtReward2;

  /**
   * Last field, and also the last view bind looks up, so it is named in the exception only when
   * every earlier lookup has succeeded.
   */
  @NonNull
  public final TextView txtSecilenDosya;

  /**
   * Private, so the only way to get an instance is through bind or one of the inflate overloads.
   * The parameter order must match the argument order in bind's return statement exactly; because
   * many neighbouring parameters share a type, swapping two of them would still compile but would
   * attach the wrong views to the fields.
   */
  private ActivityDonusumBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageButton btnCloseRewardWndw, @NonNull ImageButton btnHesapla,
      @NonNull Button btnRewardSubscribe, @NonNull ImageButton btnSaveTxt,
      @NonNull ImageButton btnSendMail, @NonNull ImageButton btnSendMailExcel,
      @NonNull Button btnWatchRewardedAd, @NonNull EditText edtX, @NonNull EditText edtX2,
      @NonNull EditText edtX3, @NonNull EditText edtX4, @NonNull EditText edtX5,
      @NonNull EditText edtY, @NonNull EditText edtY2, @NonNull EditText edtY3,
      @NonNull EditText edtY4, @NonNull EditText edtY5, @NonNull ImageButton excelSec,
      @NonNull FrameLayout frm1, @NonNull FrameLayout frm2, @NonNull FrameLayout frmBos1,
      @NonNull FrameLayout frmBos2, @NonNull FrameLayout frmSlide, @NonNull FrameLayout frmTxtExcel,
      @NonNull FrameLayout frmdatum1, @NonNull FrameLayout frmdatum2, @NonNull FrameLayout frmdom1,
      @NonNull FrameLayout frmdom2, @NonNull FrameLayout frmdom3, @NonNull FrameLayout frmdom32,
      @NonNull FrameLayout frmtxtDonus, @NonNull FrameLayout frmtxtMevcut,
      @NonNull FrameLayout frmtxtSonuc, @NonNull GridLayout gridim, @NonNull GridLayout gridim2,
      @NonNull ImageView imgSwipeUp, @NonNull LinearLayout linearCnvBtn,
      @NonNull LinearLayout linearMain, @NonNull FrameLayout linearbanner,
      @NonNull LinearLayout lnrAskRewarded, @NonNull LinearLayout lnrAskRewarded2,
      @NonNull LinearLayout lnrAskRewarded3, @NonNull LinearLayout lnrExclBtn,
      @NonNull LinearLayout lnrPart1, @NonNull LinearLayout lnrPart2,
      @NonNull RelativeLayout loadingPanel, @NonNull ScrollView myscrollview,
      @NonNull ImageButton readExcel, @NonNull RelativeLayout relativeConvert,
      @NonNull LinearLayout slideView, @NonNull Spinner spnDatum1, @NonNull Spinner spnDatum2,
      @NonNull Spinner spnDom1, @NonNull Spinner spnDom2, @NonNull Spinner spnDom3,
      @NonNull Spinner spnDom32, @NonNull TableLayout tableLayout,
      @NonNull TableLayout tableLayoutSonuc, @NonNull TextView textView17,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView50, @NonNull TextView textView51,
      @NonNull TextView textView52, @NonNull TextView textView53, @NonNull TextView textView54,
      @NonNull TextView textView55, @NonNull TextView textView56, @NonNull TextView textView57,
      @NonNull TextView textView58, @NonNull TextView textView59, @NonNull TextView textView60,
      @NonNull TextView textView61, @NonNull TextView textView62, @NonNull TextView textView63,
      @NonNull TextView textView64, @NonNull TextView txtCM1, @NonNull TextView txtCM2,
      @NonNull TextView txtExstVal, @NonNull TextView txtKure, @NonNull TextView txtKure2,
      @NonNull TextView txtReward0, @NonNull TextView txtReward1, @NonNull TextView txtReward2,
      @NonNull TextView txtSecilenDosya) {
    // Assignments follow the parameter order; none of them checks for null, because bind only
    // reaches the constructor after every lookup has returned a view.
    this.rootView = rootView;
    this.adView = adView;
    this.btnCloseRewardWndw = btnCloseRewardWndw;
    this.btnHesapla = btnHesapla;
    this.btnRewardSubscribe = btnRewardSubscribe;
    this.btnSaveTxt = btnSaveTxt;
    this.btnSendMail = btnSendMail;
    this.btnSendMailExcel = btnSendMailExcel;
    this.btnWatchRewardedAd = btnWatchRewardedAd;
    this.edtX = edtX;
    this.edtX2 = edtX2;
    this.edtX3 = edtX3;
    this.edtX4 = edtX4;
    this.edtX5 = edtX5;
    this.edtY = edtY;
    this.edtY2 = edtY2;
    this.edtY3 = edtY3;
    this.edtY4 = edtY4;
    this.edtY5 = edtY5;
    this.excelSec = excelSec;
    this.frm1 = frm1;
    this.frm2 = frm2;
    this.frmBos1 = frmBos1;
    this.frmBos2 = frmBos2;
    this.frmSlide = frmSlide;
    this.frmTxtExcel = frmTxtExcel;
    this.frmdatum1 = frmdatum1;
    this.frmdatum2 = frmdatum2;
    this.frmdom1 = frmdom1;
    this.frmdom2 = frmdom2;
    this.frmdom3 = frmdom3;
    this.frmdom32 = frmdom32;
    this.frmtxtDonus = frmtxtDonus;
    this.frmtxtMevcut = frmtxtMevcut;
    this.frmtxtSonuc = frmtxtSonuc;
    this.gridim = gridim;
    this.gridim2 = gridim2;
    this.imgSwipeUp = imgSwipeUp;
    this.linearCnvBtn = linearCnvBtn;
    this.linearMain = linearMain;
    this.linearbanner = linearbanner;
    this.lnrAskRewarded = lnrAskRewarded;
    this.lnrAskRewarded2 = lnrAskRewarded2;
    this.lnrAskRewarded3 = lnrAskRewarded3;
    this.lnrExclBtn = lnrExclBtn;
    this.lnrPart1 = lnrPart1;
    this.lnrPart2 = lnrPart2;
    this.loadingPanel = loadingPanel;
    this.myscrollview = myscrollview;
    this.readExcel = readExcel;
    this.relativeConvert = relativeConvert;
    this.slideView = slideView;
    this.spnDatum1 = spnDatum1;
    this.spnDatum2 = spnDatum2;
    this.spnDom1 = spnDom1;
    this.spnDom2 = spnDom2;
    this.spnDom3 = spnDom3;
    this.spnDom32 = spnDom32;
    this.tableLayout = tableLayout;
    this.tableLayoutSonuc = tableLayoutSonuc;
    this.textView17 = textView17;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.txtCM1 = txtCM1;
    this.txtCM2 = txtCM2;
    this.txtExstVal = txtExstVal;
    this.txtKure = txtKure;
    this.txtKure2 = txtKure2;
    this.txtReward0 = txtReward0;
    this.txtReward1 = txtReward1;
    this.txtReward2 = txtReward2;
    this.txtSecilenDosya = txtSecilenDosya;
  }

  /**
   * Returns the root given to bind, typed more narrowly than View because the constructor stores
   * it as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater cannot turn the
   * root's layout_ attributes into LayoutParams, so the returned root has none until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityDonusumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be passed even when attachToParent is false, so the inflater can build the root's
   * LayoutParams from it. Callers that pass true for attachToParent must also pass a parent,
   * because the root is added to it directly.
   */
  @NonNull
  public static ActivityDonusumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That way LayoutInflater returns the inflated root itself
    // rather than the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_donusum, parent, false);
    // Attaching happens only after inflation. The root is added at the end of the parent's
    // children, using the LayoutParams the inflater built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view in the new tree is found by bind; if the layout file lacks one of the required
    // ids, this call throws and nothing is returned.
    return bind(root);
  }

  /**
   * Also usable on its own for a view tree inflated elsewhere, as long as that tree's root is a
   * RelativeLayout holding every required id among its descendants. The lookups run in a fixed
   * order, and each stores its id before searching.
   */
  @NonNull
  public static ActivityDonusumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labelled block rather than a loop. A break from any check skips both the remaining lookups
    // and the return at the end, and lands on the exception code with id still holding the lookup
    // that failed.
    missingId: {
      // Example: if the layout has adView and btnCloseRewardWndw but no btnHesapla, id is
      // R.id.btnHesapla when the third check breaks out, and the exception names that entry.
      id = R.id.adView;
      // findChildViewById searches the children of rootView, so an id carried only by the root
      // itself is not matched. Its generic return type is taken from the local variable, so a view
      // that exists but has the wrong widget class fails with a ClassCastException here, not with
      // the missing-view exception.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id. The same check follows every lookup.
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCloseRewardWndw;
      ImageButton btnCloseRewardWndw = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRewardWndw == null) {
        break missingId;
      }

      id = R.id.btnHesapla;
      ImageButton btnHesapla = ViewBindings.findChildViewById(rootView, id);
      if (btnHesapla == null) {
        break missingId;
      }

      // This one and btnWatchRewardedAd are typed Button while the other buttons are ImageButton;
      // the lookup type must match the widget class used in the layout.
      id = R.id.btnRewardSubscribe;
      Button btnRewardSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardSubscribe == null) {
        break missingId;
      }

      id = R.id.btnSaveTxt;
      ImageButton btnSaveTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTxt == null) {
        break missingId;
      }

      id = R.id.btnSendMail;
      ImageButton btnSendMail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMail == null) {
        break missingId;
      }

      id = R.id.btnSendMailExcel;
      ImageButton btnSendMailExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMailExcel == null) {
        break missingId;
      }

      id = R.id.btnWatchRewardedAd;
      Button btnWatchRewardedAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchRewardedAd == null) {
        break missingId;
      }

      id = R.id.edtX;
      EditText edtX = ViewBindings.findChildViewById(rootView, id);
      if (edtX == null) {
        break missingId;
      }

      id = R.id.edtX2;
      EditText edtX2 = ViewBindings.findChildViewById(rootView, id);
      if (edtX2 == null) {
        break missingId;
      }

      id = R.id.edtX3;
      EditText edtX3 = ViewBindings.findChildViewById(rootView, id);
      if (edtX3 == null) {
        break missingId;
      }

      id = R.id.edtX4;
      EditText edtX4 = ViewBindings.findChildViewById(rootView, id);
      if (edtX4 == null) {
        break missingId;
      }

      id = R.id.edtX5;
      EditText edtX5 = ViewBindings.findChildViewById(rootView, id);
      if (edtX5 == null) {
        break missingId;
      }

      id = R.id.edtY;
      EditText edtY = ViewBindings.findChildViewById(rootView, id);
      if (edtY == null) {
        break missingId;
      }

      id = R.id.edtY2;
      EditText edtY2 = ViewBindings.findChildViewById(rootView, id);
      if (edtY2 == null) {
        break missingId;
      }

      id = R.id.edtY3;
      EditText edtY3 = ViewBindings.findChildViewById(rootView, id);
      if (edtY3 == null) {
        break missingId;
      }

      id = R.id.edtY4;
      EditText edtY4 = ViewBindings.findChildViewById(rootView, id);
      if (edtY4 == null) {
        break missingId;
      }

      id = R.id.edtY5;
      EditText edtY5 = ViewBindings.findChildViewById(rootView, id);
      if (edtY5 == null) {
        break missingId;
      }

      id = R.id.excelSec;
      ImageButton excelSec = ViewBindings.findChildViewById(rootView, id);
      if (excelSec == null) {
        break missingId;
      }

      id = R.id.frm1;
      FrameLayout frm1 = ViewBindings.findChildViewById(rootView, id);
      if (frm1 == null) {
        break missingId;
      }

      id = R.id.frm2;
      FrameLayout frm2 = ViewBindings.findChildViewById(rootView, id);
      if (frm2 == null) {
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

      id = R.id.frmSlide;
      FrameLayout frmSlide = ViewBindings.findChildViewById(rootView, id);
      if (frmSlide == null) {
        break missingId;
      }

      id = R.id.frmTxtExcel;
      FrameLayout frmTxtExcel = ViewBindings.findChildViewById(rootView, id);
      if (frmTxtExcel == null) {
        break missingId;
      }

      id = R.id.frmdatum1;
      FrameLayout frmdatum1 = ViewBindings.findChildViewById(rootView, id);
      if (frmdatum1 == null) {
        break missingId;
      }

      id = R.id.frmdatum2;
      FrameLayout frmdatum2 = ViewBindings.findChildViewById(rootView, id);
      if (frmdatum2 == null) {
        break missingId;
      }

      id = R.id.frmdom1;
      FrameLayout frmdom1 = ViewBindings.findChildViewById(rootView, id);
      if (frmdom1 == null) {
        break missingId;
      }

      id = R.id.frmdom2;
      FrameLayout frmdom2 = ViewBindings.findChildViewById(rootView, id);
      if (frmdom2 == null) {
        break missingId;
      }

      id = R.id.frmdom3;
      FrameLayout frmdom3 = ViewBindings.findChildViewById(rootView, id);
      if (frmdom3 == null) {
        break missingId;
      }

      // Fills the field frmdom32; the resource id keeps its underscore.
      id = R.id.frmdom3_2;
      FrameLayout frmdom32 = ViewBindings.findChildViewById(rootView, id);
      if (frmdom32 == null) {
        break missingId;
      }

      id = R.id.frmtxtDonus;
      FrameLayout frmtxtDonus = ViewBindings.findChildViewById(rootView, id);
      if (frmtxtDonus == null) {
        break missingId;
      }

      id = R.id.frmtxtMevcut;
      FrameLayout frmtxtMevcut = ViewBindings.findChildViewById(rootView, id);
      if (frmtxtMevcut == null) {
        break missingId;
      }

      id = R.id.frmtxtSonuc;
      FrameLayout frmtxtSonuc = ViewBindings.findChildViewById(rootView, id);
      if (frmtxtSonuc == null) {
        break missingId;
      }

      id = R.id.gridim;
      GridLayout gridim = ViewBindings.findChildViewById(rootView, id);
      if (gridim == null) {
        break missingId;
      }

      id = R.id.gridim2;
      GridLayout gridim2 = ViewBindings.findChildViewById(rootView, id);
      if (gridim2 == null) {
        break missingId;
      }

      id = R.id.imgSwipeUp;
      ImageView imgSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeUp == null) {
        break missingId;
      }

      id = R.id.linearCnvBtn;
      LinearLayout linearCnvBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearCnvBtn == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      // Looked up as a FrameLayout, matching the field's declared type.
      id = R.id.linearbanner;
      FrameLayout linearbanner = ViewBindings.findChildViewById(rootView, id);
      if (linearbanner == null) {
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

      id = R.id.lnrExclBtn;
      LinearLayout lnrExclBtn = ViewBindings.findChildViewById(rootView, id);
      if (lnrExclBtn == null) {
        break missingId;
      }

      id = R.id.lnrPart1;
      LinearLayout lnrPart1 = ViewBindings.findChildViewById(rootView, id);
      if (lnrPart1 == null) {
        break missingId;
      }

      id = R.id.lnrPart2;
      LinearLayout lnrPart2 = ViewBindings.findChildViewById(rootView, id);
      if (lnrPart2 == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.myscrollview;
      ScrollView myscrollview = ViewBindings.findChildViewById(rootView, id);
      if (myscrollview == null) {
        break missingId;
      }

      id = R.id.readExcel;
      ImageButton readExcel = ViewBindings.findChildViewById(rootView, id);
      if (readExcel == null) {
        break missingId;
      }

      id = R.id.relativeConvert;
      RelativeLayout relativeConvert = ViewBindings.findChildViewById(rootView, id);
      if (relativeConvert == null) {
        break missingId;
      }

      id = R.id.slideView;
      LinearLayout slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.spnDatum1;
      Spinner spnDatum1 = ViewBindings.findChildViewById(rootView, id);
      if (spnDatum1 == null) {
        break missingId;
      }

      id = R.id.spnDatum2;
      Spinner spnDatum2 = ViewBindings.findChildViewById(rootView, id);
      if (spnDatum2 == null) {
        break missingId;
      }

      id = R.id.spnDom1;
      Spinner spnDom1 = ViewBindings.findChildViewById(rootView, id);
      if (spnDom1 == null) {
        break missingId;
      }

      id = R.id.spnDom2;
      Spinner spnDom2 = ViewBindings.findChildViewById(rootView, id);
      if (spnDom2 == null) {
        break missingId;
      }

      id = R.id.spnDom3;
      Spinner spnDom3 = ViewBindings.findChildViewById(rootView, id);
      if (spnDom3 == null) {
        break missingId;
      }

      // Fills the field spnDom32 from the id that keeps its underscore.
      id = R.id.spnDom3_2;
      Spinner spnDom32 = ViewBindings.findChildViewById(rootView, id);
      if (spnDom32 == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tableLayoutSonuc;
      TableLayout tableLayoutSonuc = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutSonuc == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.txtCM1;
      TextView txtCM1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCM1 == null) {
        break missingId;
      }

      id = R.id.txtCM2;
      TextView txtCM2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCM2 == null) {
        break missingId;
      }

      id = R.id.txtExstVal;
      TextView txtExstVal = ViewBindings.findChildViewById(rootView, id);
      if (txtExstVal == null) {
        break missingId;
      }

      id = R.id.txtKure;
      TextView txtKure = ViewBindings.findChildViewById(rootView, id);
      if (txtKure == null) {
        break missingId;
      }

      id = R.id.txtKure2;
      TextView txtKure2 = ViewBindings.findChildViewById(rootView, id);
      if (txtKure2 == null) {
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

      // Once this last check passes, every required view has been found, and the return that
      // follows builds the binding.
      id = R.id.txtSecilenDosya;
      TextView txtSecilenDosya = ViewBindings.findChildViewById(rootView, id);
      if (txtSecilenDosya == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups have succeeded. A root of any other
      // class therefore throws ClassCastException at this point, not the missing-view exception.
      // Arguments must stay in the constructor's parameter order.
      return new ActivityDonusumBinding((RelativeLayout) rootView, adView, btnCloseRewardWndw,
          btnHesapla, btnRewardSubscribe, btnSaveTxt, btnSendMail, btnSendMailExcel,
          btnWatchRewardedAd, edtX, edtX2, edtX3, edtX4, edtX5, edtY, edtY2, edtY3, edtY4, edtY5,
          excelSec, frm1, frm2, frmBos1, frmBos2, frmSlide, frmTxtExcel, frmdatum1, frmdatum2,
          frmdom1, frmdom2, frmdom3, frmdom32, frmtxtDonus, frmtxtMevcut, frmtxtSonuc, gridim,
          gridim2, imgSwipeUp, linearCnvBtn, linearMain, linearbanner, lnrAskRewarded,
          lnrAskRewarded2, lnrAskRewarded3, lnrExclBtn, lnrPart1, lnrPart2, loadingPanel,
          myscrollview, readExcel, relativeConvert, slideView, spnDatum1, spnDatum2, spnDom1,
          spnDom2, spnDom3, spnDom32, tableLayout, tableLayoutSonuc, textView17, textView20,
          textView21, textView24, textView25, textView50, textView51, textView52, textView53,
          textView54, textView55, textView56, textView57, textView58, textView59, textView60,
          textView61, textView62, textView63, textView64, txtCM1, txtCM2, txtExstVal, txtKure,
          txtKure2, txtReward0, txtReward1, txtReward2, txtSecilenDosya);
    }
    // Lookups stop at the first null, so only one missing view is reported even when several are
    // absent. Which one gets named follows the order of the lookups above. The name comes back in
    // package:type/entry form, for example "com.alnevik.coordinatorplus:id/adView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull contract: callers either get a fully populated binding or an
    // exception, never null and never a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
