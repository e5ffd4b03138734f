/*
 * Gives typed access to the back image, the new-password and repeat-password fields and the change
 * button of the activity_update_password layout. inflate() builds the layout and passes its root
 * to bind(). bind() finds the four views in a fixed order and creates the binding only if none of
 * them is missing. Otherwise it throws a NullPointerException that names the first absent id.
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

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final EditText password;

  @NonNull
  public final AppCompatButton passwordChange;

  @NonNull
  public final EditText reTypepassword;

  /**
   * The constructor is private, so instances exist only once bind() has located all four views.
   */
  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg,
      @NonNull EditText password,
      @NonNull AppCompatButton passwordChange,
      @NonNull EditText reTypepassword) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.password = password;
    this.passwordChange = passwordChange;
    this.reTypepassword = reTypepassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and attach set to false, so the returned tree is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root and not the
    // parent. When attachToParent is true, addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is backImg, password, passwordChange, reTypepassword. A break leaves id
    // at the first view that was not found, and the later ones go unchecked.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordChange;
      AppCompatButton passwordChange = ViewBindings.findChildViewById(rootView, id);
      if (passwordChange == null) {
        break missingId;
      }

      id = R.id.reTypepassword;
      EditText reTypepassword = ViewBindings.findChildViewById(rootView, id);
      if (reTypepassword == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, backImg, password, passwordChange, reTypepassword);
    }
    // When passwordChange is missing, for example, the message ends in
    // "com.obrizo.quizbuzz:id/passwordChange", the name getResourceName builds from
    // R.id.passwordChange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
