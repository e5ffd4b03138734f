/*
 * Binds the fragment_education_corner_item layout, whose root is a ConstraintLayout, to final
 * fields for a Guideline, a nested ConstraintLayout, a RecyclerView and a TextView. Both inflate
 * overloads funnel into bind, which looks each child up by id once. Callers then read the public
 * fields and show getRoot. The constructor runs only after all four lookups succeed.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentEducationCornerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ConstraintLayout qtyu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  private FragmentEducationCornerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull ConstraintLayout qtyu,
      @NonNull RecyclerView recyclerView, @NonNull TextView text) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.qtyu = qtyu;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationCornerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationCornerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater size the root from the
    // parent's layout params without adding it. The explicit addView below does the attaching, and
    // a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_education_corner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationCornerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Example: if the layout defined guideline5, qtyu and recyclerView but not text, three lookups
    // succeed and id is left at R.id.text. The exception message then carries that id's resource
    // name.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.qtyu;
      ConstraintLayout qtyu = ViewBindings.findChildViewById(rootView, id);
      if (qtyu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentEducationCornerItemBinding((ConstraintLayout) rootView, guideline5, qtyu,
          recyclerView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
