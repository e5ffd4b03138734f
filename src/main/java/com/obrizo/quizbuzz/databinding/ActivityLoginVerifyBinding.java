/*
 * Gives typed access to the six views of the activity_login_verify layout: a back image, the OTP
 * field, a resend button, a timer label, a number label and a confirm button. The two inflate
 * overloads create the layout and pass it to bind(). bind() looks up each view by id in a fixed
 * order and constructs the binding only when all of them exist. If any view is missing, the lookup
 * stops and a NullPointerException names the id that failed.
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

public final class ActivityLoginVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final EditText otp;

  @NonNull
  public final AppCompatButton resendBtn;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView userNumber;

  @NonNull
  public final AppCompatButton verifyComplete;

  /**
   * The constructor is private. Instances come only from bind(), which passes in views it has
   * already checked for null.
   */
  private ActivityLoginVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg,
      @NonNull EditText otp,
      @NonNull AppCompatButton resendBtn,
      @NonNull TextView timerText,
      @NonNull TextView userNumber,
      @NonNull AppCompatButton verifyComplete) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.otp = otp;
    this.resendBtn = resendBtn;
    this.timerText = timerText;
    this.userNumber = userNumber;
    this.verifyComplete = verifyComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the view comes back unattached, ready to be
    // passed to setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching. Manual attaching follows so that the root
    // stays the inflated view and does not become the parent.
    View root = inflater.inflate(R.layout.activity_login_verify, parent, false);
    // A true attachToParent together with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerifyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as backImg, otp, resendBtn, timerText, userNumber, verifyComplete. The first
    // miss breaks out, and the later ids are not checked.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.resendBtn;
      AppCompatButton resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.userNumber;
      TextView userNumber = ViewBindings.findChildViewById(rootView, id);
      if (userNumber == null) {
        break missingId;
      }

      id = R.id.verifyComplete;
      AppCompatButton verifyComplete = ViewBindings.findChildViewById(rootView, id);
      if (verifyComplete == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout root has another
      // type.
      return new ActivityLoginVerifyBinding((LinearLayout) rootView, backImg, otp, resendBtn, timerText, userNumber, verifyComplete);
    }
    // For a missing timerText, id is R.id.timerText when the break happens. The message ends in
    // "com.obrizo.quizbuzz:id/timerText", because getResourceName returns the package, type and
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
