/*
 * Binds the nav_header_home layout: a LinearLayout root holding a round user image, an inner
 * LinearLayout and a user name label. inflate loads the layout and calls bind, which finds the
 * three views by id in order. bind returns a binding holding all three, or throws
 * NullPointerException naming the first id it could not find. Callers fill the header through
 * these fields.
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

public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id userImageNav must be a CircleImageView; a view of another type throws
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final CircleImageView userImageNav;

  @NonNull
  public final LinearLayout userLiner;

  @NonNull
  public final TextView userNavName;

  private NavHeaderHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView userImageNav, @NonNull LinearLayout userLiner,
      @NonNull TextView userNavName) {
    this.rootView = rootView;
    this.userImageNav = userImageNav;
    this.userLiner = userLiner;
    this.userNavName = userNavName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run as userImageNav, userLiner, then userNavName; the first one missing stops the
      // search and is reported.
      id = R.id.userImageNav;
      CircleImageView userImageNav = ViewBindings.findChildViewById(rootView, id);
      if (userImageNav == null) {
        break missingId;
      }

      id = R.id.userLiner;
      LinearLayout userLiner = ViewBindings.findChildViewById(rootView, id);
      if (userLiner == null) {
        break missingId;
      }

      id = R.id.userNavName;
      TextView userNavName = ViewBindings.findChildViewById(rootView, id);
      if (userNavName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new NavHeaderHomeBinding((LinearLayout) rootView, userImageNav, userLiner,
          userNavName);
    }
    // The failed lookup's numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
