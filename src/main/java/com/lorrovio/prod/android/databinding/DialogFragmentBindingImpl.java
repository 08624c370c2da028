/*
 * Fills the fields of DialogFragmentBinding by mapping the inflated fragment_dialog tree into an
 * array of views, then handing the views to the superclass in its parameter order. The layout
 * binds no expressions and no variables, so the dirty-flag machinery only tracks one pending bit.
 * The constructor sets the bit through invalidateAll, and executeBindings clears it. The monitor
 * on this instance guards the flag.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class DialogFragmentBindingImpl extends DialogFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialogUnderlay, 1);
    sViewsWithIds.put(R.id.dialogLayout, 2);
    sViewsWithIds.put(R.id.dialogLayoutIcon, 3);
    sViewsWithIds.put(R.id.dialogLayoutWarningIcon, 4);
    sViewsWithIds.put(R.id.dialogLayoutTitle, 5);
    sViewsWithIds.put(R.id.dialogLayoutDescription, 6);
    sViewsWithIds.put(R.id.dialogLayoutButtonList, 7);
    sViewsWithIds.put(R.id.dialogLayoutCheckbox, 8);
    sViewsWithIds.put(R.id.dialogLayoutButtonCancel, 9);
    sViewsWithIds.put(R.id.progressLayout, 10);
    sViewsWithIds.put(R.id.progressTitle, 11);
    sViewsWithIds.put(R.id.progressSubTitle, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
    sViewsWithIds.put(R.id.progressCancel, 14);
    sViewsWithIds.put(R.id.dialog_layout_content_popup, 15);
    sViewsWithIds.put(R.id.permissionsLayout, 16);
    sViewsWithIds.put(R.id.dialog_layout_permissions_title, 17);
    sViewsWithIds.put(R.id.camera_permission_group_title, 18);
    sViewsWithIds.put(R.id.camera_permission_group_button, 19);
    sViewsWithIds.put(R.id.microphone_permission_group_title, 20);
    sViewsWithIds.put(R.id.microphone_permission_group_button, 21);
    sViewsWithIds.put(R.id.notification_permission_group_title, 22);
    sViewsWithIds.put(R.id.notification_permission_group_button, 23);
    sViewsWithIds.put(R.id.customLayout, 24);
  }

  /**
   * Starts at -1 (all bits set) and is replaced by 0x1 in invalidateAll before the constructor
   * returns.
   */
  private long mDirtyFlags = -1L;

  public DialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns 25 slots: the root at 0 and the 24 id-mapped views at 1
    // to 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private DialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reorders slots into the superclass's parameter order, e.g. slot 19 becomes
    // cameraPermissionGroupButton and slot 0 becomes dialogParent. The local field count is 0, so
    // no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[19]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.FrameLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.Button) bindings[21]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.Button) bindings[23]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.ProgressBar) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        );
    // Clears the tag the layout put on the root, then setRootTag records this binding on root so
    // later lookups on that view find it.
    this.dialogParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single bit this class uses. The write takes the same monitor as the clear in
        // executeBindings, so an invalidation racing a rebind is not lost.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is never a change to report, so no rebind is triggered from
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions are bound in this layout, so a rebind only clears the pending flag.
        mDirtyFlags = 0;
    }
  }

}
