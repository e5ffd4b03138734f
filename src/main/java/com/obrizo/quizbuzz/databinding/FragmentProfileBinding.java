/*
 * Wraps the fragment_profile layout so callers reach its text fields, image, labels and button
 * through typed fields instead of repeated id lookups. bind is the single place that resolves the
 * views: it looks up each required child by id in a fixed order and stops at the first one that is
 * absent. Both inflate overloads create the tree and pass it to bind, so an instance always holds
 * every view. The root itself also serves as mainLayout.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeProfilePicture;

  @NonNull
  public final TextInputEditText currentPassword;

  /**
   * Alias of rootView; bind obtains it by casting the root, not by an id search.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView profileInfoUpdate;

  @NonNull
  public final AppCompatButton profileUpdate;

  @NonNull
  public final TextInputEditText reTypePassword;

  @NonNull
  public final TextInputEditText userEmail;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextInputEditText userName;

  @NonNull
  public final TextInputEditText userPhone;

  /**
   * Takes already resolved views; only bind calls it, after each lookup has returned non-null.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeProfilePicture, @NonNull TextInputEditText currentPassword,
      @NonNull LinearLayout mainLayout, @NonNull TextInputEditText password,
      @NonNull TextView profileInfoUpdate, @NonNull AppCompatButton profileUpdate,
      @NonNull TextInputEditText reTypePassword, @NonNull TextInputEditText userEmail,
      @NonNull CircleImageView userImage, @NonNull TextInputEditText userName,
      @NonNull TextInputEditText userPhone) {
    this.rootView = rootView;
    this.changeProfilePicture = changeProfilePicture;
    this.currentPassword = currentPassword;
    this.mainLayout = mainLayout;
    this.password = password;
    this.profileInfoUpdate = profileInfoUpdate;
    this.profileUpdate = profileUpdate;
    this.reTypePassword = reTypePassword;
    this.userEmail = userEmail;
    this.userImage = userImage;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching happens in the branch below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, and the first one to return null decides which id the
      // exception names.
      id = R.id.changeProfilePicture;
      TextView changeProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (changeProfilePicture == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      // Cast comes after the first two lookups, so a root that lacks changeProfilePicture or
      // currentPassword fails with the missing-view exception before this cast could raise
      // ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.profileInfoUpdate;
      TextView profileInfoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoUpdate == null) {
        break missingId;
      }

      id = R.id.profileUpdate;
      AppCompatButton profileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (profileUpdate == null) {
        break missingId;
      }

      id = R.id.reTypePassword;
      TextInputEditText reTypePassword = ViewBindings.findChildViewById(rootView, id);
      if (reTypePassword == null) {
        break missingId;
      }

      // Worked case: if both userEmail and userName are absent, id is set to R.id.userEmail, this
      // check breaks out, and the userName lookup never runs, so only userEmail is reported.
      id = R.id.userEmail;
      TextInputEditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextInputEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhone;
      TextInputEditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order; several share type TextInputEditText,
      // so swapping two of them would still compile yet bind the wrong fields.
      return new FragmentProfileBinding((LinearLayout) rootView, changeProfilePicture,
          currentPassword, mainLayout, password, profileInfoUpdate, profileUpdate, reTypePassword,
          userEmail, userImage, userName, userPhone);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
