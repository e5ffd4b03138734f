/*
 * Holds typed references to the views of the fragment_exam_rules layout, rooted at a
 * RelativeLayout: a LinearLayout, a RecyclerView, an AppCompatButton and a TextView. inflate
 * creates the hierarchy and passes it to bind. bind resolves each child once; callers then use the
 * public fields and display getRoot.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.quizbuzz.R;

public final class FragmentExamRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout la;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton startExam;

  @NonNull
  public final TextView text;

  private FragmentExamRulesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout la,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatButton startExam,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.la = la;
    this.recyclerView = recyclerView;
    this.startExam = startExam;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false, and addView attaches it only when requested. The parent
    // informs the layout params either way, and a null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_exam_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamRulesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Checks run in this order: la, recyclerView, startExam, text. If startExam and text were both
    // missing, the block exits at startExam, so only that id appears in the exception even though
    // text is absent too.
    missingId: {
      id = R.id.la;
      LinearLayout la = ViewBindings.findChildViewById(rootView, id);
      if (la == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startExam;
      AppCompatButton startExam = ViewBindings.findChildViewById(rootView, id);
      if (startExam == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the cast requires the inflated root
      // to be a RelativeLayout.
      return new FragmentExamRulesBinding((RelativeLayout) rootView, la, recyclerView, startExam,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
