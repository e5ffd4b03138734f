/*
 * Wraps the leaderboard layout's root LinearLayout and thirteen child views in typed final fields,
 * so callers need no findViewById. inflate builds the view tree from R.layout.fragment_leder_board
 * and hands it to bind. bind can also be called on its own for a tree inflated elsewhere. It
 * resolves every id under the root and passes all the views to the private constructor. The
 * bronze, gold, platinum and silver groups each have one ImageView, a coin TextView and a name
 * TextView, and userStatus is a single TextView. Construction is all-or-nothing: a binding exists
 * only when every required view was found.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

/**
 * All fields are final and set once in the private constructor, so a replaced view tree needs a
 * new binding from bind or inflate.
 */
public final class FragmentLederBoardBinding implements ViewBinding {
    /**
     * getRoot returns this field, and it is the same object as mainLayout because bind passes the
     * root view to both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bronzeBandget;

    @NonNull
    public final TextView bronzeCoin;

    @NonNull
    public final TextView bronzeName;

    @NonNull
    public final ImageView goldBadget;

    @NonNull
    public final TextView goldCoin;

    @NonNull
    public final TextView goldName;

    /**
     * This is not a child view: bind casts the root itself into this field, so it always equals
     * getRoot().
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final ImageView platinumBadget;

    @NonNull
    public final TextView platinumCoin;

    @NonNull
    public final TextView platinumName;

    @NonNull
    public final ImageView silverBudget;

    @NonNull
    public final TextView silverCoin;

    @NonNull
    public final TextView silverName;

    @NonNull
    public final TextView userStatus;

    /**
     * The constructor is private, so instances come only from bind after each looked-up view has
     * passed its null check.
     */
    private FragmentLederBoardBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bronzeBandget, @NonNull TextView bronzeCoin,
            @NonNull TextView bronzeName, @NonNull ImageView goldBadget,
            @NonNull TextView goldCoin, @NonNull TextView goldName,
            @NonNull LinearLayout mainLayout, @NonNull ImageView platinumBadget,
            @NonNull TextView platinumCoin, @NonNull TextView platinumName,
            @NonNull ImageView silverBudget, @NonNull TextView silverCoin,
            @NonNull TextView silverName, @NonNull TextView userStatus) {
        this.rootView = rootView;
        this.bronzeBandget = bronzeBandget;
        this.bronzeCoin = bronzeCoin;
        this.bronzeName = bronzeName;
        this.goldBadget = goldBadget;
        this.goldCoin = goldCoin;
        this.goldName = goldName;
        this.mainLayout = mainLayout;
        this.platinumBadget = platinumBadget;
        this.platinumCoin = platinumCoin;
        this.platinumName = platinumName;
        this.silverBudget = silverBudget;
        this.silverCoin = silverCoin;
        this.silverName = silverName;
        this.userStatus = userStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater gets no container to build LayoutParams from and nothing is
     * attached, so the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentLederBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLederBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create LayoutParams for it. Attaching is
        // always false here, so the new root, not parent, is returned and can be bound.
        View root = inflater.inflate(R.layout.fragment_leder_board, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds views already inflated from this layout. Each id is looked up under rootView in field
     * order, and the first absent one ends the search. Its name goes into the exception, for
     * example "Missing required view with ID: com.obrizo.quizbuzz:id/goldCoin".
     */
    @NonNull
    public static FragmentLederBoardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bronzeBandget;
            // findChildViewById returns null instead of throwing when the id is absent, and that
            // null drives the break. Its generic result is cast on assignment, so a view of
            // another class under this id throws ClassCastException.
            ImageView bronzeBandget = ViewBindings.findChildViewById(rootView, id);
            if (bronzeBandget == null) {
                break missingId;
            }

            id = R.id.bronzeCoin;
            TextView bronzeCoin = ViewBindings.findChildViewById(rootView, id);
            if (bronzeCoin == null) {
                break missingId;
            }

            id = R.id.bronzeName;
            TextView bronzeName = ViewBindings.findChildViewById(rootView, id);
            if (bronzeName == null) {
                break missingId;
            }

            id = R.id.goldBadget;
            ImageView goldBadget = ViewBindings.findChildViewById(rootView, id);
            if (goldBadget == null) {
                break missingId;
            }

            id = R.id.goldCoin;
            TextView goldCoin = ViewBindings.findChildViewById(rootView, id);
            if (goldCoin == null) {
                break missingId;
            }

            id = R.id.goldName;
            TextView goldName = ViewBindings.findChildViewById(rootView, id);
            if (goldName == null) {
                break missingId;
            }

            // The root is used with no lookup or null check, so this step cannot trigger the
            // break. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout mainLayout = (LinearLayout) rootView;

            id = R.id.platinumBadget;
            ImageView platinumBadget = ViewBindings.findChildViewById(rootView, id);
            if (platinumBadget == null) {
                break missingId;
            }

            id = R.id.platinumCoin;
            TextView platinumCoin = ViewBindings.findChildViewById(rootView, id);
            if (platinumCoin == null) {
                break missingId;
            }

            id = R.id.platinumName;
            TextView platinumName = ViewBindings.findChildViewById(rootView, id);
            if (platinumName == null) {
                break missingId;
            }

            id = R.id.silverBudget;
            ImageView silverBudget = ViewBindings.findChildViewById(rootView, id);
            if (silverBudget == null) {
                break missingId;
            }

            id = R.id.silverCoin;
            TextView silverCoin = ViewBindings.findChildViewById(rootView, id);
            if (silverCoin == null) {
                break missingId;
            }

            id = R.id.silverName;
            TextView silverName = ViewBindings.findChildViewById(rootView, id);
            if (silverName == null) {
                break missingId;
            }

            id = R.id.userStatus;
            TextView userStatus = ViewBindings.findChildViewById(rootView, id);
            if (userStatus == null) {
                break missingId;
            }

            // This return is reached only when all thirteen lookups succeed; the root is cast
            // again for the rootView field.
            return new FragmentLederBoardBinding((LinearLayout) rootView, bronzeBandget, bronzeCoin,
                    bronzeName, goldBadget, goldCoin, goldName, mainLayout, platinumBadget,
                    platinumCoin, platinumName, silverBudget, silverCoin, silverName, userStatus);
        }
        // id still holds the last value assigned, which is the lookup that failed; getResourceName
        // turns that number into its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
