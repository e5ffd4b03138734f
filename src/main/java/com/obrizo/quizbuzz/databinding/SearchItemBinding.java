/*
 * Binds the search_item layout: a LinearLayout root holding a circular image and a text view.
 * inflate creates the tree and passes its root to bind. bind looks up those two children by id and
 * reuses the root as the questionToNext field, so only image or name can cause the missing-view
 * error.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout questionToNext;

  private SearchItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView image,
      @NonNull TextView name, @NonNull LinearLayout questionToNext) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.questionToNext = questionToNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; attaching with attachToParent true requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.image;
      // findChildViewById searches only the children of rootView and returns null when the id is
      // absent, which is why the root's own id is not looked up with it.
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root layout itself carries the questionToNext id.
      LinearLayout questionToNext = (LinearLayout) rootView;

      // rootView is passed twice, so getRoot() and questionToNext return the same object; a
      // listener set on either one applies to the whole item.
      return new SearchItemBinding((LinearLayout) rootView, image, name, questionToNext);
    }
    // Only R.id.image or R.id.name can reach here, since questionToNext is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
