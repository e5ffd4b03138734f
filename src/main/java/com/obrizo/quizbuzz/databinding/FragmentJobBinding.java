/*
 * Binds the fragment_job layout, rooted at a FrameLayout, to fourteen typed child views: two
 * ViewPager2 instances, two TabLayouts, four ImageViews, four LinearLayouts and two TextViews.
 * Either inflate overload ends in bind, which looks up each id once in a fixed sequence. The
 * object is built only after all fourteen are found, and the constructor just copies its arguments
 * into final fields. getRoot returns the FrameLayout that bind received, so the hierarchy shown on
 * screen and the fields refer to the same views.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrizo.quizbuzz.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentJobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields ending in 1 are separate views with their own ids, such as R.id.nextFragment1, not
   * aliases of the unsuffixed ones; bind looks each one up independently.
   */
  @NonNull
  public final ImageView nextFragment;

  @NonNull
  public final ImageView nextFragment1;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Bound from R.id.pager_model; underscore ids become camel-case field names, as with
   * tab_layout_model and tab_liner1 below.
   */
  @NonNull
  public final ViewPager2 pagerModel;

  @NonNull
  public final ImageView previewFragment;

  @NonNull
  public final ImageView previewFragment1;

  @NonNull
  public final LinearLayout seeAllJob;

  @NonNull
  public final LinearLayout seeAllModel;

  @NonNull
  public final TextView selfaMore;

  @NonNull
  public final TextView selfaMore1;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutModel;

  @NonNull
  public final LinearLayout tabLiner;

  @NonNull
  public final LinearLayout tabLiner1;

  private FragmentJobBinding(@NonNull FrameLayout rootView, @NonNull ImageView nextFragment,
      @NonNull ImageView nextFragment1, @NonNull ViewPager2 pager,
      @NonNull ViewPager2 pagerModel, @NonNull ImageView previewFragment,
      @NonNull ImageView previewFragment1, @NonNull LinearLayout seeAllJob,
      @NonNull LinearLayout seeAllModel, @NonNull TextView selfaMore,
      @NonNull TextView selfaMore1, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabLayoutModel, @NonNull LinearLayout tabLiner,
      @NonNull LinearLayout tabLiner1) {
    this.rootView = rootView;
    this.nextFragment = nextFragment;
    this.nextFragment1 = nextFragment1;
    this.pager = pager;
    this.pagerModel = pagerModel;
    this.previewFragment = previewFragment;
    this.previewFragment1 = previewFragment1;
    this.seeAllJob = seeAllJob;
    this.seeAllModel = seeAllModel;
    this.selfaMore = selfaMore;
    this.selfaMore1 = selfaMore1;
    this.tabLayout = tabLayout;
    this.tabLayoutModel = tabLayoutModel;
    this.tabLiner = tabLiner;
    this.tabLiner1 = tabLiner1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when attachToParent is true, so
    // the parent can supply layout params without being changed. Passing true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The fourteen lookups run top to bottom in the same order as the constructor parameters; the
    // first one that returns null stops the rest, leaving id on that view.
    missingId: {
      id = R.id.nextFragment;
      ImageView nextFragment = ViewBindings.findChildViewById(rootView, id);
      if (nextFragment == null) {
        break missingId;
      }

      id = R.id.nextFragment1;
      ImageView nextFragment1 = ViewBindings.findChildViewById(rootView, id);
      if (nextFragment1 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Example: if fragment_job had every id except pager_model, the lookups for nextFragment,
      // nextFragment1 and pager succeed and this one returns null. The exception then names
      // pager_model, and the ten later ids are never checked.
      id = R.id.pager_model;
      ViewPager2 pagerModel = ViewBindings.findChildViewById(rootView, id);
      if (pagerModel == null) {
        break missingId;
      }

      id = R.id.previewFragment;
      ImageView previewFragment = ViewBindings.findChildViewById(rootView, id);
      if (previewFragment == null) {
        break missingId;
      }

      id = R.id.previewFragment1;
      ImageView previewFragment1 = ViewBindings.findChildViewById(rootView, id);
      if (previewFragment1 == null) {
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

      id = R.id.selfaMore;
      TextView selfaMore = ViewBindings.findChildViewById(rootView, id);
      if (selfaMore == null) {
        break missingId;
      }

      id = R.id.selfaMore1;
      TextView selfaMore1 = ViewBindings.findChildViewById(rootView, id);
      if (selfaMore1 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_model;
      TabLayout tabLayoutModel = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutModel == null) {
        break missingId;
      }

      id = R.id.tab_liner;
      LinearLayout tabLiner = ViewBindings.findChildViewById(rootView, id);
      if (tabLiner == null) {
        break missingId;
      }

      id = R.id.tab_liner1;
      LinearLayout tabLiner1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLiner1 == null) {
        break missingId;
      }

      // Only reached once every lookup above returned non-null; the cast to FrameLayout throws
      // ClassCastException if the layout's root is another type.
      return new FragmentJobBinding((FrameLayout) rootView, nextFragment, nextFragment1, pager,
          pagerModel, previewFragment, previewFragment1, seeAllJob, seeAllModel, selfaMore,
          selfaMore1, tabLayout, tabLayoutModel, tabLiner, tabLiner1);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message
    // identifies the missing view by its layout id rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
