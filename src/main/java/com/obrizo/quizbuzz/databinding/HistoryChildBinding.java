/*
 * Abstract data binding for R.layout.history_child, exposing the row's six TextViews: packageName,
 * transDate, price, purchaseDate, expairedDate and status. It declares no variables. Its static
 * inflate and bind methods hand the layout id to ViewDataBinding, which produces the concrete
 * binding (HistoryChildBindingImpl fills the fields) and returns it typed as this class. The
 * non-deprecated overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which take a component explicitly.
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
public abstract class HistoryChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView transDate;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final TextView expairedDate;

  @NonNull
  public final TextView status;
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * HistoryChildBindingImpl passes 0. The views arrive already found by the subclass.
   */
  protected HistoryChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView packageName, TextView transDate, TextView price, TextView purchaseDate, TextView expairedDate, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageName = packageName;
    this.transDate = transDate;
    this.price = price;
    this.purchaseDate = purchaseDate;
    this.expairedDate = expairedDate;
    this.status = status;
  }

  @NonNull
  public static HistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryChildBinding>inflateInternal(inflater, R.layout.history_child, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false mean the view comes back unattached and without a parent's
    // layout params.
    return ViewDataBinding.<HistoryChildBinding>inflateInternal(inflater, R.layout.history_child, null, false, component);
  }

  public static HistoryChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (HistoryChildBinding)bind(component, view, R.layout.history_child);
  }
}
