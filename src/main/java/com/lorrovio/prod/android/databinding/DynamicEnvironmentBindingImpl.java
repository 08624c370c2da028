/*
 * Concrete data binding whose root is a DynamicEnvironmentOverlay, with four corner views mapped
 * into slots 1 to 4 for the base class. The constructor maps and casts the views, clears the root
 * tag and calls invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings only
 * clears the bits, and setVariable takes no variables.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

/**
 * The four corners of the overlay have no bound values.
 */
public class DynamicEnvironmentBindingImpl extends DynamicEnvironmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lowerLeft, 1);
    sViewsWithIds.put(R.id.lowerRight, 2);
    sViewsWithIds.put(R.id.upperLeft, 3);
    // The slots are passed to the base constructor in this order, so lowerLeft through upperRight
    // must keep slots 1 to 4.
    sViewsWithIds.put(R.id.upperRight, 4);
  }

  @NonNull
  private final com.lorrovio.prod.android.views.DynamicEnvironmentOverlay mboundView0;

  public DynamicEnvironmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root and the four corners.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DynamicEnvironmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        );
    // A root of any other type would throw ClassCastException here.
    this.mboundView0 = (com.lorrovio.prod.android.views.DynamicEnvironmentOverlay) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Every id is refused, so setVariable always returns false.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the bits makes hasPendingBindings false, and nothing else is applied.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
