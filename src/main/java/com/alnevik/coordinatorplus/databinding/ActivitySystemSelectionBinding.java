/*
 * Binds the activity_system_selection layout, whose root must be a ConstraintLayout, to sixteen
 * typed child-view fields. inflate builds the tree and passes its root to bind. bind looks up
 * every child in a fixed order and constructs the binding only when all sixteen are found;
 * otherwise it throws a NullPointerException naming the first missing id. All fields are final and
 * set once in the private constructor, so a binding keeps the same views for its whole life.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.alnevik.coordinatorplus.R;

public final class ActivitySystemSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton btnChoose;

  @NonNull
  public final RadioButton cloud;

  @NonNull
  public final RadioButton device;

  @NonNull
  public final ExpandableListView expandListview;

  @NonNull
  public final LinearLayout frmBorderMap;

  @NonNull
  public final LinearLayout frmBorderWs;

  @NonNull
  public final RadioButton googleMaps;

  @NonNull
  public final RadioButton hereMaps;

  @NonNull
  public final FrameLayout lnrBannerx;

  @NonNull
  public final LinearLayout lnrList;

  @NonNull
  public final LinearLayout lnrSelectionMain;

  @NonNull
  public final RadioGroup rdgMaps;

  @NonNull
  public final RadioGroup rdgWorkspace;

  @NonNull
  public final TextView txtBasla;

  @NonNull
  public final TextView txtSistem;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Several
   * neighbouring parameters share a type, such as cloud and device, so a swapped argument in bind
   * would still compile.
   */
  private ActivitySystemSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull ImageButton btnChoose, @NonNull RadioButton cloud,
      @NonNull RadioButton device, @NonNull ExpandableListView expandListview,
      @NonNull LinearLayout frmBorderMap, @NonNull LinearLayout frmBorderWs,
      @NonNull RadioButton googleMaps, @NonNull RadioButton hereMaps,
      @NonNull FrameLayout lnrBannerx, @NonNull LinearLayout lnrList,
      @NonNull LinearLayout lnrSelectionMain, @NonNull RadioGroup rdgMaps,
      @NonNull RadioGroup rdgWorkspace, @NonNull TextView txtBasla, @NonNull TextView txtSistem) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnChoose = btnChoose;
    this.cloud = cloud;
    this.device = device;
    this.expandListview = expandListview;
    this.frmBorderMap = frmBorderMap;
    this.frmBorderWs = frmBorderWs;
    this.googleMaps = googleMaps;
    this.hereMaps = hereMaps;
    this.lnrBannerx = lnrBannerx;
    this.lnrList = lnrList;
    this.lnrSelectionMain = lnrSelectionMain;
    this.rdgMaps = rdgMaps;
    this.rdgWorkspace = rdgWorkspace;
    this.txtBasla = txtBasla;
    this.txtSistem = txtSistem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the inflater returns the layout root rather
    // than the parent, which is what bind needs. The parent still supplies layout params, and
    // attaching happens next.
    View root = inflater.inflate(R.layout.activity_system_selection, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the id that failed and
    // skips every later lookup.
    missingId: {
      // Lookup order decides which id the error names. For example, with cloud and hereMaps both
      // absent, the message reports cloud because it is checked earlier.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnChoose;
      ImageButton btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.cloud;
      RadioButton cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.device;
      RadioButton device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.expand_listview;
      ExpandableListView expandListview = ViewBindings.findChildViewById(rootView, id);
      if (expandListview == null) {
        break missingId;
      }

      id = R.id.frmBorderMap;
      LinearLayout frmBorderMap = ViewBindings.findChildViewById(rootView, id);
      if (frmBorderMap == null) {
        break missingId;
      }

      id = R.id.frmBorderWs;
      LinearLayout frmBorderWs = ViewBindings.findChildViewById(rootView, id);
      if (frmBorderWs == null) {
        break missingId;
      }

      id = R.id.googleMaps;
      RadioButton googleMaps = ViewBindings.findChildViewById(rootView, id);
      if (googleMaps == null) {
        break missingId;
      }

      id = R.id.hereMaps;
      RadioButton hereMaps = ViewBindings.findChildViewById(rootView, id);
      if (hereMaps == null) {
        break missingId;
      }

      id = R.id.lnrBannerx;
      FrameLayout lnrBannerx = ViewBindings.findChildViewById(rootView, id);
      if (lnrBannerx == null) {
        break missingId;
      }

      id = R.id.lnrList;
      LinearLayout lnrList = ViewBindings.findChildViewById(rootView, id);
      if (lnrList == null) {
        break missingId;
      }

      id = R.id.lnrSelectionMain;
      LinearLayout lnrSelectionMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrSelectionMain == null) {
        break missingId;
      }

      id = R.id.rdgMaps;
      RadioGroup rdgMaps = ViewBindings.findChildViewById(rootView, id);
      if (rdgMaps == null) {
        break missingId;
      }

      id = R.id.rdgWorkspace;
      RadioGroup rdgWorkspace = ViewBindings.findChildViewById(rootView, id);
      if (rdgWorkspace == null) {
        break missingId;
      }

      id = R.id.txtBasla;
      TextView txtBasla = ViewBindings.findChildViewById(rootView, id);
      if (txtBasla == null) {
        break missingId;
      }

      id = R.id.txtSistem;
      TextView txtSistem = ViewBindings.findChildViewById(rootView, id);
      if (txtSistem == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all sixteen lookups pass. A wrong root
      // type therefore shows up as ClassCastException only when every child is present.
      return new ActivitySystemSelectionBinding((ConstraintLayout) rootView, adView, btnChoose,
          cloud, device, expandListview, frmBorderMap, frmBorderWs, googleMaps, hereMaps, lnrBannerx,
          lnrList, lnrSelectionMain, rdgMaps, rdgWorkspace, txtBasla, txtSistem);
    }
    // getResourceName gives a package:type/entry string, so a missing txtSistem yields a message
    // ending in :id/txtSistem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
