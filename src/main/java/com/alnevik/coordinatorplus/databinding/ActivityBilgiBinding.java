/*
 * Holds typed references to the views of the activity_bilgi layout so callers can use them without
 * looking each one up. An instance comes from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or from bind alone when the tree already exists. bind looks up
 * 39 descendant views by id in a fixed order. Only if every one is found does it cast the root to
 * RelativeLayout and store the views in final fields; otherwise it throws, naming the first id it
 * could not find. Instances hold no other state and do not change after construction.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete type.
 */
public final class ActivityBilgiBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the descendant that bind found under the matching id. Ids written with
   * underscores, such as cloud_features1, become camel-case names such as cloudFeatures1. Because
   * bind rejects any missing view, every field is non-null, and being final it refers to the same
   * view for the life of the instance.
   */
  @NonNull
  public final LinearLayout aboutLinear;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton btnYoutube;

  @NonNull
  public final ImageButton btnYoutubeWeb;

  @NonNull
  public final TextView cloudFeatures1;

  @NonNull
  public final TextView cloudFeatures2;

  @NonNull
  public final FrameLayout frminfo;

  @NonNull
  public final ImageView imageViewx;

  @NonNull
  public final ImageView imgInsta;

  @NonNull
  public final ImageView imgMail;

  @NonNull
  public final ImageView imgWeb;

  @NonNull
  public final ImageView imgface;

  @NonNull
  public final TabLayout infoTab;

  @NonNull
  public final LinearLayout lnrAbout;

  @NonNull
  public final FrameLayout lnrBannerx;

  @NonNull
  public final LinearLayout lnrCopyright;

  @NonNull
  public final LinearLayout lnrFacebook;

  @NonNull
  public final LinearLayout lnrInfoMain;

  @NonNull
  public final LinearLayout lnrInsta;

  @NonNull
  public final LinearLayout lnrMail;

  @NonNull
  public final LinearLayout lnrwebsite;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView txtFacebook;

  @NonNull
  public final TextView txtInsta;

  @NonNull
  public final TextView txtSuleyman;

  @NonNull
  public final TextView txtTutor;

  @NonNull
  public final TextView txtTutor2;

  @NonNull
  public final TextView txtTutorWeb;

  @NonNull
  public final TextView txtTutorWeb2;

  @NonNull
  public final TextView txtWebsite;

  /**
   * Private, so bind is the only source of instances, and bind has already checked every argument
   * for null. The constructor stores the arguments without any checks of its own.
   */
  private ActivityBilgiBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aboutLinear,
      @NonNull AdView adView, @NonNull ImageButton btnYoutube, @NonNull ImageButton btnYoutubeWeb,
      @NonNull TextView cloudFeatures1, @NonNull TextView cloudFeatures2,
      @NonNull FrameLayout frminfo, @NonNull ImageView imageViewx, @NonNull ImageView imgInsta,
      @NonNull ImageView imgMail, @NonNull ImageView imgWeb, @NonNull ImageView imgface,
      @NonNull TabLayout infoTab, @NonNull LinearLayout lnrAbout, @NonNull FrameLayout lnrBannerx,
      @NonNull LinearLayout lnrCopyright, @NonNull LinearLayout lnrFacebook,
      @NonNull LinearLayout lnrInfoMain, @NonNull LinearLayout lnrInsta,
      @NonNull LinearLayout lnrMail, @NonNull LinearLayout lnrwebsite,
      @NonNull TextView privacyPolicy, @NonNull TextView textView32, @NonNull TextView textView36,
      @NonNull TextView textView37, @NonNull TextView textView38, @NonNull TextView textView43,
      @NonNull TextView textView44, @NonNull TextView textView45, @NonNull TextView textView46,
      @NonNull TextView textView47, @NonNull TextView txtFacebook, @NonNull TextView txtInsta,
      @NonNull TextView txtSuleyman, @NonNull TextView txtTutor, @NonNull TextView txtTutor2,
      @NonNull TextView txtTutorWeb, @NonNull TextView txtTutorWeb2, @NonNull TextView txtWebsite) {
    this.rootView = rootView;
    this.aboutLinear = aboutLinear;
    this.adView = adView;
    this.btnYoutube = btnYoutube;
    this.btnYoutubeWeb = btnYoutubeWeb;
    this.cloudFeatures1 = cloudFeatures1;
    this.cloudFeatures2 = cloudFeatures2;
    this.frminfo = frminfo;
    this.imageViewx = imageViewx;
    this.imgInsta = imgInsta;
    this.imgMail = imgMail;
    this.imgWeb = imgWeb;
    this.imgface = imgface;
    this.infoTab = infoTab;
    this.lnrAbout = lnrAbout;
    this.lnrBannerx = lnrBannerx;
    this.lnrCopyright = lnrCopyright;
    this.lnrFacebook = lnrFacebook;
    this.lnrInfoMain = lnrInfoMain;
    this.lnrInsta = lnrInsta;
    this.lnrMail = lnrMail;
    this.lnrwebsite = lnrwebsite;
    this.privacyPolicy = privacyPolicy;
    this.textView32 = textView32;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.txtFacebook = txtFacebook;
    this.txtInsta = txtInsta;
    this.txtSuleyman = txtSuleyman;
    this.txtTutor = txtTutor;
    this.txtTutor2 = txtTutor2;
    this.txtTutorWeb = txtTutorWeb;
    this.txtTutorWeb2 = txtTutorWeb2;
    this.txtWebsite = txtWebsite;
  }

  /**
   * Returns the same view object that was passed to bind, so it is the root that inflate produced
   * or that the caller supplied.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The root is therefore inflated without layout params from any container
   * and is not attached anywhere. The caller places getRoot() into the view hierarchy itself.
   */
  @NonNull
  public static ActivityBilgiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachToRoot, so parent, when given, only supplies layout
   * params for the root. Whether the root is added to parent depends solely on attachToParent.
   */
  @NonNull
  public static ActivityBilgiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bilgi, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before any
    // view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, the root is already inside
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a RelativeLayout and which has every required
   * id among rootView's descendants. Lookups go by id only, so a different layout containing the
   * same ids would also bind.
   */
  @NonNull
  public static ActivityBilgiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // A break skips all later lookups, so a single call reports at most one missing view. For
    // example, if both imgMail and txtWebsite are absent, only imgMail is named.
    missingId: {
      id = R.id.aboutLinear;
      // findChildViewById is generic, and the declared type of the local fixes the expected class.
      // If the view under an id has an incompatible class, the failure is a ClassCastException at
      // that assignment, not the missing-view exception.
      LinearLayout aboutLinear = ViewBindings.findChildViewById(rootView, id);
      if (aboutLinear == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnYoutube;
      ImageButton btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.btnYoutubeWeb;
      ImageButton btnYoutubeWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutubeWeb == null) {
        break missingId;
      }

      id = R.id.cloud_features1;
      TextView cloudFeatures1 = ViewBindings.findChildViewById(rootView, id);
      if (cloudFeatures1 == null) {
        break missingId;
      }

      id = R.id.cloud_features2;
      TextView cloudFeatures2 = ViewBindings.findChildViewById(rootView, id);
      if (cloudFeatures2 == null) {
        break missingId;
      }

      id = R.id.frminfo;
      FrameLayout frminfo = ViewBindings.findChildViewById(rootView, id);
      if (frminfo == null) {
        break missingId;
      }

      id = R.id.imageViewx;
      ImageView imageViewx = ViewBindings.findChildViewById(rootView, id);
      if (imageViewx == null) {
        break missingId;
      }

      id = R.id.imgInsta;
      ImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
      if (imgInsta == null) {
        break missingId;
      }

      id = R.id.imgMail;
      ImageView imgMail = ViewBindings.findChildViewById(rootView, id);
      if (imgMail == null) {
        break missingId;
      }

      id = R.id.imgWeb;
      ImageView imgWeb = ViewBindings.findChildViewById(rootView, id);
      if (imgWeb == null) {
        break missingId;
      }

      id = R.id.imgface;
      ImageView imgface = ViewBindings.findChildViewById(rootView, id);
      if (imgface == null) {
        break missingId;
      }

      id = R.id.infoTab;
      // The expected type here is the material TabLayout, so a plain view under infoTab fails the
      // assignment cast.
      TabLayout infoTab = ViewBindings.findChildViewById(rootView, id);
      if (infoTab == null) {
        break missingId;
      }

      id = R.id.lnrAbout;
      LinearLayout lnrAbout = ViewBindings.findChildViewById(rootView, id);
      if (lnrAbout == null) {
        break missingId;
      }

      id = R.id.lnrBannerx;
      FrameLayout lnrBannerx = ViewBindings.findChildViewById(rootView, id);
      if (lnrBannerx == null) {
        break missingId;
      }

      id = R.id.lnrCopyright;
      LinearLayout lnrCopyright = ViewBindings.findChildViewById(rootView, id);
      if (lnrCopyright == null) {
        break missingId;
      }

      id = R.id.lnrFacebook;
      LinearLayout lnrFacebook = ViewBindings.findChildViewById(rootView, id);
      if (lnrFacebook == null) {
        break missingId;
      }

      id = R.id.lnrInfoMain;
      LinearLayout lnrInfoMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrInfoMain == null) {
        break missingId;
      }

      id = R.id.lnrInsta;
      LinearLayout lnrInsta = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsta == null) {
        break missingId;
      }

      id = R.id.lnrMail;
      LinearLayout lnrMail = ViewBindings.findChildViewById(rootView, id);
      if (lnrMail == null) {
        break missingId;
      }

      id = R.id.lnrwebsite;
      LinearLayout lnrwebsite = ViewBindings.findChildViewById(rootView, id);
      if (lnrwebsite == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The numbered text views are looked up like the others. Removing any of them from the
      // layout makes every bind of this layout throw at this point or later in the sequence.
      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.txtFacebook;
      TextView txtFacebook = ViewBindings.findChildViewById(rootView, id);
      if (txtFacebook == null) {
        break missingId;
      }

      id = R.id.txtInsta;
      TextView txtInsta = ViewBindings.findChildViewById(rootView, id);
      if (txtInsta == null) {
        break missingId;
      }

      id = R.id.txtSuleyman;
      TextView txtSuleyman = ViewBindings.findChildViewById(rootView, id);
      if (txtSuleyman == null) {
        break missingId;
      }

      id = R.id.txtTutor;
      TextView txtTutor = ViewBindings.findChildViewById(rootView, id);
      if (txtTutor == null) {
        break missingId;
      }

      id = R.id.txtTutor2;
      TextView txtTutor2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTutor2 == null) {
        break missingId;
      }

      id = R.id.txtTutorWeb;
      TextView txtTutorWeb = ViewBindings.findChildViewById(rootView, id);
      if (txtTutorWeb == null) {
        break missingId;
      }

      id = R.id.txtTutorWeb2;
      TextView txtTutorWeb2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTutorWeb2 == null) {
        break missingId;
      }

      // This is the last lookup. Control reaches the return below only when all 39 views were
      // found.
      id = R.id.txtWebsite;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds. A root of another type
      // therefore still reports a missing view first if one is absent, and otherwise fails here
      // with ClassCastException.
      return new ActivityBilgiBinding((RelativeLayout) rootView, aboutLinear, adView, btnYoutube,
          btnYoutubeWeb, cloudFeatures1, cloudFeatures2, frminfo, imageViewx, imgInsta, imgMail,
          imgWeb, imgface, infoTab, lnrAbout, lnrBannerx, lnrCopyright, lnrFacebook, lnrInfoMain,
          lnrInsta, lnrMail, lnrwebsite, privacyPolicy, textView32, textView36, textView37,
          textView38, textView43, textView44, textView45, textView46, textView47, txtFacebook,
          txtInsta, txtSuleyman, txtTutor, txtTutor2, txtTutorWeb, txtTutorWeb2, txtWebsite);
    }
    // getResourceName gives the full "package:type/entry" form. For example, if adView is absent,
    // the message ends with "com.alnevik.coordinatorplus:id/adView".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate overloads. A layout
    // lacking any required id fails when the binding is created rather than when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
