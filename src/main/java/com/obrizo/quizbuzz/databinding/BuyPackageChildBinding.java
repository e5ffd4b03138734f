/*
 * Gives typed access to the five TextViews of the buy_package_child layout, plus static factories
 * that inflate or bind that layout. Every factory ends in a ViewDataBinding helper that is given
 * R.layout.buy_package_child. The concrete subclass BuyPackageChildBindingImpl finds the views and
 * passes them to the protected constructor.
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
public abstract class BuyPackageChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final TextView expairedDate;
  /**
   * The subclass supplies the views in the same order as mapBindings slots 1 to 5, and
   * _localFieldCount sizes the observable-field tracking of the base class.
   */
  protected BuyPackageChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView packageName, TextView status, TextView price, TextView purchaseDate, TextView expairedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageName = packageName;
    this.status = status;
    this.price = price;
    this.purchaseDate = purchaseDate;
    this.expairedDate = expairedDate;
  }

  @NonNull
  public static BuyPackageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so this overload and the deprecated one end in the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyPackageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates buy_package_child under root, adding it to root only when
    // attachToRoot is true, and returns the binding built for that view; component is passed on to
    // that build.
    return ViewDataBinding.<BuyPackageChildBinding>inflateInternal(inflater, R.layout.buy_package_child, root, attachToRoot, component);
  }

  @NonNull
  public static BuyPackageChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyPackageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, parent layout params are not applied to the root, and the caller must add
    // getRoot() to a view tree itself.
    return ViewDataBinding.<BuyPackageChildBinding>inflateInternal(inflater, R.layout.buy_package_child, null, false, component);
  }

  public static BuyPackageChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyPackageChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of buy_package_child, since the layout id chooses
    // which binding class is built.
    return (BuyPackageChildBinding)bind(component, view, R.layout.buy_package_child);
  }
}
