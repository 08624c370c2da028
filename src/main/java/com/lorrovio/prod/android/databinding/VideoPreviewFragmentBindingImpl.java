/*
 * Concrete binding for the video preview fragment. It maps the inflated view tree onto the
 * parent's view fields and keeps the progress bar's visibility tied to the loading flag. Only
 * setIsLoading sets a dirty bit and requests a rebind; setHasSubContent just stores its value,
 * which no binding expression reads. executeBindings takes and clears the mask under the object
 * lock, then shows the progress bar when isLoading is true and hides it otherwise. invalidateAll
 * sets bit 0x4, which the 0x6 mask includes, so the first pass after construction also applies the
 * visibility.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class VideoPreviewFragmentBindingImpl extends VideoPreviewFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.underlay, 2);
    sViewsWithIds.put(R.id.closeBtn, 3);
    sViewsWithIds.put(R.id.mainContent, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.description, 6);
    sViewsWithIds.put(R.id.videoLayout, 7);
    sViewsWithIds.put(R.id.exoPlayer, 8);
    sViewsWithIds.put(R.id.subContent, 9);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public VideoPreviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fills a 10-slot array. The id table fixes slots 2 to 9, slot 0 becomes mboundView0 and slot
    // 1 the progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private VideoPreviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[8]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.ProgressBar) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The progress bar is the only view that executeBindings updates.
    this.videoPlayerProgress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // No variable owns bit 0x4. It makes the next pass run the visibility update even when
        // isLoading's bit is clear.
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
    // Unknown ids return false, and a value that is not a Boolean throws ClassCastException.
    if (39 == variableId) {
      setHasSubContent((java.lang.Boolean) variable);
    }
    else if (52 == variableId) {
      setIsLoading((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHasSubContent(@Nullable java.lang.Boolean HasSubContent) {
    // Sets no dirty bit and requests no rebind, since executeBindings never reads this value.
    this.mHasSubContent = HasSubContent;
  }

  public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the clear happen together under the lock, so a setIsLoading running
      // concurrently sets its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isLoading = mIsLoading;
    int isLoadingViewVISIBLEViewGONE = 0;

    // 0x6 is isLoading's bit plus the invalidate-all bit, and it leaves out hasSubContent's bit
    // 0x1. Example: after setIsLoading(null), safeUnbox yields false and the bar becomes GONE.
    if ((dirtyFlags & 0x6L) != 0) {



      // read isLoading ? View.VISIBLE : View.GONE
      isLoadingViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.videoPlayerProgress.setVisibility(isLoadingViewVISIBLEViewGONE);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so nothing here ever triggers a rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasSubContent
      flag 1 (0x2L): isLoading
      flag 2 (0x4L): null
  flag mapping end*/
}
