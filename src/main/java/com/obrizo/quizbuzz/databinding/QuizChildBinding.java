/*
 * Wraps the inflated quiz_child layout, whose LinearLayout root is the only view it binds. inflate
 * builds the view tree and hands its root to bind, which rejects null and casts the root; getRoot
 * then returns that same view.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrizo.quizbuzz.R;

public final class QuizChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private QuizChildBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it; adding happens next, only when attachToParent is true.
    View root = inflater.inflate(R.layout.quiz_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuizChildBinding((LinearLayout) rootView);
  }
}
