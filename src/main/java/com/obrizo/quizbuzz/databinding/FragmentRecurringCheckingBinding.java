/*
 * Wraps the fragment_recurring_checking layout, whose binding keeps only its FrameLayout root and
 * no child views. Both inflate overloads inflate the layout and delegate to bind, which checks the
 * root for null and casts it.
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

import java.util.Objects;

public final class FragmentRecurringCheckingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root is the only state, so no child lookup is needed before construction.
   */
  private FragmentRecurringCheckingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecurringCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecurringCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recurring_checking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecurringCheckingBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, since no child lookup
    // would otherwise touch it.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new FragmentRecurringCheckingBinding((FrameLayout) rootView);
  }
}
