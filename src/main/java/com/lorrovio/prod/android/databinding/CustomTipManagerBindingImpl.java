/*
 * Implements the tip manager binding: it locates the six views once, keeps a dirty bit mask
 * guarded by the instance lock, and applies visibility changes on the next rebind pass. Setting
 * isShowingConfirmation marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x4.
 * executeBindings snapshots and clears the mask; if either bit is set, it shows either the
 * confirmation views or the tip views and hides the other pair.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class CustomTipManagerBindingImpl extends CustomTipManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tipContent is found by id, at slot 5 of the bindings array; mapBindings fills slots
        // 0 to 4 from tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tipContent, 5);
    }

    public CustomTipManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, matching slots 0 to 5 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomTipManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // The five tagged views have their tags cleared once mapped; tipContent, found by id, is
        // left alone.
        this.tipConfirmationTitle.setTag(null);
        this.tipHeader.setTag(null);
        this.tipIconMiddle.setTag(null);
        this.tipParent.setTag(null);
        this.tipTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass: mDirtyFlags starts at all ones when field initialisers run after
        // super returns, and invalidateAll replaces it with 0x4, which executeBindings accepts
        // through its 0x5 test.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable is not part of this layout.
        if (64 == variableId) {
            setIsShowingConfirmation((Boolean) variable);
        }
        else if (48 == variableId) {
            setIsLandscape((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowingConfirmation(@Nullable Boolean IsShowingConfirmation) {
        this.mIsShowingConfirmation = IsShowingConfirmation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setIsLandscape(@Nullable Boolean IsLandscape) {
        this.mIsLandscape = IsLandscape;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter running meanwhile set fresh bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isShowingConfirmation = mIsShowingConfirmation;
        int tipVisibility = 0;
        int confirmationVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowingConfirmation = false;

        // safeUnbox maps null to false, so an unset variable shows the tip views. Example: true
        // gives tipVisibility GONE and confirmationVisibility VISIBLE, so tipHeader and tipTitle
        // hide while tipConfirmationTitle and tipIconMiddle show.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowingConfirmation)
                androidxDatabindingViewDataBindingSafeUnboxIsShowingConfirmation = ViewDataBinding.safeUnbox(isShowingConfirmation);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowingConfirmation) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowingConfirmation) ? android.view.View.GONE : android.view.View.VISIBLE
                tipVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsShowingConfirmation) ? (View.GONE) : (View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowingConfirmation) ? android.view.View.VISIBLE : android.view.View.GONE
                confirmationVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsShowingConfirmation) ? (View.VISIBLE) : (View.GONE));
        }
        // tipContent and tipParent are never changed here; only the four views with a visibility
        // expression are updated.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tipConfirmationTitle.setVisibility(confirmationVisibility);
            this.tipHeader.setVisibility(tipVisibility);
            this.tipIconMiddle.setVisibility(confirmationVisibility);
            this.tipTitle.setVisibility(tipVisibility);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
