/*
 * Concrete binding for the navigation bar layout that locates its views once and has no variables
 * to push into them. The public constructor asks mapBindings to walk the root and fill an array of
 * 21 slots, using sViewsWithIds to place each view by its id, then the private constructor casts
 * the slots into the parent's fields. Because nothing is bound, the dirty-flag cycle only records
 * that a rebind was requested and clears itself when executeBindings runs.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class NavBarBindingImpl extends NavBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array; slots 1 to 20 are listed here,
        // while slot 0 is not listed and is cast to the parent field, which is why mapBindings is
        // asked for 21 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.indicatorBar, 2);
        sViewsWithIds.put(R.id.indicatorLayout, 3);
        sViewsWithIds.put(R.id.indicatorLayoutContent, 4);
        sViewsWithIds.put(R.id.nav_bar_flat_indicator_record, 5);
        sViewsWithIds.put(R.id.nav_bar_flat_indicator_videos, 6);
        sViewsWithIds.put(R.id.nav_bar_flat_indicator_tracking, 7);
        sViewsWithIds.put(R.id.nav_bar_flat_indicator_animator, 8);
        sViewsWithIds.put(R.id.settingsButton, 9);
        sViewsWithIds.put(R.id.settingsButtonImage, 10);
        sViewsWithIds.put(R.id.buttonLayout, 11);
        sViewsWithIds.put(R.id.recordButton, 12);
        sViewsWithIds.put(R.id.nav_bar_button_recorder_image, 13);
        sViewsWithIds.put(R.id.nav_bar_button_recorder_image_icon, 14);
        sViewsWithIds.put(R.id.videosButton, 15);
        sViewsWithIds.put(R.id.nav_bar_button_videos_image, 16);
        sViewsWithIds.put(R.id.nav_bar_button_videos_image_icon, 17);
        sViewsWithIds.put(R.id.trackingButton, 18);
        sViewsWithIds.put(R.id.nav_bar_button_tracking_image, 19);
        sViewsWithIds.put(R.id.nav_bar_button_tracking_image_icon, 20);
    }
    /**
     * Starts with every bit set so the binding reports pending work even before invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public NavBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private NavBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order; for
        // example buttonLayout comes first but reads slot 11, and the 0 local fields means no
        // observable is ever watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Clears the plain tag on the root view, then records this binding on root; invalidateAll
        // then queues the first binding pass.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so nothing is stored and the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs writing to views, so a pass only clears the flags, which keeps
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
