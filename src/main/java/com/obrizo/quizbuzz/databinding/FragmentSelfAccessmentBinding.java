/*
 * Binds the fragment_self_accessment layout: two ImageViews, a ViewPager2 and a TabLayout under a
 * LinearLayout root. inflate creates the layout and passes it to bind. bind finds the four
 * children in a fixed order and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.obrizo.quizbuzz.R;

public final class FragmentSelfAccessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nextFragment;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView previewFragment;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private; bind is the only way to obtain an instance, after every view is found.
   */
  private FragmentSelfAccessmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView nextFragment,
      @NonNull ViewPager2 pager,
      @NonNull ImageView previewFragment,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.nextFragment = nextFragment;
    this.pager = pager;
    this.previewFragment = previewFragment;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfAccessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfAccessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned root is the layout's LinearLayout and attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.fragment_self_accessment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfAccessmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, which the error path below reports.
    missingId: {
      // nextFragment is checked first, so if it is absent it is reported even when others are
      // absent too.
      id = R.id.nextFragment;
      ImageView nextFragment = ViewBindings.findChildViewById(rootView, id);
      if (nextFragment == null) {
        break missingId;
      }

      id = R.id.pager;
      // The view under this id must be an androidx ViewPager2; a different pager type throws
      // ClassCastException on assignment.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.previewFragment;
      ImageView previewFragment = ViewBindings.findChildViewById(rootView, id);
      if (previewFragment == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The view must be a Material TabLayout, so the layout element under this id has to be of
      // that class.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentSelfAccessmentBinding((LinearLayout) rootView, nextFragment, pager, previewFragment, tabLayout);
    }
    // For example, if only tabLayout is missing, the first three lookups pass and the message
    // names the tabLayout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
