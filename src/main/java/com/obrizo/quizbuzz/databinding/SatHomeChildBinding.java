/*
 * Binds the sat_home_child layout: a LinearLayout root holding two LinearLayouts, two image views,
 * three text views and a progress bar. inflate creates the tree and passes its root to bind. bind
 * resolves the eight children by id, one after another, and stops at the first absent one with a
 * NullPointerException naming it. A finished binding exposes each view as a final public field.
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

public final class SatHomeChildBinding implements ViewBinding {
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

  /**
   * Private; bind is the sole caller, and it passes a view only after checking that it is
   * non-null.
   */
  private SatHomeChildBinding(@NonNull LinearLayout rootView,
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
  public static SatHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SatHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent, if any, only for layout params; attaching is done afterwards and
    // only on request.
    View root = inflater.inflate(R.layout.sat_home_child, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SatHomeChildBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // A break from any check leaves this labeled block early, skips the return, and lands on the
    // throw below.
    missingId: {
      id = R.id.backgroundColor;
      LinearLayout backgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColor == null) {
        break missingId;
      }

      id = R.id.image;
      // image and imageOne are separate ids, so a view carrying one does not satisfy the lookup
      // for the other.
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
      // findChildViewById's result is cast to ProgressBar on assignment, so a child with id
      // progress but another view type throws ClassCastException here rather than the missing-view
      // error.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SatHomeChildBinding((LinearLayout) rootView, backgroundColor, image, imageOne,
          more, name, numberOfQuestion, progress, progressText);
    }
    // Example: if name and progressText are both absent, name is checked first, so the resource
    // name in the message ends in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
