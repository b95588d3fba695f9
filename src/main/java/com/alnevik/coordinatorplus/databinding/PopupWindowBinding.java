/*
 * Inflates the popup_window layout and exposes twenty-eight public view fields, namely nine
 * buttons, ten frame layouts and nine image views, next to a private FrameLayout root. The inflate
 * overloads all end in bind, which resolves twenty-seven children by id in a fixed sequence and
 * either builds the holder or throws with the resource name of the first missing id. One frame
 * field, frmPopUpMain, is not looked up but is the root itself, so it and getRoot return the same
 * object.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The nine Button fields from here each come from a child lookup by their own id; if the view
   * with that id is not a Button, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnCoordList;

  @NonNull
  public final Button btnExportExcel;

  @NonNull
  public final Button btnExportKml;

  @NonNull
  public final Button btnFindCoord;

  @NonNull
  public final Button btnImportShp;

  @NonNull
  public final Button btnLayersWindow;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnkml;

  /**
   * The frame fields from here are found by id like the buttons, except frmPopUpMain, which is the
   * root view rather than a child.
   */
  @NonNull
  public final FrameLayout frmExportExcel;

  @NonNull
  public final FrameLayout frmExportKml;

  @NonNull
  public final FrameLayout frmFindCoord;

  @NonNull
  public final FrameLayout frmImportShp;

  @NonNull
  public final FrameLayout frmKml;

  @NonNull
  public final FrameLayout frmPopLayers;

  @NonNull
  public final FrameLayout frmPopList;

  /**
   * Same object as rootView: bind assigns the cast root here, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final FrameLayout frmPopUpMain;

  @NonNull
  public final FrameLayout frmSave;

  @NonNull
  public final FrameLayout frmShare;

  /**
   * The nine ImageView fields are resolved last in bind, after every button and frame lookup has
   * passed.
   */
  @NonNull
  public final ImageView imgExpExcel;

  @NonNull
  public final ImageView imgExpKml;

  @NonNull
  public final ImageView imgLayers;

  @NonNull
  public final ImageView imgShpImp;

  @NonNull
  public final ImageView imgfindcoord;

  @NonNull
  public final ImageView imgkml;

  @NonNull
  public final ImageView imglist;

  @NonNull
  public final ImageView imgsave;

  @NonNull
  public final ImageView imgshare;

  /**
   * Takes every view already resolved by bind; the constructor is private, so instances come only
   * through bind or the inflate overloads, which all call bind.
   */
  private PopupWindowBinding(@NonNull FrameLayout rootView, @NonNull Button btnCoordList,
      @NonNull Button btnExportExcel, @NonNull Button btnExportKml, @NonNull Button btnFindCoord,
      @NonNull Button btnImportShp, @NonNull Button btnLayersWindow, @NonNull Button btnSave,
      @NonNull Button btnShare, @NonNull Button btnkml, @NonNull FrameLayout frmExportExcel,
      @NonNull FrameLayout frmExportKml, @NonNull FrameLayout frmFindCoord,
      @NonNull FrameLayout frmImportShp, @NonNull FrameLayout frmKml,
      @NonNull FrameLayout frmPopLayers, @NonNull FrameLayout frmPopList,
      @NonNull FrameLayout frmPopUpMain, @NonNull FrameLayout frmSave,
      @NonNull FrameLayout frmShare, @NonNull ImageView imgExpExcel, @NonNull ImageView imgExpKml,
      @NonNull ImageView imgLayers, @NonNull ImageView imgShpImp, @NonNull ImageView imgfindcoord,
      @NonNull ImageView imgkml, @NonNull ImageView imglist, @NonNull ImageView imgsave,
      @NonNull ImageView imgshare) {
    this.rootView = rootView;
    this.btnCoordList = btnCoordList;
    this.btnExportExcel = btnExportExcel;
    this.btnExportKml = btnExportKml;
    this.btnFindCoord = btnFindCoord;
    this.btnImportShp = btnImportShp;
    this.btnLayersWindow = btnLayersWindow;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.btnkml = btnkml;
    this.frmExportExcel = frmExportExcel;
    this.frmExportKml = frmExportKml;
    this.frmFindCoord = frmFindCoord;
    this.frmImportShp = frmImportShp;
    this.frmKml = frmKml;
    this.frmPopLayers = frmPopLayers;
    this.frmPopList = frmPopList;
    this.frmPopUpMain = frmPopUpMain;
    this.frmSave = frmSave;
    this.frmShare = frmShare;
    this.imgExpExcel = imgExpExcel;
    this.imgExpKml = imgExpKml;
    this.imgLayers = imgLayers;
    this.imgShpImp = imgShpImp;
    this.imgfindcoord = imgfindcoord;
    this.imgkml = imgkml;
    this.imglist = imglist;
    this.imgsave = imgsave;
    this.imgshare = imgshare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the popup's root keeps no parent-derived layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens after inflation so bind gets
    // the popup's own root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // The lookup order is the buttons, then the frames, then the images, which makes
      // twenty-seven child searches when everything is present.
      id = R.id.btnCoordList;
      Button btnCoordList = ViewBindings.findChildViewById(rootView, id);
      if (btnCoordList == null) {
        break missingId;
      }

      id = R.id.btnExportExcel;
      Button btnExportExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnExportExcel == null) {
        break missingId;
      }

      id = R.id.btnExportKml;
      Button btnExportKml = ViewBindings.findChildViewById(rootView, id);
      if (btnExportKml == null) {
        break missingId;
      }

      id = R.id.btnFindCoord;
      Button btnFindCoord = ViewBindings.findChildViewById(rootView, id);
      if (btnFindCoord == null) {
        break missingId;
      }

      id = R.id.btnImportShp;
      Button btnImportShp = ViewBindings.findChildViewById(rootView, id);
      if (btnImportShp == null) {
        break missingId;
      }

      id = R.id.btnLayersWindow;
      Button btnLayersWindow = ViewBindings.findChildViewById(rootView, id);
      if (btnLayersWindow == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnkml;
      Button btnkml = ViewBindings.findChildViewById(rootView, id);
      if (btnkml == null) {
        break missingId;
      }

      id = R.id.frmExportExcel;
      FrameLayout frmExportExcel = ViewBindings.findChildViewById(rootView, id);
      if (frmExportExcel == null) {
        break missingId;
      }

      id = R.id.frmExportKml;
      FrameLayout frmExportKml = ViewBindings.findChildViewById(rootView, id);
      if (frmExportKml == null) {
        break missingId;
      }

      id = R.id.frmFindCoord;
      FrameLayout frmFindCoord = ViewBindings.findChildViewById(rootView, id);
      if (frmFindCoord == null) {
        break missingId;
      }

      id = R.id.frmImportShp;
      FrameLayout frmImportShp = ViewBindings.findChildViewById(rootView, id);
      if (frmImportShp == null) {
        break missingId;
      }

      id = R.id.frmKml;
      FrameLayout frmKml = ViewBindings.findChildViewById(rootView, id);
      if (frmKml == null) {
        break missingId;
      }

      id = R.id.frmPopLayers;
      FrameLayout frmPopLayers = ViewBindings.findChildViewById(rootView, id);
      if (frmPopLayers == null) {
        break missingId;
      }

      id = R.id.frmPopList;
      FrameLayout frmPopList = ViewBindings.findChildViewById(rootView, id);
      if (frmPopList == null) {
        break missingId;
      }

      // There is no lookup and no break here, because findChildViewById searches only beneath
      // rootView, so the root itself is taken directly. This is the first cast of the root, so a
      // non-FrameLayout root that has every id passes the sixteen lookups before it and then
      // throws ClassCastException here.
      FrameLayout frmPopUpMain = (FrameLayout) rootView;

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

      id = R.id.imgExpExcel;
      ImageView imgExpExcel = ViewBindings.findChildViewById(rootView, id);
      if (imgExpExcel == null) {
        break missingId;
      }

      id = R.id.imgExpKml;
      ImageView imgExpKml = ViewBindings.findChildViewById(rootView, id);
      if (imgExpKml == null) {
        break missingId;
      }

      id = R.id.imgLayers;
      ImageView imgLayers = ViewBindings.findChildViewById(rootView, id);
      if (imgLayers == null) {
        break missingId;
      }

      id = R.id.imgShpImp;
      ImageView imgShpImp = ViewBindings.findChildViewById(rootView, id);
      if (imgShpImp == null) {
        break missingId;
      }

      id = R.id.imgfindcoord;
      ImageView imgfindcoord = ViewBindings.findChildViewById(rootView, id);
      if (imgfindcoord == null) {
        break missingId;
      }

      id = R.id.imgkml;
      ImageView imgkml = ViewBindings.findChildViewById(rootView, id);
      if (imgkml == null) {
        break missingId;
      }

      id = R.id.imglist;
      ImageView imglist = ViewBindings.findChildViewById(rootView, id);
      if (imglist == null) {
        break missingId;
      }

      id = R.id.imgsave;
      ImageView imgsave = ViewBindings.findChildViewById(rootView, id);
      if (imgsave == null) {
        break missingId;
      }

      // Last check: reaching the return below means all twenty-seven children were found.
      id = R.id.imgshare;
      ImageView imgshare = ViewBindings.findChildViewById(rootView, id);
      if (imgshare == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, since many
      // parameters share a type and a swapped pair would compile yet bind views to the wrong
      // fields.
      return new PopupWindowBinding((FrameLayout) rootView, btnCoordList, btnExportExcel,
          btnExportKml, btnFindCoord, btnImportShp, btnLayersWindow, btnSave, btnShare, btnkml,
          frmExportExcel, frmExportKml, frmFindCoord, frmImportShp, frmKml, frmPopLayers, frmPopList,
          frmPopUpMain, frmSave, frmShare, imgExpExcel, imgExpKml, imgLayers, imgShpImp, imgfindcoord,
          imgkml, imglist, imgsave, imgshare);
    }
    // Example: if both btnSave and imgsave are missing, the break fires at btnSave, the seventh
    // lookup, with id equal to R.id.btnSave, so only that name appears in the message and imgsave
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
