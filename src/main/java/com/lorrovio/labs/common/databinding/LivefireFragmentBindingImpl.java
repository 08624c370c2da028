/*
 * Implements the livefire binding. The constructor maps the inflated tree into three slots (the
 * root, then the two views listed in sViewsWithIds), marks everything dirty and requests a rebind.
 * Setting isVisible records a dirty bit, notifies observers and schedules a rebind.
 * executeBindings later shows or hides the content layout to match.
 */
package com.lorrovio.labs.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.common.BR;
import com.lorrovio.labs.common.R;
import com.lorrovio.labs.common.views.CustomSwipeRefresh;
import com.lorrovio.labs.common.views.EditableWebView;

public class LivefireFragmentBindingImpl extends LivefireFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.swipeRefresh, 1);
    sViewsWithIds.put(R.id.webView, 2);
  }

  /**
   * The field starts with every bit set, so hasPendingBindings is true even before invalidateAll
   * replaces the value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public LivefireFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LivefireFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (CustomSwipeRefresh) bindings[1]
        , (EditableWebView) bindings[2]
        );
    this.content.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 sits above the two variable bits in the flag mapping below and forces every
        // expression to be re-evaluated on the next pass.
        mDirtyFlags = 0x4L;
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
    if (BR.isVisible == variableId) {
      setIsVisible((Boolean) variable);
    }
    else if (BR.isLoading == variableId) {
      setIsLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsVisible(@Nullable Boolean IsVisible) {
    this.mIsVisible = IsVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isVisible);
    super.requestRebind();
  }

  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    // No expression in executeBindings reads isLoading, so the value is only stored, with no dirty
    // bit, notification or rebind.
    this.mIsLoading = IsLoading;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside the lock means a setter running at the same time sets a fresh
      // bit that survives for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isVisible = mIsVisible;
    int isVisibleViewGONEViewVISIBLE = 0;

    // 0x5 covers the isVisible bit and the invalidate-all bit. For example, right after the
    // constructor the flags are 0x4, so this block runs; with mIsVisible still null, safeUnbox
    // gives false and content becomes GONE.
    if ((dirtyFlags & 0x5L) != 0) {
      boolean isVisibleUnboxed = ViewDataBinding.safeUnbox(isVisible);
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= isVisibleUnboxed ? 0x10L : 0x8L;
      }
      // content is GONE unless isVisible is true
      isVisibleViewGONEViewVISIBLE = isVisibleUnboxed ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.content.setVisibility(isVisibleViewGONEViewVISIBLE);
    }
  }
  /* flag mapping
      flag 0 (0x1L): isVisible
      flag 1 (0x2L): isLoading
    flag mapping end*/
}
