/*
 * Keeps one view in step with state: the background of the record image. Construction maps the
 * inflated views into an eleven-slot array and hands them to the parent constructor. It then calls
 * invalidateAll, so the first rebind pass runs. setIsPaused records a change as a bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits under
 * the object lock, then updates the background only when a relevant bit is set.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovio.prod.android.R;

public class AdvancedCameraControlsBindingImpl extends AdvancedCameraControlsBinding {

    /**
     * No included sub-layouts, so the view mapper receives null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 10 of the bindings array. Slots 0 and 1 are absent from this
     * table and end up as the controls view and the record image.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_controls_advanced_bottom_bar_layout, 2);
        sViewsWithIds.put(R.id.camera_controls_advanced_bottom_bar, 3);
        sViewsWithIds.put(R.id.cameraControlsAdvancedRecordLayout, 4);
        sViewsWithIds.put(R.id.camera_controls_advanced_pause, 5);
        sViewsWithIds.put(R.id.camera_controls_advanced_time, 6);
        sViewsWithIds.put(R.id.camera_controls_advanced_time_indicator, 7);
        sViewsWithIds.put(R.id.camera_controls_advanced_time_text, 8);
        sViewsWithIds.put(R.id.camera_controls_advanced_switch_camera, 9);
        sViewsWithIds.put(R.id.camera_controls_advanced_switch_camera_portrait, 10);
    }

    public AdvancedCameraControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, covering indexes 0 to 10 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdvancedCameraControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not index order. For example, slot 3
        // becomes the bottom bar, slot 2 the bottom bar layout and slot 1 the record image. A
        // local field count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (com.lorrovio.prod.android.views.AdvancedCameraControls) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the two views that were not found through the id table, once mapping
        // is done.
        this.cameraControlsAdvanced.setTag(null);
        this.cameraControlsAdvancedRecord.setTag(null);
        // Associates this binding with its root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces an initial pass, so the record background is set even if setIsPaused is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it discards other bits. 0x10 alone falls inside the
                // 0x14 mask tested in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unmatched ids return false, so a caller can tell the variable does not belong to this
        // layout. A non-Boolean value throws ClassCastException at the cast, while null passes.
        if (2 == variableId) {
            setAllowRecordingRetakes((Boolean) variable);
        }
        else if (48 == variableId) {
            setIsLandscape((Boolean) variable);
        }
        else if (54 == variableId) {
            setIsPaused((Boolean) variable);
        }
        else if (57 == variableId) {
            setIsRecording((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllowRecordingRetakes(@Nullable Boolean AllowRecordingRetakes) {
        // Stores the value only. It sets no dirty bit, sends no notification and requests no
        // rebind, so no view changes from this call.
        this.mAllowRecordingRetakes = AllowRecordingRetakes;
    }

    @Override
    public void setIsLandscape(@Nullable Boolean IsLandscape) {
        // Like setAllowRecordingRetakes, this only stores the value and refreshes nothing.
        this.mIsLandscape = IsLandscape;
    }

    @Override
    public void setIsPaused(@Nullable Boolean IsPaused) {
        // Sets bit 0x4 under the lock, then notifies listeners of property 54 and schedules a
        // rebind. For example, setIsPaused(true) leaves 0x4 pending until executeBindings consumes
        // it.
        this.mIsPaused = IsPaused;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setIsRecording(@Nullable Boolean IsRecording) {
        // Stores the value only, with no dirty bit or rebind request.
        this.mIsRecording = IsRecording;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change ever
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags in one locked step. A setter that runs during this pass
        // then leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPaused = mIsPaused;

        android.graphics.drawable.Drawable recordBackground = null;
        boolean isPausedBoolean = false;

        // 0x4 is the isPaused flag, 0x10 the full invalidation flag
        if ((dirtyFlags & 0x14L) != 0) {
                // A null isPaused leaves isPausedBoolean false, so it gets the same background as
                // not paused.
                if (isPaused != null) {
                    // read isPaused
                    isPausedBoolean = isPaused;
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (isPausedBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read isPaused ? @drawable/ic_circle_red : @drawable/squared_edges_record_red
                recordBackground = ((isPausedBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cameraControlsAdvancedRecord.getContext(), R.drawable.ic_circle_red)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cameraControlsAdvancedRecord.getContext(), R.drawable.squared_edges_record_red)));
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // After invalidateAll the snapshot is 0x10, and 0x10 & 0x14 is nonzero. With isPaused
            // still null, the image gets the squared red drawable. After setIsPaused(true) the
            // snapshot is 0x4, which also passes, and the red circle is applied.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cameraControlsAdvancedRecord, recordBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
