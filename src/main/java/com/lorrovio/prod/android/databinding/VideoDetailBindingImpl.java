/*
 * Concrete binding for the video detail layout. The constructor maps a RelativeLayout root and
 * five children into six slots: a close button, a progress bar, a scroll view, a title and a plain
 * View. The five children go to the base class, and the root stays in mboundView0. Flag 0x1 marks
 * a pending pass; invalidateAll sets it and executeBindings clears it without touching any view.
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
 * The video detail layout has no bound values.
 */
public class VideoDetailBindingImpl extends VideoDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 follow the order of these puts. Slot 0 is left for the root, which is why the
    // constructor requests 6 slots.
    sViewsWithIds.put(R.id.videoDetailCloseButton, 1);
    sViewsWithIds.put(R.id.videoDetailProgress, 2);
    sViewsWithIds.put(R.id.videoDetailScrollView, 3);
    sViewsWithIds.put(R.id.videoDetailTitle, 4);
    sViewsWithIds.put(R.id.videoDetailTitleBreaker, 5);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public VideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the argument order matches the slot order, with slots 1 to 5 passed in sequence.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the mapping tag on the root before setRootTag attaches this binding.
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
    variableSet = false;
    // No variable id is accepted.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing reads the copy; the locked swap only ends the pending state.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * The all-ones start value lasts only until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
