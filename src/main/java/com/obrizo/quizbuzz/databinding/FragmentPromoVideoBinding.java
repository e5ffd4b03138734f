/*
 * Wraps the fragment_promo_video layout, exposing its ConstraintLayout root and a single player
 * view as typed fields. Either inflate overload builds the tree and passes it to bind, which is
 * also usable on its own for an existing tree. bind returns only when the player child is found
 * and otherwise throws with the missing id's name.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;
import com.google.android.youtube.player.YouTubePlayerView;

public final class FragmentPromoVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled only by bind's id lookup; the constructor is never reached without it.
   */
  @NonNull
  public final YouTubePlayerView ytPlayer;

  private FragmentPromoVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull YouTubePlayerView ytPlayer) {
    this.rootView = rootView;
    this.ytPlayer = ytPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the branch that follows.
    View root = inflater.inflate(R.layout.fragment_promo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only required child, so this id is the only one the exception can report.
      id = R.id.ytPlayer;
      YouTubePlayerView ytPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ytPlayer == null) {
        break missingId;
      }

      // The root cast is done only after the lookup succeeds, so a missing player is reported
      // ahead of a root that is not a ConstraintLayout.
      return new FragmentPromoVideoBinding((ConstraintLayout) rootView, ytPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
