/*
 * Binds the notification layout, whose root is a CardView holding one RecyclerView. inflate loads
 * the layout and passes the root to bind. bind finds the RecyclerView and wraps both views, or
 * throws naming the missing id.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class NotificationBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerViewNotify;

  private NotificationBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerViewNotify) {
    this.rootView = rootView;
    this.recyclerViewNotify = recyclerViewNotify;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the only lookup, so recyclerViewNotify is the only id the error path can report.
      id = R.id.recyclerViewNotify;
      RecyclerView recyclerViewNotify = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotify == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new NotificationBinding((CardView) rootView, recyclerViewNotify);
    }
    // The id of the missing RecyclerView is resolved to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
