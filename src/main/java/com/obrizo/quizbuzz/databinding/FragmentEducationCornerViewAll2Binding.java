/*
 * Gives typed access to the TextView and RecyclerView inside the
 * fragment_education_corner_view_all2 layout, which is rooted at a LinearLayout. inflate builds
 * the view tree and delegates to bind. bind finds both children by id and only then constructs the
 * object, so title and viewAllExam are never null afterwards.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentEducationCornerViewAll2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView viewAllExam;

  private FragmentEducationCornerViewAll2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull RecyclerView viewAllExam) {
    this.rootView = rootView;
    this.title = title;
    this.viewAllExam = viewAllExam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationCornerViewAll2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationCornerViewAll2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, so the
    // parent passed here only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_education_corner_view_all2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationCornerViewAll2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // title is checked before viewAllExam, so when both ids are absent the message names title's
    // id.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewAllExam;
      RecyclerView viewAllExam = ViewBindings.findChildViewById(rootView, id);
      if (viewAllExam == null) {
        break missingId;
      }

      return new FragmentEducationCornerViewAll2Binding((LinearLayout) rootView, title, viewAllExam
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
