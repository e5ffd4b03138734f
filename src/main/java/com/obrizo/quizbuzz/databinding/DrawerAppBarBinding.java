/*
 * Gives typed access to the views of the drawer_app_bar layout, so callers do not repeat
 * findViewById lookups. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up six required child ids in a fixed order and creates the holder only when every one is found.
 * If any is missing, it throws with the name of the first missing id. All references are final and
 * set once, so one binding always refers to one inflated tree.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DrawerAppBarBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it as a
   * CoordinatorLayout instead of a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final ImageView logoutIV;

  @NonNull
  public final FrameLayout notification;

  @NonNull
  public final LinearLayout userLiner;

  @NonNull
  public final TextView userNameHome;

  private DrawerAppBarBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView cartBadge,
      @NonNull CircleImageView circleImage, @NonNull ImageView logoutIV,
      @NonNull FrameLayout notification, @NonNull LinearLayout userLiner,
      @NonNull TextView userNameHome) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
    this.circleImage = circleImage;
    this.logoutIV = logoutIV;
    this.notification = notification;
    this.userLiner = userLiner;
    this.userNameHome = userNameHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root has no layout params from a container, and it
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is put off, so the inflater can build layout
    // params from it; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.drawer_app_bar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerAppBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // holding the first child that was not found.
    missingId: {
      id = R.id.cart_badge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.circleImage;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.logoutIV;
      ImageView logoutIV = ViewBindings.findChildViewById(rootView, id);
      if (logoutIV == null) {
        break missingId;
      }

      id = R.id.notification;
      FrameLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.userLiner;
      LinearLayout userLiner = ViewBindings.findChildViewById(rootView, id);
      if (userLiner == null) {
        break missingId;
      }

      id = R.id.userNameHome;
      TextView userNameHome = ViewBindings.findChildViewById(rootView, id);
      if (userNameHome == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a CoordinatorLayout; any other root type fails
      // here with ClassCastException.
      return new DrawerAppBarBinding((CoordinatorLayout) rootView, cartBadge, circleImage,
          logoutIV, notification, userLiner, userNameHome);
    }
    // getResourceName returns the full name, for example com.obrizo.quizbuzz:id/cart_badge when
    // the badge is absent, and that name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
