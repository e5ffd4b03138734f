/*
 * Binds the payment_success_layout, whose root is a CardView containing two TextViews and an
 * AppCompatButton. The inflate overloads create the root detached, attach it to a parent only on
 * request and pass it to bind. bind resolves packageDetails, packageName and start in that order
 * and throws, naming the first missing id.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class PaymentSuccessLayoutBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to it; a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView packageDetails;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final AppCompatButton start;

  private PaymentSuccessLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView packageDetails, @NonNull TextView packageName,
      @NonNull AppCompatButton start) {
    this.rootView = rootView;
    this.packageDetails = packageDetails;
    this.packageName = packageName;
    this.start = start;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.payment_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.packageDetails;
      TextView packageDetails = ViewBindings.findChildViewById(rootView, id);
      if (packageDetails == null) {
        break missingId;
      }

      id = R.id.packageName;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.start;
      AppCompatButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      return new PaymentSuccessLayoutBinding((CardView) rootView, packageDetails, packageName,
          start);
    }
    // Reached only after a break, with id still holding the failed lookup; if only the button is
    // absent, the name is com.obrizo.quizbuzz:id/start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
