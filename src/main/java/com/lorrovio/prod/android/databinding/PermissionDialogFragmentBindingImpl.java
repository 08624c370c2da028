/*
 * Concrete binding for the permission dialog layout. It maps the root and nine child views into
 * numbered slots and hands them to the base class. Its only state is a dirty flag. The layout
 * binds no variables, so invalidateAll and executeBindings just set and clear that flag, and
 * setVariable refuses every id.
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
 * The permission dialog has no bound values; the fragment sets each group.
 */
public class PermissionDialogFragmentBindingImpl extends PermissionDialogFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each number is an index into the array that mapBindings builds. Slot 0 is kept for the root,
    // so the ids start at 1 and ten slots are requested in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.camera_permission_group_button, 1);
    sViewsWithIds.put(R.id.camera_permission_group_title, 2);
    sViewsWithIds.put(R.id.dialog_layout_permissions_title, 3);
    sViewsWithIds.put(R.id.dialogUnderlay, 4);
    sViewsWithIds.put(R.id.microphone_permission_group_button, 5);
    sViewsWithIds.put(R.id.microphone_permission_group_title, 6);
    sViewsWithIds.put(R.id.notification_permission_group_button, 7);
    sViewsWithIds.put(R.id.notification_permission_group_title, 8);
    sViewsWithIds.put(R.id.permissionsLayout, 9);
  }

  public PermissionDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PermissionDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not slot order. The root in
    // slot 0 arrives fourth, as dialogParent. The 0 means the base class tracks no observable
    // fields.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.Button) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        );
    // Clears the tag the root carried for view mapping. Then setRootTag attaches this binding to
    // the root, and invalidateAll schedules the first pass.
    this.dialogParent.setTag(null);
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
    // Returns false for every id, because the layout declares no variables.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The local copy is never read. Swapping the flags under the lock only marks the pass as done,
    // so hasPendingBindings turns false.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
