/*
 * Binds the fragment_my_progress layout: a LinearLayout root with an androidx Toolbar, a BarChart
 * from the com.github.mikephil.charting library, a Spinner and two TextViews. inflate builds the
 * tree from the layout resource and calls bind. bind resolves the five ids in a fixed order:
 * activityName, barchart, spinner, subjectWisePreparation, then toolbarId. The constructor runs
 * only after every lookup returns non-null, so each public field stays set for the binding's
 * lifetime. A missing id stops the search and is reported by its resource name.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentMyProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityName;

    @NonNull
    public final BarChart barchart;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView subjectWisePreparation;

    /**
     * This is the androidx.appcompat Toolbar, so a framework android.widget.Toolbar under this id
     * fails the generic cast in bind with ClassCastException.
     */
    @NonNull
    public final Toolbar toolbarId;

    private FragmentMyProgressBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityName, @NonNull BarChart barchart, @NonNull Spinner spinner,
            @NonNull TextView subjectWisePreparation, @NonNull Toolbar toolbarId) {
        this.rootView = rootView;
        this.activityName = activityName;
        this.barchart = barchart;
        this.spinner = spinner;
        this.subjectWisePreparation = subjectWisePreparation;
        this.toolbarId = toolbarId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the call returns the layout's own root, which bind
        // then casts to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_my_progress, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyProgressBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.activityName;
            TextView activityName = ViewBindings.findChildViewById(rootView, id);
            if (activityName == null) {
                break missingId;
            }

            id = R.id.barchart;
            // The layout must place a BarChart, or a subclass of it, under this id, because the
            // generic lookup casts its result on assignment.
            BarChart barchart = ViewBindings.findChildViewById(rootView, id);
            if (barchart == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.subjectWisePreparation;
            TextView subjectWisePreparation = ViewBindings.findChildViewById(rootView, id);
            if (subjectWisePreparation == null) {
                break missingId;
            }

            id = R.id.toolbarId;
            // This is the last lookup, so a missing toolbar is reported only when the four earlier
            // views all exist.
            Toolbar toolbarId = ViewBindings.findChildViewById(rootView, id);
            if (toolbarId == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // every child was found.
            return new FragmentMyProgressBinding((LinearLayout) rootView, activityName, barchart,
                    spinner, subjectWisePreparation, toolbarId);
        }
        // id holds the failed lookup's value, for example R.id.spinner when activityName and
        // barchart were found but spinner was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
