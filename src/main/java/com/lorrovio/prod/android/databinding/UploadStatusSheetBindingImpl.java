/*
 * Wires the include_upload_status_sheet hierarchy into UploadStatusSheetBinding: sViewsWithIds
 * gives each view id a slot, mapBindings fills a nine-slot array from the root, and the private
 * constructor hands slots 1 to 8 to the parent's fields while keeping slot 0, the root
 * UploadStatusLayout. The layout has no bound variables or observed fields, so mDirtyFlags only
 * records whether a rebind pass is owed: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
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
public class UploadStatusSheetBindingImpl extends UploadStatusSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers must match the indices the private constructor reads; for example
   * uploading_action_button_layout maps to 4, so bindings[4] becomes uploadingActionButtonLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.uploading_progress_layout, 1);
    sViewsWithIds.put(R.id.uploading_progress_title, 2);
    sViewsWithIds.put(R.id.uploading_progress_bar, 3);
    sViewsWithIds.put(R.id.uploading_action_button_layout, 4);
    sViewsWithIds.put(R.id.uploading_progress_button, 5);
    sViewsWithIds.put(R.id.uploading_complete_layout, 6);
    sViewsWithIds.put(R.id.uploading_complete_icon, 7);
    sViewsWithIds.put(R.id.uploading_complete_title, 8);
  }

  // views
  @NonNull
  private final com.lorrovio.prod.android.views.UploadStatusLayout mboundView0;

  /**
   * Starts non-zero so a pass counts as pending from the outset; the constructor's invalidateAll
   * then replaces it with 0x1.
   */
  private long mDirtyFlags = -1;

  public UploadStatusSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length 9 is slot 0 for the root plus the eight ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private UploadStatusSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (com.lorrovio.prod.android.views.UploadStatusLayout) bindings[0];
    // Clearing the root's tag after mapping frees it for other use; setRootTag then records this
    // binding on the root so later lookups can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which is what eventually brings mDirtyFlags back to zero.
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

  @SuppressWarnings("RedundantIfStatement")
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view depends on a variable in this layout, so clearing the flag is the whole pass.
        mDirtyFlags = 0;
    }
  }
}
