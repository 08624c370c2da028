/*
 * Binds fragment_xcam and shows the countdown text only while isCountingDown is true. Setters mark
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits under a lock,
 * clears them and applies the change to countdownText. The lock on this object is shared by every
 * read and write of mDirtyFlags, so setters on other threads and the binding pass do not lose each
 * other's flags.
 */
package com.lorrovio.labs.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.camera.BR;
import com.lorrovio.labs.camera.R;
import com.lorrovio.labs.camera.views.AutoFitSurfaceView;

public class XCamBindingImpl extends XCamBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.previewView, 2);
    sViewsWithIds.put(R.id.surfaceView, 3);
  }

  // 0x4L: isCountingDown changed, 0x8L: full rebind pending
  private long mDirtyFlags = 0xffffffffffffffffL;

  public XCamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of slots in the bindings array that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private XCamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (androidx.camera.view.PreviewView) bindings[2]
        , (com.lorrovio.labs.camera.views.AutoFitSurfaceView) bindings[3]
        );
    this.base.setTag(null);
    this.countdownText.setTag(null);
    setRootTag(root);
    // This replaces the all-ones start value with the full-rebind bit and schedules the first
    // binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is assigned, not OR-ed, so any partial flags are dropped in favour of one full
        // pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids that are not handled here. A non-Boolean value throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.useSurfaceView == variableId) {
      setUseSurfaceView((Boolean) variable);
    }
    else if (BR.usePreview == variableId) {
      setUsePreview((Boolean) variable);
    }
    else if (BR.isCountingDown == variableId) {
      setIsCountingDown((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUseSurfaceView(@Nullable Boolean UseSurfaceView) {
    // Only stores the value. No dirty bit is set and no rebind is requested.
    this.mUseSurfaceView = UseSurfaceView;
  }

  @Override
  public void setUsePreview(@Nullable Boolean UsePreview) {
    this.mUsePreview = UsePreview;
  }

  @Override
  public void setIsCountingDown(@Nullable Boolean IsCountingDown) {
    // The field is stored before the dirty bit and notification, so listeners and the next pass
    // both see the new value.
    this.mIsCountingDown = IsCountingDown;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isCountingDown);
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
      // The flags are copied and cleared together under the lock, so a setter that runs during
      // this pass sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isCountingDownGetBoolean = false;
    int countdownTextVISIBLEViewGONE = 0;
    java.lang.Boolean isCountingDownGet = mIsCountingDown;

    // The mask 0xc covers both the isCountingDown bit (0x4) and the full-rebind bit (0x8), so this
    // runs on either one.
    if ((dirtyFlags & 0xcL) != 0) {



                    // read isCountingDown.getBoolean()
                    isCountingDownGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isCountingDownGet);
                if((dirtyFlags & 0xcL) != 0) {
                    if(isCountingDownGetBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read isCountingDown.getBoolean() ? View.VISIBLE : View.GONE
                    countdownTextVISIBLEViewGONE = ((isCountingDownGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.countdownText.setVisibility(countdownTextVISIBLEViewGONE);
        }
    }
}
