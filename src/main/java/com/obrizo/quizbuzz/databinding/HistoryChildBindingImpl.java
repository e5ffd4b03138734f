/*
 * Concrete binding behind HistoryChildBinding. Its constructor has ViewDataBinding.mapBindings
 * walk the inflated tree once. Each view whose id is listed in sViewsWithIds goes into a
 * seven-slot array, with slot 0 the root and slots 1 to 6 the TextViews, and those are passed to
 * the parent. The layout has no variables or expressions, so the dirty flags only record that a
 * rebind is pending and executeBindings has nothing to set.
 */
package com.obrizo.quizbuzz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.quizbuzz.R;

public class HistoryChildBindingImpl extends HistoryChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.packageName, 1);
    sViewsWithIds.put(R.id.transDate, 2);
    sViewsWithIds.put(R.id.price, 3);
    sViewsWithIds.put(R.id.purchaseDate, 4);
    sViewsWithIds.put(R.id.expairedDate, 5);
    sViewsWithIds.put(R.id.status, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public HistoryChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is one slot for the root plus the six ids listed above. sIncludes is null because the
    // layout includes nothing.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private HistoryChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view after the root's own tag was cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * The initializer runs right after the superclass constructor returns. The flags are therefore
   * all ones until the constructor's invalidateAll sets them to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
