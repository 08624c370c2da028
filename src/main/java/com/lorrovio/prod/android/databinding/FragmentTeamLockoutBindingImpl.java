/*
 * Implements the team lockout binding so that the root layout's visibility follows isVisible. The
 * constructor maps seven slots, passes six views to the superclass, keeps the root for itself and
 * schedules a full rebind. setIsVisible stores the value, sets bit 0x1, notifies and requests a
 * rebind. executeBindings then takes and clears the bits under lock and sets the root visibility.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovio.prod.android.R;

public class FragmentTeamLockoutBindingImpl extends FragmentTeamLockoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the six named views to slots 1 to 6. Slot 0 holds the root, which the constructor
        // keeps as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.team_lockout_scrollview, 1);
        sViewsWithIds.put(R.id.team_lockout_logo, 2);
        sViewsWithIds.put(R.id.team_lockout_title, 3);
        sViewsWithIds.put(R.id.fragmentAccountStatusMainContent, 4);
        sViewsWithIds.put(R.id.team_lockout_description, 5);
        sViewsWithIds.put(R.id.team_lockout_button, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTeamLockoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, covering indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTeamLockoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    } public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests it together with 0x1
                // through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    } public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 79 is used by this layout; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value and marks bit 0x1, so the next pass updates the root visibility.
     */
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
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
        // Takes and clears the flags under the lock, so changes made during the pass trigger
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;

        dirtyFlags |= (dirtyFlags & 0x3L) != 0 ? (safeUnbox(isVisible)) ? 8L : 4L : 0L;
        // 0 (View.VISIBLE) when isVisible is true, and 8 (View.GONE) when it is false or null. For
        // example, an unset isVisible unboxes to false and hides the whole screen.
        int m = (dirtyFlags & 0x3L) != 0 ? (safeUnbox(isVisible)) ? 0 : 8 : 0;
        // Touches the root only when its bit or the invalidate-all bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(m);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
