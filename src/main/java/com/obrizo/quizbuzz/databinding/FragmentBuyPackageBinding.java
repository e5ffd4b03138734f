/*
 * Binds the fragment_buy_package layout, whose LinearLayout root holds a RecyclerView. inflate
 * creates the layout and passes it to bind. bind requires only the packageRecycler child and
 * throws a NullPointerException naming its resource if it is absent.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentBuyPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView packageRecycler;

  private FragmentBuyPackageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView packageRecycler) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.packageRecycler = packageRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the explicit addView below is the only attach step.
    View root = inflater.inflate(R.layout.fragment_buy_package, parent, false);
    if (attachToParent) {
      // This throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.packageRecycler;
      // A null result means no descendant has this id and leads to the error path.
      RecyclerView packageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (packageRecycler == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a looked-up child, so mainLayout and getRoot()
      // return the same object.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new FragmentBuyPackageBinding((LinearLayout) rootView, mainLayout, packageRecycler);
    }
    // Reached only from the break, with id still set to R.id.packageRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
