/*
 * Holds direct references to the views of R.layout.activity_fs_create_table. inflate builds that
 * layout and passes its root to bind, which also accepts a tree that is already inflated. bind
 * resolves thirteen required children (buttons, containers, an edit field, a spinner, a table
 * layout and text views) into public final fields beside the root, so callers reach them without
 * searching the tree. Lookups run in field order and stop at the first absent id. That id is
 * reported by resource name in a NullPointerException, so a returned binding has every field set.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class ActivityFsCreateTableBinding implements ViewBinding {
    /**
     * Private root returned through getRoot; bind only produces a binding when this view is a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnAddColumn;

    @NonNull
    public final ImageButton btnCreate;

    @NonNull
    public final ScrollView columnsScrollview;

    @NonNull
    public final LinearLayout createTableLnr1;

    @NonNull
    public final EditText edtColumnName;

    @NonNull
    public final FrameLayout frmColumns;

    @NonNull
    public final RelativeLayout loadingPanel;

    @NonNull
    public final Spinner spnDataType;

    @NonNull
    public final TableLayout tlColumns;

    @NonNull
    public final TextView txtBasla1;

    @NonNull
    public final TextView txtCreate;

    @NonNull
    public final TextView txtFeatureType;

    @NonNull
    public final TextView txtTableName;

    /**
     * Private so that instances come only from bind, which calls it after every lookup has
     * succeeded, so none of these fields is null.
     */
    private ActivityFsCreateTableBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnAddColumn, @NonNull ImageButton btnCreate,
            @NonNull ScrollView columnsScrollview, @NonNull LinearLayout createTableLnr1,
            @NonNull EditText edtColumnName, @NonNull FrameLayout frmColumns,
            @NonNull RelativeLayout loadingPanel, @NonNull Spinner spnDataType,
            @NonNull TableLayout tlColumns, @NonNull TextView txtBasla1,
            @NonNull TextView txtCreate, @NonNull TextView txtFeatureType,
            @NonNull TextView txtTableName) {
        this.rootView = rootView;
        this.btnAddColumn = btnAddColumn;
        this.btnCreate = btnCreate;
        this.columnsScrollview = columnsScrollview;
        this.createTableLnr1 = createTableLnr1;
        this.edtColumnName = edtColumnName;
        this.frmColumns = frmColumns;
        this.loadingPanel = loadingPanel;
        this.spnDataType = spnDataType;
        this.tlColumns = tlColumns;
        this.txtBasla1 = txtBasla1;
        this.txtCreate = txtCreate;
        this.txtFeatureType = txtFeatureType;
        this.txtTableName = txtTableName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFsCreateTableBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root is neither attached nor given container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFsCreateTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params suited to it.
        // attachToParent is forced to false here because the attach is done by hand below.
        View root = inflater.inflate(R.layout.activity_fs_create_table, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. The parent must then be non-null, since
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFsCreateTableBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes the id before its lookup, so on exit id always names the view that
        // failed. For example, if the first six views resolve but loadingPanel does not, the block
        // is left with id equal to R.id.loadingPanel. spnDataType and the six views after it are
        // never looked up, and the message names loadingPanel's resource.
        missingId: {
            id = R.id.btnAddColumn;
            ImageButton btnAddColumn = ViewBindings.findChildViewById(rootView, id);
            if (btnAddColumn == null) {
                break missingId;
            }

            id = R.id.btnCreate;
            ImageButton btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.columnsScrollview;
            ScrollView columnsScrollview = ViewBindings.findChildViewById(rootView, id);
            if (columnsScrollview == null) {
                break missingId;
            }

            id = R.id.createTableLnr1;
            LinearLayout createTableLnr1 = ViewBindings.findChildViewById(rootView, id);
            if (createTableLnr1 == null) {
                break missingId;
            }

            id = R.id.edtColumnName;
            EditText edtColumnName = ViewBindings.findChildViewById(rootView, id);
            if (edtColumnName == null) {
                break missingId;
            }

            id = R.id.frmColumns;
            FrameLayout frmColumns = ViewBindings.findChildViewById(rootView, id);
            if (frmColumns == null) {
                break missingId;
            }

            id = R.id.loadingPanel;
            RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
            if (loadingPanel == null) {
                break missingId;
            }

            id = R.id.spnDataType;
            Spinner spnDataType = ViewBindings.findChildViewById(rootView, id);
            if (spnDataType == null) {
                break missingId;
            }

            id = R.id.tlColumns;
            TableLayout tlColumns = ViewBindings.findChildViewById(rootView, id);
            if (tlColumns == null) {
                break missingId;
            }

            id = R.id.txtBasla1;
            TextView txtBasla1 = ViewBindings.findChildViewById(rootView, id);
            if (txtBasla1 == null) {
                break missingId;
            }

            id = R.id.txtCreate;
            TextView txtCreate = ViewBindings.findChildViewById(rootView, id);
            if (txtCreate == null) {
                break missingId;
            }

            id = R.id.txtFeatureType;
            TextView txtFeatureType = ViewBindings.findChildViewById(rootView, id);
            if (txtFeatureType == null) {
                break missingId;
            }

            id = R.id.txtTableName;
            TextView txtTableName = ViewBindings.findChildViewById(rootView, id);
            if (txtTableName == null) {
                break missingId;
            }

            // The root is cast only after all thirteen children are found, so a missing child is
            // reported before a root that is not a ConstraintLayout causes a ClassCastException.
            return new ActivityFsCreateTableBinding((ConstraintLayout) rootView, btnAddColumn,
                    btnCreate, columnsScrollview, createTableLnr1, edtColumnName, frmColumns,
                    loadingPanel, spnDataType, tlColumns, txtBasla1, txtCreate, txtFeatureType,
                    txtTableName);
        }
        // getResourceName converts the numeric id held at exit into its package:type/entry name. A
        // developer can then see which view in the layout is missing without looking up the
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
