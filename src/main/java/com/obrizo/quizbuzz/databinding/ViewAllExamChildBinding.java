/*
 * Wraps the view_all_exam_child layout in one object with typed fields: a LinearLayout root and
 * eight required children, namely two LinearLayouts, two ImageViews, three TextViews and a
 * ProgressBar. inflate builds the view tree from the layout resource and passes its root to bind,
 * which finds every child by ID in a fixed order. bind then either returns a fully populated
 * binding or throws naming the first missing ID. Because the fields are final and set only by the
 * private constructor, none of them changes after binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class ViewAllExamChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundColor;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numberOfQuestion;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  private ViewAllExamChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundColor, @NonNull ImageView image, @NonNull ImageView imageOne,
      @NonNull LinearLayout more, @NonNull TextView name, @NonNull TextView numberOfQuestion,
      @NonNull ProgressBar progress, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.backgroundColor = backgroundColor;
    this.image = image;
    this.imageOne = imageOne;
    this.more = more;
    this.name = name;
    this.numberOfQuestion = numberOfQuestion;
    this.progress = progress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllExamChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllExamChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; a true attachToParent then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.view_all_exam_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only after the row has already
    // been attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewAllExamChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block replaces eight separate throw sites: any null lookup jumps past the
    // constructor call to the shared error path, and id keeps the ID that failed.
    missingId: {
      // Lookups run in declaration order, so if both backgroundColor and progressText were absent,
      // only backgroundColor would be named.
      id = R.id.backgroundColor;
      LinearLayout backgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColor == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numberOfQuestion;
      TextView numberOfQuestion = ViewBindings.findChildViewById(rootView, id);
      if (numberOfQuestion == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root has another type fails here
      // with ClassCastException rather than with the missing-ID message.
      return new ViewAllExamChildBinding((LinearLayout) rootView, backgroundColor, image, imageOne,
          more, name, numberOfQuestion, progress, progressText);
    }
    // Resolves the failed numeric ID to its resource name, such as
    // com.obrizo.quizbuzz:id/progressText, before building the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
