/*
 * Wraps the views of the feature comparison table layout, whose root is a ScrollView, as typed
 * fields. The inflate methods build the tree and pass it to bind, which finds the basic and
 * premium labels and five numbered pairs of a check image and an AppCompatTextView label, failing
 * with the first id it cannot find. Callers then read the public fields and show getRoot(). Field
 * values never change after construction, and scroll and getRoot() are the same view.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class PhFeaturesTableBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView basicText;

    @NonNull
    public final ImageView feature1Check;

    @NonNull
    public final AppCompatTextView feature1Text;

    @NonNull
    public final ImageView feature2Check;

    @NonNull
    public final AppCompatTextView feature2Text;

    @NonNull
    public final ImageView feature3Check;

    @NonNull
    public final AppCompatTextView feature3Text;

    @NonNull
    public final ImageView feature4Check;

    @NonNull
    public final AppCompatTextView feature4Text;

    @NonNull
    public final ImageView feature5Check;

    @NonNull
    public final AppCompatTextView feature5Text;

    @NonNull
    public final TextView premiumText;

    /**
     * Not a child lookup: bind casts the root view itself into this field, so scroll and rootView
     * are always the same ScrollView.
     */
    @NonNull
    public final ScrollView scroll;

    private PhFeaturesTableBinding(@NonNull ScrollView rootView, @NonNull TextView basicText,
            @NonNull ImageView feature1Check, @NonNull AppCompatTextView feature1Text,
            @NonNull ImageView feature2Check, @NonNull AppCompatTextView feature2Text,
            @NonNull ImageView feature3Check, @NonNull AppCompatTextView feature3Text,
            @NonNull ImageView feature4Check, @NonNull AppCompatTextView feature4Text,
            @NonNull ImageView feature5Check, @NonNull AppCompatTextView feature5Text,
            @NonNull TextView premiumText, @NonNull ScrollView scroll) {
        // Only bind reaches this constructor, and only after every lookup succeeded, so no field
        // is null.
        this.rootView = rootView;
        this.basicText = basicText;
        this.feature1Check = feature1Check;
        this.feature1Text = feature1Text;
        this.feature2Check = feature2Check;
        this.feature2Text = feature2Text;
        this.feature3Check = feature3Check;
        this.feature3Text = feature3Text;
        this.feature4Check = feature4Check;
        this.feature4Text = feature4Text;
        this.feature5Check = feature5Check;
        this.feature5Text = feature5Text;
        this.premiumText = premiumText;
        this.scroll = scroll;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PhFeaturesTableBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout attributes of the root are not resolved against a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhFeaturesTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the returned view is always the
        // layout root; attaching is done by hand below so bind sees that root in both cases.
        View root = inflater.inflate(R.layout.ph_features_table, parent, false);
        // A null parent with attachToParent true throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhFeaturesTableBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error can name it.
        int id;
        // Labeled block: a null lookup breaks to the exception code after it; success returns from
        // within.
        missingId: {
            // id is updated before each lookup so a break leaves it at the failing id; lookups go
            // from basic_text through the five feature pairs to premium_text, and only the first
            // missing one is named.
            id = R.id.basic_text;
            TextView basicText = ViewBindings.findChildViewById(rootView, id);
            if (basicText == null) {
                break missingId;
            }

            id = R.id.feature_1_check;
            ImageView feature1Check = ViewBindings.findChildViewById(rootView, id);
            if (feature1Check == null) {
                break missingId;
            }

            id = R.id.feature_1_text;
            AppCompatTextView feature1Text = ViewBindings.findChildViewById(rootView, id);
            if (feature1Text == null) {
                break missingId;
            }

            id = R.id.feature_2_check;
            ImageView feature2Check = ViewBindings.findChildViewById(rootView, id);
            if (feature2Check == null) {
                break missingId;
            }

            id = R.id.feature_2_text;
            AppCompatTextView feature2Text = ViewBindings.findChildViewById(rootView, id);
            if (feature2Text == null) {
                break missingId;
            }

            id = R.id.feature_3_check;
            ImageView feature3Check = ViewBindings.findChildViewById(rootView, id);
            if (feature3Check == null) {
                break missingId;
            }

            id = R.id.feature_3_text;
            AppCompatTextView feature3Text = ViewBindings.findChildViewById(rootView, id);
            if (feature3Text == null) {
                break missingId;
            }

            id = R.id.feature_4_check;
            ImageView feature4Check = ViewBindings.findChildViewById(rootView, id);
            if (feature4Check == null) {
                break missingId;
            }

            id = R.id.feature_4_text;
            AppCompatTextView feature4Text = ViewBindings.findChildViewById(rootView, id);
            if (feature4Text == null) {
                break missingId;
            }

            id = R.id.feature_5_check;
            ImageView feature5Check = ViewBindings.findChildViewById(rootView, id);
            if (feature5Check == null) {
                break missingId;
            }

            id = R.id.feature_5_text;
            AppCompatTextView feature5Text = ViewBindings.findChildViewById(rootView, id);
            if (feature5Text == null) {
                break missingId;
            }

            id = R.id.premium_text;
            TextView premiumText = ViewBindings.findChildViewById(rootView, id);
            if (premiumText == null) {
                break missingId;
            }

            // The cast comes after all child lookups, so a root that is not a ScrollView throws
            // ClassCastException only when every child id was found.
            ScrollView scroll = (ScrollView) rootView;

            return new PhFeaturesTableBinding((ScrollView) rootView, basicText, feature1Check,
                    feature1Text, feature2Check, feature2Text, feature3Check, feature3Text,
                    feature4Check, feature4Text, feature5Check, feature5Text, premiumText, scroll);
        }
        // Turns the failing integer id into its resource name so the exception message identifies
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
