/*
 * Binds the views of the activity_collect_here layout to typed, final fields, so callers can reach
 * each view without repeated lookups. Callers use one of the two inflate methods, or call bind
 * directly with a view that already holds this layout. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up every required ID in a fixed order and
 * passes the views to the private constructor only if all of them are found. If any ID is absent,
 * the whole binding fails with a NullPointerException naming that ID, so a returned instance never
 * holds a null field.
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
import com.here.sdk.mapview.MapView;
import com.alnevik.coordinatorplus.R;

public final class ActivityCollectHereBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout. bind casts the view it receives to RelativeLayout
     * before storing it here, so the layout's root element must be a RelativeLayout or bind throws
     * a ClassCastException. It is private and reached only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is set once by the constructor. Because bind builds no binding when
     * a lookup returns null, each field is non-null for the life of the binding. The fields hold
     * references to views that live in the inflated hierarchy. A field's declared type must match
     * the layout element for its ID, or bind fails with a ClassCastException at that lookup.
     */
    @NonNull
    public final AdView adView;

    /**
     * allLayerListTL, dataFormTL, dataFormTLNew, layersTableLayout and tableLayout are the
     * TableLayout fields. Each is a separate element with its own ID, so rows added to one of them
     * are not seen in the others.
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
     * Buttons are split between the Button and ImageButton types, following the element the layout
     * uses for each ID. The declared type decides which API a caller can use without a cast: for
     * example, setText on a Button, but setImageResource on an ImageButton.
     */
    @NonNull
    public final ImageButton btnCloseRewardWndw;

    @NonNull
    public final Button btnDeleteData;

    @NonNull
    public final ImageButton btnExitAllLayerList;

    @NonNull
    public final Button btnGoLocationOsm;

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
    public final Button btnTamEkran;

    @NonNull
    public final ImageButton btnTarget;

    @NonNull
    public final Button btnWatchRewardedAd;

    @NonNull
    public final ImageButton btnZoomin;

    @NonNull
    public final ImageButton btnZoomout;

    /**
     * buttonAdd and buttonExitList use a different prefix from the btn fields, but they are
     * ImageButtons looked up and stored exactly the same way.
     */
    @NonNull
    public final ImageButton buttonAdd;

    @NonNull
    public final ImageButton buttonExitList;

    @NonNull
    public final TableLayout dataFormTL;

    @NonNull
    public final TableLayout dataFormTLNew;

    /**
     * editX and editY are the only EditText fields in this binding, so they are the only views
     * here that take typed input. getText on them yields an Editable rather than a String.
     */
    @NonNull
    public final EditText editX;

    @NonNull
    public final EditText editY;

    /**
     * Not every field with the frm prefix is a FrameLayout; frmPhoto below is a LinearLayout. Go
     * by the declared type, not the prefix, when building layout params for children.
     */
    @NonNull
    public final FrameLayout frmAllLayerList;

    @NonNull
    public final FrameLayout frmAllLayersLine;

    @NonNull
    public final FrameLayout frmBtnLine;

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
     * Declared as LinearLayout to match the element behind R.id.frmPhoto, so children added to it
     * need LinearLayout.LayoutParams rather than FrameLayout.LayoutParams.
     */
    @NonNull
    public final LinearLayout frmPhoto;

    @NonNull
    public final FrameLayout frmReklam;

    @NonNull
    public final FrameLayout frmTabShadow;

    /**
     * imgEditable, imgPhoto and imgVisible are bound as plain ImageViews, so they offer image
     * setters but no button-specific typing.
     */
    @NonNull
    public final ImageView imgEditable;

    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final ImageView imgVisible;

    @NonNull
    public final TextView layerName;

    @NonNull
    public final TextView layerNameNew;

    @NonNull
    public final TableLayout layersTableLayout;

    /**
     * Three LinearLayout fields share a base name with numeric suffixes. Each maps to its own ID
     * and is looked up on its own, so any one missing from the layout fails the whole bind.
     */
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

    /**
     * A nested RelativeLayout that is distinct from the root, although both share the
     * RelativeLayout type; getRoot never returns this one.
     */
    @NonNull
    public final RelativeLayout loadingPanel;

    /**
     * TabLayout from the Material Components library. It is resolved by the same generic lookup as
     * the platform widgets, so the element under R.id.mapTab must be that class or a subclass.
     */
    @NonNull
    public final TabLayout mapTab;

    /**
     * The field name differs from its resource ID: bind finds this view with R.id.map_view, not an
     * ID spelled like the field.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final TableLayout tableLayout;

    @NonNull
    public final FrameLayout tableandscroll;

    /**
     * textView, textView2, textView22, textView29, textView5, textView6 and textView7 carry only
     * numbered IDs. Their numbers are not consecutive, and each is a separate required lookup.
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

    /**
     * All txt-prefixed fields are TextViews. The binding writes no text into any of them, so
     * whatever they show comes from the layout or from callers.
     */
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

    /**
     * txtReward0, txtReward1 and txtReward2 are three separate required TextViews, not an array.
     * Code that handles them together must address each field by name.
     */
    @NonNull
    public final TextView txtReward0;

    @NonNull
    public final TextView txtReward1;

    @NonNull
    public final TextView txtReward2;

    @NonNull
    public final TextView txtlatitude;

    /**
     * Private, so bind is the only way to create an instance. bind calls it only after every
     * lookup has succeeded, which is what justifies marking each parameter NonNull. The argument
     * order must match bind's call exactly: many parameters share a type, so a swapped pair of
     * TextViews or FrameLayouts would still compile and bind the wrong views.
     */
    private ActivityCollectHereBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
            @NonNull TableLayout allLayerListTL, @NonNull Button btnAddLayer,
            @NonNull Button btnCancelDataNew, @NonNull Button btnChooseLayers,
            @NonNull ImageButton btnCloseRewardWndw, @NonNull Button btnDeleteData,
            @NonNull ImageButton btnExitAllLayerList, @NonNull Button btnGoLocationOsm,
            @NonNull Button btnLayersOk, @NonNull ImageButton btnPhotoDelete,
            @NonNull ImageButton btnPhotoRefresh, @NonNull ImageButton btnPopUp,
            @NonNull Button btnRewardSubscribe, @NonNull Button btnSave2, @NonNull Button btnSaveData,
            @NonNull Button btnSaveDataNew, @NonNull Button btnSil, @NonNull Button btnTamEkran,
            @NonNull ImageButton btnTarget, @NonNull Button btnWatchRewardedAd,
            @NonNull ImageButton btnZoomin, @NonNull ImageButton btnZoomout,
            @NonNull ImageButton buttonAdd, @NonNull ImageButton buttonExitList,
            @NonNull TableLayout dataFormTL, @NonNull TableLayout dataFormTLNew,
            @NonNull EditText editX, @NonNull EditText editY, @NonNull FrameLayout frmAllLayerList,
            @NonNull FrameLayout frmAllLayersLine, @NonNull FrameLayout frmBtnLine,
            @NonNull FrameLayout frmBtnLineLayers, @NonNull FrameLayout frmDataForm,
            @NonNull FrameLayout frmDataFormLine, @NonNull FrameLayout frmDataFormLineNew,
            @NonNull FrameLayout frmDataFormNew, @NonNull FrameLayout frmFindCoords,
            @NonNull FrameLayout frmLayers, @NonNull FrameLayout frmLayoutMap,
            @NonNull LinearLayout frmPhoto, @NonNull FrameLayout frmReklam,
            @NonNull FrameLayout frmTabShadow, @NonNull ImageView imgEditable,
            @NonNull ImageView imgPhoto, @NonNull ImageView imgVisible, @NonNull TextView layerName,
            @NonNull TextView layerNameNew, @NonNull TableLayout layersTableLayout,
            @NonNull LinearLayout lnrAskRewarded, @NonNull LinearLayout lnrAskRewarded2,
            @NonNull LinearLayout lnrAskRewarded3, @NonNull LinearLayout lnrButtons,
            @NonNull LinearLayout lnrInfos, @NonNull LinearLayout lnrInfos2,
            @NonNull LinearLayout lnrOutput, @NonNull LinearLayout lnrTabLayout,
            @NonNull LinearLayout lnrkoords, @NonNull RelativeLayout loadingPanel,
            @NonNull TabLayout mapTab, @NonNull MapView mapView, @NonNull TableLayout tableLayout,
            @NonNull FrameLayout tableandscroll, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView22, @NonNull TextView textView29, @NonNull TextView textView5,
            @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView txtAllLayerListInfo, @NonNull TextView txtDom,
            @NonNull TextView txtGizli, @NonNull TextView txtKoodBoylam,
            @NonNull TextView txtKoordEnlem, @NonNull TextView txtKoordSys,
            @NonNull TextView txtKot, @NonNull TextView txtListInfo,
            @NonNull TextView txtLongitude, @NonNull TextView txtNoLayersAdded,
            @NonNull TextView txtReward0, @NonNull TextView txtReward1, @NonNull TextView txtReward2,
            @NonNull TextView txtlatitude) {
        // Stores references only. The views stay owned by the hierarchy built from the layout, and
        // the binding adds no listeners or state of its own.
        this.rootView = rootView;
        this.adView = adView;
        this.allLayerListTL = allLayerListTL;
        this.btnAddLayer = btnAddLayer;
        this.btnCancelDataNew = btnCancelDataNew;
        this.btnChooseLayers = btnChooseLayers;
        this.btnCloseRewardWndw = btnCloseRewardWndw;
        this.btnDeleteData = btnDeleteData;
        this.btnExitAllLayerList = btnExitAllLayerList;
        this.btnGoLocationOsm = btnGoLocationOsm;
        this.btnLayersOk = btnLayersOk;
        this.btnPhotoDelete = btnPhotoDelete;
        this.btnPhotoRefresh = btnPhotoRefresh;
        this.btnPopUp = btnPopUp;
        this.btnRewardSubscribe = btnRewardSubscribe;
        this.btnSave2 = btnSave2;
        this.btnSaveData = btnSaveData;
        this.btnSaveDataNew = btnSaveDataNew;
        this.btnSil = btnSil;
        this.btnTamEkran = btnTamEkran;
        this.btnTarget = btnTarget;
        this.btnWatchRewardedAd = btnWatchRewardedAd;
        this.btnZoomin = btnZoomin;
        this.btnZoomout = btnZoomout;
        this.buttonAdd = buttonAdd;
        this.buttonExitList = buttonExitList;
        this.dataFormTL = dataFormTL;
        this.dataFormTLNew = dataFormTLNew;
        this.editX = editX;
        this.editY = editY;
        this.frmAllLayerList = frmAllLayerList;
        this.frmAllLayersLine = frmAllLayersLine;
        this.frmBtnLine = frmBtnLine;
        this.frmBtnLineLayers = frmBtnLineLayers;
        this.frmDataForm = frmDataForm;
        this.frmDataFormLine = frmDataFormLine;
        this.frmDataFormLineNew = frmDataFormLineNew;
        this.frmDataFormNew = frmDataFormNew;
        this.frmFindCoords = frmFindCoords;
        this.frmLayers = frmLayers;
        this.frmLayoutMap = frmLayoutMap;
        this.frmPhoto = frmPhoto;
        this.frmReklam = frmReklam;
        this.frmTabShadow = frmTabShadow;
        this.imgEditable = imgEditable;
        this.imgPhoto = imgPhoto;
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
        this.mapView = mapView;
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
     * Narrows ViewBinding's View return type to RelativeLayout, the type bind cast the root to, so
     * callers can use RelativeLayout methods on it without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater ignores the root element's layout_ attributes, so the size
     * and position of the returned root depend on the container it is later added to.
     */
    @NonNull
    public static ActivityCollectHereBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the addView branch in the
        // three-argument overload is never taken from here.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step, with attachToParent choosing whether the new
     * root is added to parent. When attachToParent is true, parent must be non-null, because the
     * root is added through parent.addView and a null parent throws a NullPointerException there.
     */
    @NonNull
    public static ActivityCollectHereBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when attaching, so LayoutInflater returns the
        // inflated root itself rather than parent. parent is still passed so that the root's
        // layout_ attributes become layout params suited to that parent's type.
        View root = inflater.inflate(R.layout.activity_collect_here, parent, false);
        // Attaching after inflation adds root as the last child of parent, using the layout params
        // produced during inflate.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is missing, the root may already sit inside
        // parent when the NullPointerException is thrown.
        return bind(root);
    }

    /**
     * Builds the binding from a view that already holds this layout, such as one inflated
     * elsewhere. rootView must be a RelativeLayout and must contain every ID looked up below, or
     * the call throws.
     */
    @NonNull
    public static ActivityCollectHereBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the labeled block and reports its ID.
        int id;
        // Each lookup writes its ID into id before searching. When a search returns null, the
        // break leaves id holding the ID that failed, and the code after the block turns that ID
        // into its resource name. Only the first missing view in this order is reported: if both
        // btnSil and txtKot are absent, the message names btnSil.
        missingId: {
            id = R.id.adView;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, and returns null when nothing matches. Its result is generic, so
            // assigning it to a typed local casts it. A view that exists under this ID but has a
            // different class throws a ClassCastException here instead of producing the
            // missing-view message.
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            // A null result ends the labeled block at once, skipping every later lookup and the
            // constructor call.
            if (adView == null) {
                break missingId;
            }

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

            id = R.id.btnGoLocationOsm;
            Button btnGoLocationOsm = ViewBindings.findChildViewById(rootView, id);
            if (btnGoLocationOsm == null) {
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

            id = R.id.btnZoomin;
            ImageButton btnZoomin = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomin == null) {
                break missingId;
            }

            id = R.id.btnZoomout;
            ImageButton btnZoomout = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomout == null) {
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

            // The FrameLayout lookups start here. Like every other lookup, none is optional, so a
            // layout variant that omits one of these IDs cannot be bound by this class.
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

            // Looked up as LinearLayout because the generic call takes its target type from this
            // local. The element for frmPhoto must therefore be a LinearLayout or a subclass.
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

            // Searched for among the root's children, so this RelativeLayout is always a different
            // view from the root passed in.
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

            // The one lookup whose ID name differs from its local and field name: the ID is
            // map_view while the variable is mapView.
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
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

            // Last of the required lookups. Reaching the return below means every id assignment
            // above was followed by a non-null result.
            id = R.id.txtlatitude;
            TextView txtlatitude = ViewBindings.findChildViewById(rootView, id);
            if (txtlatitude == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block. The cast of rootView to
            // RelativeLayout is where a root of another type fails. The positional arguments
            // follow the constructor's parameter order one for one.
            return new ActivityCollectHereBinding((RelativeLayout) rootView, adView, allLayerListTL,
                    btnAddLayer, btnCancelDataNew, btnChooseLayers, btnCloseRewardWndw,
                    btnDeleteData, btnExitAllLayerList, btnGoLocationOsm, btnLayersOk,
                    btnPhotoDelete, btnPhotoRefresh, btnPopUp, btnRewardSubscribe, btnSave2,
                    btnSaveData, btnSaveDataNew, btnSil, btnTamEkran, btnTarget, btnWatchRewardedAd,
                    btnZoomin, btnZoomout, buttonAdd, buttonExitList, dataFormTL, dataFormTLNew,
                    editX, editY, frmAllLayerList, frmAllLayersLine, frmBtnLine, frmBtnLineLayers,
                    frmDataForm, frmDataFormLine, frmDataFormLineNew, frmDataFormNew, frmFindCoords,
                    frmLayers, frmLayoutMap, frmPhoto, frmReklam, frmTabShadow, imgEditable,
                    imgPhoto, imgVisible, layerName, layerNameNew, layersTableLayout,
                    lnrAskRewarded, lnrAskRewarded2, lnrAskRewarded3, lnrButtons, lnrInfos,
                    lnrInfos2, lnrOutput, lnrTabLayout, lnrkoords, loadingPanel, mapTab, mapView,
                    tableLayout, tableandscroll, textView, textView2, textView22, textView29,
                    textView5, textView6, textView7, txtAllLayerListInfo, txtDom, txtGizli,
                    txtKoodBoylam, txtKoordEnlem, txtKoordSys, txtKot, txtListInfo, txtLongitude,
                    txtNoLayersAdded, txtReward0, txtReward1, txtReward2, txtlatitude);
        }
        // Runs only after a break, with id holding the first missing ID. getResourceName returns
        // the package:type/entry form, so a missing btnSil yields a package name followed by
        // ":id/btnSil".
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that resource name. Because the failure is
        // thrown as a NullPointerException, callers that catch only other exception types will not
        // intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
