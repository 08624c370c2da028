/*
 * Implements the row binding with a dirty-flag bitmask: setIndex sets bit 0x1 and invalidateAll
 * sets 0x4. executeBindings applies a top margin to thumbnailLayout when either bit is set, and
 * the margin depends on whether the unboxed index is zero. The remaining row views are only looked
 * up by id, and this class sets no values on them.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class WaysToUseVideoItemBindingImpl extends WaysToUseVideoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.iconBg, 3);
        sViewsWithIds.put(R.id.details, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.presenter, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.caret, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WaysToUseVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WaysToUseVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnailLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x4, so the margin block, whose mask 0x5
                // includes that bit, runs on the first pass.
                mDirtyFlags = 0x4L;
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
        // Id 41 sets the index and id 120 the details flag. Any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (41 == variableId) {
            setIndex((Integer) variable);
        }
        else if (120 == variableId) {
            setShowingFullDetails((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(@Nullable Integer index) {
        this.mIndex = index;
        synchronized(this) {
            // Bit 0x1 alone triggers the margin update, and the OR keeps any other bits still
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setShowingFullDetails(@Nullable Boolean showingFullDetails) {
        this.mShowingFullDetails = showingFullDetails;
        // is never notified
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
            // Snapshot and reset happen under the lock, so a setIndex during this pass is not lost
            // but applied on the next one.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxIndexThumbnailLayoutAndroidDimenWtuvItemMarginTopWtuvItemMarginTopZero = 0;
        java.lang.Integer index = mIndex;

        int androidxDatabindingViewDataBindingSafeUnboxIndex = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null index unboxes to 0 and gets the same zero margin as the first row, while
                // an index of 3 gives R.dimen.wtuv_item_margin_top.
                androidxDatabindingViewDataBindingSafeUnboxIndex = androidx.databinding.ViewDataBinding.safeUnbox(index);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIndex == 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // the first item gets no top margin
            androidxDatabindingViewDataBindingSafeUnboxIndexThumbnailLayoutAndroidDimenWtuvItemMarginTopWtuvItemMarginTopZero = androidxDatabindingViewDataBindingSafeUnboxIndex == 0 ? R.dimen.wtuv_item_margin_top_zero : R.dimen.wtuv_item_margin_top;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes an R.dimen resource id rather than pixels to the shared setMarginTop adapter.
            com.lorrovio.prod.android.bindingAdapters.BindingAdaptersKt.setMarginTop(this.thumbnailLayout, androidxDatabindingViewDataBindingSafeUnboxIndexThumbnailLayoutAndroidDimenWtuvItemMarginTopWtuvItemMarginTopZero);
        }
    }
    /**
     * All bits are set at first, and the constructor's invalidateAll replaces this with 0x4 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
