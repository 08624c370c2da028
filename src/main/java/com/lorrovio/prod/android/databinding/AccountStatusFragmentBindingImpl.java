/*
 * Implements the account status binding. The constructor finds the layout's views into a 16-slot
 * array, passes them to the parent class and schedules a first binding. setIsLandscape and
 * setForceUpdate store a value, set a dirty bit under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views they affect.
 * isLandscape picks which of the two sign-out buttons is visible, and forceUpdate switches between
 * the force-update panel and the main content.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class AccountStatusFragmentBindingImpl extends AccountStatusFragmentBinding  {

    /**
     * The layout has no included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, for example the logo goes to slot
        // 5. Slots 0 to 4 are not listed here and are found through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_account_status_logo, 5);
        sViewsWithIds.put(R.id.fragment_account_status_title, 6);
        sViewsWithIds.put(R.id.lockIcon, 7);
        sViewsWithIds.put(R.id.fragmentAccountStatusMainContent, 8);
        sViewsWithIds.put(R.id.fragment_account_status_desc, 9);
        sViewsWithIds.put(R.id.fragment_account_status_button, 10);
        sViewsWithIds.put(R.id.fragmentAccountStatusSecondaryButtons, 11);
        sViewsWithIds.put(R.id.fragmentAccountStatusTryAgainButton, 12);
        sViewsWithIds.put(R.id.fragmentAccountStatusLoadingContent, 13);
        sViewsWithIds.put(R.id.fragment_account_status_progress, 14);
        sViewsWithIds.put(R.id.fragmentAccountStatusUpdateButton, 15);
    }
    /**
     * The slot 1 view is kept privately because the parent class has no field for it, and
     * forceUpdate drives its visibility.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public AccountStatusFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot used, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AccountStatusFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable objects are watched, which is why
        // onFieldChange returns false. Slot order here must match the parent constructor's
        // parameter order, for example slot 10 is fragmentAccountStatusButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The views found by tag have their tags cleared once they have been looked up.
        this.fragmentAccountStatusSignOutBottomButton.setTag(null);
        this.fragmentAccountStatusSignOutButton.setTag(null);
        this.fragmentForceUpdate.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.parent.setTag(null);
        // setRootTag links the root view to this binding so that later lookups from the root find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-everything bit. The masks 0x5 and 0x6 both include it, so the
                // next executeBindings updates every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so callers can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 48: isLandscape, 21: forceUpdate
        if (48 == variableId) {
            setIsLandscape((Boolean) variable);
        }
        else if (21 == variableId) {
            setForceUpdate((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLandscape(@Nullable Boolean IsLandscape) {
        this.mIsLandscape = IsLandscape;
        synchronized(this) {
            // Bit 0x1 marks only the isLandscape views, and the lock keeps the update from racing
            // the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setForceUpdate(@Nullable Boolean ForceUpdate) {
        this.mForceUpdate = ForceUpdate;
        synchronized(this) {
            // Bit 0x2 marks only the force-update views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so that every check in this pass sees the same
        // values.
        java.lang.Boolean isLandscape = mIsLandscape;
        java.lang.Boolean forceUpdate = mForceUpdate;

        int androidxDatabindingViewDataBindingSafeUnboxIsLandscapeViewVISIBLEViewGONE = 0;
        int isLandscapeViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxForceUpdate = false;
        int forceUpdateMboundView1AndroidIntegerXmlGoneMboundView1AndroidIntegerXmlVisible = 0;
        int forceUpdateFragmentForceUpdateAndroidIntegerXmlVisibleFragmentForceUpdateAndroidIntegerXmlGone = 0;

        // 0x5 is set when isLandscape changed (0x1) or on a full refresh (0x4). safeUnbox treats
        // null as false, so with isLandscape null or false the bottom sign-out button is VISIBLE
        // and the other one GONE, and true swaps them.
        if ((dirtyFlags & 0x5L) != 0) {
                isLandscapeViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(isLandscape)) ? View.GONE : View.VISIBLE;
                androidxDatabindingViewDataBindingSafeUnboxIsLandscapeViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(isLandscape)) ? View.VISIBLE : View.GONE;
        }
        // 0x6 covers a forceUpdate change (0x2) or a full refresh (0x4), and a null forceUpdate
        // unboxes to false.
        if ((dirtyFlags & 0x6L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxForceUpdate = androidx.databinding.ViewDataBinding.safeUnbox(forceUpdate);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxForceUpdate) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }

                // the main content is hidden while the force-update panel is shown
                forceUpdateMboundView1AndroidIntegerXmlGoneMboundView1AndroidIntegerXmlVisible = ((androidxDatabindingViewDataBindingSafeUnboxForceUpdate) ? (mboundView1.getResources().getInteger(R.integer.xml_gone)) : (mboundView1.getResources().getInteger(R.integer.xml_visible)));
                // The panel always takes the opposite resource to the main content: with
                // forceUpdate true the panel uses xml_visible and mboundView1 uses xml_gone.
                forceUpdateFragmentForceUpdateAndroidIntegerXmlVisibleFragmentForceUpdateAndroidIntegerXmlGone = ((androidxDatabindingViewDataBindingSafeUnboxForceUpdate) ? (fragmentForceUpdate.getResources().getInteger(R.integer.xml_visible)) : (fragmentForceUpdate.getResources().getInteger(R.integer.xml_gone)));
        }
        // Views are touched only when their bit is set, so changing forceUpdate leaves the
        // sign-out buttons alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.fragmentAccountStatusSignOutBottomButton.setVisibility(isLandscapeViewGONEViewVISIBLE);
            this.fragmentAccountStatusSignOutButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLandscapeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.fragmentForceUpdate.setVisibility(forceUpdateFragmentForceUpdateAndroidIntegerXmlVisibleFragmentForceUpdateAndroidIntegerXmlGone);
            this.mboundView1.setVisibility(forceUpdateMboundView1AndroidIntegerXmlGoneMboundView1AndroidIntegerXmlVisible);
        }
    }
    /**
     * The field starts as all ones, but the constructor's invalidateAll call replaces that with
     * 0x4 before the first binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
