/*
 * Binds fragment_payment_history: a FrameLayout root that contains a LinearLayout, mainLayout, and
 * a RecyclerView, history. inflate builds the tree and hands it to bind. bind looks up history,
 * then mainLayout, and constructs the binding only if both are present. Here mainLayout is a child
 * found by id, not the root, so it is null-checked like history.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentPaymentHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView history;

    @NonNull
    public final LinearLayout mainLayout;

    private FragmentPaymentHistoryBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView history, @NonNull LinearLayout mainLayout) {
        this.rootView = rootView;
        this.history = history;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for LayoutParams, and attachToRoot is false so the inflated root
        // comes back for bind.
        View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.history;
            RecyclerView history = ViewBindings.findChildViewById(rootView, id);
            if (history == null) {
                break missingId;
            }

            // mainLayout is checked after history, so a tree missing both reports history.
            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentPaymentHistoryBinding((FrameLayout) rootView, history, mainLayout);
        }
        // Converts the failed id into its resource name for the message, for example
        // com.obrizo.quizbuzz:id/mainLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
