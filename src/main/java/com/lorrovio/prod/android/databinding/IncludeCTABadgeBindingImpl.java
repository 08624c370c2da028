/*
 * Maps the badge layout into two slots and turns the isVisible flag into the badge's visibility.
 * setIsVisible sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * clears the flags under the lock and applies the visibility when either bit is set.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeCTABadgeBindingImpl extends IncludeCTABadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the title is found by ID, in slot 1, while slot 0 is
        // the root, passed on as shareCTABadge.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.shareCTABadgeTitle, 1);
    }

    public IncludeCTABadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeCTABadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag once its slot has been filled.
        this.shareCTABadge.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass hides the badge while
        // isVisible is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // 79 is the only ID handled here, and setIsVisible passes the same number to
        // notifyPropertyChanged. Any other ID returns false, and a value that is not a Boolean
        // fails the cast.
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
        this.mIsVisible = IsVisible;
        synchronized(this) {
            // For example, setIsVisible(true) sets 0x1, and the next pass finds 0x1 & 0x3 nonzero
            // and makes the badge View.VISIBLE.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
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
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleGetValue = false;
        int isVisibleViewVISIBLEViewGONE = 0;

        // safeUnbox turns a null isVisible into false, so null and false both give View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read isVisible.getValue()
            isVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
            if((dirtyFlags & 0x3L) != 0) {
                if(isVisibleGetValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read isVisible.getValue() ? View.VISIBLE : View.GONE
                isVisibleViewVISIBLEViewGONE = ((isVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the container's visibility changes, and the title view is never written here.
        if ((dirtyFlags & 0x3L) != 0) {

            this.shareCTABadge.setVisibility(isVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
