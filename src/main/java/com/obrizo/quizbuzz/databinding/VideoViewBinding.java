/*
 * Wraps the video_view layout, giving typed access to its RelativeLayout root, the FrameLayout
 * wrapper and the VideoView inside it. Callers either inflate the layout through inflate, or pass
 * an existing view to bind. Either way, bind looks up each child by ID and builds the object.
 * Because the constructor is private and only bind calls it, every instance holds views that were
 * actually found.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class VideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout videoViewWrapper;

  @NonNull
  public final VideoView videoview;

  private VideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout videoViewWrapper, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.videoViewWrapper = videoViewWrapper;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the parent's layout params still apply, and
    // adding it is left to the explicit addView below; passing attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just tried,
    // so the exception below names the first missing view.
    missingId: {
      id = R.id.videoViewWrapper;
      FrameLayout videoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoViewWrapper == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; a view of another type makes
      // this throw ClassCastException instead.
      return new VideoViewBinding((RelativeLayout) rootView, videoViewWrapper, videoview);
    }
    // getResourceName turns the numeric ID into its full name, for example
    // com.obrizo.quizbuzz:id/videoview, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
