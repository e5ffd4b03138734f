/*
 * Wraps the fragment_education_corner layout, rooted at a LinearLayout, so callers get typed
 * references to its ImageView, ProgressBar and RecyclerView. Either inflate overload ends in bind,
 * which resolves each required child once and stores it in a final field. getRoot hands back the
 * same root view that bind received. If any of the three ids is absent, bind throws, so a
 * constructed object always holds all three views.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentEducationCornerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moveToSat;

  @NonNull
  public final ProgressBar progressEdu;

  @NonNull
  public final RecyclerView satRecycler;

  private FragmentEducationCornerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moveToSat, @NonNull ProgressBar progressEdu,
      @NonNull RecyclerView satRecycler) {
    this.rootView = rootView;
    this.moveToSat = moveToSat;
    this.progressEdu = progressEdu;
    this.satRecycler = satRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when the caller asked to attach, so the parent only
    // supplies layout params and the addView below does the attaching; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_education_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationCornerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups follow field declaration order; the first null breaks out of this block with id left
    // on that view, and later ids are never searched.
    missingId: {
      id = R.id.moveToSat;
      ImageView moveToSat = ViewBindings.findChildViewById(rootView, id);
      if (moveToSat == null) {
        break missingId;
      }

      id = R.id.progressEdu;
      ProgressBar progressEdu = ViewBindings.findChildViewById(rootView, id);
      if (progressEdu == null) {
        break missingId;
      }

      id = R.id.satRecycler;
      RecyclerView satRecycler = ViewBindings.findChildViewById(rootView, id);
      if (satRecycler == null) {
        break missingId;
      }

      return new FragmentEducationCornerBinding((LinearLayout) rootView, moveToSat, progressEdu,
          satRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
