/*
 * Binds the fragment_education layout, whose root is a FrameLayout, and exposes two ViewPager2 and
 * TabLayout pairs, one pair with IDs ending in _model, plus the seeAllJob and seeAllModel layouts.
 * inflate produces the tree and hands it to bind, which requires all six views and only then calls
 * the private constructor. If one is absent, bind throws a NullPointerException with that view's
 * resource name, so a binding never holds null fields.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrizo.quizbuzz.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEducationBinding implements ViewBinding {
  /**
   * Unlike the dashboard and all-model bindings, the root here is a FrameLayout, so getRoot
   * returns that type and bind's cast requires it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 educationPager;

  @NonNull
  public final ViewPager2 educationPagerModel;

  @NonNull
  public final TabLayout educationTabLayout;

  @NonNull
  public final TabLayout educationTabLayoutModel;

  @NonNull
  public final LinearLayout seeAllJob;

  @NonNull
  public final LinearLayout seeAllModel;

  private FragmentEducationBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 educationPager, @NonNull ViewPager2 educationPagerModel,
      @NonNull TabLayout educationTabLayout, @NonNull TabLayout educationTabLayoutModel,
      @NonNull LinearLayout seeAllJob, @NonNull LinearLayout seeAllModel) {
    this.rootView = rootView;
    this.educationPager = educationPager;
    this.educationPagerModel = educationPagerModel;
    this.educationTabLayout = educationTabLayout;
    this.educationTabLayoutModel = educationTabLayoutModel;
    this.seeAllJob = seeAllJob;
    this.seeAllModel = seeAllModel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent.
    // Attaching is done below only on request, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.education_pager;
      ViewPager2 educationPager = ViewBindings.findChildViewById(rootView, id);
      if (educationPager == null) {
        break missingId;
      }

      // The _model pager and tab layout are looked up apart from education_pager and
      // education_tab_layout, and both pairs are required. Those two IDs also appear in the
      // dashboard layout, and each binding searches only its own tree.
      id = R.id.education_pager_model;
      ViewPager2 educationPagerModel = ViewBindings.findChildViewById(rootView, id);
      if (educationPagerModel == null) {
        break missingId;
      }

      id = R.id.education_tab_layout;
      TabLayout educationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationTabLayout == null) {
        break missingId;
      }

      id = R.id.education_tab_layout_model;
      TabLayout educationTabLayoutModel = ViewBindings.findChildViewById(rootView, id);
      if (educationTabLayoutModel == null) {
        break missingId;
      }

      id = R.id.seeAllJob;
      LinearLayout seeAllJob = ViewBindings.findChildViewById(rootView, id);
      if (seeAllJob == null) {
        break missingId;
      }

      id = R.id.seeAllModel;
      LinearLayout seeAllModel = ViewBindings.findChildViewById(rootView, id);
      if (seeAllModel == null) {
        break missingId;
      }

      // The argument order matches the constructor exactly. The two ViewPager2 and the two
      // TabLayout arguments share types, so swapping them would compile but wire each field to the
      // other view.
      return new FragmentEducationBinding((FrameLayout) rootView, educationPager,
          educationPagerModel, educationTabLayout, educationTabLayoutModel, seeAllJob, seeAllModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
