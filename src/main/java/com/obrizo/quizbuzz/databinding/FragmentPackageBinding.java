/*
 * Binds the fragment_package layout, whose root LinearLayout holds two RecyclerViews, recyclerView
 * and recyclerView_replay. inflate builds the tree and passes it to bind. bind takes mainLayout
 * from the root itself, then looks up the two lists and builds the binding only when both exist. A
 * missing list ends bind with a NullPointerException that names its id.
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

public final class FragmentPackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, so getRoot() and mainLayout refer to one view.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewReplay;

    private FragmentPackageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mainLayout, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewReplay) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewReplay = recyclerViewReplay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here, and the attach below needs it to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPackageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Assigned before any id lookup and never null-checked, so it cannot cause the break.
            // The cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout mainLayout = (LinearLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The resource id is recyclerView_replay, with an underscore, and the field name drops
            // it as recyclerViewReplay; the exception message uses the resource form.
            id = R.id.recyclerView_replay;
            RecyclerView recyclerViewReplay = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewReplay == null) {
                break missingId;
            }

            // Reached only when both lists were found; the root is cast a second time for the
            // rootView field.
            return new FragmentPackageBinding((LinearLayout) rootView, mainLayout, recyclerView,
                    recyclerViewReplay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
