/*
 * Wraps the views of the app settings screen layout so callers get typed references instead of
 * repeated findViewById calls. Either inflate method builds the view tree and hands it to bind,
 * which looks up every required child by id and fails with an exception naming the first one
 * absent. bind also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout.
 * Once constructed, the binding only holds references, so callers read the public fields and use
 * getRoot() as the view to display.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.alnevik.coordinatorplus.R;

/**
 * Instances are immutable holders; every field is assigned once in the constructor and never
 * changes.
 */
public final class ActivityAppSettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot(); it is the same object as constraintMain because both come from the
     * one root view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnSignin;

    @NonNull
    public final ImageButton btnSignout;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so changing
     * constraintMain's attributes changes the root returned by getRoot().
     */
    @NonNull
    public final ConstraintLayout constraintMain;

    @NonNull
    public final FrameLayout frmLogin4;

    @NonNull
    public final FrameLayout frmlogin2;

    @NonNull
    public final LinearLayout lnrAccount;

    @NonNull
    public final LinearLayout lnrback1;

    @NonNull
    public final LinearLayout lnrback3;

    @NonNull
    public final LinearLayout lnrlogin1;

    @NonNull
    public final RelativeLayout loadingPanel;

    @NonNull
    public final TabLayout settingTab;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView txtDisplayName;

    @NonNull
    public final TextView txtPrefsEmail;

    @NonNull
    public final TextView txtsignin;

    @NonNull
    public final TextView txtsignout;

    private ActivityAppSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnSignin,
            @NonNull ImageButton btnSignout, @NonNull ConstraintLayout constraintMain,
            @NonNull FrameLayout frmLogin4, @NonNull FrameLayout frmlogin2, @NonNull LinearLayout lnrAccount,
            @NonNull LinearLayout lnrback1, @NonNull LinearLayout lnrback3, @NonNull LinearLayout lnrlogin1,
            @NonNull RelativeLayout loadingPanel, @NonNull TabLayout settingTab, @NonNull TextView textView13,
            @NonNull TextView textView9, @NonNull TextView txtDisplayName, @NonNull TextView txtPrefsEmail,
            @NonNull TextView txtsignin, @NonNull TextView txtsignout) {
        this.rootView = rootView;
        this.btnSignin = btnSignin;
        this.btnSignout = btnSignout;
        this.constraintMain = constraintMain;
        this.frmLogin4 = frmLogin4;
        this.frmlogin2 = frmlogin2;
        this.lnrAccount = lnrAccount;
        this.lnrback1 = lnrback1;
        this.lnrback3 = lnrback3;
        this.lnrlogin1 = lnrlogin1;
        this.loadingPanel = loadingPanel;
        this.settingTab = settingTab;
        this.textView13 = textView13;
        this.textView9 = textView9;
        this.txtDisplayName = txtDisplayName;
        this.txtPrefsEmail = txtPrefsEmail;
        this.txtsignin = txtsignin;
        this.txtsignout = txtsignout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container and
        // the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; parent is
        // still passed so the root's layout attributes can be read against it. Attaching
        // separately afterwards means bind always receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
        // Passing attachToParent true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen after attaching, so a missing child fails only once the root is already
        // in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error can name it.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below, while the success path
        // returns from inside it.
        missingId: {
            // id is set before every lookup, so after a break it still holds the id that came back
            // null; lookups run in this order, so with several children absent only the first in
            // this order is reported.
            id = R.id.btnSignin;
            ImageButton btnSignin = ViewBindings.findChildViewById(rootView, id);
            if (btnSignin == null) {
                break missingId;
            }

            id = R.id.btnSignout;
            ImageButton btnSignout = ViewBindings.findChildViewById(rootView, id);
            if (btnSignout == null) {
                break missingId;
            }

            // Plain cast instead of a lookup: if the root is not a ConstraintLayout this throws
            // ClassCastException, and only after both button lookups have succeeded.
            ConstraintLayout constraintMain = (ConstraintLayout) rootView;

            id = R.id.frmLogin4;
            FrameLayout frmLogin4 = ViewBindings.findChildViewById(rootView, id);
            if (frmLogin4 == null) {
                break missingId;
            }

            id = R.id.frmlogin2;
            FrameLayout frmlogin2 = ViewBindings.findChildViewById(rootView, id);
            if (frmlogin2 == null) {
                break missingId;
            }

            id = R.id.lnrAccount;
            LinearLayout lnrAccount = ViewBindings.findChildViewById(rootView, id);
            if (lnrAccount == null) {
                break missingId;
            }

            id = R.id.lnrback1;
            LinearLayout lnrback1 = ViewBindings.findChildViewById(rootView, id);
            if (lnrback1 == null) {
                break missingId;
            }

            id = R.id.lnrback3;
            LinearLayout lnrback3 = ViewBindings.findChildViewById(rootView, id);
            if (lnrback3 == null) {
                break missingId;
            }

            id = R.id.lnrlogin1;
            LinearLayout lnrlogin1 = ViewBindings.findChildViewById(rootView, id);
            if (lnrlogin1 == null) {
                break missingId;
            }

            id = R.id.loadingPanel;
            RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
            if (loadingPanel == null) {
                break missingId;
            }

            id = R.id.settingTab;
            TabLayout settingTab = ViewBindings.findChildViewById(rootView, id);
            if (settingTab == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.txtDisplayName;
            TextView txtDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (txtDisplayName == null) {
                break missingId;
            }

            id = R.id.txtPrefsEmail;
            TextView txtPrefsEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtPrefsEmail == null) {
                break missingId;
            }

            id = R.id.txtsignin;
            TextView txtsignin = ViewBindings.findChildViewById(rootView, id);
            if (txtsignin == null) {
                break missingId;
            }

            id = R.id.txtsignout;
            TextView txtsignout = ViewBindings.findChildViewById(rootView, id);
            if (txtsignout == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view.
            return new ActivityAppSettingsBinding((ConstraintLayout) rootView, btnSignin, btnSignout,
                    constraintMain, frmLogin4, frmlogin2, lnrAccount, lnrback1, lnrback3, lnrlogin1,
                    loadingPanel, settingTab, textView13, textView9, txtDisplayName, txtPrefsEmail,
                    txtsignin, txtsignout);
        }
        // getResourceName turns the integer id into its full resource name, so the message names
        // the id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
