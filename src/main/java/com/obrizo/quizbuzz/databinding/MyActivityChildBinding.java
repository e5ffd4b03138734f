/*
 * Binds the my_activity_child layout: a LinearLayout root containing date, examCount and
 * packageName labels and an inner LinearLayout with the id mainLayout. inflate loads the layout
 * and passes its root to bind. bind looks up the four children in order and builds the binding
 * only when every one is found. Otherwise it throws NullPointerException naming the first missing
 * id.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class MyActivityChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView examCount;

  /**
   * Unlike the root, this layout is found by its own id below the root, so it is a distinct view
   * from getRoot.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView packageName;

  private MyActivityChildBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView examCount, @NonNull LinearLayout mainLayout,
      @NonNull TextView packageName) {
    this.rootView = rootView;
    this.date = date;
    this.examCount = examCount;
    this.mainLayout = mainLayout;
    this.packageName = packageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_child, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: date
      // first, then examCount, mainLayout and packageName.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.examCount;
      TextView examCount = ViewBindings.findChildViewById(rootView, id);
      if (examCount == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // The lookup searches below rootView, so a mainLayout id placed on the root itself would
      // count as missing here.
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.packageName;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new MyActivityChildBinding((LinearLayout) rootView, date, examCount, mainLayout,
          packageName);
    }
    // getResourceName turns the saved numeric id into a readable name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
