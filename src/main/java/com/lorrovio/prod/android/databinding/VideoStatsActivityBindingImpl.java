/*
 * Concrete binding for the video stats screen. Three Boolean variables drive the visibility of
 * four views, and a bit mask records which variables changed since the last pass. Each setter
 * stores its value, sets its bit under the lock and requests a rebind. executeBindings takes and
 * clears the mask, then updates only the views whose bit, or the full-pass bit 0x8, is set.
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
 * Shows the progress bar while loading, the call-to-action badge when the video has one, and
 * the empty state in place of the viewer list when there is no engagement.
 */
public class VideoStatsActivityBindingImpl extends VideoStatsActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are absent from this map. They hold the four views whose visibility is bound,
    // and the constructor clears their tags. The ids therefore start at 5, and 23 slots are
    // requested.
    sViewsWithIds.put(R.id.averageWatchPercentText, 5);
    sViewsWithIds.put(R.id.averageWatchProgress, 6);
    sViewsWithIds.put(R.id.averageWatchTitle, 7);
    sViewsWithIds.put(R.id.closeButton, 8);
    sViewsWithIds.put(R.id.emptyContentButton, 9);
    sViewsWithIds.put(R.id.engagementActivityLayout, 10);
    sViewsWithIds.put(R.id.engagementTitleText, 11);
    sViewsWithIds.put(R.id.scrollContent, 12);
    sViewsWithIds.put(R.id.scrollView, 13);
    sViewsWithIds.put(R.id.shareCTABadgeTitle, 14);
    sViewsWithIds.put(R.id.statsAtAGlance, 15);
    sViewsWithIds.put(R.id.swipeRefresh, 16);
    sViewsWithIds.put(R.id.topBar, 17);
    sViewsWithIds.put(R.id.videoCommentsText, 18);
    sViewsWithIds.put(R.id.videoLikesText, 19);
    sViewsWithIds.put(R.id.videoPlaysText, 20);
    sViewsWithIds.put(R.id.videoThumbnail, 21);
    sViewsWithIds.put(R.id.videoTitle, 22);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public VideoStatsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private VideoStatsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base class's parameter order, so slot numbers are interleaved.
    // bindings[1] to [4] are the bound views whose tags are cleared below.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.Button) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.core.widget.NestedScrollView) bindings[13]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.TextView) bindings[22]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root and the four bound views lose their mapping tags here. Then setRootTag links this
    // binding to the root.
    this.engagementContent.setTag(null);
    this.engagementEmptyContent.setTag(null);
    this.progressBar.setTag(null);
    this.shareCTABadge.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-pass bit. Every mask in executeBindings includes it, so all four views are
      // refreshed.
      mDirtyFlags = 0x8L;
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
    // Each value is cast to Boolean, so a value of another type throws ClassCastException. An
    // unknown id returns false and changes nothing.
    if (52 == variableId) {
      setIsLoading((java.lang.Boolean) variable);
    }
    else if (27 == variableId) {
      setHasCTA((java.lang.Boolean) variable);
    }
    else if (7 == variableId) {
      setContentIsEmpty((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLoading(@Nullable java.lang.Boolean isLoading) {
    // The field is written before the locked flag update, so a pass that picks up bit 0x1 reads
    // this value.
    this.mIsLoading = isLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    // Bits from setters called before the scheduled pass runs are OR-ed together in mDirtyFlags
    // and handled in that one pass.
    super.requestRebind();
  }

  @Override
  public void setHasCTA(@Nullable java.lang.Boolean hasCTA) {
    this.mHasCTA = hasCTA;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setContentIsEmpty(@Nullable java.lang.Boolean contentIsEmpty) {
    this.mContentIsEmpty = contentIsEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing under the lock means a setter that runs during this pass sets a
      // fresh bit and requests another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x9 is isLoading's bit 0x1 plus 0x8. For example, after only setHasCTA the flags are 0x2, so
    // 0x2 & 0x9 is 0 and the progress bar is left alone.
    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox turns null into false, so an unset isLoading hides the progress bar.
      boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(mIsLoading);
      this.progressBar.setVisibility(isLoadingUnboxed ? View.VISIBLE : View.GONE);
    }
    // 0xa is hasCTA's bit 0x2 plus 0x8. A null hasCTA hides the badge.
    if ((dirtyFlags & 0xaL) != 0) {
      boolean hasCTAUnboxed = ViewDataBinding.safeUnbox(mHasCTA);
      this.shareCTABadge.setVisibility(hasCTAUnboxed ? View.VISIBLE : View.GONE);
    }
    // 0xc is contentIsEmpty's bit 0x4 plus 0x8. The two views always get opposite visibility: true
    // shows the empty state and hides the content, while null or false does the reverse.
    if ((dirtyFlags & 0xcL) != 0) {
      boolean contentIsEmptyUnboxed = ViewDataBinding.safeUnbox(mContentIsEmpty);
      this.engagementEmptyContent.setVisibility(contentIsEmptyUnboxed ? View.VISIBLE : View.GONE);
      this.engagementContent.setVisibility(contentIsEmptyUnboxed ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Every bit is set at first, but the constructor's invalidateAll replaces this with 0x8 before
   * any pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLoading
      flag 1 (0x2L): hasCTA
      flag 2 (0x4L): contentIsEmpty
      flag 3 (0x8L): null
  flag mapping end*/
}
