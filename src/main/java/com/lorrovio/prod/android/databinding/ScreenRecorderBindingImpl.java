/*
 * Binds the screen recorder layout to two nullable Boolean inputs, isRecording and isPaused, and
 * turns them into the backgrounds of two image views. Each setter stores its value, ORs a bit into
 * mDirtyFlags under the object lock and asks for a rebind. invalidateAll sets a third bit that
 * means everything must be recomputed. executeBindings later takes and clears the flags in one
 * locked step, picks drawables from the unboxed values, and updates only the views whose inputs
 * changed. The bits are 0x1 for isRecording, 0x2 for isPaused and 0x4 for full invalidation;
 * higher bits are set only on the local copy during a pass.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovio.prod.android.R;

public class ScreenRecorderBindingImpl extends ScreenRecorderBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to fixed slots in the bindings array. Slots 0 to 2 are left for the root
        // and the two views whose backgrounds are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recordingDurationLayout, 3);
        sViewsWithIds.put(R.id.recordingDurationText, 4);
        sViewsWithIds.put(R.id.recordButton, 5);
        sViewsWithIds.put(R.id.recordButtonBackground, 6);
        sViewsWithIds.put(R.id.pauseButton, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The image view in slot 2, whose background follows isPaused: the pause icon while not
     * paused, the square drawable while paused.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * mapBindings walks the root once and fills an 8-slot array (indices 0 to 7) with the marked
     * views and those listed in sViewsWithIds. The array is then handed to the private
     * constructor.
     */
    public ScreenRecorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScreenRecorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, since no input here is an observable object, which is
        // why onFieldChange simply returns false. Each base-class view is cast from its own slot.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags the layout used to mark these views for binding, because they are now
        // reached through fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recordButtonForeground.setTag(null);
        // Tags the root with this binding so it can be found again from the root view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get drawables before
        // any setter is called. With both inputs null, safeUnbox yields false and the record
        // button shows the circle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone already matches every mask tested in
                // executeBindings (0x7 and 0x6), so any pending setter bits are covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored. A value of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // 57: isRecording
        if (57 == variableId) {
            setIsRecording((java.lang.Boolean) variable);
        }
        // 54: isPaused
        else if (54 == variableId) {
            setIsPaused((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRecording(@Nullable java.lang.Boolean IsRecording) {
        // The field write happens outside the lock and only the flag update is synchronized. The
        // pass reads the field after it has taken the flags.
        this.mIsRecording = IsRecording;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with the id that setVariable maps to isRecording, then
        // schedules executeBindings.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setIsPaused(@Nullable java.lang.Boolean IsPaused) {
        this.mIsPaused = IsPaused;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared atomically, so a setter that runs during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isRecording = mIsRecording;
        java.lang.Boolean isPaused = mIsPaused;
        // safeUnbox turns a null Boolean into false, so unset inputs behave as not recording and
        // not paused.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPaused = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsRecording = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPausedBooleanIsPausedAndroidDatabindingInvIsPaused = false;
        android.graphics.drawable.Drawable recordButtonForegroundAndroidRecordButtonForegroundContextDrawableDrawableCirclePressedForegroundIntsAndroidRecordButtonForegroundContextDrawableDrawableCircleForegroundInts = null;
        boolean isRecordingAndNotPaused = false;
        android.graphics.drawable.Drawable mboundView2AndroidDatabindingViewDataBindingSafeUnboxIsPausedMboundView2ContextDrawableDrawablePauseBooleanIsPausedMboundView2ContextDrawableDrawableButtonBackgroundBoolean = null;

        // Runs when isRecording, isPaused or a full invalidation is pending. On the local copy,
        // 0x10 records that isRecording is true and 0x8 that it is false.
        if ((dirtyFlags & 0x7L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(IsRecording)
            androidxDatabindingViewDataBindingSafeUnboxIsRecording = androidx.databinding.ViewDataBinding.safeUnbox(isRecording);
            if ((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsRecording) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Runs for isPaused or a full invalidation, and computes !isPaused and the drawable for
        // mboundView2. Example: a null isPaused unboxes to false, !isPaused is true, so ic_pause
        // is chosen.
        if ((dirtyFlags & 0x6L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(IsPaused)
            androidxDatabindingViewDataBindingSafeUnboxIsPaused = androidx.databinding.ViewDataBinding.safeUnbox(isPaused);
            if ((dirtyFlags & 0x6L) != 0) {
                if(!androidxDatabindingViewDataBindingSafeUnboxIsPaused) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read !IsPaused
            androidxDatabindingViewDataBindingSafeUnboxIsPausedBooleanIsPausedAndroidDatabindingInvIsPaused = !androidxDatabindingViewDataBindingSafeUnboxIsPaused;
            // read (!IsPaused) ? (@drawable/ic_pause) : (@drawable/square_edges_white)
            mboundView2AndroidDatabindingViewDataBindingSafeUnboxIsPausedMboundView2ContextDrawableDrawablePauseBooleanIsPausedMboundView2ContextDrawableDrawableButtonBackgroundBoolean = androidxDatabindingViewDataBindingSafeUnboxIsPausedBooleanIsPausedAndroidDatabindingInvIsPaused ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_pause) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.square_edges_white);
    }

        // The && below needs !isPaused when recording is true. If only isRecording changed (flags
        // 0x1), the block above was skipped and that value would still be false, so isPaused is
        // read here. Example: with isPaused already true, setIsRecording(true) gives 0x1, then
        // 0x10 is set, !isPaused becomes false and the record button keeps the circle.
        if ((dirtyFlags & 0x10L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(IsPaused)
                androidxDatabindingViewDataBindingSafeUnboxIsPaused = androidx.databinding.ViewDataBinding.safeUnbox(isPaused);
                // read !IsPaused
                androidxDatabindingViewDataBindingSafeUnboxIsPausedBooleanIsPausedAndroidDatabindingInvIsPaused = !androidxDatabindingViewDataBindingSafeUnboxIsPaused;
            if ((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsPausedBooleanIsPausedAndroidDatabindingInvIsPaused) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read !IsPaused
            androidxDatabindingViewDataBindingSafeUnboxIsPausedBooleanIsPausedAndroidDatabindingInvIsPaused = !androidxDatabindingViewDataBindingSafeUnboxIsPaused;
        }

        // Picks the record button drawable: the square while recording and not paused, the circle
        // otherwise. With isRecording false the && short-circuits, so the !isPaused value does not
        // matter.
        if ((dirtyFlags & 0x7L) != 0) {

                // read IsRecording && !IsPaused
                isRecordingAndNotPaused = androidxDatabindingViewDataBindingSafeUnboxIsRecording && androidxDatabindingViewDataBindingSafeUnboxIsPausedBooleanIsPausedAndroidDatabindingInvIsPaused;
            if ((dirtyFlags & 0x7L) != 0) {
                if(isRecordingAndNotPaused) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read (IsRecording && !IsPaused) ? (@drawable/square_edges_white) : (@drawable/ic_circle_white)
            recordButtonForegroundAndroidRecordButtonForegroundContextDrawableDrawableCirclePressedForegroundIntsAndroidRecordButtonForegroundContextDrawableDrawableCircleForegroundInts = isRecordingAndNotPaused ? androidx.appcompat.content.res.AppCompatResources.getDrawable(recordButtonForeground.getContext(), R.drawable.square_edges_white) : androidx.appcompat.content.res.AppCompatResources.getDrawable(recordButtonForeground.getContext(), R.drawable.ic_circle_white);
        }
        // mboundView2 depends on isPaused alone, so a change to isRecording only (0x1) leaves its
        // background as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2AndroidDatabindingViewDataBindingSafeUnboxIsPausedMboundView2ContextDrawableDrawablePauseBooleanIsPausedMboundView2ContextDrawableDrawableButtonBackgroundBoolean);
        }
        // Any of the three bits reaches this line, because the record button depends on both
        // inputs.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recordButtonForeground, recordButtonForegroundAndroidRecordButtonForegroundContextDrawableDrawableCirclePressedForegroundIntsAndroidRecordButtonForegroundContextDrawableDrawableCircleForegroundInts);
        }
    }

    /**
     * No observable fields are registered, so there is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
