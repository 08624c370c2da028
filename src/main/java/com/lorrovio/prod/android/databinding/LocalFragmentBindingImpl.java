/*
 * Concrete binding for fragment_local that only resolves views. Six views come from the id table
 * and the root RelativeLayout comes from its binding tag, filling a seven-slot array. Since no
 * variables are bound, the dirty mask only records whether the pending pass has run, and
 * executeBindings clears it without touching any view.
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

public class LocalFragmentBindingImpl extends LocalFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to a slot from 1 to 6, leaving slot 0 for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.baseUrlEdit, 1);
    sViewsWithIds.put(R.id.loginUrlEdit, 2);
    sViewsWithIds.put(R.id.apiUrlEdit, 3);
    sViewsWithIds.put(R.id.outlookUrlEdit, 4);
    sViewsWithIds.put(R.id.moduleUrlEdit, 5);
    sViewsWithIds.put(R.id.saveChangesButton, 6);
  }

  /**
   * Kept here because the base class exposes no field for the root layout.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  private  long mDirtyFlags = -1L;

  public LocalFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LocalFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers follow the id table, so they do not match the base-class parameter order. For
    // example, apiUrlEdit is slot 3 and baseUrlEdit is slot 1.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.Button) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's lookup tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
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

  /**
   * Returns true for any id without storing the value, because nothing in this binding reads
   * variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
