/*
 * Binds R.layout.fragment_special_offer, whose LinearLayout root holds two RecyclerViews,
 * recyclerView and recyclerViewReplay. bind looks both up in that order and stops at the first
 * that is absent. It exposes the root twice: as rootView through getRoot and as the public
 * mainLayout. Either inflate overload ends in bind, and the private constructor keeps bind the
 * only source of instances.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewReplay;

  private FragmentSpecialOfferBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewReplay) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewReplay = recyclerViewReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when recyclerView was found. If both are missing, id still names
      // recyclerView, so the error reports the first absent view.
      id = R.id.recyclerView_replay;
      RecyclerView recyclerViewReplay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReplay == null) {
        break missingId;
      }

      // The root is the layout's main view itself. findChildViewById looks only beneath the root,
      // so mainLayout comes from a cast rather than a lookup.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new FragmentSpecialOfferBinding((LinearLayout) rootView, mainLayout, recyclerView, recyclerViewReplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
