/*
 * Drives the delete-account screen by turning six Boolean flags into the visibility of six views.
 * Each setter stores its value, ORs in its own dirty bit from 0x1 to 0x20, notifies listeners with
 * the variable id and requests a rebind. executeBindings later snapshots the bits, clears them,
 * unboxes only the flags whose bits are set (null becoming false) and sets VISIBLE or GONE on the
 * matching view. Bit 0x40 is set by invalidateAll and is part of every mask, so the first pass
 * after construction updates all six views. Outside its initializer, mDirtyFlags is only read or
 * written inside synchronized(this).
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovio.prod.android.R;

public class DeleteAccountFragmentBindingImpl extends DeleteAccountFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 28 are found by view id; slots 0 to 6 have no entry here and hold the root,
        // errorBanner and the five other views whose visibility is bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.closeBtn, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.rationale_warning_content, 10);
        sViewsWithIds.put(R.id.rationale_warning_icon, 11);
        sViewsWithIds.put(R.id.rationale_warning_title, 12);
        sViewsWithIds.put(R.id.rationale_description, 13);
        sViewsWithIds.put(R.id.rationale_disclaimer_content, 14);
        sViewsWithIds.put(R.id.rationale_disclaimer_title, 15);
        sViewsWithIds.put(R.id.rationale_disclaimer_buttons, 16);
        sViewsWithIds.put(R.id.goBackButton, 17);
        sViewsWithIds.put(R.id.continueButton, 18);
        sViewsWithIds.put(R.id.confirmation_icon, 19);
        sViewsWithIds.put(R.id.confirmation_title, 20);
        sViewsWithIds.put(R.id.confirmation_description, 21);
        sViewsWithIds.put(R.id.confirmation_edit_text, 22);
        sViewsWithIds.put(R.id.confirmation_submit_button, 23);
        sViewsWithIds.put(R.id.confirmation_cancel_button, 24);
        sViewsWithIds.put(R.id.success_icon, 25);
        sViewsWithIds.put(R.id.success_title, 26);
        sViewsWithIds.put(R.id.success_description, 27);
        sViewsWithIds.put(R.id.success_done_button, 28);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ScrollView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;

    public DeleteAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one slot past the highest index, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DeleteAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, e.g. slot 1
        // becomes errorBanner and slot 24 becomes confirmationCancelButton.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Tags on the bound views are cleared once mapBindings has placed them in their slots.
        this.errorBanner.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Queues the first pass, which sets all six views from the still-null flags, so each
        // starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to no variable; because every mask in executeBindings includes it,
                // the next pass recomputes every view. Assigning rather than ORing is enough,
                // since 0x40 already selects everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll bit has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared to the constants each setter notifies with, e.g. 52 calls setIsLoading.
        // Any other id leaves variableSet false, so the caller learns this layout has no such
        // variable.
        if (67 == variableId) {
            // A non-Boolean value fails the cast with ClassCastException; null passes and later
            // unboxes as false.
            setIsShowingError((Boolean) variable);
        }
        else if (64 == variableId) {
            setIsShowingConfirmation((Boolean) variable);
        }
        else if (52 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (71 == variableId) {
            setIsShowingSuccess((Boolean) variable);
        }
        else if (58 == variableId) {
            setIsRequesting((Boolean) variable);
        }
        else if (70 == variableId) {
            setIsShowingRationale((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowingError(@Nullable Boolean IsShowingError) {
        // Stores first, then ORs bit 0x1 under the lock that executeBindings uses to take and
        // clear the bits, so the change cannot be lost between snapshot and clear.
        this.mIsShowingError = IsShowingError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 67 is the same id setVariable dispatches on for this flag.
        notifyPropertyChanged(67);
        // Only schedules a pass; the view is updated later in executeBindings, not during this
        // call.
        super.requestRebind();
    }
    @Override
    public void setIsShowingConfirmation(@Nullable Boolean IsShowingConfirmation) {
        this.mIsShowingConfirmation = IsShowingConfirmation;
        synchronized(this) {
            // Bit 0x2 selects the ScrollView in slot 3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x4 selects the ProgressBar in slot 6.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setIsShowingSuccess(@Nullable Boolean IsShowingSuccess) {
        this.mIsShowingSuccess = IsShowingSuccess;
        synchronized(this) {
            // Bit 0x8 selects the LinearLayout in slot 4.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setIsRequesting(@Nullable Boolean IsRequesting) {
        this.mIsRequesting = IsRequesting;
        synchronized(this) {
            // Bit 0x10 selects the RelativeLayout in slot 5.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setIsShowingRationale(@Nullable Boolean IsShowingRationale) {
        this.mIsShowingRationale = IsShowingRationale;
        synchronized(this) {
            // Bit 0x20 selects the RelativeLayout in slot 2.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are read after the snapshot without the lock, so a value set meanwhile may be
        // applied now and again on the following pass.
        java.lang.Boolean isShowingError = mIsShowingError;
        java.lang.Boolean isShowingConfirmation = mIsShowingConfirmation;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean isShowingSuccess = mIsShowingSuccess;
        java.lang.Boolean isRequesting = mIsRequesting;
        java.lang.Boolean isShowingRationale = mIsShowingRationale;
        // Each flag gets an unboxed boolean and a visibility int; they stay false and 0 when that
        // flag's bit is clear, and are then never written to a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowingError = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowingErrorViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowingConfirmation = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowingConfirmationViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsRequestingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsRequesting = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowingSuccessViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowingRationale = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowingRationaleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowingSuccess = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewVISIBLEViewGONE = 0;

        // Mask 0x41 is the error bit 0x1 plus invalidate-all 0x40. Example: after only
        // setIsShowingError(true), dirtyFlags is 0x1, so this block runs and yields VISIBLE, while
        // 0x1 & 0x42 is 0 and the confirmation view is left as it was.
        if ((dirtyFlags & 0x41L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowingError)
            androidxDatabindingViewDataBindingSafeUnboxIsShowingError = androidx.databinding.ViewDataBinding.safeUnbox(isShowingError);
            dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIsShowingError ? 0x40000L : 0x20000L;
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowingError) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsShowingErrorViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowingError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x42: confirmation bit 0x2 or invalidate-all.
        if ((dirtyFlags & 0x42L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowingConfirmation)
            androidxDatabindingViewDataBindingSafeUnboxIsShowingConfirmation = androidx.databinding.ViewDataBinding.safeUnbox(isShowingConfirmation);
            dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIsShowingConfirmation ? 0x100L : 0x80L;
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowingConfirmation) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsShowingConfirmationViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowingConfirmation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x44: loading bit 0x4 or invalidate-all; a null isLoading unboxes to false and gives
        // GONE.
        if ((dirtyFlags & 0x44L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
            androidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIsLoading ? 0x1000L : 0x800L;
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x48: success bit 0x8 or invalidate-all.
        if ((dirtyFlags & 0x48L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowingSuccess)
            androidxDatabindingViewDataBindingSafeUnboxIsShowingSuccess = androidx.databinding.ViewDataBinding.safeUnbox(isShowingSuccess);
            dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIsShowingSuccess ? 0x4000L : 0x2000L;
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowingSuccess) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsShowingSuccessViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowingSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x50: requesting bit 0x10 or invalidate-all.
        if ((dirtyFlags & 0x50L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isRequesting)
            androidxDatabindingViewDataBindingSafeUnboxIsRequesting = androidx.databinding.ViewDataBinding.safeUnbox(isRequesting);
            dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIsRequesting ? 0x10000L : 0x8000L;
            // read androidx.databinding.ViewDataBinding.safeUnbox(isRequesting) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsRequestingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsRequesting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x60: rationale bit 0x20 or invalidate-all.
        if ((dirtyFlags & 0x60L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowingRationale)
            androidxDatabindingViewDataBindingSafeUnboxIsShowingRationale = androidx.databinding.ViewDataBinding.safeUnbox(isShowingRationale);
            dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIsShowingRationale ? 0x400L : 0x200L;
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowingRationale) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsShowingRationaleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowingRationale) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Writes use the same masks as the reads above, so setVisibility runs only on views whose
        // flag changed, or on all of them after invalidateAll.
        if ((dirtyFlags & 0x41L) != 0) {
            this.errorBanner.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowingErrorViewVISIBLEViewGONE);
        }
        // The rationale flag controls the RelativeLayout in slot 2.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowingRationaleViewVISIBLEViewGONE);
        }
        // The confirmation flag controls the ScrollView in slot 3.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowingConfirmationViewVISIBLEViewGONE);
        }
        // The success flag controls the LinearLayout in slot 4.
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowingSuccessViewVISIBLEViewGONE);
        }
        // The requesting flag controls the RelativeLayout in slot 5, independently of isLoading.
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsRequestingViewVISIBLEViewGONE);
        }
        // The loading flag controls the ProgressBar in slot 6.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowingError
        flag 1 (0x2L): isShowingConfirmation
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): isShowingSuccess
        flag 4 (0x10L): isRequesting
        flag 5 (0x20L): isShowingRationale
        flag 6 (0x40L): null
    flag mapping end*/
}
