/*
 * Maps the progress layout once, hands its three views to the base class and marks itself dirty. A
 * rebind writes no view properties. executeBindings only resets the flag, which turns
 * hasPendingBindings false.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.views.CircularProgress;

public class CircularProgressBindingImpl extends CircularProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 and 2 come from these ids, and slot 0 is the root. That is why 3 slots are requested
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circular_progress_progressbar, 1);
    sViewsWithIds.put(R.id.circular_progress_text, 2);
  }

  private long mDirtyFlags = -1L;

  public CircularProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CircularProgressBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircularProgress) bindings[0]
        , (ProgressBar) bindings[1]
        , (TextView) bindings[2]
    );
    // The CircularProgress at slot 0 is the root. Its layout tag is cleared before setRootTag
    // records this binding on root.
    this.circularProgressParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Moves the flag from the initial -1 to 1, and executeBindings later sets it to 0.
      mDirtyFlags = 1;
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
