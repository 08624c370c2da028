/*
 * Maps hasLike to the like icon's visibility and hasComment to the comment list's visibility:
 * VISIBLE for true, GONE for false or null. Each setter owns one dirty bit, and a third bit stands
 * for a full rebind. executeBindings claims all bits at once under the lock. It updates each view
 * only when that view's own bit or the full-rebind bit is set. The remaining views come from the
 * id table and are passed to the base class with no bound value.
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
 * Shows the like icon when hasLike and the comment list when hasComment; both stay hidden
 * until set.
 */
public class ItemVideoStatsBindingImpl extends ItemVideoStatsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 7 come from this id table. Slots 0 to 2 are the root, the like icon and the
    // comment list, whose tags the constructor clears after mapping.
    sViewsWithIds.put(R.id.recipientText, 3);
    sViewsWithIds.put(R.id.date, 4);
    sViewsWithIds.put(R.id.watchedLayout, 5);
    sViewsWithIds.put(R.id.progress, 6);
    sViewsWithIds.put(R.id.percentText, 7);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemVideoStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus the seven views the base class exposes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemVideoStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags of the two bound views, as is already done for the root above, once mapping
    // has located them.
    this.commentListLayout.setTag(null);
    this.likeIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 alone is enough for a full pass, because both masks in executeBindings, 0x5 and
      // 0x6, include it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 31 and 30 are the ids the two setters pass to notifyPropertyChanged. Unknown ids return
    // false, and a value that is not a Boolean fails at the cast.
    if (31 == variableId) {
      setHasLike((java.lang.Boolean) variable);
    }
    else if (30 == variableId) {
      setHasComment((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasLike(@Nullable java.lang.Boolean hasLike) {
    this.mHasLike = hasLike;
    synchronized(this) {
      // Only hasLike's bit is added, so the next pass can leave the comment list untouched.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setHasComment(@Nullable java.lang.Boolean hasComment) {
    this.mHasComment = hasComment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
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
      // Copy and clear under the lock so that a setter racing with binding sets a new bit and
      // triggers another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x5 is hasLike's bit plus the full-rebind bit. After only setHasComment, dirtyFlags is
    // 0x2, so 0x2 & 0x5 is 0 and the like icon is left alone, while 0x2 & 0x6 updates the comment
    // list.
    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns null into false, so both views start GONE until their setters get true.
      boolean hasLikeUnboxed = ViewDataBinding.safeUnbox(mHasLike);
      this.likeIcon.setVisibility(hasLikeUnboxed ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      boolean hasCommentUnboxed = ViewDataBinding.safeUnbox(mHasComment);
      this.commentListLayout.setVisibility(hasCommentUnboxed ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * All ones until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasLike
      flag 1 (0x2L): hasComment
      flag 2 (0x4L): null
  flag mapping end*/
}
