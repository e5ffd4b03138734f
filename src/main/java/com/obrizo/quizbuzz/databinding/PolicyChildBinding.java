/*
 * Declares the data-binding holder for the policy_child layout, exposing its one content TextView,
 * while the subclass PolicyChildBindingImpl supplies the binding logic. Every inflate and bind
 * overload funnels into ViewDataBinding with R.layout.policy_child. They use DataBindingUtil's
 * default component unless the deprecated variants receive one.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrizo.quizbuzz.R;

public abstract class PolicyChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * _localFieldCount sizes the set of observed fields; PolicyChildBindingImpl passes 0.
   */
  protected PolicyChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static PolicyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PolicyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching here is left to the inflater through
    // attachToRoot.
    return ViewDataBinding.<PolicyChildBinding>inflateInternal(inflater, R.layout.policy_child, root, attachToRoot, component);
  }

  @NonNull
  public static PolicyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PolicyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PolicyChildBinding>inflateInternal(inflater, R.layout.policy_child, null, false, component);
  }

  public static PolicyChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PolicyChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general ViewDataBinding, so the cast needs the
    // view to be a policy_child root.
    return (PolicyChildBinding)bind(component, view, R.layout.policy_child);
  }
}
