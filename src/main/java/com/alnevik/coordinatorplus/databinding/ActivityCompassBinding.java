/*
 * Holds direct references to the views of R.layout.activity_compass. The inflate overloads build
 * that layout and pass its root to bind, which can also be called on a view tree that is already
 * inflated. bind looks up eight required children by id in a fixed order and stops at the first
 * one it cannot find. It then throws a NullPointerException that gives that view's resource name,
 * so a binding object exists only when every view was found.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.alnevik.coordinatorplus.R;

public final class ActivityCompassBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; bind only builds a binding when this root is a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final FrameLayout frmComp1;

    @NonNull
    public final FrameLayout frmComp2;

    @NonNull
    public final FrameLayout frmComp3;

    @NonNull
    public final ImageView imgCompass;

    @NonNull
    public final ImageView imgCompassout;

    @NonNull
    public final ImageView imgCompassuc;

    @NonNull
    public final TextView txtDegree;

    private ActivityCompassBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
            @NonNull FrameLayout frmComp1, @NonNull FrameLayout frmComp2,
            @NonNull FrameLayout frmComp3, @NonNull ImageView imgCompass,
            @NonNull ImageView imgCompassout, @NonNull ImageView imgCompassuc,
            @NonNull TextView txtDegree) {
        this.rootView = rootView;
        this.adView = adView;
        this.frmComp1 = frmComp1;
        this.frmComp2 = frmComp2;
        this.frmComp3 = frmComp3;
        this.imgCompass = imgCompass;
        this.imgCompassout = imgCompassout;
        this.imgCompassuc = imgCompassuc;
        this.txtDegree = txtDegree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params, and the
        // actual attach is left to the next step. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_compass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompassBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if adView and frmComp1 resolve but frmComp2 does not, id still holds
        // R.id.frmComp2 when the block is left, so the message names that view and the later views
        // are never looked up.
        missingId: {
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.frmComp1;
            FrameLayout frmComp1 = ViewBindings.findChildViewById(rootView, id);
            if (frmComp1 == null) {
                break missingId;
            }

            id = R.id.frmComp2;
            FrameLayout frmComp2 = ViewBindings.findChildViewById(rootView, id);
            if (frmComp2 == null) {
                break missingId;
            }

            id = R.id.frmComp3;
            FrameLayout frmComp3 = ViewBindings.findChildViewById(rootView, id);
            if (frmComp3 == null) {
                break missingId;
            }

            id = R.id.imgCompass;
            ImageView imgCompass = ViewBindings.findChildViewById(rootView, id);
            if (imgCompass == null) {
                break missingId;
            }

            id = R.id.imgCompassout;
            ImageView imgCompassout = ViewBindings.findChildViewById(rootView, id);
            if (imgCompassout == null) {
                break missingId;
            }

            id = R.id.imgCompassuc;
            ImageView imgCompassuc = ViewBindings.findChildViewById(rootView, id);
            if (imgCompassuc == null) {
                break missingId;
            }

            id = R.id.txtDegree;
            TextView txtDegree = ViewBindings.findChildViewById(rootView, id);
            if (txtDegree == null) {
                break missingId;
            }

            // The root is cast only after all eight children are found, so a root of the wrong
            // type fails with ClassCastException and not with the missing-view error.
            return new ActivityCompassBinding((ConstraintLayout) rootView, adView, frmComp1,
                    frmComp2, frmComp3, imgCompass, imgCompassout, imgCompassuc, txtDegree);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
