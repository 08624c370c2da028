/*
 * Finds the layout's views in one pass over the root, fills the base fields and tracks a single
 * dirty state. The constructor's invalidateAll sets the flags to 2 and requests a rebind.
 * executeBindings later resets them to 0, and it writes no view properties.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class CameraFragmentBindingImpl extends CameraFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is kept for the root, so four ids plus the root explain the 5 slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.camera_controls, 1);
    sViewsWithIds.put(R.id.camera_frame, 2);
    sViewsWithIds.put(R.id.cameraScreenRecorderRationaleFrame, 3);
    sViewsWithIds.put(R.id.cameraLockScreen, 4);
  }

  private long mDirtyFlags = -1L;

  public CameraFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
    // Slot 1 is the root of the included controls layout and is wrapped in its own binding, or
    // left null if no view was found. Slot 0, the root, becomes cameraFrameLayout.
    super(bindingComponent, root, 0
        , bindings[1] != null ? ContentCameraControlsBinding.bind((View) bindings[1]) : null
        , (FrameLayout) bindings[2]
        , (RelativeLayout) bindings[0]
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[3]
    );
    this.cameraFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the initial -1, so a fresh binding holds 2 and hasPendingBindings returns true
      // until executeBindings runs.
      mDirtyFlags = 2;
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
    // Only id 28 is routed to setHasCameraAccess, and a value that is not a Boolean throws
    // ClassCastException. Any other id returns false.
    if (28 == variableId) {
      setHasCameraAccess((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasCameraAccess(@Nullable Boolean HasCameraAccess) {
    this.mHasCameraAccess = HasCameraAccess;
  }

  @Override
  protected void executeBindings()  {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

}
