/*
 * Gives typed access to the views of the model_test_question layout: the four option rows with
 * their text and image views, the question text, the progress and timer views, the navigation and
 * finish buttons, a spinner and a RecyclerView. The inflate overloads load the layout and hand its
 * root to bind. bind looks up each required view under that root and either builds an immutable
 * binding with all references or throws naming the first missing id. Callers then read the public
 * final fields and getRoot.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class ModelTestQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton completeExam;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final ImageView imageOption1;

  @NonNull
  public final ImageView imageOption2;

  @NonNull
  public final ImageView imageOption3;

  @NonNull
  public final ImageView imageOption4;

  /**
   * Not found by id: bind fills it with the root view itself, so changes to it act on the whole
   * layout.
   */
  @NonNull
  public final LinearLayout mainLayout;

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
   * Filled from the id question_pattern, which is spelled differently from this field.
   */
  @NonNull
  public final LinearLayout questionPattern;

  @NonNull
  public final TextView questionProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalQuestion;

  @NonNull
  public final TextView totalTime;

  private ModelTestQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton completeExam, @NonNull LinearLayout details,
      @NonNull ImageView imageOption1, @NonNull ImageView imageOption2,
      @NonNull ImageView imageOption3, @NonNull ImageView imageOption4,
      @NonNull LinearLayout mainLayout, @NonNull TextView option1,
      @NonNull LinearLayout option1Layout, @NonNull TextView option2,
      @NonNull LinearLayout option2Layout, @NonNull TextView option3,
      @NonNull LinearLayout option3Layout, @NonNull TextView option4,
      @NonNull LinearLayout option4Layout, @NonNull AppCompatButton previousQuestion,
      @NonNull ProgressBar progress, @NonNull TextView question,
      @NonNull LinearLayout questionPattern, @NonNull TextView questionProgress,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spinner,
      @NonNull TextView timeRemaining, @NonNull TextView title, @NonNull TextView totalQuestion,
      @NonNull TextView totalTime) {
    // The constructor only stores references and does no checks; bind has already verified every
    // argument.
    this.rootView = rootView;
    this.completeExam = completeExam;
    this.details = details;
    this.imageOption1 = imageOption1;
    this.imageOption2 = imageOption2;
    this.imageOption3 = imageOption3;
    this.imageOption4 = imageOption4;
    this.mainLayout = mainLayout;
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
    this.questionPattern = questionPattern;
    this.questionProgress = questionProgress;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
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
  public static ModelTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the caller must place the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.model_test_question, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelTestQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the error path below with id still set to the failed lookup's id.
    missingId: {
      id = R.id.completeExam;
      // findChildViewById searches below rootView. Lookups run in field order, so when several
      // views are missing only the first one in this order is reported.
      AppCompatButton completeExam = ViewBindings.findChildViewById(rootView, id);
      if (completeExam == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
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

      // The root is cast here without a lookup, and id is left unchanged. A root that is not a
      // LinearLayout throws ClassCastException at this point, but only after the first six lookups
      // succeed; a missing view among those six is reported first. Later failures still name the
      // right view because each lookup sets id before searching.
      LinearLayout mainLayout = (LinearLayout) rootView;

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

      // The id spelling question_pattern feeds the questionPattern field; renaming either side
      // breaks this lookup.
      id = R.id.question_pattern;
      LinearLayout questionPattern = ViewBindings.findChildViewById(rootView, id);
      if (questionPattern == null) {
        break missingId;
      }

      id = R.id.questionProgress;
      TextView questionProgress = ViewBindings.findChildViewById(rootView, id);
      if (questionProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      // Reached only when all 25 lookups succeed. The binding is built from the root plus those 25
      // views and the root-derived mainLayout, 27 references in total.
      return new ModelTestQuestionBinding((LinearLayout) rootView, completeExam, details,
          imageOption1, imageOption2, imageOption3, imageOption4, mainLayout, option1, option1Layout,
          option2, option2Layout, option3, option3Layout, option4, option4Layout, previousQuestion,
          progress, question, questionPattern, questionProgress, recyclerView, spinner,
          timeRemaining, title, totalQuestion, totalTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // option3 is missing, the message names the option3 id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding means every public field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
