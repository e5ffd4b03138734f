/*
 * Wraps the fragment_question_answer layout, exposing a RecyclerView, a Guideline and the
 * LinearLayout root as typed fields. Both inflate overloads create the tree and pass it to bind,
 * which can also be given an existing tree. bind looks up the two children in order, stops at the
 * first absent one and throws with its id name. The root serves twice, as rootView and as
 * mainLayout.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView exRecycle;

  @NonNull
  public final Guideline guideline;

  /**
   * Same reference as rootView; bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Reached only from bind, after both child lookups returned non-null.
   */
  private FragmentQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView exRecycle, @NonNull Guideline guideline,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.exRecycle = exRecycle;
    this.guideline = guideline;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done in the branch below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // exRecycle is checked before guideline, so when both are absent the message names
      // exRecycle.
      id = R.id.exRecycle;
      RecyclerView exRecycle = ViewBindings.findChildViewById(rootView, id);
      if (exRecycle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast follows both lookups, so missing children are reported before a root that is not
      // a LinearLayout would throw ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new FragmentQuestionAnswerBinding((LinearLayout) rootView, exRecycle, guideline,
          mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
