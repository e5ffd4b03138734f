/*
 * Binds the promo_video layout, a CardView root holding an ImageView, an ExoPlayer PlayerView, a
 * ProgressBar and a RelativeLayout. inflate creates the root detached, adds it to a parent only on
 * request, then calls bind. bind looks up cancel, player_view, progressBar and title in that
 * order, building the holder only when all four exist. Otherwise it throws with the first missing
 * id.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class PromoVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * title is a RelativeLayout container, not a TextView.
   */
  @NonNull
  public final RelativeLayout title;

  private PromoVideoBinding(@NonNull CardView rootView, @NonNull ImageView cancel,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here; a true attachToParent needs it non-null for
    // addView.
    View root = inflater.inflate(R.layout.promo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The field playerView is filled from the id player_view, so the layout must keep that id,
      // not the field name.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even after all four
      // lookups succeeded.
      return new PromoVideoBinding((CardView) rootView, cancel, playerView, progressBar, title);
    }
    // A layout without the progress bar, for example, yields a message ending
    // com.obrizo.quizbuzz:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
