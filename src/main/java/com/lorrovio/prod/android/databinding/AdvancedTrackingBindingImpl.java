/*
 * Data-binding implementation that maps a layout's views into slots and turns the needsLogin
 * variable into the visibility of ssoFrame. Setters store their values, and setNeedsLogin also
 * sets a dirty bit and requests a rebind. executeBindings later reads and clears the bits under
 * the object lock and applies only what they select. The constructor maps the views before
 * invalidateAll, so the first rebind can reach every bound view.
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
 * Shows the sign-in frame while needsLogin; the other variables are only held.
 */
public class AdvancedTrackingBindingImpl extends AdvancedTrackingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 hold the plain id'd views. Slot 0 is the root and slot 1 is ssoFrame, and both
    // are found by their binding tags rather than through this map.
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.trackingFrame, 3);
    sViewsWithIds.put(R.id.underlay, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public AdvancedTrackingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, ssoFrame and the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AdvancedTrackingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags that the layout put on the root and on ssoFrame once they are
    // mapped.
    this.ssoFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-rebind bit and falls inside the 0x18 mask in executeBindings, so a full
      // rebind also applies needsLogin.
      mDirtyFlags = 0x10L;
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
    if (81 == variableId) {
      setLoading((java.lang.Boolean) variable);
    }
    else if (11 == variableId) {
      setCountingDown((java.lang.Boolean) variable);
    }
    else if (48 == variableId) {
      setIsLandscape((java.lang.Boolean) variable);
    }
    else if (87 == variableId) {
      setNeedsLogin((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(@Nullable java.lang.Boolean loading) {
    // The value is only stored: no dirty bit is set, no rebind is requested, and executeBindings
    // never reads it.
    this.mLoading = loading;
  }

  @Override
  public void setCountingDown(@Nullable java.lang.Boolean countingDown) {
    this.mCountingDown = countingDown;
  }

  @Override
  public void setIsLandscape(@Nullable java.lang.Boolean isLandscape) {
    this.mIsLandscape = isLandscape;
  }

  @Override
  public void setNeedsLogin(@Nullable java.lang.Boolean needsLogin) {
    this.mNeedsLogin = needsLogin;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(87);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // A null needsLogin unboxes to false. For example, setNeedsLogin(true) sets 0x8, 0x8 & 0x18
      // is nonzero, and ssoFrame becomes VISIBLE, while null or false makes it GONE.
      boolean needsLoginUnboxed = ViewDataBinding.safeUnbox(mNeedsLogin);
      this.ssoFrame.setVisibility(needsLoginUnboxed ? View.VISIBLE : View.GONE);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loading
      flag 1 (0x2L): countingDown
      flag 2 (0x4L): isLandscape
      flag 3 (0x8L): needsLogin
      flag 4 (0x10L): null
  flag mapping end*/
}
