/*
 * Holds typed references to the six views of the activity_login layout: a back image, links for
 * creating an account and for a forgotten password, the login button, and the mobile-number and
 * password fields. inflate() creates the view tree from the layout and hands it to bind(), which
 * finds each view under the root. The binding is built only when every view is present. Otherwise
 * a NullPointerException reports the first id that could not be found.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView createNewAccount;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final EditText password;

  /**
   * The constructor is private, so instances come only from bind(), after all six views have been
   * found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg,
      @NonNull TextView createNewAccount,
      @NonNull TextView forgotPassword,
      @NonNull AppCompatButton login,
      @NonNull EditText mobileNumber,
      @NonNull EditText password) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.createNewAccount = createNewAccount;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.mobileNumber = mobileNumber;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the view unattached. The caller
    // must place getRoot() on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards makes sure bind() receives the layout's
    // own root and not the parent, which LayoutInflater returns when asked to attach.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so at a break it names the view that failed. For example,
    // if mobileNumber is absent, the lookups for backImg through login succeed, the check on
    // mobileNumber breaks out, and password is never looked up.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.createNewAccount;
      TextView createNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (createNewAccount == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The cast assumes the root of activity_login is a LinearLayout and throws
      // ClassCastException if it is not.
      return new ActivityLoginBinding((LinearLayout) rootView, backImg, createNewAccount, forgotPassword, login, mobileNumber, password);
    }
    // getResourceName turns the numeric id into its "package:id/name" form so the exception
    // message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
