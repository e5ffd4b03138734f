/*
 * Binds the fragment_bcs layout to its FrameLayout root and one RecyclerView. inflate builds the
 * tree, attaches it only when asked, and hands it to bind. bind requires the recyclerView id and
 * throws with its resource name if it is missing.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentBcsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBcsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBcsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bcs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBcsBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so a failure here always reports recyclerView.
    missingId: {
      id = R.id.recyclerView;
      // Any view found with this id must be a RecyclerView or a subclass, or the assignment throws
      // ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a LinearLayout root would fail this cast even though the
      // RecyclerView was found.
      return new FragmentBcsBinding((FrameLayout) rootView, recyclerView);
    }
    // For an absent list this gives com.obrizo.quizbuzz:id/recyclerView, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
