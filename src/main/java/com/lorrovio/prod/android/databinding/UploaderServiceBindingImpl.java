/*
 * Connects the custom_uploader_service hierarchy to UploaderServiceBinding: mapBindings fills an
 * eight-slot array using the id-to-slot table sViewsWithIds, the private constructor passes slots
 * 1 to 7 to the parent's view fields and keeps slot 0, the root RelativeLayout, and setVariable
 * routes the isVisible variable to setIsVisible. mDirtyFlags records an owed rebind; invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it, all under the instance lock.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

@SuppressWarnings("unused")
public class UploaderServiceBindingImpl extends UploaderServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Example: closeBtn maps to 2, so bindings[2] goes in as the parent's first argument, closeBtn,
   * while logo maps to 1 and is passed second.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.closeBtn, 2);
    sViewsWithIds.put(R.id.uploading_progress_layout, 3);
    sViewsWithIds.put(R.id.uploading_progress_title, 4);
    sViewsWithIds.put(R.id.uploading_progress_bar, 5);
    sViewsWithIds.put(R.id.uploading_action_button_layout, 6);
    sViewsWithIds.put(R.id.uploading_progress_button, 7);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1;

  public UploaderServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root at index 0 plus the seven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private UploaderServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks a pass as pending right after construction, replacing the initial -1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings report true until executeBindings resets it.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stays true only when the id matches; any other id returns false so the caller learns the
    // variable was not taken.
    boolean variableSet = true;
    // 79 is the generated binding id of the isVisible variable
    if (79 == variableId) {
      setIsVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsVisible(@Nullable Boolean IsVisible) {
    // Stores the value that getIsVisible returns.
    this.mIsVisible = IsVisible;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is all this pass does; no view here reads a variable.
        mDirtyFlags = 0;
    }
  }
}
