/*
 * Binds the fragment_change_password layout: three TextInputEditText fields and an AppCompatButton
 * under a LinearLayout root. inflate creates the layout and hands it to bind. bind finds
 * currentPassword, password, profileUpdate and reTypePassword in that order and builds the binding
 * only when all four exist. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import com.obrizo.quizbuzz.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final AppCompatButton profileUpdate;

  @NonNull
  public final TextInputEditText reTypePassword;

  /**
   * Private; instances exist only after bind has found every view.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText currentPassword,
      @NonNull TextInputEditText password,
      @NonNull AppCompatButton profileUpdate,
      @NonNull TextInputEditText reTypePassword) {
    this.rootView = rootView;
    this.currentPassword = currentPassword;
    this.password = password;
    this.profileUpdate = profileUpdate;
    this.reTypePassword = reTypePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attaching is left to the branch below so the returned view
    // is always the layout root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which id is reported when more than one view is
    // absent.
    missingId: {
      id = R.id.currentPassword;
      // The field must be a TextInputEditText or a subclass; any other view type under this id
      // throws ClassCastException.
      TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.profileUpdate;
      // Declared as AppCompatButton, so the layout element under this id has to be one.
      AppCompatButton profileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (profileUpdate == null) {
        break missingId;
      }

      id = R.id.reTypePassword;
      TextInputEditText reTypePassword = ViewBindings.findChildViewById(rootView, id);
      if (reTypePassword == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, currentPassword, password, profileUpdate, reTypePassword);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into the name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
