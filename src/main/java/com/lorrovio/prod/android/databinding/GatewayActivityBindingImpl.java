/*
 * Implements the gateway binding by mapping the inflated views into thirteen slots, holding one
 * included team-lockout binding, and turning the two Boolean flags into view state. The setters OR
 * a bit into mDirtyFlags and request a rebind. executeBindings later takes and clears the flags
 * under the lock and updates only the views whose inputs changed. Bit 0x1 marks a change in the
 * included binding, 0x2 showAppLockout, 0x4 showLocal and 0x8 a full refresh, so the masks 0xa and
 * 0xc mean "this flag or everything".
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GatewayActivityBindingImpl extends GatewayActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The thirteen slots match the count given to mapBindings. The included layout sits inside
        // the view at slot 0, and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_team_lockout"},
            new int[] {2},
            new int[] {com.lorrovio.prod.android.R.layout.fragment_team_lockout});
        // Maps view IDs to slots 3 through 12. Slots 0 and 1 are not in this table, and the
        // constructor passes them on as gatewayParent and localBanner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.swipeRefresh, 3);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.login_frame, 4);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.loading_frame, 5);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.trialhandling_frame, 6);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.accountstatus_frame, 7);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.onboarding_frame, 8);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.network_frame, 9);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.dynamic_environment_frame, 10);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.local_frame, 11);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.teams_frame, 12);
    }

    public GatewayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the slot array that the private constructor casts
        // into fields; for example, slot 3 becomes swipeRefresh.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GatewayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers teamsLockout, which onFieldChange handles as local
        // field 0. Each cast below must match the view type at its slot.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (com.lorrovio.prod.android.databinding.FragmentTeamLockoutBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the tags on the two views that have no ID entry, once their slots have been
        // filled.
        this.gatewayParent.setTag(null);
        this.localBanner.setTag(null);
        // Registers teamsLockout as part of this binding so that its change notifications reach
        // onFieldChange.
        setContainedBinding(this.teamsLockout);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x8, so the first pass
        // applies both flags before either setter has run. Both flags are then null and unbox to
        // false, which leaves localBanner GONE and passes false to teamsLockout.setIsVisible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, because 0x8 alone already matches both masks.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included binding too, so a full refresh also reaches the team-lockout
        // views.
        teamsLockout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (teamsLockout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setShowAppLockout((Boolean) variable);
        }
        else if (100 == variableId) {
            setShowLocal((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowAppLockout(@Nullable Boolean ShowAppLockout) {
        // For example, setShowAppLockout(true) sets bit 0x2. The next pass finds 0x2 & 0xa nonzero
        // and calls teamsLockout.setIsVisible(true), but leaves localBanner alone because 0x2 &
        // 0xc is zero.
        this.mShowAppLockout = ShowAppLockout;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers with 97, the same ID that setVariable routes to this setter.
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setShowLocal(@Nullable Boolean ShowLocal) {
        this.mShowLocal = ShowLocal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included binding as well, so both observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        teamsLockout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeamsLockout((com.lorrovio.prod.android.databinding.FragmentTeamLockoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeamsLockout(com.lorrovio.prod.android.databinding.FragmentTeamLockoutBinding TeamsLockout, int fieldId) {
        // Only a whole-object change of the included binding sets bit 0x1. That bit matches
        // neither mask, so the next pass changes no view here and only runs
        // executeBindingsOn(teamsLockout).
        if (fieldId == com.lorrovio.prod.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showAppLockout = mShowAppLockout;
        boolean showAppLockoutGetValue = false;
        boolean showLocalGetValue = false;
        java.lang.Boolean showLocal = mShowLocal;
        int showLocalViewVISIBLEViewGONE = 0;

        // Runs when showAppLockout changed or on a full refresh. safeUnbox maps a null Boolean to
        // false.
        if ((dirtyFlags & 0xaL) != 0) {
            // read showAppLockout.getValue()
            showAppLockoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showAppLockout);
            if((dirtyFlags & 0xaL) != 0) {
                if(showAppLockoutGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Follows the same pattern for showLocal: true gives View.VISIBLE, while false or null
        // gives View.GONE, which also removes the banner from layout.
        if ((dirtyFlags & 0xcL) != 0) {
            // read showLocal.getValue()
            showLocalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showLocal);
            if((dirtyFlags & 0xcL) != 0) {
                if(showLocalGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read showLocal.getValue() ? View.VISIBLE : View.GONE
                showLocalViewVISIBLEViewGONE = ((showLocalGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.localBanner.setVisibility(showLocalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Passes the unboxed value, boxed again, so the included binding never gets null from
            // here.
            this.teamsLockout.setIsVisible(showAppLockoutGetValue);
        }
        // Runs the included binding's pending work on every pass, after this binding has pushed
        // its own value into it.
        executeBindingsOn(teamsLockout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
