/*
 * Binds the past_year_multi_quiz_layout, a LinearLayout root holding a question TextView and four
 * numbered option groups, each a LinearLayout, a TextView and an ImageView. It also holds three
 * AppCompatButtons, a RecyclerView, a ProgressBar and several more TextViews. Callers inflate the
 * layout or pass an inflated root to bind. bind resolves twenty-three child views in a fixed
 * order, reuses the root itself as mainLayout, and builds the holder only when nothing is missing.
 * The first missing child stops binding at once with an exception naming its id.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class PastYearMultiQuizLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton completeExam;

  @NonNull
  public final ImageView imageOption1;

  @NonNull
  public final ImageView imageOption2;

  @NonNull
  public final ImageView imageOption3;

  @NonNull
  public final ImageView imageOption4;

  /**
   * mainLayout is the same object as rootView, so getRoot() and mainLayout refer to one view, and
   * a change through either shows in both.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextView option1;

  @NonNull
  public final LinearLayout option1Layout;

  @NonNull
  public final TextView option2;

  @NonNull
  public final LinearLayout option2Layout;

  @NonNull
  public final TextView option3;

  @NonNull
  public final LinearLayout option3Layout;

  @NonNull
  public final TextView option4;

  @NonNull
  public final LinearLayout option4Layout;

  @NonNull
  public final AppCompatButton previousQuestion;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView question;

  /**
   * question and questions are separate TextViews with separate ids, differing only by the
   * trailing s, so edits must pick the intended one.
   */
  @NonNull
  public final TextView questions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalQuestion;

  @NonNull
  public final TextView totalTime;

  /**
   * Private constructor taking the root and all twenty-four view fields in declaration order; only
   * bind calls it, after every lookup succeeded.
   */
  private PastYearMultiQuizLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton completeExam, @NonNull ImageView imageOption1,
      @NonNull ImageView imageOption2, @NonNull ImageView imageOption3,
      @NonNull ImageView imageOption4, @NonNull LinearLayout mainLayout,
      @NonNull AppCompatButton nextButton, @NonNull TextView option1,
      @NonNull LinearLayout option1Layout, @NonNull TextView option2,
      @NonNull LinearLayout option2Layout, @NonNull TextView option3,
      @NonNull LinearLayout option3Layout, @NonNull TextView option4,
      @NonNull LinearLayout option4Layout, @NonNull AppCompatButton previousQuestion,
      @NonNull ProgressBar progress, @NonNull TextView question, @NonNull TextView questions,
      @NonNull RecyclerView recyclerView, @NonNull TextView timeRemaining, @NonNull TextView title,
      @NonNull TextView totalQuestion, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.completeExam = completeExam;
    this.imageOption1 = imageOption1;
    this.imageOption2 = imageOption2;
    this.imageOption3 = imageOption3;
    this.imageOption4 = imageOption4;
    this.mainLayout = mainLayout;
    this.nextButton = nextButton;
    this.option1 = option1;
    this.option1Layout = option1Layout;
    this.option2 = option2;
    this.option2Layout = option2Layout;
    this.option3 = option3;
    this.option3Layout = option3Layout;
    this.option4 = option4;
    this.option4Layout = option4Layout;
    this.previousQuestion = previousQuestion;
    this.progress = progress;
    this.question = question;
    this.questions = questions;
    this.recyclerView = recyclerView;
    this.timeRemaining = timeRemaining;
    this.title = title;
    this.totalQuestion = totalQuestion;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastYearMultiQuizLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastYearMultiQuizLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, and the parent only supplies
    // layout params. Attaching happens below, so bind always receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.past_year_multi_quiz_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastYearMultiQuizLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break the value left in id is the one
    // that failed.
    missingId: {
      id = R.id.completeExam;
      AppCompatButton completeExam = ViewBindings.findChildViewById(rootView, id);
      if (completeExam == null) {
        break missingId;
      }

      id = R.id.imageOption1;
      ImageView imageOption1 = ViewBindings.findChildViewById(rootView, id);
      if (imageOption1 == null) {
        break missingId;
      }

      id = R.id.imageOption2;
      ImageView imageOption2 = ViewBindings.findChildViewById(rootView, id);
      if (imageOption2 == null) {
        break missingId;
      }

      id = R.id.imageOption3;
      ImageView imageOption3 = ViewBindings.findChildViewById(rootView, id);
      if (imageOption3 == null) {
        break missingId;
      }

      id = R.id.imageOption4;
      ImageView imageOption4 = ViewBindings.findChildViewById(rootView, id);
      if (imageOption4 == null) {
        break missingId;
      }

      // mainLayout is taken from the root itself, not found by id, because findChildViewById only
      // searches below the root and could not return it. A root that is not a LinearLayout throws
      // ClassCastException here, before the later children are checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.option1;
      TextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option1Layout;
      LinearLayout option1Layout = ViewBindings.findChildViewById(rootView, id);
      if (option1Layout == null) {
        break missingId;
      }

      id = R.id.option2;
      TextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option2Layout;
      LinearLayout option2Layout = ViewBindings.findChildViewById(rootView, id);
      if (option2Layout == null) {
        break missingId;
      }

      id = R.id.option3;
      TextView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option3Layout;
      LinearLayout option3Layout = ViewBindings.findChildViewById(rootView, id);
      if (option3Layout == null) {
        break missingId;
      }

      id = R.id.option4;
      TextView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option4Layout;
      LinearLayout option4Layout = ViewBindings.findChildViewById(rootView, id);
      if (option4Layout == null) {
        break missingId;
      }

      id = R.id.previousQuestion;
      AppCompatButton previousQuestion = ViewBindings.findChildViewById(rootView, id);
      if (previousQuestion == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questions;
      TextView questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timeRemaining;
      TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalQuestion;
      TextView totalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (totalQuestion == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // rootView and mainLayout name the same LinearLayout, so the constructor stores one object
      // in two fields.
      return new PastYearMultiQuizLayoutBinding((LinearLayout) rootView, completeExam, imageOption1,
          imageOption2, imageOption3, imageOption4, mainLayout, nextButton, option1, option1Layout,
          option2, option2Layout, option3, option3Layout, option4, option4Layout, previousQuestion,
          progress, question, questions, recyclerView, timeRemaining, title, totalQuestion,
          totalTime);
    }
    // Only reached through a break. getResourceName turns the saved id into package:type/entry
    // form, so a missing nextButton puts com.obrizo.quizbuzz:id/nextButton in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
