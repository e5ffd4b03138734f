/*
 * Binds R.layout.fragment_view_all_exam, a LinearLayout root with a RecyclerView satRecycler and a
 * TextView title. Inflation goes through bind, which checks satRecycler before title and throws
 * NullPointerException naming the first one not found. Otherwise it returns a binding whose
 * getRoot gives back the same root view it was given.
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

public final class FragmentViewAllExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView satRecycler;

  @NonNull
  public final TextView title;

  private FragmentViewAllExamBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView satRecycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.satRecycler = satRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAllExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAllExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_all_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.satRecycler;
      RecyclerView satRecycler = ViewBindings.findChildViewById(rootView, id);
      if (satRecycler == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a failed title lookup the message names
      // title, not satRecycler.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children exist; only now is the root cast.
      return new FragmentViewAllExamBinding((LinearLayout) rootView, satRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
