/*
 * Keeps a typed reference to the single login button of the activity_on_bordoing layout, next to
 * its LinearLayout root. inflate() creates the layout and passes it to bind(). bind() returns a
 * binding if the button is found and throws a NullPointerException naming its id if it is not.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class ActivityOnBordoingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton login;

  /**
   * The constructor is private, so a binding exists only after bind() has found the button.
   */
  private ActivityOnBordoingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton login) {
    this.rootView = rootView;
    this.login = login;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBordoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBordoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. When attachToParent
    // is true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_on_bordoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBordoingBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure here always reports R.id.login.
    missingId: {
      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // This throws ClassCastException if the root of activity_on_bordoing is not a LinearLayout.
      return new ActivityOnBordoingBinding((LinearLayout) rootView, login);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
