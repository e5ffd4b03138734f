/*
 * Binds the exam_rules layout to its LinearLayout root, a nested LinearLayout and a TextView.
 * inflate creates the tree and hands it to bind, attaching it to the parent only on request. bind
 * requires mainLayout and then name, and throws on the first of them that is missing.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class ExamRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mainLayout is a separate LinearLayout found by id beneath the root, so it is a different
   * object from getRoot().
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView name;

  private ExamRulesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; if attachToParent is true, the view is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.exam_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamRulesBinding bind(@NonNull View rootView) {
    int id;
    // If mainLayout is found but name is not, id already holds R.id.name when the block is left,
    // so the message names name.
    missingId: {
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ExamRulesBinding((LinearLayout) rootView, mainLayout, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
