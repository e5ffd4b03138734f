/*
 * Gives typed access to the views of the package_child layout, whose root is a LinearLayout
 * holding twelve required descendants: seven TextViews, two inner LinearLayouts, two Buttons and a
 * CircleImageView. Callers either inflate the layout with one of the two inflate methods, which
 * both end in bind, or call bind on a root they inflated themselves. bind looks up every view in a
 * fixed order and builds the holder only when all are found; otherwise it throws, naming the first
 * absent id. After that the object holds nothing but final view references.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PackageChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expairedDate;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final Button moveToNext;

  @NonNull
  public final TextView pDetails;

  @NonNull
  public final TextView pExpired;

  @NonNull
  public final CircleImageView pImage;

  @NonNull
  public final TextView pName;

  @NonNull
  public final TextView pPrice;

  @NonNull
  public final LinearLayout purchaseDetails;

  @NonNull
  public final TextView purchaseText;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final Button unsusbscribeBtn;

  /**
   * Private, so bind is the only way to build one, and only after every argument was found
   * non-null.
   */
  private PackageChildBinding(@NonNull LinearLayout rootView, @NonNull TextView expairedDate,
      @NonNull LinearLayout more, @NonNull Button moveToNext, @NonNull TextView pDetails,
      @NonNull TextView pExpired, @NonNull CircleImageView pImage, @NonNull TextView pName,
      @NonNull TextView pPrice, @NonNull LinearLayout purchaseDetails,
      @NonNull TextView purchaseText, @NonNull TextView subscribeText,
      @NonNull Button unsusbscribeBtn) {
    this.rootView = rootView;
    this.expairedDate = expairedDate;
    this.more = more;
    this.moveToNext = moveToNext;
    this.pDetails = pDetails;
    this.pExpired = pExpired;
    this.pImage = pImage;
    this.pName = pName;
    this.pPrice = pPrice;
    this.purchaseDetails = purchaseDetails;
    this.purchaseText = purchaseText;
    this.subscribeText = subscribeText;
    this.unsusbscribeBtn = unsusbscribeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached, so the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // a given parent only lends layout params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.package_child, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageChildBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.expairedDate;
      TextView expairedDate = ViewBindings.findChildViewById(rootView, id);
      if (expairedDate == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.moveToNext;
      Button moveToNext = ViewBindings.findChildViewById(rootView, id);
      if (moveToNext == null) {
        break missingId;
      }

      id = R.id.p_details;
      TextView pDetails = ViewBindings.findChildViewById(rootView, id);
      if (pDetails == null) {
        break missingId;
      }

      id = R.id.p_expired;
      TextView pExpired = ViewBindings.findChildViewById(rootView, id);
      if (pExpired == null) {
        break missingId;
      }

      id = R.id.p_image;
      CircleImageView pImage = ViewBindings.findChildViewById(rootView, id);
      if (pImage == null) {
        break missingId;
      }

      id = R.id.p_name;
      TextView pName = ViewBindings.findChildViewById(rootView, id);
      if (pName == null) {
        break missingId;
      }

      id = R.id.p_price;
      TextView pPrice = ViewBindings.findChildViewById(rootView, id);
      if (pPrice == null) {
        break missingId;
      }

      id = R.id.purchaseDetails;
      LinearLayout purchaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDetails == null) {
        break missingId;
      }

      id = R.id.purchase_text;
      TextView purchaseText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseText == null) {
        break missingId;
      }

      id = R.id.subscribeText;
      TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.unsusbscribeBtn;
      Button unsusbscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (unsusbscribeBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException, even when every child was found.
      return new PackageChildBinding((LinearLayout) rootView, expairedDate, more, moveToNext,
          pDetails, pExpired, pImage, pName, pPrice, purchaseDetails, purchaseText, subscribeText,
          unsusbscribeBtn);
    }
    // Only reached through a break. The message names the first absent view: if more is missing,
    // it ends with "com.obrizo.quizbuzz:id/more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
