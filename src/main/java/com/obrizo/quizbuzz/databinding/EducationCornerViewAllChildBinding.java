/*
 * Binds the education_corner_view_all_child layout to a LinearLayout root with an ImageView, a
 * LinearLayout and a TextView beneath it. inflate creates the tree, optionally attaches it to a
 * parent, and calls bind. bind requires image, more and name. It either builds the holder from all
 * three or throws, naming the first id that is absent.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class EducationCornerViewAllChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final TextView name;

  private EducationCornerViewAllChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout more, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.more = more;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationCornerViewAllChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationCornerViewAllChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so it can still be bound when no parent exists; a
    // parent is needed only if attachToParent is true.
    View root = inflater.inflate(R.layout.education_corner_view_all_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationCornerViewAllChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, more, name, and id is set before each one, so the exception
    // always names the earliest failing id.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new EducationCornerViewAllChildBinding((LinearLayout) rootView, image, more, name);
    }
    // For a missing more view this yields com.obrizo.quizbuzz:id/more, which is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
