/*
 * Holds typed references to the views of the activity_maps layout, so callers reach each view as a
 * field instead of looking it up by id. Control runs from either inflate overload, which builds
 * the view tree from R.layout.activity_maps, into bind, which searches that tree for every
 * required id and passes each view it finds to the private constructor. The constructor only
 * stores references, so all checking happens in bind. If any id is absent, bind throws a
 * NullPointerException naming the first absent id, and no instance is created. Once built, the
 * object never changes: getRoot and the public final fields return the same view objects for its
 * whole life.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.alnevik.coordinatorplus.R;

/**
 * Implements ViewBinding, whose contract is getRoot. Instances come only from the static inflate
 * and bind factories, because the constructor is private. Each field is final and set exactly once
 * in the constructor, so a binding stays tied to the one view tree it was built from. Working with
 * a freshly inflated copy of the layout needs a new binding.
 */
public final class ActivityMapsBinding implements ViewBinding {
    /**
     * The top view of the layout, typed RelativeLayout because bind casts the view it receives to
     * that type. A root of another type makes bind throw ClassCastException rather than the
     * missing-view exception. relativeMain holds this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * An AdView from the Google Mobile Ads library. Its id is the first one bind checks, so a
     * layout that lacks it fails with this id in the message, whatever else is also absent.
     */
    @NonNull
    public final AdView adView;

    /**
     * allLayerListTL is one of several TableLayout fields, along with dataFormTL, dataFormTLNew,
     * layersTableLayout and tableLayout. bind accepts a view under each of these ids only if it is
     * a TableLayout.
     */
    @NonNull
    public final TableLayout allLayerListTL;

    @NonNull
    public final Button btnAddLayer;

    @NonNull
    public final Button btnCancelDataNew;

    @NonNull
    public final Button btnChooseLayers;

    /**
     * Buttons and image buttons are separate types here: this field and others such as btnTarget
     * are ImageButton, while btnAddLayer and others are Button. The element type in the layout
     * must match the field, because bind assigns the found view to a variable of exactly this
     * type.
     */
    @NonNull
    public final ImageButton btnCloseRewardWndw;

    @NonNull
    public final Button btnDeleteData;

    @NonNull
    public final ImageButton btnExitAllLayerList;

    @NonNull
    public final Button btnLayersOk;

    @NonNull
    public final ImageButton btnPhotoDelete;

    @NonNull
    public final ImageButton btnPhotoRefresh;

    @NonNull
    public final ImageButton btnPopUp;

    @NonNull
    public final Button btnRewardSubscribe;

    @NonNull
    public final Button btnSave2;

    @NonNull
    public final Button btnSaveData;

    @NonNull
    public final Button btnSaveDataNew;

    @NonNull
    public final Button btnSil;

    @NonNull
    public final Button btnSymbolOk;

    @NonNull
    public final Button btnTamEkran;

    @NonNull
    public final ImageButton btnTarget;

    @NonNull
    public final Button btnWatchRewardedAd;

    @NonNull
    public final ImageButton buttonAdd;

    @NonNull
    public final ImageButton buttonExitList;

    @NonNull
    public final TableLayout dataFormTL;

    @NonNull
    public final TableLayout dataFormTLNew;

    /**
     * editX and editY are the only EditText fields in this binding. bind looks them up one right
     * after the other.
     */
    @NonNull
    public final EditText editX;

    @NonNull
    public final EditText editY;

    @NonNull
    public final FrameLayout frmAllLayerList;

    @NonNull
    public final FrameLayout frmAllLayersLine;

    @NonNull
    public final FrameLayout frmBtnLine;

    @NonNull
    public final FrameLayout frmBtnLine2;

    @NonNull
    public final FrameLayout frmBtnLineLayers;

    @NonNull
    public final FrameLayout frmDataForm;

    @NonNull
    public final FrameLayout frmDataFormLine;

    @NonNull
    public final FrameLayout frmDataFormLineNew;

    @NonNull
    public final FrameLayout frmDataFormNew;

    @NonNull
    public final FrameLayout frmFindCoords;

    @NonNull
    public final FrameLayout frmLayers;

    @NonNull
    public final FrameLayout frmLayoutMap;

    /**
     * Most frm fields are FrameLayout, but frmLinear2 and frmPhoto are LinearLayout. bind expects
     * exactly this type for these ids. Changing the element type in the layout without changing
     * the field type here leads to a ClassCastException inside bind.
     */
    @NonNull
    public final LinearLayout frmLinear2;

    @NonNull
    public final LinearLayout frmPhoto;

    @NonNull
    public final FrameLayout frmReklam;

    @NonNull
    public final FrameLayout frmTabShadow;

    /**
     * The imgColor fields are nine ImageViews, checked consecutively in bind in the same order
     * they are declared here. A layout missing several of them reports only the earliest one in
     * that order.
     */
    @NonNull
    public final ImageView imgColorAzure;

    @NonNull
    public final ImageView imgColorBlue;

    @NonNull
    public final ImageView imgColorCyan;

    @NonNull
    public final ImageView imgColorGreen;

    @NonNull
    public final ImageView imgColorMagenta;

    @NonNull
    public final ImageView imgColorOrange;

    @NonNull
    public final ImageView imgColorRed;

    @NonNull
    public final ImageView imgColorViolet;

    @NonNull
    public final ImageView imgColorYellow;

    @NonNull
    public final ImageView imgEditable;

    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final ImageView imgSymbol;

    @NonNull
    public final ImageView imgVisible;

    @NonNull
    public final TextView layerName;

    @NonNull
    public final TextView layerNameNew;

    @NonNull
    public final TableLayout layersTableLayout;

    @NonNull
    public final LinearLayout lnrAskRewarded;

    @NonNull
    public final LinearLayout lnrAskRewarded2;

    @NonNull
    public final LinearLayout lnrAskRewarded3;

    @NonNull
    public final LinearLayout lnrButtons;

    @NonNull
    public final LinearLayout lnrInfos;

    @NonNull
    public final LinearLayout lnrInfos2;

    @NonNull
    public final LinearLayout lnrOutput;

    @NonNull
    public final LinearLayout lnrTabLayout;

    @NonNull
    public final LinearLayout lnrkoords;

    @NonNull
    public final RelativeLayout loadingPanel;

    /**
     * A TabLayout from the Material Components library. It is the last view looked up by id before
     * relativeMain is taken from the root.
     */
    @NonNull
    public final TabLayout mapTab;

    /**
     * Not looked up by id: bind sets it by casting the root view. It is therefore always the same
     * object as rootView and the value of getRoot(), and code may use either reference.
     */
    @NonNull
    public final RelativeLayout relativeMain;

    @NonNull
    public final RelativeLayout rltvSymbology;

    @NonNull
    public final TableLayout tableLayout;

    @NonNull
    public final FrameLayout tableandscroll;

    /**
     * The textView fields are listed, and checked in bind, in the string order of their names.
     * That is why textView22 and textView29 come before textView5.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView29;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView txtAllLayerListInfo;

    @NonNull
    public final TextView txtDom;

    @NonNull
    public final TextView txtGizli;

    @NonNull
    public final TextView txtKoodBoylam;

    @NonNull
    public final TextView txtKoordEnlem;

    @NonNull
    public final TextView txtKoordSys;

    @NonNull
    public final TextView txtKot;

    @NonNull
    public final TextView txtListInfo;

    @NonNull
    public final TextView txtLongitude;

    @NonNull
    public final TextView txtNoLayersAdded;

    @NonNull
    public final TextView txtReward0;

    @NonNull
    public final TextView txtReward1;

    @NonNull
    public final TextView txtReward2;

    /**
     * The last field and the last id bind checks. Because checking stops at the first gap, this id
     * appears in the exception message only when every other required view is present.
     */
    @NonNull
    public final TextView txtlatitude;

    /**
     * Private and reached only through bind, which passes the root and each view in the same order
     * as these parameters. The arguments are positional and many share a type, for example the
     * Button ones. A swapped pair would still compile but would put a view under the wrong field.
     * The order of the bind call, this parameter list and the assignments below must stay aligned.
     */
    private ActivityMapsBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
            @NonNull TableLayout allLayerListTL, @NonNull Button btnAddLayer,
            @NonNull Button btnCancelDataNew, @NonNull Button btnChooseLayers,
            @NonNull ImageButton btnCloseRewardWndw, @NonNull Button btnDeleteData,
            @NonNull ImageButton btnExitAllLayerList, @NonNull Button btnLayersOk,
            @NonNull ImageButton btnPhotoDelete, @NonNull ImageButton btnPhotoRefresh,
            @NonNull ImageButton btnPopUp, @NonNull Button btnRewardSubscribe,
            @NonNull Button btnSave2, @NonNull Button btnSaveData, @NonNull Button btnSaveDataNew,
            @NonNull Button btnSil, @NonNull Button btnSymbolOk, @NonNull Button btnTamEkran,
            @NonNull ImageButton btnTarget, @NonNull Button btnWatchRewardedAd,
            @NonNull ImageButton buttonAdd, @NonNull ImageButton buttonExitList,
            @NonNull TableLayout dataFormTL, @NonNull TableLayout dataFormTLNew,
            @NonNull EditText editX, @NonNull EditText editY,
            @NonNull FrameLayout frmAllLayerList, @NonNull FrameLayout frmAllLayersLine,
            @NonNull FrameLayout frmBtnLine, @NonNull FrameLayout frmBtnLine2,
            @NonNull FrameLayout frmBtnLineLayers, @NonNull FrameLayout frmDataForm,
            @NonNull FrameLayout frmDataFormLine, @NonNull FrameLayout frmDataFormLineNew,
            @NonNull FrameLayout frmDataFormNew, @NonNull FrameLayout frmFindCoords,
            @NonNull FrameLayout frmLayers, @NonNull FrameLayout frmLayoutMap,
            @NonNull LinearLayout frmLinear2, @NonNull LinearLayout frmPhoto,
            @NonNull FrameLayout frmReklam, @NonNull FrameLayout frmTabShadow,
            @NonNull ImageView imgColorAzure, @NonNull ImageView imgColorBlue,
            @NonNull ImageView imgColorCyan, @NonNull ImageView imgColorGreen,
            @NonNull ImageView imgColorMagenta, @NonNull ImageView imgColorOrange,
            @NonNull ImageView imgColorRed, @NonNull ImageView imgColorViolet,
            @NonNull ImageView imgColorYellow, @NonNull ImageView imgEditable,
            @NonNull ImageView imgPhoto, @NonNull ImageView imgSymbol,
            @NonNull ImageView imgVisible, @NonNull TextView layerName,
            @NonNull TextView layerNameNew, @NonNull TableLayout layersTableLayout,
            @NonNull LinearLayout lnrAskRewarded, @NonNull LinearLayout lnrAskRewarded2,
            @NonNull LinearLayout lnrAskRewarded3, @NonNull LinearLayout lnrButtons,
            @NonNull LinearLayout lnrInfos, @NonNull LinearLayout lnrInfos2,
            @NonNull LinearLayout lnrOutput, @NonNull LinearLayout lnrTabLayout,
            @NonNull LinearLayout lnrkoords, @NonNull RelativeLayout loadingPanel,
            @NonNull TabLayout mapTab, @NonNull RelativeLayout relativeMain,
            @NonNull RelativeLayout rltvSymbology, @NonNull TableLayout tableLayout,
            @NonNull FrameLayout tableandscroll, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView22, @NonNull TextView textView29, @NonNull TextView textView5,
            @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView txtAllLayerListInfo, @NonNull TextView txtDom,
            @NonNull TextView txtGizli, @NonNull TextView txtKoodBoylam,
            @NonNull TextView txtKoordEnlem, @NonNull TextView txtKoordSys,
            @NonNull TextView txtKot, @NonNull TextView txtListInfo,
            @NonNull TextView txtLongitude, @NonNull TextView txtNoLayersAdded,
            @NonNull TextView txtReward0, @NonNull TextView txtReward1,
            @NonNull TextView txtReward2, @NonNull TextView txtlatitude) {
        // The constructor stores references and does no checks of its own. The non-null guarantee
        // on every field comes from bind, which throws before reaching the constructor whenever a
        // view is missing.
        this.rootView = rootView;
        this.adView = adView;
        this.allLayerListTL = allLayerListTL;
        this.btnAddLayer = btnAddLayer;
        this.btnCancelDataNew = btnCancelDataNew;
        this.btnChooseLayers = btnChooseLayers;
        this.btnCloseRewardWndw = btnCloseRewardWndw;
        this.btnDeleteData = btnDeleteData;
        this.btnExitAllLayerList = btnExitAllLayerList;
        this.btnLayersOk = btnLayersOk;
        this.btnPhotoDelete = btnPhotoDelete;
        this.btnPhotoRefresh = btnPhotoRefresh;
        this.btnPopUp = btnPopUp;
        this.btnRewardSubscribe = btnRewardSubscribe;
        this.btnSave2 = btnSave2;
        this.btnSaveData = btnSaveData;
        this.btnSaveDataNew = btnSaveDataNew;
        this.btnSil = btnSil;
        this.btnSymbolOk = btnSymbolOk;
        this.btnTamEkran = btnTamEkran;
        this.btnTarget = btnTarget;
        this.btnWatchRewardedAd = btnWatchRewardedAd;
        this.buttonAdd = buttonAdd;
        this.buttonExitList = buttonExitList;
        this.dataFormTL = dataFormTL;
        this.dataFormTLNew = dataFormTLNew;
        this.editX = editX;
        this.editY = editY;
        this.frmAllLayerList = frmAllLayerList;
        this.frmAllLayersLine = frmAllLayersLine;
        this.frmBtnLine = frmBtnLine;
        this.frmBtnLine2 = frmBtnLine2;
        this.frmBtnLineLayers = frmBtnLineLayers;
        this.frmDataForm = frmDataForm;
        this.frmDataFormLine = frmDataFormLine;
        this.frmDataFormLineNew = frmDataFormLineNew;
        this.frmDataFormNew = frmDataFormNew;
        this.frmFindCoords = frmFindCoords;
        this.frmLayers = frmLayers;
        this.frmLayoutMap = frmLayoutMap;
        this.frmLinear2 = frmLinear2;
        this.frmPhoto = frmPhoto;
        this.frmReklam = frmReklam;
        this.frmTabShadow = frmTabShadow;
        this.imgColorAzure = imgColorAzure;
        this.imgColorBlue = imgColorBlue;
        this.imgColorCyan = imgColorCyan;
        this.imgColorGreen = imgColorGreen;
        this.imgColorMagenta = imgColorMagenta;
        this.imgColorOrange = imgColorOrange;
        this.imgColorRed = imgColorRed;
        this.imgColorViolet = imgColorViolet;
        this.imgColorYellow = imgColorYellow;
        this.imgEditable = imgEditable;
        this.imgPhoto = imgPhoto;
        this.imgSymbol = imgSymbol;
        this.imgVisible = imgVisible;
        this.layerName = layerName;
        this.layerNameNew = layerNameNew;
        this.layersTableLayout = layersTableLayout;
        this.lnrAskRewarded = lnrAskRewarded;
        this.lnrAskRewarded2 = lnrAskRewarded2;
        this.lnrAskRewarded3 = lnrAskRewarded3;
        this.lnrButtons = lnrButtons;
        this.lnrInfos = lnrInfos;
        this.lnrInfos2 = lnrInfos2;
        this.lnrOutput = lnrOutput;
        this.lnrTabLayout = lnrTabLayout;
        this.lnrkoords = lnrkoords;
        this.loadingPanel = loadingPanel;
        this.mapTab = mapTab;
        // Receives the same object as rootView from bind, so this binding keeps two references to
        // one root view.
        this.relativeMain = relativeMain;
        this.rltvSymbology = rltvSymbology;
        this.tableLayout = tableLayout;
        this.tableandscroll = tableandscroll;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView22 = textView22;
        this.textView29 = textView29;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.txtAllLayerListInfo = txtAllLayerListInfo;
        this.txtDom = txtDom;
        this.txtGizli = txtGizli;
        this.txtKoodBoylam = txtKoodBoylam;
        this.txtKoordEnlem = txtKoordEnlem;
        this.txtKoordSys = txtKoordSys;
        this.txtKot = txtKot;
        this.txtListInfo = txtListInfo;
        this.txtLongitude = txtLongitude;
        this.txtNoLayersAdded = txtNoLayersAdded;
        this.txtReward0 = txtReward0;
        this.txtReward1 = txtReward1;
        this.txtReward2 = txtReward2;
        this.txtlatitude = txtlatitude;
    }

    /**
     * Returns the view that was passed to bind, typed as RelativeLayout. For a binding made by the
     * one-argument inflate this view has no parent, so the caller has to place it, for example by
     * passing it to an activity's setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored reference rather than looking anything up, so repeated calls always
        // yield the same object.
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is created without a
     * parent. With no parent to build layout params from, LayoutInflater ignores the layout_
     * attributes on the root element.
     */
    @NonNull
    public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false. With a null parent and attachToParent
     * true, the addView call below dereferences null and throws NullPointerException.
     */
    @NonNull
    public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, even when the caller wants it
        // attached. With false, LayoutInflater returns the inflated root itself and uses parent,
        // when non-null, only to create layout params for it. With true it would return parent
        // instead, and bind would then search and cast the parent rather than the layout's root.
        View root = inflater.inflate(R.layout.activity_maps, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps the returned value as the inflated root;
            // addView without an index appends it after parent's existing children. This runs
            // before bind, so if bind then throws, the root remains added to parent.
            parent.addView(root);
        }
        // bind does all the view lookups, so a layout missing any required id fails at this call
        // with NullPointerException, not later at some field access.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, not only one made by inflate, such as a root
     * already placed in a parent. Each required id is looked up beneath rootView in the same order
     * as the fields, and the first one not found ends the search. Example: if both editX and editY
     * are absent, the checks reach editX first and break, so the message names only editX; editY
     * is never examined.
     */
    @NonNull
    public static ActivityMapsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // id is declared without a value but is assigned before every lookup, and each break comes
        // after such an assignment, so Java's definite-assignment rule allows its use after the
        // block. The block ends in a return, so only a break can reach the code that follows it.
        missingId: {
            // ViewBindings.findChildViewById returns its result with a generic type inferred from
            // the variable. A view that exists under this id but is not an AdView therefore fails
            // with ClassCastException at this assignment, not with the missing-view exception at
            // the end.
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            // A null result is the only case treated as missing. Jumping out here skips every
            // later lookup and the return, so the constructor never receives a null.
            if (adView == null) {
                break missingId;
            }

            // From here each lookup repeats the same three steps: set id, search for it, and break
            // on null. Setting id before the search is what lets the message name the view that
            // was actually missing.
            id = R.id.allLayerListTL;
            TableLayout allLayerListTL = ViewBindings.findChildViewById(rootView, id);
            if (allLayerListTL == null) {
                break missingId;
            }

            id = R.id.btnAddLayer;
            Button btnAddLayer = ViewBindings.findChildViewById(rootView, id);
            if (btnAddLayer == null) {
                break missingId;
            }

            id = R.id.btnCancelDataNew;
            Button btnCancelDataNew = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelDataNew == null) {
                break missingId;
            }

            id = R.id.btnChooseLayers;
            Button btnChooseLayers = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseLayers == null) {
                break missingId;
            }

            id = R.id.btnCloseRewardWndw;
            ImageButton btnCloseRewardWndw = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseRewardWndw == null) {
                break missingId;
            }

            id = R.id.btnDeleteData;
            Button btnDeleteData = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteData == null) {
                break missingId;
            }

            id = R.id.btnExitAllLayerList;
            ImageButton btnExitAllLayerList = ViewBindings.findChildViewById(rootView, id);
            if (btnExitAllLayerList == null) {
                break missingId;
            }

            id = R.id.btnLayersOk;
            Button btnLayersOk = ViewBindings.findChildViewById(rootView, id);
            if (btnLayersOk == null) {
                break missingId;
            }

            id = R.id.btnPhotoDelete;
            ImageButton btnPhotoDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnPhotoDelete == null) {
                break missingId;
            }

            id = R.id.btnPhotoRefresh;
            ImageButton btnPhotoRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnPhotoRefresh == null) {
                break missingId;
            }

            id = R.id.btnPopUp;
            ImageButton btnPopUp = ViewBindings.findChildViewById(rootView, id);
            if (btnPopUp == null) {
                break missingId;
            }

            id = R.id.btnRewardSubscribe;
            Button btnRewardSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnRewardSubscribe == null) {
                break missingId;
            }

            id = R.id.btnSave2;
            Button btnSave2 = ViewBindings.findChildViewById(rootView, id);
            if (btnSave2 == null) {
                break missingId;
            }

            id = R.id.btnSaveData;
            Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveData == null) {
                break missingId;
            }

            id = R.id.btnSaveDataNew;
            Button btnSaveDataNew = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveDataNew == null) {
                break missingId;
            }

            id = R.id.btnSil;
            Button btnSil = ViewBindings.findChildViewById(rootView, id);
            if (btnSil == null) {
                break missingId;
            }

            id = R.id.btnSymbolOk;
            Button btnSymbolOk = ViewBindings.findChildViewById(rootView, id);
            if (btnSymbolOk == null) {
                break missingId;
            }

            id = R.id.btnTamEkran;
            Button btnTamEkran = ViewBindings.findChildViewById(rootView, id);
            if (btnTamEkran == null) {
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

            id = R.id.buttonAdd;
            ImageButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.buttonExitList;
            ImageButton buttonExitList = ViewBindings.findChildViewById(rootView, id);
            if (buttonExitList == null) {
                break missingId;
            }

            id = R.id.dataFormTL;
            TableLayout dataFormTL = ViewBindings.findChildViewById(rootView, id);
            if (dataFormTL == null) {
                break missingId;
            }

            id = R.id.dataFormTLNew;
            TableLayout dataFormTLNew = ViewBindings.findChildViewById(rootView, id);
            if (dataFormTLNew == null) {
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

            id = R.id.frmAllLayerList;
            FrameLayout frmAllLayerList = ViewBindings.findChildViewById(rootView, id);
            if (frmAllLayerList == null) {
                break missingId;
            }

            id = R.id.frmAllLayersLine;
            FrameLayout frmAllLayersLine = ViewBindings.findChildViewById(rootView, id);
            if (frmAllLayersLine == null) {
                break missingId;
            }

            id = R.id.frmBtnLine;
            FrameLayout frmBtnLine = ViewBindings.findChildViewById(rootView, id);
            if (frmBtnLine == null) {
                break missingId;
            }

            id = R.id.frmBtnLine2;
            FrameLayout frmBtnLine2 = ViewBindings.findChildViewById(rootView, id);
            if (frmBtnLine2 == null) {
                break missingId;
            }

            id = R.id.frmBtnLineLayers;
            FrameLayout frmBtnLineLayers = ViewBindings.findChildViewById(rootView, id);
            if (frmBtnLineLayers == null) {
                break missingId;
            }

            id = R.id.frmDataForm;
            FrameLayout frmDataForm = ViewBindings.findChildViewById(rootView, id);
            if (frmDataForm == null) {
                break missingId;
            }

            id = R.id.frmDataFormLine;
            FrameLayout frmDataFormLine = ViewBindings.findChildViewById(rootView, id);
            if (frmDataFormLine == null) {
                break missingId;
            }

            id = R.id.frmDataFormLineNew;
            FrameLayout frmDataFormLineNew = ViewBindings.findChildViewById(rootView, id);
            if (frmDataFormLineNew == null) {
                break missingId;
            }

            id = R.id.frmDataFormNew;
            FrameLayout frmDataFormNew = ViewBindings.findChildViewById(rootView, id);
            if (frmDataFormNew == null) {
                break missingId;
            }

            id = R.id.frmFindCoords;
            FrameLayout frmFindCoords = ViewBindings.findChildViewById(rootView, id);
            if (frmFindCoords == null) {
                break missingId;
            }

            id = R.id.frmLayers;
            FrameLayout frmLayers = ViewBindings.findChildViewById(rootView, id);
            if (frmLayers == null) {
                break missingId;
            }

            id = R.id.frmLayoutMap;
            FrameLayout frmLayoutMap = ViewBindings.findChildViewById(rootView, id);
            if (frmLayoutMap == null) {
                break missingId;
            }

            id = R.id.frmLinear2;
            LinearLayout frmLinear2 = ViewBindings.findChildViewById(rootView, id);
            if (frmLinear2 == null) {
                break missingId;
            }

            // frmPhoto is the second LinearLayout in this run of frm ids, so the same type rule as
            // for frmLinear2 applies to it.
            id = R.id.frmPhoto;
            LinearLayout frmPhoto = ViewBindings.findChildViewById(rootView, id);
            if (frmPhoto == null) {
                break missingId;
            }

            id = R.id.frmReklam;
            FrameLayout frmReklam = ViewBindings.findChildViewById(rootView, id);
            if (frmReklam == null) {
                break missingId;
            }

            id = R.id.frmTabShadow;
            FrameLayout frmTabShadow = ViewBindings.findChildViewById(rootView, id);
            if (frmTabShadow == null) {
                break missingId;
            }

            id = R.id.imgColorAzure;
            ImageView imgColorAzure = ViewBindings.findChildViewById(rootView, id);
            if (imgColorAzure == null) {
                break missingId;
            }

            id = R.id.imgColorBlue;
            ImageView imgColorBlue = ViewBindings.findChildViewById(rootView, id);
            if (imgColorBlue == null) {
                break missingId;
            }

            id = R.id.imgColorCyan;
            ImageView imgColorCyan = ViewBindings.findChildViewById(rootView, id);
            if (imgColorCyan == null) {
                break missingId;
            }

            id = R.id.imgColorGreen;
            ImageView imgColorGreen = ViewBindings.findChildViewById(rootView, id);
            if (imgColorGreen == null) {
                break missingId;
            }

            id = R.id.imgColorMagenta;
            ImageView imgColorMagenta = ViewBindings.findChildViewById(rootView, id);
            if (imgColorMagenta == null) {
                break missingId;
            }

            id = R.id.imgColorOrange;
            ImageView imgColorOrange = ViewBindings.findChildViewById(rootView, id);
            if (imgColorOrange == null) {
                break missingId;
            }

            id = R.id.imgColorRed;
            ImageView imgColorRed = ViewBindings.findChildViewById(rootView, id);
            if (imgColorRed == null) {
                break missingId;
            }

            id = R.id.imgColorViolet;
            ImageView imgColorViolet = ViewBindings.findChildViewById(rootView, id);
            if (imgColorViolet == null) {
                break missingId;
            }

            id = R.id.imgColorYellow;
            ImageView imgColorYellow = ViewBindings.findChildViewById(rootView, id);
            if (imgColorYellow == null) {
                break missingId;
            }

            id = R.id.imgEditable;
            ImageView imgEditable = ViewBindings.findChildViewById(rootView, id);
            if (imgEditable == null) {
                break missingId;
            }

            id = R.id.imgPhoto;
            ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.imgSymbol;
            ImageView imgSymbol = ViewBindings.findChildViewById(rootView, id);
            if (imgSymbol == null) {
                break missingId;
            }

            id = R.id.imgVisible;
            ImageView imgVisible = ViewBindings.findChildViewById(rootView, id);
            if (imgVisible == null) {
                break missingId;
            }

            id = R.id.layerName;
            TextView layerName = ViewBindings.findChildViewById(rootView, id);
            if (layerName == null) {
                break missingId;
            }

            id = R.id.layerNameNew;
            TextView layerNameNew = ViewBindings.findChildViewById(rootView, id);
            if (layerNameNew == null) {
                break missingId;
            }

            id = R.id.layersTableLayout;
            TableLayout layersTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (layersTableLayout == null) {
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

            id = R.id.lnrInfos;
            LinearLayout lnrInfos = ViewBindings.findChildViewById(rootView, id);
            if (lnrInfos == null) {
                break missingId;
            }

            id = R.id.lnrInfos2;
            LinearLayout lnrInfos2 = ViewBindings.findChildViewById(rootView, id);
            if (lnrInfos2 == null) {
                break missingId;
            }

            id = R.id.lnrOutput;
            LinearLayout lnrOutput = ViewBindings.findChildViewById(rootView, id);
            if (lnrOutput == null) {
                break missingId;
            }

            id = R.id.lnrTabLayout;
            LinearLayout lnrTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (lnrTabLayout == null) {
                break missingId;
            }

            id = R.id.lnrkoords;
            LinearLayout lnrkoords = ViewBindings.findChildViewById(rootView, id);
            if (lnrkoords == null) {
                break missingId;
            }

            id = R.id.loadingPanel;
            RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
            if (loadingPanel == null) {
                break missingId;
            }

            id = R.id.mapTab;
            TabLayout mapTab = ViewBindings.findChildViewById(rootView, id);
            if (mapTab == null) {
                break missingId;
            }

            // relativeMain is the root itself, taken by a cast instead of an id lookup, so no id
            // is checked and no break exists for it. The cast sits between the mapTab and
            // rltvSymbology lookups. A root that is not a RelativeLayout therefore throws
            // ClassCastException here, but only after every earlier lookup has succeeded; an
            // earlier missing view is reported first.
            RelativeLayout relativeMain = (RelativeLayout) rootView;

            id = R.id.rltvSymbology;
            RelativeLayout rltvSymbology = ViewBindings.findChildViewById(rootView, id);
            if (rltvSymbology == null) {
                break missingId;
            }

            id = R.id.tableLayout;
            TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.tableandscroll;
            FrameLayout tableandscroll = ViewBindings.findChildViewById(rootView, id);
            if (tableandscroll == null) {
                break missingId;
            }

            // The textView ids are checked in string order of their names. When several of them
            // are absent, that order decides which one the message names.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView29;
            TextView textView29 = ViewBindings.findChildViewById(rootView, id);
            if (textView29 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.txtAllLayerListInfo;
            TextView txtAllLayerListInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtAllLayerListInfo == null) {
                break missingId;
            }

            id = R.id.txtDom;
            TextView txtDom = ViewBindings.findChildViewById(rootView, id);
            if (txtDom == null) {
                break missingId;
            }

            id = R.id.txtGizli;
            TextView txtGizli = ViewBindings.findChildViewById(rootView, id);
            if (txtGizli == null) {
                break missingId;
            }

            id = R.id.txtKoodBoylam;
            TextView txtKoodBoylam = ViewBindings.findChildViewById(rootView, id);
            if (txtKoodBoylam == null) {
                break missingId;
            }

            id = R.id.txtKoordEnlem;
            TextView txtKoordEnlem = ViewBindings.findChildViewById(rootView, id);
            if (txtKoordEnlem == null) {
                break missingId;
            }

            id = R.id.txtKoordSys;
            TextView txtKoordSys = ViewBindings.findChildViewById(rootView, id);
            if (txtKoordSys == null) {
                break missingId;
            }

            id = R.id.txtKot;
            TextView txtKot = ViewBindings.findChildViewById(rootView, id);
            if (txtKot == null) {
                break missingId;
            }

            id = R.id.txtListInfo;
            TextView txtListInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtListInfo == null) {
                break missingId;
            }

            id = R.id.txtLongitude;
            TextView txtLongitude = ViewBindings.findChildViewById(rootView, id);
            if (txtLongitude == null) {
                break missingId;
            }

            id = R.id.txtNoLayersAdded;
            TextView txtNoLayersAdded = ViewBindings.findChildViewById(rootView, id);
            if (txtNoLayersAdded == null) {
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

            // Final lookup. Passing it means every required view was found, and control falls
            // through to the return below.
            id = R.id.txtlatitude;
            TextView txtlatitude = ViewBindings.findChildViewById(rootView, id);
            if (txtlatitude == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast to RelativeLayout again
            // for the first argument, and relativeMain further down the list is that same object.
            // The arguments follow the constructor's parameter order exactly.
            return new ActivityMapsBinding((RelativeLayout) rootView, adView, allLayerListTL,
                    btnAddLayer, btnCancelDataNew, btnChooseLayers, btnCloseRewardWndw,
                    btnDeleteData, btnExitAllLayerList, btnLayersOk, btnPhotoDelete,
                    btnPhotoRefresh, btnPopUp, btnRewardSubscribe, btnSave2, btnSaveData,
                    btnSaveDataNew, btnSil, btnSymbolOk, btnTamEkran, btnTarget, btnWatchRewardedAd,
                    buttonAdd, buttonExitList, dataFormTL, dataFormTLNew, editX, editY,
                    frmAllLayerList, frmAllLayersLine, frmBtnLine, frmBtnLine2, frmBtnLineLayers,
                    frmDataForm, frmDataFormLine, frmDataFormLineNew, frmDataFormNew, frmFindCoords,
                    frmLayers, frmLayoutMap, frmLinear2, frmPhoto, frmReklam, frmTabShadow,
                    imgColorAzure, imgColorBlue, imgColorCyan, imgColorGreen, imgColorMagenta,
                    imgColorOrange, imgColorRed, imgColorViolet, imgColorYellow, imgEditable,
                    imgPhoto, imgSymbol, imgVisible, layerName, layerNameNew, layersTableLayout,
                    lnrAskRewarded, lnrAskRewarded2, lnrAskRewarded3, lnrButtons, lnrInfos,
                    lnrInfos2, lnrOutput, lnrTabLayout, lnrkoords, loadingPanel, mapTab,
                    relativeMain, rltvSymbology, tableLayout, tableandscroll, textView, textView2,
                    textView22, textView29, textView5, textView6, textView7, txtAllLayerListInfo,
                    txtDom, txtGizli, txtKoodBoylam, txtKoordEnlem, txtKoordSys, txtKot, txtListInfo,
                    txtLongitude, txtNoLayersAdded, txtReward0, txtReward1, txtReward2, txtlatitude);
        }
        // Runs only after a break, when id holds the first id that was not found. getResourceName
        // returns the full name in the form package:type/entry, for example
        // "com.alnevik.coordinatorplus:id/adView" when adView is absent. That full name is what
        // the exception message carries.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by one resource name, so it identifies a single
        // id. Nothing partial escapes, because the views found so far lived only in locals of the
        // block. A caller that wants to recover from a mismatched layout must catch
        // NullPointerException, the type thrown here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
