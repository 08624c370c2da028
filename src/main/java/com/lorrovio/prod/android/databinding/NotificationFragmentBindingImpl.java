/*
 * Concrete binding for the notification screen that turns four Boolean values into view
 * visibility. Each setter stores its value, sets one dirty bit, notifies observers of the property
 * id and requests a rebind; executeBindings later snapshots and clears the bits, computes VISIBLE
 * or GONE for each dirty value and applies it to one view. setVariable reaches the same setters
 * through integer ids, and invalidateAll forces every view to be recomputed through a fifth bit
 * that all masks include.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class NotificationFragmentBindingImpl extends NotificationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 are not listed here; they hold the root, interstitial, dialog and progress
        // bar, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.underlay, 4);
        sViewsWithIds.put(R.id.interstitialContent, 5);
        sViewsWithIds.put(R.id.interstitialCloseButton, 6);
        sViewsWithIds.put(R.id.interstitialWebView, 7);
    }
    /**
     * Bits 0x1 to 0x8 mark each of the four values as changed and 0x10 forces a full pass;
     * starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public NotificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.lorrovio.labs.common.views.EditableWebView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.dialog.setTag(null);
        this.interstitial.setTag(null);
        // Root and progress bar have no public field, so they are kept privately for
        // executeBindings to update.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 still updates all four views, because every mask in
                // executeBindings includes it; for example 0x10 & 0x18 is nonzero, so the progress
                // bar is refreshed.
                mDirtyFlags = 0x10L;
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
        // Ids 121, 79, 116 and 52 route to the showingInterstitial, isVisible, showingDialog and
        // isLoading setters; any other id leaves state unchanged and returns false. Null is
        // accepted, but a non-Boolean value for a known id throws ClassCastException.
        if (121 == variableId) {
            setShowingInterstitial((Boolean) variable);
        }
        else if (79 == variableId) {
            setIsVisible((Boolean) variable);
        }
        else if (116 == variableId) {
            setShowingDialog((Boolean) variable);
        }
        else if (52 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowingInterstitial(@Nullable Boolean ShowingInterstitial) {
        // The field is assigned before its bit is set and the rebind requested, so the pass that
        // follows reads the new value.
        this.mShowingInterstitial = ShowingInterstitial;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public void setIsVisible(@Nullable Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setShowingDialog(@Nullable Boolean ShowingDialog) {
        this.mShowingDialog = ShowingDialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter called during this pass sets
        // fresh bits and leaves work pending instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showingInterstitial = mShowingInterstitial;
        java.lang.Boolean isVisible = mIsVisible;
        java.lang.Boolean showingDialog = mShowingDialog;
        java.lang.Boolean isLoading = mIsLoading;
        // Each int stays 0 when its value is clean, but it is written to a view only under the
        // same mask that computed it, so that 0 never reaches a view.
        int booleanPresentTrueAbsentFalseInterstitialShowingGoneAbsentVisibleMShowingInterstitialAndroidCommonBooleanEnumsPRESENTAndroidViewViewGONE = 0;
        int isVisibleMShowingVisible = 0;
        int showingDialogMShowingVisibleMShowingGone = 0;
        int booleanPresentTrueAbsentFalseLoadingVisibleAbsentVisibleIsLoadingAndroidCommonBooleanEnumsPRESENTAndroidViewViewGONE = 0;

        // each view is shown only when its flag is true; null counts as false
        if ((dirtyFlags & 0x11L) != 0) {
                // Example: after setShowingInterstitial(true) the flags are 0x1, so 0x1 & 0x11 is
                // nonzero and this yields VISIBLE, while 0x12, 0x14 and 0x18 all mask to zero and
                // those views keep their current visibility.
                booleanPresentTrueAbsentFalseInterstitialShowingGoneAbsentVisibleMShowingInterstitialAndroidCommonBooleanEnumsPRESENTAndroidViewViewGONE = ((ViewDataBinding.safeUnbox(showingInterstitial)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                isVisibleMShowingVisible = ((ViewDataBinding.safeUnbox(isVisible)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
                showingDialogMShowingVisibleMShowingGone = ((ViewDataBinding.safeUnbox(showingDialog)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                booleanPresentTrueAbsentFalseLoadingVisibleAbsentVisibleIsLoadingAndroidCommonBooleanEnumsPRESENTAndroidViewViewGONE = ((ViewDataBinding.safeUnbox(isLoading)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are updated in a second step using the same masks, so each view changes only when
        // its own value or the full-rebind bit was dirty.
        if ((dirtyFlags & 0x14L) != 0) {
            this.dialog.setVisibility(showingDialogMShowingVisibleMShowingGone);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.interstitial.setVisibility(booleanPresentTrueAbsentFalseInterstitialShowingGoneAbsentVisibleMShowingInterstitialAndroidCommonBooleanEnumsPRESENTAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView0.setVisibility(isVisibleMShowingVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setVisibility(booleanPresentTrueAbsentFalseLoadingVisibleAbsentVisibleIsLoadingAndroidCommonBooleanEnumsPRESENTAndroidViewViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): showingInterstitial
        flag 1 (0x2L): isVisible
        flag 2 (0x4L): showingDialog
        flag 3 (0x8L): isLoading
        flag 4 (0x10L): null
    flag mapping end*/
}
