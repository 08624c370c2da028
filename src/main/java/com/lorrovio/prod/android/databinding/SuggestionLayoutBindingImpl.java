/*
 * Implements the suggestions binding by mapping the layout's views into an array, tracking changed
 * inputs in a bitmask and turning isVisible into the visibility of the root SuggestionLayout.
 * setIsVisible ORs in bit 0x1 and requests a rebind, while construction and invalidateAll set bit
 * 0x2 so the binding is reapplied. executeBindings reads and clears the mask under the object's
 * lock, then applies the value. A setter call that arrives after the clear sets its bit again and
 * is handled in the following pass.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class SuggestionLayoutBindingImpl extends SuggestionLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slot 0 is the root view, so the numbering of
    // id-mapped views starts at 1.
    sViewsWithIds.put(R.id.suggestions_layout_loading_layout, 1);
    sViewsWithIds.put(R.id.loading_layout_progress, 2);
    sViewsWithIds.put(R.id.loading_layout_title, 3);
    sViewsWithIds.put(R.id.suggestions_layout_scrollview, 4);
    sViewsWithIds.put(R.id.suggestions_layout_list, 5);
  }

  public SuggestionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array has 6 slots: the root plus the five id-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SuggestionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 means no observable objects are watched, which is why
      // onFieldChange returns false for every id.
      super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.lorrovio.prod.android.views.SuggestionLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lorrovio.prod.android.views.CustomNestedScrollview) bindings[4]
            );
        // The root's tag is reset, and setRootTag then records this binding on the root view.
        this.suggestionsLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass so the visibility is applied even if setIsVisible is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 on its own still passes the 0x3 test in
                // executeBindings, so the next pass rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same id is passed to notifyPropertyChanged in setIsVisible; any other id changes
        // nothing and returns false.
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
        // Only the mask update is synchronized; the field itself is written outside the lock.
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        int isVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // read isVisible ? View.VISIBLE : View.GONE
            isVisibleViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(isVisible)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // If neither bit is set, the layout's visibility is left untouched.
            this.suggestionsLayout.setVisibility(isVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisible
        flag 1 (0x2L): null
    flag mapping end*/
}
