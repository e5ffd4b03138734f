/*
 * Holds references to the back image, the number input and the verify button of the
 * activity_registration layout, together with the LinearLayout root. Each inflate overload builds
 * the layout and calls bind(). bind() looks up the three views in order and returns a binding only
 * if all of them are present. The first one that is absent triggers a NullPointerException
 * carrying its resource name.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final EditText registrationNumber;

  @NonNull
  public final AppCompatButton verify;

  /**
   * The constructor is private, so only bind() creates bindings, and it does so after checking
   * every view for null.
   */
  private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg,
      @NonNull EditText registrationNumber,
      @NonNull AppCompatButton verify) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.registrationNumber = registrationNumber;
    this.verify = verify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned object is the layout itself. Passing
    // attach as true to LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.registrationNumber;
      EditText registrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumber == null) {
        break missingId;
      }

      id = R.id.verify;
      AppCompatButton verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a ClassCastException follows if the layout's root
      // has another type.
      return new ActivityRegistrationBinding((LinearLayout) rootView, backImg, registrationNumber, verify);
    }
    // If verify is the missing view, backImg and registrationNumber have already been found. The
    // message then ends in the resource name of R.id.verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
