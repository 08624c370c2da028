/*
 * Concrete binding for the tracking screen that drives the progress bar's visibility from
 * isLoading. The constructor fills an eight-slot array through mapBindings, wraps the three
 * included layouts in their own bindings, resets tags and requests a first bind. setIsLoading
 * stores the value, sets a dirty bit, notifies listeners and requests a rebind. executeBindings
 * later snapshots and clears the flags, and shows or hides the progress bar if the loading bit or
 * the full-invalidate bit is set. The other two setters only store their values.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class TrackingFragmentBindingImpl extends TrackingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 to 7 are listed here by id. Slots 0 to 2 (root, toolbar, progress bar) are
        // not in this table.
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.trialhandler, 4);
        sViewsWithIds.put(R.id.pushNotificationNudge, 5);
        sViewsWithIds.put(R.id.tracking_title, 6);
        sViewsWithIds.put(R.id.moduleContent, 7);
    }

    public TrackingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TrackingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included-layout slot is wrapped by that binding's bind only when mapBindings found
        // a view there; otherwise null is passed for that nested binding.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , bindings[5] != null ? com.lorrovio.prod.android.databinding.CustomPushNotificationNudgeBinding.bind((android.view.View) bindings[5]) : null
            , bindings[3] != null ? com.lorrovio.prod.android.databinding.IncludeSearchbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[6]
            , bindings[4] != null ? com.lorrovio.prod.android.databinding.FragmentTrialhandlerBinding.bind((android.view.View) bindings[4]) : null
            );
        // These three views are not in the id table, and their tags are reset to null once mapping
        // is done.
        this.fragmentTrackingParent.setTag(null);
        this.fragmentTrackingProgress.setTag(null);
        this.fragmentTrackingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks everything dirty. executeBindings tests it with mask 0xc, so the
                // progress bar is set on the first pass even if isLoading was never assigned.
                mDirtyFlags = 0x8L;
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
        // generated variable ids: 129 showingTrialHandler, 56 isPushEnabled, 52 isLoading
        if (129 == variableId) {
            // A non-Boolean value makes the cast throw ClassCastException, while null is accepted
            // for all three ids.
            setShowingTrialHandler((Boolean) variable);
        }
        else if (56 == variableId) {
            setIsPushEnabled((Boolean) variable);
        }
        else if (52 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowingTrialHandler(@Nullable Boolean showingTrialHandler) {
        // Stores the value only. No dirty bit is set and no rebind is requested.
        this.mShowingTrialHandler = showingTrialHandler;
    }
    @Override
    public void setIsPushEnabled(@Nullable Boolean isPushEnabled) {
        // Stores the value only, like setShowingTrialHandler.
        this.mIsPushEnabled = isPushEnabled;
    }
    @Override
    public void setIsLoading(@Nullable Boolean isLoading) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new value.
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners registered for id 52, the isLoading id, that the value changed.
        notifyPropertyChanged(52);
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
            // Taking a snapshot and clearing under the lock means a setter that runs during this
            // pass sets its bit again and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoading = mIsLoading;
        int isLoadingAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // Mask 0xc covers 0x4 (isLoading changed) and 0x8 (invalidateAll). For example, after
        // setIsLoading(true) the flags are 0x4, the test passes and the progress bar becomes
        // VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(isLoading)
                boolean isLoadingJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0xcL) != 0) {
                // safeUnbox turns null into false, so a null isLoading hides the progress bar with
                // GONE instead of throwing.
                if(isLoadingJavaLangBooleanFalse) {
                        // Bits 0x20 and 0x10 record the branch only in the local copy and are
                        // never written back to mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read safeUnbox(isLoading) ? View.VISIBLE : View.GONE
                isLoadingAndroidViewViewVISIBLEAndroidViewViewGONE = ((isLoadingJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // GONE removes the bar from layout as well as hiding it.
            this.fragmentTrackingProgress.setVisibility(isLoadingAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
