/*
 * Binds the rationale screen's page indicator: the currentPage value decides which of two dots
 * shows the on drawable. setCurrentPage stores the value, sets dirty bit 0x1 and schedules a pass,
 * and invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock, unboxes
 * the page, and sets both dots' backgrounds whenever 0x1 or 0x4 is pending. isLoading is accepted
 * but only stored, because no binding reads it.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovio.prod.android.R;

public class ScreenRecorderRationaleFragmentBindingImpl extends ScreenRecorderRationaleFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by id go to slots 3 to 7. Slots 0 to 2 hold the root and the two
        // dots.
        sViewsWithIds.put(R.id.bottom_sheet, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.dots, 6);
        sViewsWithIds.put(R.id.screenRecorderRationaleRecordButton, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ScreenRecorderRationaleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array once from the view tree, and each constructor argument
        // is cast from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScreenRecorderRationaleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields because both inputs are plain values, so
        // onFieldChange has nothing to watch.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clears the binding markers on the dots and the root, because they are now held in
        // fields.
        this.dot1.setTag(null);
        this.dot2.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass so both dots get a drawable at once. With currentPage still null,
        // safeUnbox gives 0 and dot1 is lit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches the 0x5 mask in executeBindings, so a full invalidation redraws
                // both dots.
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
        // Returns false for unknown ids. A value of the wrong type for id 13 or 52 fails at the
        // cast.
        boolean variableSet = true;
        // 13: currentPage
        if (13 == variableId) {
            setCurrentPage((java.lang.Integer) variable);
        }
        // 52: isLoading
        else if (52 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentPage(@Nullable java.lang.Integer CurrentPage) {
        // Only the flag update is locked. The field is read in executeBindings after the flags
        // have been taken.
        this.mCurrentPage = CurrentPage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // does not read it, so no view changes.
        this.mIsLoading = IsLoading;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step keeps a concurrent setCurrentPage from
        // being lost; it just queues another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer currentPage = mCurrentPage;
        android.graphics.drawable.Drawable dot1AndroidDot1ContextDrawableDrawableScreenrecorderRationaleDotOnCurrentPageIntsAndroidDot1ContextDrawableDrawableScreenrecorderRationaleDotOffCurrentPageInts = null;
        android.graphics.drawable.Drawable dot2AndroidDot2ContextDrawableDrawableScreenrecorderRationaleDotOnCurrentPageIntsAndroidDot2ContextDrawableDrawableScreenrecorderRationaleDotOffCurrentPageInts = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCurrentPageInteger0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentPage = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCurrentPageInteger1 = false;

        // Runs for a page change (0x1) or a full invalidation (0x4), and safeUnbox maps null to 0.
        // On the local copy, 0x40/0x20 record whether the page is 1 and 0x10/0x8 whether it is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(CurrentPage)
            androidxDatabindingViewDataBindingSafeUnboxCurrentPage = androidx.databinding.ViewDataBinding.safeUnbox(currentPage);
            // read androidx.databinding.ViewDataBinding.safeUnbox(CurrentPage) == 0
            androidxDatabindingViewDataBindingSafeUnboxCurrentPageInteger0 = (androidxDatabindingViewDataBindingSafeUnboxCurrentPage) == (0);
            // read androidx.databinding.ViewDataBinding.safeUnbox(CurrentPage) == 1
            androidxDatabindingViewDataBindingSafeUnboxCurrentPageInteger1 = (androidxDatabindingViewDataBindingSafeUnboxCurrentPage) == (1);
            if ((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCurrentPageInteger1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCurrentPageInteger0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the first dot is lit on page 0, the second on page 1
            dot2AndroidDot2ContextDrawableDrawableScreenrecorderRationaleDotOnCurrentPageIntsAndroidDot2ContextDrawableDrawableScreenrecorderRationaleDotOffCurrentPageInts = androidxDatabindingViewDataBindingSafeUnboxCurrentPageInteger1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(dot2.getContext(), R.drawable.ic_screenrecorder_rationale_dot_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(dot2.getContext(), R.drawable.ic_screenrecorder_rationale_dot_off);
            // Any page other than 0 or 1 leaves both dots off. For example, currentPage 2 fails
            // both tests, so each dot gets dot_off.
            dot1AndroidDot1ContextDrawableDrawableScreenrecorderRationaleDotOnCurrentPageIntsAndroidDot1ContextDrawableDrawableScreenrecorderRationaleDotOffCurrentPageInts = androidxDatabindingViewDataBindingSafeUnboxCurrentPageInteger0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(dot1.getContext(), R.drawable.ic_screenrecorder_rationale_dot_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(dot1.getContext(), R.drawable.ic_screenrecorder_rationale_dot_off);
        }
        // Both dots are set together because each depends on the same page value.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dot1, dot1AndroidDot1ContextDrawableDrawableScreenrecorderRationaleDotOnCurrentPageIntsAndroidDot1ContextDrawableDrawableScreenrecorderRationaleDotOffCurrentPageInts);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dot2, dot2AndroidDot2ContextDrawableDrawableScreenrecorderRationaleDotOnCurrentPageIntsAndroidDot2ContextDrawableDrawableScreenrecorderRationaleDotOffCurrentPageInts);
        }
    }

    /**
     * No observable fields are registered, so there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
