/*
 * Binds the sat_all_fragment layout: a LinearLayout root with an image view, a progress bar and a
 * RecyclerView. inflate creates the tree and hands the root to bind. bind looks up the three
 * children by id, in the order they are declared, and either builds the binding or throws naming
 * the first one absent.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class SatAllFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moveToSat;

  @NonNull
  public final ProgressBar progressEdu;

  @NonNull
  public final RecyclerView satRecycler;

  /**
   * Private, so the only way to get an instance is through bind, after all three views have been
   * found.
   */
  private SatAllFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView moveToSat,
      @NonNull ProgressBar progressEdu, @NonNull RecyclerView satRecycler) {
    this.rootView = rootView;
    this.moveToSat = moveToSat;
    this.progressEdu = progressEdu;
    this.satRecycler = satRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SatAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SatAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachment is a separate step that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sat_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SatAllFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.moveToSat;
      // findChildViewById looks only below rootView and returns null for an absent id; a match of
      // the wrong type throws ClassCastException at this assignment.
      ImageView moveToSat = ViewBindings.findChildViewById(rootView, id);
      if (moveToSat == null) {
        break missingId;
      }

      id = R.id.progressEdu;
      ProgressBar progressEdu = ViewBindings.findChildViewById(rootView, id);
      if (progressEdu == null) {
        break missingId;
      }

      // Checked last: a layout that has moveToSat and progressEdu but lacks satRecycler passes the
      // first two checks and then breaks out with id set to R.id.satRecycler.
      id = R.id.satRecycler;
      RecyclerView satRecycler = ViewBindings.findChildViewById(rootView, id);
      if (satRecycler == null) {
        break missingId;
      }

      return new SatAllFragmentBinding((LinearLayout) rootView, moveToSat, progressEdu,
          satRecycler);
    }
    // getResourceName maps that id to its full name, so the message in the example above ends in
    // id/satRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
