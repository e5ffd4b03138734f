/*
 * Maps the fragment_home layout, rooted at a ConstraintLayout, onto final fields: a Guideline, two
 * ImageViews, a ViewPager2, a material TabLayout and a LinearLayout. inflate produces the view
 * tree and hands it to bind. bind resolves the six children by id in sequence and builds the
 * object only when every one is present, so code using these fields can skip null checks.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrizo.quizbuzz.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView nextFragment;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView previewFragment;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLiner;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline5,
      @NonNull ImageView nextFragment, @NonNull ViewPager2 pager,
      @NonNull ImageView previewFragment, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabLiner) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.nextFragment = nextFragment;
    this.pager = pager;
    this.previewFragment = previewFragment;
    this.tabLayout = tabLayout;
    this.tabLiner = tabLiner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; it only reads the parent's layout params, and addView does
    // the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A missing view throws at the first gap, so a layout with several gaps needs repeated runs to
    // reveal each one.
    missingId: {
      id = R.id.guideline5;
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
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.previewFragment;
      ImageView previewFragment = ViewBindings.findChildViewById(rootView, id);
      if (previewFragment == null) {
        break missingId;
      }

      // Field names are the camel-case form of the layout ids: R.id.tab_layout lands in tabLayout
      // and R.id.tab_liner in tabLiner.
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

      return new FragmentHomeBinding((ConstraintLayout) rootView, guideline5, nextFragment, pager,
          previewFragment, tabLayout, tabLiner);
    }
    // Worked case: a layout lacking tab_liner passes the first five lookups and breaks with id
    // equal to R.id.tab_liner. getResourceName then yields the full package:id/entry name, ending
    // in id/tab_liner, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
