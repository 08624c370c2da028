/*
 * Concrete binding for a rationale page, with a description, an image and a title under a
 * LinearLayout root. It accepts one variable, currentPage, which setVariable routes to
 * setCurrentPage. The value is stored, but no flag bit is set for it and executeBindings writes to
 * no view. Flag 0x2 marks a full pass: invalidateAll sets it and executeBindings clears it.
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
 * currentPage is held for the pager; no view depends on it.
 */
public class ScreenRecorderRationalePageViewBindingImpl extends ScreenRecorderRationalePageViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root. The description, image and title take slots 1 to 3, so four slots are
    // requested.
    sViewsWithIds.put(R.id.description, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.title, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ScreenRecorderRationalePageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ScreenRecorderRationalePageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is assigned to currentPage, so the full-pass flag is 0x2.
      mDirtyFlags = 0x2L;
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
    // The value for id 13 is cast to Integer, so a value of another type throws
    // ClassCastException, while null is allowed. Any other id returns false and changes nothing.
    if (13 == variableId) {
      setCurrentPage((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrentPage(@Nullable java.lang.Integer currentPage) {
    // Only the field is written. No dirty bit is set, notifyPropertyChanged is not called and no
    // rebind is requested, so this call leaves hasPendingBindings unchanged.
    this.mCurrentPage = currentPage;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass only clears the flags; neither bit 0x1 nor bit 0x2 leads to a view update.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): currentPage
      flag 1 (0x2L): null
  flag mapping end*/
}
