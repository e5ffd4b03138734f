/*
 * Holds typed references to the views of the fragment_buy_details layout: two buttons, an image
 * and six text views under a LinearLayout root. inflate creates the layout and hands it to bind.
 * bind looks up each required child by id in a fixed order and builds the binding only when all
 * nine are found. The first absent id stops the lookup and raises a NullPointerException that
 * carries that id's resource name.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentBuyDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bkashPayment;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button moveToPayment;

  @NonNull
  public final TextView packageDetails;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView specialPrice;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private FragmentBuyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button bkashPayment,
      @NonNull TextView expireDate,
      @NonNull ImageView image,
      @NonNull Button moveToPayment,
      @NonNull TextView packageDetails,
      @NonNull TextView packageName,
      @NonNull TextView price,
      @NonNull TextView specialPrice,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.bkashPayment = bkashPayment;
    this.expireDate = expireDate;
    this.image = image;
    this.moveToPayment = moveToPayment;
    this.packageDetails = packageDetails;
    this.packageName = packageName;
    this.price = price;
    this.specialPrice = specialPrice;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout's
    // own LinearLayout and parent still supplies its layout params; any add is done below.
    View root = inflater.inflate(R.layout.fragment_buy_details, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyDetailsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below it without
    // nesting the checks.
    missingId: {
      id = R.id.bkashPayment;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; a view of another type under that id fails the assignment cast instead.
      Button bkashPayment = ViewBindings.findChildViewById(rootView, id);
      if (bkashPayment == null) {
        break missingId;
      }

      id = R.id.expireDate;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.moveToPayment;
      Button moveToPayment = ViewBindings.findChildViewById(rootView, id);
      if (moveToPayment == null) {
        break missingId;
      }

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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.specialPrice;
      TextView specialPrice = ViewBindings.findChildViewById(rootView, id);
      if (specialPrice == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBuyDetailsBinding((LinearLayout) rootView, bkashPayment, expireDate, image, moveToPayment, packageDetails, packageName, price, specialPrice, totalPrice);
    }
    // getResourceName turns the int id into a qualified name, so for example a missing price view
    // gives a message ending in :id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
