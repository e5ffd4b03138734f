/*
 * Binds the sat_update_child layout: a LinearLayout root with three text views and an inner
 * LinearLayout. inflate creates the tree and hands the root to bind. bind looks up the four
 * children by id in a fixed order and either constructs the binding or throws with the name of the
 * first missing one.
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

public final class SatUpdateChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examCount;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView startExam;

  /**
   * Private, so every instance comes from bind with four views it has already checked against
   * null.
   */
  private SatUpdateChildBinding(@NonNull LinearLayout rootView, @NonNull TextView examCount,
      @NonNull LinearLayout mainLayout, @NonNull TextView packageName,
      @NonNull TextView startExam) {
    this.rootView = rootView;
    this.examCount = examCount;
    this.mainLayout = mainLayout;
    this.packageName = packageName;
    this.startExam = startExam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SatUpdateChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SatUpdateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params during inflation; the root is added to it below
    // only when attachToParent is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.sat_update_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SatUpdateChildBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.examCount;
      // findChildViewById searches the children of rootView and returns null for an absent id; a
      // match of another type throws ClassCastException at this assignment.
      TextView examCount = ViewBindings.findChildViewById(rootView, id);
      if (examCount == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // Since the search skips rootView itself, mainLayout is always a child view distinct from
      // the root, even though both are LinearLayouts.
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.packageName;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.startExam;
      TextView startExam = ViewBindings.findChildViewById(rootView, id);
      if (startExam == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SatUpdateChildBinding((LinearLayout) rootView, examCount, mainLayout, packageName,
          startExam);
    }
    // Example: a layout missing packageName and startExam stops at packageName, checked third, so
    // the message ends in id/packageName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
