/*
 * Holds references to the views of R.layout.activity_database_main. inflate builds the layout and
 * hands the root to bind. bind looks up three required children (an expandable list, a frame
 * layout and a linear layout) and stores them in public final fields beside the root. The lookups
 * stop at the first absent id and end in a NullPointerException that names it, so a partly filled
 * binding is never returned.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class ActivityDatabaseMainBinding implements ViewBinding {
    /**
     * Private root handed out by getRoot; bind succeeds only when it is a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExpandableListView expandListviewDb;

    @NonNull
    public final FrameLayout frmExpand;

    @NonNull
    public final LinearLayout linearLayout;

    private ActivityDatabaseMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExpandableListView expandListviewDb, @NonNull FrameLayout frmExpand,
            @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.expandListviewDb = expandListviewDb;
        this.frmExpand = frmExpand;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDatabaseMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDatabaseMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the optional attach below can follow, while the
        // parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_database_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDatabaseMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, with expand_listview_db present but frmExpand absent, the block is left
        // with id equal to R.id.frmExpand, and linearLayout is never looked up.
        missingId: {
            id = R.id.expand_listview_db;
            ExpandableListView expandListviewDb = ViewBindings.findChildViewById(rootView, id);
            if (expandListviewDb == null) {
                break missingId;
            }

            id = R.id.frmExpand;
            FrameLayout frmExpand = ViewBindings.findChildViewById(rootView, id);
            if (frmExpand == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // The root is cast here, after the three lookups, so a missing child is reported
            // before a root of the wrong type is.
            return new ActivityDatabaseMainBinding((ConstraintLayout) rootView, expandListviewDb,
                    frmExpand, linearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
