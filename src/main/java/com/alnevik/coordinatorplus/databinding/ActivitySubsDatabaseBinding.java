/*
 * Holds the twenty-four views of the activity_subs_database layout in final fields, for a screen
 * to read and update. The inflate overloads turn the layout into a view tree and pass its root to
 * bind. bind looks the ids up one after another and keeps the current id in a local, so a failure
 * can be reported by name. The private constructor runs only when every lookup succeeds; otherwise
 * bind throws a NullPointerException naming the first id that was absent. getRoot hands back the
 * ConstraintLayout at the top of the tree.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class ActivitySubsDatabaseBinding implements ViewBinding {
  /**
   * Top of the tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once to the view bind found for the id of the same name and is
   * never null afterwards.
   */
  @NonNull
  public final ImageButton btnBuy1Month;

  @NonNull
  public final ImageButton btnBuy1Year;

  @NonNull
  public final LinearLayout lnr1monthSubs;

  @NonNull
  public final LinearLayout lnr1yearSubs;

  @NonNull
  public final LinearLayout lnrAll1;

  @NonNull
  public final RelativeLayout loadingPanel;

  /**
   * These ImageViews are declared and looked up as tik1, tik10, tik11, tik2 and onward, which is
   * the order bind checks them in, not numeric order.
   */
  @NonNull
  public final ImageView tik1;

  @NonNull
  public final ImageView tik10;

  @NonNull
  public final ImageView tik11;

  @NonNull
  public final ImageView tik2;

  @NonNull
  public final ImageView tik3;

  @NonNull
  public final ImageView tik4;

  @NonNull
  public final ImageView tik5;

  @NonNull
  public final ImageView tik6;

  @NonNull
  public final ImageView tik8;

  @NonNull
  public final ImageView tik9;

  @NonNull
  public final TextView txt1month;

  @NonNull
  public final TextView txt1year;

  @NonNull
  public final TextView txtInfo1year;

  @NonNull
  public final TextView txtInfo30day;

  @NonNull
  public final TextView txtInfoCancel1;

  @NonNull
  public final TextView txtInfoCancel2;

  @NonNull
  public final TextView txtPrice1month;

  @NonNull
  public final TextView txtPrice1year;

  /**
   * The constructor takes views in long same-typed runs: ten ImageViews and eight TextViews.
   * Swapping two arguments here or in bind would still compile but would bind fields to the wrong
   * views, so the order must match the call in bind exactly.
   */
  private ActivitySubsDatabaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBuy1Month, @NonNull ImageButton btnBuy1Year,
      @NonNull LinearLayout lnr1monthSubs, @NonNull LinearLayout lnr1yearSubs,
      @NonNull LinearLayout lnrAll1, @NonNull RelativeLayout loadingPanel, @NonNull ImageView tik1,
      @NonNull ImageView tik10, @NonNull ImageView tik11, @NonNull ImageView tik2,
      @NonNull ImageView tik3, @NonNull ImageView tik4, @NonNull ImageView tik5,
      @NonNull ImageView tik6, @NonNull ImageView tik8, @NonNull ImageView tik9,
      @NonNull TextView txt1month, @NonNull TextView txt1year, @NonNull TextView txtInfo1year,
      @NonNull TextView txtInfo30day, @NonNull TextView txtInfoCancel1,
      @NonNull TextView txtInfoCancel2, @NonNull TextView txtPrice1month,
      @NonNull TextView txtPrice1year) {
    this.rootView = rootView;
    this.btnBuy1Month = btnBuy1Month;
    this.btnBuy1Year = btnBuy1Year;
    this.lnr1monthSubs = lnr1monthSubs;
    this.lnr1yearSubs = lnr1yearSubs;
    this.lnrAll1 = lnrAll1;
    this.loadingPanel = loadingPanel;
    this.tik1 = tik1;
    this.tik10 = tik10;
    this.tik11 = tik11;
    this.tik2 = tik2;
    this.tik3 = tik3;
    this.tik4 = tik4;
    this.tik5 = tik5;
    this.tik6 = tik6;
    this.tik8 = tik8;
    this.tik9 = tik9;
    this.txt1month = txt1month;
    this.txt1year = txt1year;
    this.txtInfo1year = txtInfo1year;
    this.txtInfo30day = txtInfo30day;
    this.txtInfoCancel1 = txtInfoCancel1;
    this.txtInfoCancel2 = txtInfoCancel2;
    this.txtPrice1month = txtPrice1month;
    this.txtPrice1year = txtPrice1year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither given parent layout params nor attached; the
   * caller adds getRoot() to the screen.
   */
  @NonNull
  public static ActivitySubsDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that LayoutInflater returns the layout root rather than the parent. bind
    // then receives the view whose children it must search.
    View root = inflater.inflate(R.layout.activity_subs_database, parent, false);
    // When true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, but only the root of it: the cast below requires a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivitySubsDatabaseBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is written to id before its lookup, so when the block is left, id holds the id
      // that failed. Later lookups never run, so only one missing view is ever reported.
      id = R.id.btnBuy1Month;
      ImageButton btnBuy1Month = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy1Month == null) {
        break missingId;
      }

      id = R.id.btnBuy1Year;
      ImageButton btnBuy1Year = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy1Year == null) {
        break missingId;
      }

      id = R.id.lnr1monthSubs;
      LinearLayout lnr1monthSubs = ViewBindings.findChildViewById(rootView, id);
      if (lnr1monthSubs == null) {
        break missingId;
      }

      id = R.id.lnr1yearSubs;
      LinearLayout lnr1yearSubs = ViewBindings.findChildViewById(rootView, id);
      if (lnr1yearSubs == null) {
        break missingId;
      }

      id = R.id.lnrAll1;
      LinearLayout lnrAll1 = ViewBindings.findChildViewById(rootView, id);
      if (lnrAll1 == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      // Because the tik ids are checked as tik1, tik10, tik11, tik2 and so on, a layout missing
      // both tik10 and tik2 is reported as missing tik10.
      id = R.id.tik1;
      ImageView tik1 = ViewBindings.findChildViewById(rootView, id);
      if (tik1 == null) {
        break missingId;
      }

      id = R.id.tik10;
      ImageView tik10 = ViewBindings.findChildViewById(rootView, id);
      if (tik10 == null) {
        break missingId;
      }

      id = R.id.tik11;
      ImageView tik11 = ViewBindings.findChildViewById(rootView, id);
      if (tik11 == null) {
        break missingId;
      }

      id = R.id.tik2;
      ImageView tik2 = ViewBindings.findChildViewById(rootView, id);
      if (tik2 == null) {
        break missingId;
      }

      id = R.id.tik3;
      ImageView tik3 = ViewBindings.findChildViewById(rootView, id);
      if (tik3 == null) {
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

      id = R.id.tik8;
      ImageView tik8 = ViewBindings.findChildViewById(rootView, id);
      if (tik8 == null) {
        break missingId;
      }

      id = R.id.tik9;
      ImageView tik9 = ViewBindings.findChildViewById(rootView, id);
      if (tik9 == null) {
        break missingId;
      }

      id = R.id.txt1month;
      TextView txt1month = ViewBindings.findChildViewById(rootView, id);
      if (txt1month == null) {
        break missingId;
      }

      id = R.id.txt1year;
      TextView txt1year = ViewBindings.findChildViewById(rootView, id);
      if (txt1year == null) {
        break missingId;
      }

      id = R.id.txtInfo1year;
      TextView txtInfo1year = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo1year == null) {
        break missingId;
      }

      id = R.id.txtInfo30day;
      TextView txtInfo30day = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo30day == null) {
        break missingId;
      }

      id = R.id.txtInfoCancel1;
      TextView txtInfoCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoCancel1 == null) {
        break missingId;
      }

      id = R.id.txtInfoCancel2;
      TextView txtInfoCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoCancel2 == null) {
        break missingId;
      }

      id = R.id.txtPrice1month;
      TextView txtPrice1month = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice1month == null) {
        break missingId;
      }

      id = R.id.txtPrice1year;
      TextView txtPrice1year = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice1year == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned a view. A root of another type fails
      // this cast with a ClassCastException instead of the missing-view message.
      return new ActivitySubsDatabaseBinding((ConstraintLayout) rootView, btnBuy1Month,
          btnBuy1Year, lnr1monthSubs, lnr1yearSubs, lnrAll1, loadingPanel, tik1, tik10, tik11,
          tik2, tik3, tik4, tik5, tik6, tik8, tik9, txt1month, txt1year, txtInfo1year,
          txtInfo30day, txtInfoCancel1, txtInfoCancel2, txtPrice1month, txtPrice1year);
    }
    // Turns the id into its full name, e.g. com.alnevik.coordinatorplus:id/btnBuy1Month, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so callers never see a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
