/*
 * Wraps the fragment_education_corner_view_all layout, whose FrameLayout root is the only view it
 * exposes. inflate delegates to bind, which needs no child lookups and simply stores the root.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrizo.quizbuzz.R;

public final class FragmentEducationCornerViewAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentEducationCornerViewAllBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationCornerViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationCornerViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_education_corner_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationCornerViewAllBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, this null check is the only validation bind performs; it
    // reports the parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast with ClassCastException.
    return new FragmentEducationCornerViewAllBinding((FrameLayout) rootView);
  }
}
