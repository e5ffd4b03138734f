/*
 * Binds the quiz_leader_board_child layout, a FrameLayout root holding a circular image, three
 * text views and a LinearLayout, to typed final fields. inflate creates the tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and either builds the binding or
 * throws, naming the first view it could not find. Only bind calls the private constructor, so
 * every field holds a view that was found in one inflated tree.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class QuizLeaderBoardChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final TextView quizScore;

  @NonNull
  public final TextView rankPosition;

  @NonNull
  public final LinearLayout userLiner;

  @NonNull
  public final TextView userName;

  private QuizLeaderBoardChildBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView circleImage, @NonNull TextView quizScore,
      @NonNull TextView rankPosition, @NonNull LinearLayout userLiner, @NonNull TextView userName) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.quizScore = quizScore;
    this.rankPosition = rankPosition;
    this.userLiner = userLiner;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizLeaderBoardChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with false,
   * parent may be null and only shapes the root's layout params.
   */
  @NonNull
  public static QuizLeaderBoardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quiz_leader_board_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizLeaderBoardChildBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.circleImage;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the id.
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        // Jumps out of the labeled block, past every later lookup and the return, to the throw,
        // with id still R.id.circleImage.
        break missingId;
      }

      id = R.id.quizScore;
      TextView quizScore = ViewBindings.findChildViewById(rootView, id);
      if (quizScore == null) {
        break missingId;
      }

      id = R.id.rankPosition;
      TextView rankPosition = ViewBindings.findChildViewById(rootView, id);
      if (rankPosition == null) {
        break missingId;
      }

      id = R.id.userLiner;
      LinearLayout userLiner = ViewBindings.findChildViewById(rootView, id);
      if (userLiner == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new QuizLeaderBoardChildBinding((FrameLayout) rootView, circleImage, quizScore,
          rankPosition, userLiner, userName);
    }
    // Turns the int id into its resource name. For example, a layout lacking both rankPosition and
    // userName fails at rankPosition, because it is checked first, so the message ends in
    // id/rankPosition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
