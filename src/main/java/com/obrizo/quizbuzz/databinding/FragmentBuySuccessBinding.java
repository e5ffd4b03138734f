/*
 * Binds the fragment_buy_success layout: two text views and an AppCompatButton under a
 * LinearLayout root. inflate creates the layout and passes it to bind. bind looks up
 * packageDetails, packageName and start in that order. The first id it cannot find is reported by
 * resource name in a NullPointerException, and no binding is built.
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

public final class FragmentBuySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView packageDetails;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final AppCompatButton start;

  private FragmentBuySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView packageDetails,
      @NonNull TextView packageName,
      @NonNull AppCompatButton start) {
    this.rootView = rootView;
    this.packageDetails = packageDetails;
    this.packageName = packageName;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is created detached and is added to parent only by the check below, so parent
    // still provides layout params when attaching.
    View root = inflater.inflate(R.layout.fragment_buy_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was missing.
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
      // The declared type is AppCompatButton, so a plain Button under this id would throw
      // ClassCastException on assignment.
      AppCompatButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentBuySuccessBinding((LinearLayout) rootView, packageDetails, packageName, start);
    }
    // For example, if start is absent, id equals R.id.start and the message ends with that id's
    // qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
