/*
 * Gives typed access to the views of exmple_quiz_layout: four numbered option slots, each with a
 * TextView, an ImageView and a LinearLayout, plus two AppCompatButtons, a ProgressBar and five
 * more TextViews, all under a LinearLayout root. The inflate overloads create the tree and defer
 * to bind. bind looks up all twenty child ids one at a time in a fixed order and stops at the
 * first missing one, throwing with its resource name. The constructor receives the views in the
 * same order and stores each in a final field. The holder is therefore either complete or never
 * created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class ExmpleQuizLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view to attach or return from onCreateView-style code.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * imageOption1 through imageOption4 match option1 through option4 and option1Layout through
   * option4Layout by number; the binding keeps twelve separate fields and does not group them.
   */
  @NonNull
  public final ImageView imageOption1;

  @NonNull
  public final ImageView imageOption2;

  @NonNull
  public final ImageView imageOption3;

  @NonNull
  public final ImageView imageOption4;

  /**
   * Declared as AppCompatButton, so the view with this id must be that type or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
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

  /**
   * question and questions are two different ids and fields, both required, so removing either
   * from the layout makes bind throw.
   */
  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questions;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView totalQuestion;

  @NonNull
  public final TextView totalTime;

  /**
   * Takes twenty-one arguments, the root and then twenty children, in the same order bind passes
   * them. Swapping two arguments of the same type, such as option1 and option2, would still
   * compile but would store each view in the wrong field.
   */
  private ExmpleQuizLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOption1,
      @NonNull ImageView imageOption2, @NonNull ImageView imageOption3,
      @NonNull ImageView imageOption4, @NonNull AppCompatButton nextButton,
      @NonNull TextView option1, @NonNull LinearLayout option1Layout, @NonNull TextView option2,
      @NonNull LinearLayout option2Layout, @NonNull TextView option3,
      @NonNull LinearLayout option3Layout, @NonNull TextView option4,
      @NonNull LinearLayout option4Layout, @NonNull AppCompatButton previousQuestion,
      @NonNull ProgressBar progress, @NonNull TextView question, @NonNull TextView questions,
      @NonNull TextView timeRemaining, @NonNull TextView totalQuestion,
      @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.imageOption1 = imageOption1;
    this.imageOption2 = imageOption2;
    this.imageOption3 = imageOption3;
    this.imageOption4 = imageOption4;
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
    this.timeRemaining = timeRemaining;
    this.totalQuestion = totalQuestion;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExmpleQuizLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExmpleQuizLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so the result can be bound first;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.exmple_quiz_layout, parent, false);
    // Only this branch attaches the view; with attachToParent false the caller must add getRoot()
    // to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExmpleQuizLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups share this block; each sets id first, so a break leaves the id of the first
    // view not found.
    missingId: {
      // The order here decides which id is reported. For example, if both option2 and totalTime
      // are missing, option2 is found absent first and named in the exception.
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

      // A view that exists with this id but is not an AppCompatButton fails at this assignment
      // with ClassCastException, not with the missing-view exception.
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

      id = R.id.timeRemaining;
      TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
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

      // Reached only after all twenty lookups succeed; the root cast additionally requires a
      // LinearLayout root.
      return new ExmpleQuizLayoutBinding((LinearLayout) rootView, imageOption1, imageOption2,
          imageOption3, imageOption4, nextButton, option1, option1Layout, option2, option2Layout,
          option3, option3Layout, option4, option4Layout, previousQuestion, progress, question,
          questions, timeRemaining, totalQuestion, totalTime);
    }
    // getResourceName turns the int id into text such as com.obrizo.quizbuzz:id/timeRemaining, so
    // the error names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
