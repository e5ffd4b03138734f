/*
 * Binds the fragment_past_year_question layout: a ConstraintLayout root that holds a ViewPager2
 * pager, a material TabLayout, two ImageViews, a Guideline, a nested ConstraintLayout, a
 * LinearLayout and a TextView. inflate creates the tree and calls bind, and bind can also be used
 * on its own for a tree of this layout inflated elsewhere. bind checks the eight ids in field
 * order and constructs the binding only once all of them are found. The first missing id stops the
 * lookups, and its resource name goes into a NullPointerException.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrizo.quizbuzz.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Fields are final and fixed at construction, so a new view tree needs a new binding.
 */
public final class FragmentPastYearQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is still a View, so it is looked up and required like the others even though it
     * draws nothing.
     */
    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView nextFragment;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ImageView previewFragment;

    @NonNull
    public final ConstraintLayout qtyu;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout tabLiner;

    @NonNull
    public final TextView text;

    private FragmentPastYearQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline5, @NonNull ImageView nextFragment,
            @NonNull ViewPager2 pager, @NonNull ImageView previewFragment,
            @NonNull ConstraintLayout qtyu, @NonNull TabLayout tabLayout,
            @NonNull LinearLayout tabLiner, @NonNull TextView text) {
        this.rootView = rootView;
        this.guideline5 = guideline5;
        this.nextFragment = nextFragment;
        this.pager = pager;
        this.previewFragment = previewFragment;
        this.qtyu = qtyu;
        this.tabLayout = tabLayout;
        this.tabLiner = tabLiner;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPastYearQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPastYearQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflated root, not parent, is returned for bind.
        View root = inflater.inflate(R.layout.fragment_past_year_question, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPastYearQuestionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.guideline5;
            // guideline5 is checked first, so if it is absent it is reported before any other
            // missing view.
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.nextFragment;
            ImageView nextFragment = ViewBindings.findChildViewById(rootView, id);
            if (nextFragment == null) {
                break missingId;
            }

            id = R.id.pager;
            // The generic lookup casts on assignment, so the view under this id must be the
            // androidx ViewPager2, not the older ViewPager.
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.previewFragment;
            ImageView previewFragment = ViewBindings.findChildViewById(rootView, id);
            if (previewFragment == null) {
                break missingId;
            }

            id = R.id.qtyu;
            ConstraintLayout qtyu = ViewBindings.findChildViewById(rootView, id);
            if (qtyu == null) {
                break missingId;
            }

            // The resource names tab_layout and tab_liner map to the fields tabLayout and
            // tabLiner, and the exception reports the resource form.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tab_liner;
            LinearLayout tabLiner = ViewBindings.findChildViewById(rootView, id);
            if (tabLiner == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new FragmentPastYearQuestionBinding((ConstraintLayout) rootView, guideline5,
                    nextFragment, pager, previewFragment, qtyu, tabLayout, tabLiner, text);
        }
        // id still holds the failed lookup, for example R.id.pager when guideline5 and
        // nextFragment were found, giving com.obrizo.quizbuzz:id/pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
