/*
 * Binds the fragment_result layout: a LinearLayout root holding a nested LinearLayout, a
 * RecyclerView and four text views. inflate creates the layout and hands it to bind. bind looks up
 * six children in a fixed order and builds the binding only when all are present. The first
 * missing id is reported by resource name in a NullPointerException.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerReview;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightAnswer;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView wrongAnswer;

  private FragmentResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerReview,
      @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView rightAnswer,
      @NonNull TextView score,
      @NonNull TextView wrongAnswer) {
    this.rootView = rootView;
    this.answerReview = answerReview;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.rightAnswer = rightAnswer;
    this.score = score;
    this.wrongAnswer = wrongAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the layout root whether or not it
    // is added below.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // After a break, id holds the lookup that failed.
    int id;
    missingId: {
      id = R.id.answerReview;
      TextView answerReview = ViewBindings.findChildViewById(rootView, id);
      if (answerReview == null) {
        break missingId;
      }

      // Unlike the buy-package layout, mainLayout here is a child found by id, so it must be a
      // descendant distinct from the root.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A null result, meaning no descendant has this id, stops the lookup with id set to
      // R.id.recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightAnswer;
      TextView rightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswer == null) {
        break missingId;
      }

      id = R.id.score;
      // score is a TextView; a different view type under this id throws ClassCastException rather
      // than taking the missing-view path.
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.wrongAnswer;
      TextView wrongAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswer == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentResultBinding((LinearLayout) rootView, answerReview, mainLayout, recyclerView, rightAnswer, score, wrongAnswer);
    }
    // For example, if score is absent, the earlier lookups succeed and the message names the score
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
