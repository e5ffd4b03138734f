/*
 * Binds the fragment_result_sat_and_past_year layout: a LinearLayout root holding two nested
 * LinearLayouts, a RecyclerView and eight text views. inflate creates the layout and hands it to
 * bind. bind looks up all eleven children by id in alphabetical order and builds the binding only
 * if every one is found. The first one missing stops the search, and its resource name goes into a
 * NullPointerException.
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

public final class FragmentResultSatAndPastYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerReview;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nagativeMark;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout result;

  @NonNull
  public final TextView rightAnswer;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView startNew;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userCorrectNumber;

  @NonNull
  public final TextView wrongAnswer;

  /**
   * Private, so every field is known to hold a found view; each argument goes to the field of the
   * same name.
   */
  private FragmentResultSatAndPastYearBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerReview,
      @NonNull LinearLayout mainLayout,
      @NonNull TextView nagativeMark,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout result,
      @NonNull TextView rightAnswer,
      @NonNull TextView score,
      @NonNull TextView startNew,
      @NonNull TextView title,
      @NonNull TextView userCorrectNumber,
      @NonNull TextView wrongAnswer) {
    this.rootView = rootView;
    this.answerReview = answerReview;
    this.mainLayout = mainLayout;
    this.nagativeMark = nagativeMark;
    this.recyclerView = recyclerView;
    this.result = result;
    this.rightAnswer = rightAnswer;
    this.score = score;
    this.startNew = startNew;
    this.title = title;
    this.userCorrectNumber = userCorrectNumber;
    this.wrongAnswer = wrongAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultSatAndPastYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultSatAndPastYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only on request, so parent's layout params
    // still apply.
    View root = inflater.inflate(R.layout.fragment_result_sat_and_past_year, parent, false);
    if (attachToParent) {
      // This throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultSatAndPastYearBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id set to that view's id.
    missingId: {
      id = R.id.answerReview;
      TextView answerReview = ViewBindings.findChildViewById(rootView, id);
      if (answerReview == null) {
        break missingId;
      }

      // mainLayout is looked up among the descendants, so it is a child LinearLayout and not the
      // root.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The view's id is nagativeMark as written; renaming the field alone would not match the
      // layout.
      id = R.id.nagativeMark;
      TextView nagativeMark = ViewBindings.findChildViewById(rootView, id);
      if (nagativeMark == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // result is a second nested LinearLayout, and it must be a LinearLayout or the assignment
      // throws ClassCastException.
      id = R.id.result;
      LinearLayout result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.rightAnswer;
      TextView rightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswer == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // startNew is bound as a TextView, not a Button, so the layout element under this id must be
      // a TextView or subclass.
      id = R.id.startNew;
      TextView startNew = ViewBindings.findChildViewById(rootView, id);
      if (startNew == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userCorrectNumber;
      TextView userCorrectNumber = ViewBindings.findChildViewById(rootView, id);
      if (userCorrectNumber == null) {
        break missingId;
      }

      id = R.id.wrongAnswer;
      TextView wrongAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswer == null) {
        break missingId;
      }

      // Argument order must match the constructor; the root must be a LinearLayout for the cast.
      return new FragmentResultSatAndPastYearBinding((LinearLayout) rootView, answerReview, mainLayout, nagativeMark, recyclerView, result, rightAnswer, score, startNew, title, userCorrectNumber, wrongAnswer);
    }
    // Because the lookups run in alphabetical order, with two views missing the earlier name is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
