/*
 * Binds the more_child layout, a LinearLayout root holding a clickable CardView, an image and a
 * name label. inflate loads the layout and calls bind, which finds the three children by id. bind
 * returns a binding only if all three are found; otherwise it throws naming the first missing id.
 * Callers use the public fields to fill and react to one item.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class MoreChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewClick;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private MoreChildBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewClick,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.cardViewClick = cardViewClick;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_child, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The three lookups run in field order, so if several views are missing the exception names
      // cardViewClick first, then image, then name.
      id = R.id.cardViewClick;
      CardView cardViewClick = ViewBindings.findChildViewById(rootView, id);
      if (cardViewClick == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new MoreChildBinding((LinearLayout) rootView, cardViewClick, image, name);
    }
    // The numeric id of the failed lookup is resolved to its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
