/*
 * Binds the fragment_education_all_model layout: inflate creates the view tree and may add it to a
 * parent, then bind finds the four required views beneath a LinearLayout root and builds the
 * binding. A binding exists only when all four lookups succeed. Otherwise bind throws a
 * NullPointerException naming the first missing ID, checked in the order moveToSat, progressEdu,
 * satRecycler, title.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentEducationAllModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moveToSat;

  @NonNull
  public final ProgressBar progressEdu;

  @NonNull
  public final RecyclerView satRecycler;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind. The parameters are positional and must line up with
   * the call in bind.
   */
  private FragmentEducationAllModelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moveToSat, @NonNull ProgressBar progressEdu,
      @NonNull RecyclerView satRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.moveToSat = moveToSat;
    this.progressEdu = progressEdu;
    this.satRecycler = satRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationAllModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationAllModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_education_all_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationAllModelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.moveToSat;
      ImageView moveToSat = ViewBindings.findChildViewById(rootView, id);
      if (moveToSat == null) {
        break missingId;
      }

      id = R.id.progressEdu;
      ProgressBar progressEdu = ViewBindings.findChildViewById(rootView, id);
      if (progressEdu == null) {
        break missingId;
      }

      id = R.id.satRecycler;
      RecyclerView satRecycler = ViewBindings.findChildViewById(rootView, id);
      if (satRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views. The cast requires the layout's top
      // element to be a LinearLayout, else a ClassCastException is thrown.
      return new FragmentEducationAllModelBinding((LinearLayout) rootView, moveToSat, progressEdu,
          satRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
