/*
 * Concrete binding for one tracking list row. The constructor lets mapBindings fill a nine-slot
 * array, with the root in slot 0 and eight id-mapped views in slots 1 to 8. It passes them to the
 * parent's fields, tags the root and requests a first bind. onFront and event can be set through
 * setVariable or their setters, which only store them. executeBindings clears the dirty flags and
 * writes nothing to the views.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.api.LiveFireEvent;
import com.lorrovio.prod.android.R;

public class TrackingItemBindingImpl extends TrackingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so these eight ids fill slots 1 to 8 and mapBindings is
        // asked for nine.
        sViewsWithIds.put(R.id.tracking_item_dummy_content, 1);
        sViewsWithIds.put(R.id.tracking_item_main_content, 2);
        sViewsWithIds.put(R.id.tracking_item_icon, 3);
        sViewsWithIds.put(R.id.tracking_item_date, 4);
        sViewsWithIds.put(R.id.tracking_item_type, 5);
        sViewsWithIds.put(R.id.tracking_item_to, 6);
        sViewsWithIds.put(R.id.tracking_item_subject, 7);
        sViewsWithIds.put(R.id.breaker, 8);
    }

    public TrackingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TrackingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 8 (breaker) is first, and slot 0
        // (root) second.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag after mapping, before setRootTag links it to this binding.
        this.trackingItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, replacing any earlier bits, so hasPendingBindings reports
                // true until the next pass.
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
        // generated variable ids: 90 onFront, 18 event
        if (90 == variableId) {
            // Ids 90 and 18 select the two values. Other ids return false and leave the binding
            // unchanged, and a value of the wrong type makes the cast throw ClassCastException.
            setOnFront((Boolean) variable);
        }
        else if (18 == variableId) {
            setEvent((LiveFireEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnFront(@Nullable Boolean onFront) {
        // Stores the value only. No dirty bit is set and no rebind is requested, so the views stay
        // as they are.
        this.mOnFront = onFront;
    }
    @Override
    public void setEvent(@Nullable LiveFireEvent event) {
        this.mEvent = event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that hasPendingBindings reads them with.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
