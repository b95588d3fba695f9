/*
 * Wraps the inflated R.layout.content_main2 layout in an object that holds a typed reference to
 * each listed view, so callers reach widgets through fields instead of repeated lookups. Control
 * enters through either inflate overload, which inflates the layout and hands its root to bind, or
 * straight through bind when the view tree already exists. bind resolves each id in a fixed order.
 * It stops and throws at the first id it cannot find; otherwise it passes every view to the
 * private constructor, which stores them in final fields. Once built, the object is read-only:
 * callers read the public fields and getRoot, and nothing in the class changes them afterward.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.alnevik.coordinatorplus.R;

/**
 * Implements ViewBinding so that code handling any binding can ask it for its root view through
 * getRoot. The constructor is private, so instances come only from the static factories, and each
 * field is checked in bind before the object exists.
 */
public final class ContentMain2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as constraintMain, because
   * bind casts rootView for both, so both references reach one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. bind refuses to build the
   * object if any of these views is absent, so callers may read any field without a null check.
   */
  @NonNull
  public final AdView adView;

  /**
   * The RadioButton fields are each found by id anywhere beneath the root. The binding records
   * nothing about which of rdgSector or rdgSurvey holds a given button, so group membership lives
   * only in the layout.
   */
  @NonNull
  public final RadioButton arkeoloji;

  @NonNull
  public final Button btnCancelEula;

  @NonNull
  public final Button btnConfirmEula;

  @NonNull
  public final ImageButton btnGoogleSign;

  @NonNull
  public final ImageButton btnSigninWithEmail;

  @NonNull
  public final ImageButton btnSubscribe;

  @NonNull
  public final ImageButton buttonBAck1;

  @NonNull
  public final ImageButton buttonBack2;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final ImageButton buttonNext1;

  @NonNull
  public final ImageButton buttonNext2;

  @NonNull
  public final ImageButton buttonNext3;

  @NonNull
  public final CheckBox checkBox1;

  /**
   * Not found by lookup: bind assigns the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final TableLayout dataFormTLNew;

  @NonNull
  public final RadioButton diger;

  @NonNull
  public final RadioButton dogalgaz;

  @NonNull
  public final EditText edtAciklama;

  @NonNull
  public final EditText edtAciklama2;

  @NonNull
  public final EditText edtOther;

  @NonNull
  public final RadioButton egitim;

  @NonNull
  public final RadioButton elektrik;

  /**
   * The field name is the camel-case form of the layout id frm_banner, as the lookup in bind
   * shows. Renaming the id in the layout changes both the R.id constant and this field name, and
   * every caller must follow.
   */
  @NonNull
  public final FrameLayout frmBanner;

  @NonNull
  public final FrameLayout frmBlank;

  @NonNull
  public final FrameLayout frmDataFormLineNew;

  @NonNull
  public final FrameLayout frmFlatLine;

  @NonNull
  public final FrameLayout frmFormEula;

  @NonNull
  public final FrameLayout frmSurvey1;

  @NonNull
  public final FrameLayout frmSurvey2;

  @NonNull
  public final FrameLayout frmSurvey3;

  @NonNull
  public final FrameLayout frmSurveyLine1;

  @NonNull
  public final FrameLayout frmSurveyLine2;

  @NonNull
  public final FrameLayout frmSurveyLine3;

  @NonNull
  public final RadioButton guvenlik;

  @NonNull
  public final ImageButton imgBtnCloud;

  @NonNull
  public final ImageButton imgBtnColect;

  @NonNull
  public final RadioButton kamu;

  @NonNull
  public final TextView layerNameNew;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout lnrAllProjects;

  @NonNull
  public final LinearLayout lnrMain1;

  @NonNull
  public final LinearLayout lnrMain2;

  @NonNull
  public final LinearLayout lnrMain3;

  @NonNull
  public final LinearLayout lnrUpdateApp;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final RadioButton lojistik;

  @NonNull
  public final RadioButton madencilik;

  @NonNull
  public final RadioButton orman;

  @NonNull
  public final RadioButton ozel;

  @NonNull
  public final RadioGroup rdgSector;

  @NonNull
  public final RadioGroup rdgSurvey;

  /**
   * Same naming rule as frmBanner: the layout id is retrieving_data.
   */
  @NonNull
  public final TextView retrievingData;

  @NonNull
  public final RadioButton saglik;

  @NonNull
  public final RadioButton satis;

  @NonNull
  public final HorizontalScrollView scrollProjects;

  @NonNull
  public final RadioButton sehirp;

  @NonNull
  public final RadioButton sigorta;

  @NonNull
  public final RadioButton spor;

  @NonNull
  public final RadioButton su;

  @NonNull
  public final TableLayout surveyTL1;

  @NonNull
  public final TableLayout surveyTL2;

  @NonNull
  public final TableLayout surveyTL3;

  @NonNull
  public final RadioButton tarim;

  @NonNull
  public final RadioButton telekom;

  @NonNull
  public final ImageView tik1;

  @NonNull
  public final ImageView tik2;

  @NonNull
  public final ImageView tik4;

  @NonNull
  public final ImageView tik5;

  @NonNull
  public final ImageView tik6;

  @NonNull
  public final TextView txtEula;

  @NonNull
  public final TextView txtSavedProject;

  @NonNull
  public final TextView txtSubs1;

  @NonNull
  public final TextView txtSubs2;

  @NonNull
  public final TextView txtSubscribe;

  @NonNull
  public final TextView txtSurvey1;

  @NonNull
  public final TextView txtSurvey2;

  @NonNull
  public final TextView txtSurvey3;

  @NonNull
  public final TextView txtSurvey4;

  @NonNull
  public final TextView txtSurvey5;

  @NonNull
  public final TextView txtSurvey6;

  @NonNull
  public final TextView txtSurvey7;

  @NonNull
  public final RadioButton ulasim;

  /**
   * Takes every view as a positional argument in the same order as the fields. Many neighbours
   * share a type, for example the long runs of RadioButton and TextView parameters, so two
   * arguments in swapped positions would still compile and would bind one field to another widget.
   * Edits must keep this parameter list, the assignments and the call in bind aligned.
   */
  private ContentMain2Binding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull RadioButton arkeoloji, @NonNull Button btnCancelEula, @NonNull Button btnConfirmEula,
      @NonNull ImageButton btnGoogleSign, @NonNull ImageButton btnSigninWithEmail,
      @NonNull ImageButton btnSubscribe, @NonNull ImageButton buttonBAck1,
      @NonNull ImageButton buttonBack2, @NonNull Button buttonClose,
      @NonNull ImageButton buttonNext1, @NonNull ImageButton buttonNext2,
      @NonNull ImageButton buttonNext3, @NonNull CheckBox checkBox1,
      @NonNull ConstraintLayout constraintMain, @NonNull TableLayout dataFormTLNew,
      @NonNull RadioButton diger, @NonNull RadioButton dogalgaz, @NonNull EditText edtAciklama,
      @NonNull EditText edtAciklama2, @NonNull EditText edtOther, @NonNull RadioButton egitim,
      @NonNull RadioButton elektrik, @NonNull FrameLayout frmBanner, @NonNull FrameLayout frmBlank,
      @NonNull FrameLayout frmDataFormLineNew, @NonNull FrameLayout frmFlatLine,
      @NonNull FrameLayout frmFormEula, @NonNull FrameLayout frmSurvey1,
      @NonNull FrameLayout frmSurvey2, @NonNull FrameLayout frmSurvey3,
      @NonNull FrameLayout frmSurveyLine1, @NonNull FrameLayout frmSurveyLine2,
      @NonNull FrameLayout frmSurveyLine3, @NonNull RadioButton guvenlik,
      @NonNull ImageButton imgBtnCloud, @NonNull ImageButton imgBtnColect,
      @NonNull RadioButton kamu, @NonNull TextView layerNameNew, @NonNull LinearLayout linearMain,
      @NonNull LinearLayout lnrAllProjects, @NonNull LinearLayout lnrMain1,
      @NonNull LinearLayout lnrMain2, @NonNull LinearLayout lnrMain3,
      @NonNull LinearLayout lnrUpdateApp, @NonNull RelativeLayout loadingPanel,
      @NonNull RadioButton lojistik, @NonNull RadioButton madencilik, @NonNull RadioButton orman,
      @NonNull RadioButton ozel, @NonNull RadioGroup rdgSector, @NonNull RadioGroup rdgSurvey,
      @NonNull TextView retrievingData, @NonNull RadioButton saglik, @NonNull RadioButton satis,
      @NonNull HorizontalScrollView scrollProjects, @NonNull RadioButton sehirp,
      @NonNull RadioButton sigorta, @NonNull RadioButton spor, @NonNull RadioButton su,
      @NonNull TableLayout surveyTL1, @NonNull TableLayout surveyTL2,
      @NonNull TableLayout surveyTL3, @NonNull RadioButton tarim, @NonNull RadioButton telekom,
      @NonNull ImageView tik1, @NonNull ImageView tik2, @NonNull ImageView tik4,
      @NonNull ImageView tik5, @NonNull ImageView tik6, @NonNull TextView txtEula,
      @NonNull TextView txtSavedProject, @NonNull TextView txtSubs1, @NonNull TextView txtSubs2,
      @NonNull TextView txtSubscribe, @NonNull TextView txtSurvey1, @NonNull TextView txtSurvey2,
      @NonNull TextView txtSurvey3, @NonNull TextView txtSurvey4, @NonNull TextView txtSurvey5,
      @NonNull TextView txtSurvey6, @NonNull TextView txtSurvey7, @NonNull RadioButton ulasim) {
    // Plain assignments with no copying or checks; the non-null guarantee comes from bind, the
    // only caller.
    this.rootView = rootView;
    this.adView = adView;
    this.arkeoloji = arkeoloji;
    this.btnCancelEula = btnCancelEula;
    this.btnConfirmEula = btnConfirmEula;
    this.btnGoogleSign = btnGoogleSign;
    this.btnSigninWithEmail = btnSigninWithEmail;
    this.btnSubscribe = btnSubscribe;
    this.buttonBAck1 = buttonBAck1;
    this.buttonBack2 = buttonBack2;
    this.buttonClose = buttonClose;
    this.buttonNext1 = buttonNext1;
    this.buttonNext2 = buttonNext2;
    this.buttonNext3 = buttonNext3;
    this.checkBox1 = checkBox1;
    this.constraintMain = constraintMain;
    this.dataFormTLNew = dataFormTLNew;
    this.diger = diger;
    this.dogalgaz = dogalgaz;
    this.edtAciklama = edtAciklama;
    this.edtAciklama2 = edtAciklama2;
    this.edtOther = edtOther;
    this.egitim = egitim;
    this.elektrik = elektrik;
    this.frmBanner = frmBanner;
    this.frmBlank = frmBlank;
    this.frmDataFormLineNew = frmDataFormLineNew;
    this.frmFlatLine = frmFlatLine;
    this.frmFormEula = frmFormEula;
    this.frmSurvey1 = frmSurvey1;
    this.frmSurvey2 = frmSurvey2;
    this.frmSurvey3 = frmSurvey3;
    this.frmSurveyLine1 = frmSurveyLine1;
    this.frmSurveyLine2 = frmSurveyLine2;
    this.frmSurveyLine3 = frmSurveyLine3;
    this.guvenlik = guvenlik;
    this.imgBtnCloud = imgBtnCloud;
    this.imgBtnColect = imgBtnColect;
    this.kamu = kamu;
    this.layerNameNew = layerNameNew;
    this.linearMain = linearMain;
    this.lnrAllProjects = lnrAllProjects;
    this.lnrMain1 = lnrMain1;
    this.lnrMain2 = lnrMain2;
    this.lnrMain3 = lnrMain3;
    this.lnrUpdateApp = lnrUpdateApp;
    this.loadingPanel = loadingPanel;
    this.lojistik = lojistik;
    this.madencilik = madencilik;
    this.orman = orman;
    this.ozel = ozel;
    this.rdgSector = rdgSector;
    this.rdgSurvey = rdgSurvey;
    this.retrievingData = retrievingData;
    this.saglik = saglik;
    this.satis = satis;
    this.scrollProjects = scrollProjects;
    this.sehirp = sehirp;
    this.sigorta = sigorta;
    this.spor = spor;
    this.su = su;
    this.surveyTL1 = surveyTL1;
    this.surveyTL2 = surveyTL2;
    this.surveyTL3 = surveyTL3;
    this.tarim = tarim;
    this.telekom = telekom;
    this.tik1 = tik1;
    this.tik2 = tik2;
    this.tik4 = tik4;
    this.tik5 = tik5;
    this.tik6 = tik6;
    this.txtEula = txtEula;
    this.txtSavedProject = txtSavedProject;
    this.txtSubs1 = txtSubs1;
    this.txtSubs2 = txtSubs2;
    this.txtSubscribe = txtSubscribe;
    this.txtSurvey1 = txtSurvey1;
    this.txtSurvey2 = txtSurvey2;
    this.txtSurvey3 = txtSurvey3;
    this.txtSurvey4 = txtSurvey4;
    this.txtSurvey5 = txtSurvey5;
    this.txtSurvey6 = txtSurvey6;
    this.txtSurvey7 = txtSurvey7;
    this.ulasim = ulasim;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known, such as passing the root straight to
   * setContentView. With a null parent, LayoutInflater ignores the layout_ attributes on the root
   * element, so the root gets default layout params wherever it is added later.
   */
  @NonNull
  public static ContentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes false for attachToParent because the parent is null; with true, the three-argument
    // form would call addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that the root's layout_ attributes become LayoutParams that fit
   * that parent's type. parent may be null only when attachToParent is false; null with true makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static ContentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attachToParent is true. With true,
    // LayoutInflater returns parent rather than the layout's own root, and bind would then search
    // the wrong tree; attaching by hand afterward keeps root pointing at the inflated
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.content_main2, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent, using the layout params already built during
      // inflation.
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind throws for a missing id, the view stays in
    // parent.
    return bind(root);
  }

  /**
   * Wraps an existing view tree, for example one inflated elsewhere. rootView must be a
   * ConstraintLayout, or the cast at constraintMain throws ClassCastException once the lookups
   * reach it. Every listed id must be found beneath it, or the method throws a
   * NullPointerException naming the first missing id. Each found view must also have the declared
   * type; a different widget type under the same id fails with ClassCastException at its
   * assignment.
   */
  @NonNull
  public static ContentMain2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labelled block so that
    // the error path after the block can still read it, and each step writes it before its lookup.
    int id;
    // Labelled block used as a single exit for failures. Any null result breaks out to the shared
    // throw, while the success path returns from inside the block, so code after the block runs
    // only on failure.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the children of rootView and their descendants, child by child,
      // and returns the first match. rootView's own id is therefore never matched, and when two
      // descendants share an id, the one under the earlier child wins. The generic result takes
      // the declared local type, here AdView, and the cast is checked at this assignment.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant has this id. The block is left at once, so later ids are not
      // looked up and only this first missing one is reported.
      if (adView == null) {
        break missingId;
      }

      id = R.id.arkeoloji;
      RadioButton arkeoloji = ViewBindings.findChildViewById(rootView, id);
      if (arkeoloji == null) {
        break missingId;
      }

      id = R.id.btnCancelEula;
      Button btnCancelEula = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEula == null) {
        break missingId;
      }

      id = R.id.btnConfirmEula;
      Button btnConfirmEula = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEula == null) {
        break missingId;
      }

      id = R.id.btnGoogleSign;
      ImageButton btnGoogleSign = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSign == null) {
        break missingId;
      }

      id = R.id.btnSigninWithEmail;
      ImageButton btnSigninWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSigninWithEmail == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      ImageButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.buttonBAck1;
      ImageButton buttonBAck1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBAck1 == null) {
        break missingId;
      }

      id = R.id.buttonBack2;
      ImageButton buttonBack2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack2 == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNext1;
      ImageButton buttonNext1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext1 == null) {
        break missingId;
      }

      id = R.id.buttonNext2;
      ImageButton buttonNext2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext2 == null) {
        break missingId;
      }

      id = R.id.buttonNext3;
      ImageButton buttonNext3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext3 == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      // The root itself is the ConstraintLayout, so it is cast rather than searched for;
      // findChildViewById would not find it because it looks only below rootView. This cast is
      // where a root of another type fails.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.dataFormTLNew;
      TableLayout dataFormTLNew = ViewBindings.findChildViewById(rootView, id);
      if (dataFormTLNew == null) {
        break missingId;
      }

      id = R.id.diger;
      RadioButton diger = ViewBindings.findChildViewById(rootView, id);
      if (diger == null) {
        break missingId;
      }

      id = R.id.dogalgaz;
      RadioButton dogalgaz = ViewBindings.findChildViewById(rootView, id);
      if (dogalgaz == null) {
        break missingId;
      }

      id = R.id.edtAciklama;
      EditText edtAciklama = ViewBindings.findChildViewById(rootView, id);
      if (edtAciklama == null) {
        break missingId;
      }

      id = R.id.edtAciklama2;
      EditText edtAciklama2 = ViewBindings.findChildViewById(rootView, id);
      if (edtAciklama2 == null) {
        break missingId;
      }

      id = R.id.edtOther;
      EditText edtOther = ViewBindings.findChildViewById(rootView, id);
      if (edtOther == null) {
        break missingId;
      }

      id = R.id.egitim;
      RadioButton egitim = ViewBindings.findChildViewById(rootView, id);
      if (egitim == null) {
        break missingId;
      }

      id = R.id.elektrik;
      RadioButton elektrik = ViewBindings.findChildViewById(rootView, id);
      if (elektrik == null) {
        break missingId;
      }

      // The lookup uses the layout id frm_banner, while the local and the field use the camel-case
      // name frmBanner.
      id = R.id.frm_banner;
      FrameLayout frmBanner = ViewBindings.findChildViewById(rootView, id);
      if (frmBanner == null) {
        break missingId;
      }

      id = R.id.frmBlank;
      FrameLayout frmBlank = ViewBindings.findChildViewById(rootView, id);
      if (frmBlank == null) {
        break missingId;
      }

      id = R.id.frmDataFormLineNew;
      FrameLayout frmDataFormLineNew = ViewBindings.findChildViewById(rootView, id);
      if (frmDataFormLineNew == null) {
        break missingId;
      }

      id = R.id.frmFlatLine;
      FrameLayout frmFlatLine = ViewBindings.findChildViewById(rootView, id);
      if (frmFlatLine == null) {
        break missingId;
      }

      id = R.id.frmFormEula;
      FrameLayout frmFormEula = ViewBindings.findChildViewById(rootView, id);
      if (frmFormEula == null) {
        break missingId;
      }

      id = R.id.frmSurvey1;
      FrameLayout frmSurvey1 = ViewBindings.findChildViewById(rootView, id);
      if (frmSurvey1 == null) {
        break missingId;
      }

      id = R.id.frmSurvey2;
      FrameLayout frmSurvey2 = ViewBindings.findChildViewById(rootView, id);
      if (frmSurvey2 == null) {
        break missingId;
      }

      id = R.id.frmSurvey3;
      FrameLayout frmSurvey3 = ViewBindings.findChildViewById(rootView, id);
      if (frmSurvey3 == null) {
        break missingId;
      }

      id = R.id.frmSurveyLine1;
      FrameLayout frmSurveyLine1 = ViewBindings.findChildViewById(rootView, id);
      if (frmSurveyLine1 == null) {
        break missingId;
      }

      id = R.id.frmSurveyLine2;
      FrameLayout frmSurveyLine2 = ViewBindings.findChildViewById(rootView, id);
      if (frmSurveyLine2 == null) {
        break missingId;
      }

      id = R.id.frmSurveyLine3;
      FrameLayout frmSurveyLine3 = ViewBindings.findChildViewById(rootView, id);
      if (frmSurveyLine3 == null) {
        break missingId;
      }

      id = R.id.guvenlik;
      RadioButton guvenlik = ViewBindings.findChildViewById(rootView, id);
      if (guvenlik == null) {
        break missingId;
      }

      id = R.id.imgBtnCloud;
      ImageButton imgBtnCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCloud == null) {
        break missingId;
      }

      id = R.id.imgBtnColect;
      ImageButton imgBtnColect = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColect == null) {
        break missingId;
      }

      id = R.id.kamu;
      RadioButton kamu = ViewBindings.findChildViewById(rootView, id);
      if (kamu == null) {
        break missingId;
      }

      id = R.id.layerNameNew;
      TextView layerNameNew = ViewBindings.findChildViewById(rootView, id);
      if (layerNameNew == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.lnrAllProjects;
      LinearLayout lnrAllProjects = ViewBindings.findChildViewById(rootView, id);
      if (lnrAllProjects == null) {
        break missingId;
      }

      id = R.id.lnrMain1;
      LinearLayout lnrMain1 = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain1 == null) {
        break missingId;
      }

      id = R.id.lnrMain2;
      LinearLayout lnrMain2 = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain2 == null) {
        break missingId;
      }

      id = R.id.lnrMain3;
      LinearLayout lnrMain3 = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain3 == null) {
        break missingId;
      }

      id = R.id.lnrUpdateApp;
      LinearLayout lnrUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (lnrUpdateApp == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.lojistik;
      RadioButton lojistik = ViewBindings.findChildViewById(rootView, id);
      if (lojistik == null) {
        break missingId;
      }

      id = R.id.madencilik;
      RadioButton madencilik = ViewBindings.findChildViewById(rootView, id);
      if (madencilik == null) {
        break missingId;
      }

      id = R.id.orman;
      RadioButton orman = ViewBindings.findChildViewById(rootView, id);
      if (orman == null) {
        break missingId;
      }

      id = R.id.ozel;
      RadioButton ozel = ViewBindings.findChildViewById(rootView, id);
      if (ozel == null) {
        break missingId;
      }

      // rdgSector and rdgSurvey are found like any other view; bind does not check that the radio
      // buttons found earlier are their children.
      id = R.id.rdgSector;
      RadioGroup rdgSector = ViewBindings.findChildViewById(rootView, id);
      if (rdgSector == null) {
        break missingId;
      }

      id = R.id.rdgSurvey;
      RadioGroup rdgSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rdgSurvey == null) {
        break missingId;
      }

      // Same naming rule as frm_banner: the id retrieving_data becomes the local retrievingData.
      id = R.id.retrieving_data;
      TextView retrievingData = ViewBindings.findChildViewById(rootView, id);
      if (retrievingData == null) {
        break missingId;
      }

      id = R.id.saglik;
      RadioButton saglik = ViewBindings.findChildViewById(rootView, id);
      if (saglik == null) {
        break missingId;
      }

      id = R.id.satis;
      RadioButton satis = ViewBindings.findChildViewById(rootView, id);
      if (satis == null) {
        break missingId;
      }

      id = R.id.scrollProjects;
      HorizontalScrollView scrollProjects = ViewBindings.findChildViewById(rootView, id);
      if (scrollProjects == null) {
        break missingId;
      }

      id = R.id.sehirp;
      RadioButton sehirp = ViewBindings.findChildViewById(rootView, id);
      if (sehirp == null) {
        break missingId;
      }

      id = R.id.sigorta;
      RadioButton sigorta = ViewBindings.findChildViewById(rootView, id);
      if (sigorta == null) {
        break missingId;
      }

      id = R.id.spor;
      RadioButton spor = ViewBindings.findChildViewById(rootView, id);
      if (spor == null) {
        break missingId;
      }

      id = R.id.su;
      RadioButton su = ViewBindings.findChildViewById(rootView, id);
      if (su == null) {
        break missingId;
      }

      id = R.id.surveyTL1;
      TableLayout surveyTL1 = ViewBindings.findChildViewById(rootView, id);
      if (surveyTL1 == null) {
        break missingId;
      }

      id = R.id.surveyTL2;
      TableLayout surveyTL2 = ViewBindings.findChildViewById(rootView, id);
      if (surveyTL2 == null) {
        break missingId;
      }

      id = R.id.surveyTL3;
      TableLayout surveyTL3 = ViewBindings.findChildViewById(rootView, id);
      if (surveyTL3 == null) {
        break missingId;
      }

      id = R.id.tarim;
      RadioButton tarim = ViewBindings.findChildViewById(rootView, id);
      if (tarim == null) {
        break missingId;
      }

      id = R.id.telekom;
      RadioButton telekom = ViewBindings.findChildViewById(rootView, id);
      if (telekom == null) {
        break missingId;
      }

      id = R.id.tik1;
      ImageView tik1 = ViewBindings.findChildViewById(rootView, id);
      if (tik1 == null) {
        break missingId;
      }

      id = R.id.tik2;
      ImageView tik2 = ViewBindings.findChildViewById(rootView, id);
      if (tik2 == null) {
        break missingId;
      }

      id = R.id.tik4;
      ImageView tik4 = ViewBindings.findChildViewById(rootView, id);
      if (tik4 == null) {
        break missingId;
      }

      id = R.id.tik5;
      ImageView tik5 = ViewBindings.findChildViewById(rootView, id);
      if (tik5 == null) {
        break missingId;
      }

      id = R.id.tik6;
      ImageView tik6 = ViewBindings.findChildViewById(rootView, id);
      if (tik6 == null) {
        break missingId;
      }

      id = R.id.txtEula;
      TextView txtEula = ViewBindings.findChildViewById(rootView, id);
      if (txtEula == null) {
        break missingId;
      }

      id = R.id.txtSavedProject;
      TextView txtSavedProject = ViewBindings.findChildViewById(rootView, id);
      if (txtSavedProject == null) {
        break missingId;
      }

      id = R.id.txtSubs1;
      TextView txtSubs1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubs1 == null) {
        break missingId;
      }

      id = R.id.txtSubs2;
      TextView txtSubs2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubs2 == null) {
        break missingId;
      }

      id = R.id.txtSubscribe;
      TextView txtSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribe == null) {
        break missingId;
      }

      id = R.id.txtSurvey1;
      TextView txtSurvey1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSurvey1 == null) {
        break missingId;
      }

      id = R.id.txtSurvey2;
      TextView txtSurvey2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSurvey2 == null) {
        break missingId;
      }

      id = R.id.txtSurvey3;
      TextView txtSurvey3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSurvey3 == null) {
        break missingId;
      }

      id = R.id.txtSurvey4;
      TextView txtSurvey4 = ViewBindings.findChildViewById(rootView, id);
      if (txtSurvey4 == null) {
        break missingId;
      }

      id = R.id.txtSurvey5;
      TextView txtSurvey5 = ViewBindings.findChildViewById(rootView, id);
      if (txtSurvey5 == null) {
        break missingId;
      }

      id = R.id.txtSurvey6;
      TextView txtSurvey6 = ViewBindings.findChildViewById(rootView, id);
      if (txtSurvey6 == null) {
        break missingId;
      }

      id = R.id.txtSurvey7;
      TextView txtSurvey7 = ViewBindings.findChildViewById(rootView, id);
      if (txtSurvey7 == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the return below means every view was found.
      id = R.id.ulasim;
      RadioButton ulasim = ViewBindings.findChildViewById(rootView, id);
      if (ulasim == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter. The result is the same object
      // already passed as constraintMain, so the constructor receives one view under two
      // parameters. The argument order must match the constructor's parameter order exactly.
      return new ContentMain2Binding((ConstraintLayout) rootView, adView, arkeoloji, btnCancelEula,
          btnConfirmEula, btnGoogleSign, btnSigninWithEmail, btnSubscribe, buttonBAck1, buttonBack2,
          buttonClose, buttonNext1, buttonNext2, buttonNext3, checkBox1, constraintMain,
          dataFormTLNew, diger, dogalgaz, edtAciklama, edtAciklama2, edtOther, egitim, elektrik,
          frmBanner, frmBlank, frmDataFormLineNew, frmFlatLine, frmFormEula, frmSurvey1, frmSurvey2,
          frmSurvey3, frmSurveyLine1, frmSurveyLine2, frmSurveyLine3, guvenlik, imgBtnCloud,
          imgBtnColect, kamu, layerNameNew, linearMain, lnrAllProjects, lnrMain1, lnrMain2,
          lnrMain3, lnrUpdateApp, loadingPanel, lojistik, madencilik, orman, ozel, rdgSector,
          rdgSurvey, retrievingData, saglik, satis, scrollProjects, sehirp, sigorta, spor, su,
          surveyTL1, surveyTL2, surveyTL3, tarim, telekom, tik1, tik2, tik4, tik5, tik6, txtEula,
          txtSavedProject, txtSubs1, txtSubs2, txtSubscribe, txtSurvey1, txtSurvey2, txtSurvey3,
          txtSurvey4, txtSurvey5, txtSurvey6, txtSurvey7, ulasim);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    // getResourceName gives the full name in package:type/entry form. For example, a missing
    // adView yields "com.alnevik.coordinatorplus:id/adView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so bind never hands back a partly
    // filled object. For a missing txtEula, for example, the message is the fixed prefix followed
    // by that id's full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
