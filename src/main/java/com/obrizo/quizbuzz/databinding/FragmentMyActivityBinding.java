/*
 * Holds typed references to the fragment_my_activity layout: a FrameLayout root with a
 * RecyclerView and a Spinner. Both inflate overloads end in bind, so they share its checks. bind
 * checks myActivityRecycler first, then spinner, and the first one missing is named in the
 * NullPointerException. The private constructor runs only after both views are found.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentMyActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView myActivityRecycler;

    @NonNull
    public final Spinner spinner;

    private FragmentMyActivityBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView myActivityRecycler, @NonNull Spinner spinner) {
        this.rootView = rootView;
        this.myActivityRecycler = myActivityRecycler;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that the inflated root, not parent, is returned and
        // can be bound.
        View root = inflater.inflate(R.layout.fragment_my_activity, parent, false);
        // When this flag is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.myActivityRecycler;
            RecyclerView myActivityRecycler = ViewBindings.findChildViewById(rootView, id);
            if (myActivityRecycler == null) {
                break missingId;
            }

            // spinner is checked only after myActivityRecycler was found, so if both are absent
            // the message names myActivityRecycler.
            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after every lookup
            // has already passed.
            return new FragmentMyActivityBinding((FrameLayout) rootView, myActivityRecycler,
                    spinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
