/*
 * Holds typed references to the back image, the complete button, the password field, the
 * repeat-password field and the user-name field of the activity_set_profile layout. inflate()
 * creates the view tree and hands it to bind(). bind() looks up the five views under the root and
 * constructs the binding only once all of them are found. Otherwise a NullPointerException reports
 * the first missing id.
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

public final class ActivitySetProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final AppCompatButton completeBtn;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText reTypepassword;

  @NonNull
  public final EditText userName;

  /**
   * The constructor is private. bind() is the only caller, and it has already checked every view
   * for null.
   */
  private ActivitySetProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg,
      @NonNull AppCompatButton completeBtn,
      @NonNull EditText password,
      @NonNull EditText reTypepassword,
      @NonNull EditText userName) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.completeBtn = completeBtn;
    this.password = password;
    this.reTypepassword = reTypepassword;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned without a parent. The activity using this binding has to put getRoot()
    // on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand afterwards means bind() always works on the
    // layout's own root view.
    View root = inflater.inflate(R.layout.activity_set_profile, parent, false);
    // Passing true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetProfileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as backImg, completeBtn, password, reTypepassword, userName. If both
    // password and userName are absent, only password is reported, because the block is left at
    // the first miss.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      AppCompatButton completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.reTypepassword;
      EditText reTypepassword = ViewBindings.findChildViewById(rootView, id);
      if (reTypepassword == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of activity_set_profile is not a
      // LinearLayout.
      return new ActivitySetProfileBinding((LinearLayout) rootView, backImg, completeBtn, password, reTypepassword, userName);
    }
    // The numeric id is turned into its full "package:id/name" form. For example, a missing
    // userName yields "Missing required view with ID: com.obrizo.quizbuzz:id/userName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
