/*
 * Holds typed references to the education_corner_item_view_all_child layout: a LinearLayout root,
 * two ImageViews, a ProgressBar, three TextViews and two LinearLayout containers. inflate builds
 * the tree and defers to bind. bind looks up eight child ids in a fixed order and throws on the
 * first one that is absent. start is the one view not found by id: it is the root itself.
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

public final class EducationCornerItemViewAllChildBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as start once bind has run.
   */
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
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView qusCount;

  /**
   * start is never looked up by id; bind assigns the root to it, so start and getRoot() always
   * return the same LinearLayout, and it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout start;

  @NonNull
  public final TextView title;

  private EducationCornerItemViewAllChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundColor, @NonNull ImageView image, @NonNull ImageView imageOne,
      @NonNull LinearLayout more, @NonNull ProgressBar progress, @NonNull TextView progressText,
      @NonNull TextView qusCount, @NonNull LinearLayout start, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundColor = backgroundColor;
    this.image = image;
    this.imageOne = imageOne;
    this.more = more;
    this.progress = progress;
    this.progressText = progressText;
    this.qusCount = qusCount;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationCornerItemViewAllChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationCornerItemViewAllChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the inflater use the parent's layout
    // params while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.education_corner_item_view_all_child, parent, false);
    // This branch calls addView on parent, so attachToParent true with a null parent cannot
    // succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationCornerItemViewAllChildBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code, with id
    // already holding the id that was not found.
    missingId: {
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

      id = R.id.qusCount;
      TextView qusCount = ViewBindings.findChildViewById(rootView, id);
      if (qusCount == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, so a root of another type fails with
      // ClassCastException before title is looked up.
      LinearLayout start = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as start.
      return new EducationCornerItemViewAllChildBinding((LinearLayout) rootView, backgroundColor,
          image, imageOne, more, progress, progressText, qusCount, start, title);
    }
    // The name comes from the resources, for example com.obrizo.quizbuzz:id/qusCount if that view
    // is missing, and it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
