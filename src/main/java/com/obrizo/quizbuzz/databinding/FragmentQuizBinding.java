/*
 * Wraps the fragment_quiz layout so callers reach its four option rows, question and count texts,
 * timer texts, progress bar and two buttons through typed fields. bind resolves every child by id
 * in one fixed sequence inside a labelled block; the first lookup that returns null records its
 * id, leaves the block and leads to an exception naming that resource. Both inflate overloads
 * inflate the layout and then call bind, so every path to an instance runs the same checks. The
 * root LinearLayout is stored twice, as rootView and as mainLayout.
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

public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four image fields is checked separately in bind, so any one of them missing is
   * enough to stop binding.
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
   * Alias of rootView; bind assigns it by casting the root, with no id lookup behind it.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * Each option TextView and its option Layout container are separate required lookups, so the
   * layout must provide both ids for every option.
   */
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
   * A different id from question; bind looks up each of the two on its own, and both must be
   * present.
   */
  @NonNull
  public final TextView questions;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalQuestion;

  @NonNull
  public final TextView totalTime;

  /**
   * Private and called only from bind, once every lookup has returned non-null; the parameter
   * order here must match the argument order in bind.
   */
  private FragmentQuizBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOption1,
      @NonNull ImageView imageOption2, @NonNull ImageView imageOption3,
      @NonNull ImageView imageOption4, @NonNull LinearLayout mainLayout,
      @NonNull AppCompatButton nextButton, @NonNull TextView option1,
      @NonNull LinearLayout option1Layout, @NonNull TextView option2,
      @NonNull LinearLayout option2Layout, @NonNull TextView option3,
      @NonNull LinearLayout option3Layout, @NonNull TextView option4,
      @NonNull LinearLayout option4Layout, @NonNull AppCompatButton previousQuestion,
      @NonNull ProgressBar progress, @NonNull TextView question, @NonNull TextView questions,
      @NonNull TextView timeRemaining, @NonNull TextView title, @NonNull TextView totalQuestion,
      @NonNull TextView totalTime) {
    this.rootView = rootView;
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
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // No container given, so the root has no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view is not added twice; the branch below does the single
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The four images are checked first, so a layout missing an image fails before any other
      // child is examined.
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

      // This cast sits after the image lookups, so a missing image is reported before a root that
      // is not a LinearLayout could raise ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Each option text is checked right before its container, so for option1 a missing text is
      // named ahead of a missing container.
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

      // Worked case: if previousQuestion and progress are both absent, id is set to
      // R.id.previousQuestion, this check breaks out, progress is never looked up, and the
      // exception names previousQuestion.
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

      // Last lookup in the sequence; reaching the return below means every required view was
      // found.
      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Many arguments share type TextView or LinearLayout, so a reordering here would still
      // compile but would wire views to the wrong fields.
      return new FragmentQuizBinding((LinearLayout) rootView, imageOption1, imageOption2,
          imageOption3, imageOption4, mainLayout, nextButton, option1, option1Layout, option2,
          option2Layout, option3, option3Layout, option4, option4Layout, previousQuestion, progress,
          question, questions, timeRemaining, title, totalQuestion, totalTime);
    }
    // The id still holds the value set just before the failing check, and getResourceName turns it
    // into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
