/*
 * Wraps the fragment_purchase_package layout, holding its LinearLayout root and one ImageView as
 * typed fields. Both inflate overloads inflate the layout and delegate to bind, which a caller may
 * also use directly on a view tree that already exists. bind finds the image child by id and
 * throws with the resource name when it is absent.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentPurchasePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from bind's lookup; never null on a built instance.
   */
  @NonNull
  public final ImageView moveLeaderItem;

  private FragmentPurchasePackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moveLeaderItem) {
    this.rootView = rootView;
    this.moveLeaderItem = moveLeaderItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, giving a root that has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the only addView is the one below, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_purchase_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasePackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.moveLeaderItem;
      ImageView moveLeaderItem = ViewBindings.findChildViewById(rootView, id);
      if (moveLeaderItem == null) {
        break missingId;
      }

      // Casting the root after the lookup means a missing image is reported before a root of the
      // wrong type.
      return new FragmentPurchasePackageBinding((LinearLayout) rootView, moveLeaderItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
