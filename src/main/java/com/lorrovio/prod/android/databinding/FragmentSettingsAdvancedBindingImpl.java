/*
 * Binds the advanced-settings layout to eight Boolean variables that control caret rotations,
 * section visibility and toggle backgrounds. The public constructor maps the view tree into a
 * 43-slot array, hands the typed views to the superclass, keeps four containers itself, clears
 * their tags and schedules a full rebind. Each setter stores its value, sets its own bit in
 * mDirtyFlags, announces the property change and requests a rebind. executeBindings later takes
 * and clears the bits under the object's lock, then updates only the views whose bits are set.
 * mDirtyFlags, guarded by synchronized(this), is the only state shared between setters and
 * binding.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovio.prod.android.R;

/**
 * Keeps the four container views the superclass does not expose; executeBindings uses three of
 * them for section visibility.
 */
public class FragmentSettingsAdvancedBindingImpl extends FragmentSettingsAdvancedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the bindings array, covering slots 12 to 42. The
        // constructor also reads slots 0 to 11, which this table does not list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.closeBtn, 13);
        sViewsWithIds.put(R.id.saveToDeviceTitle, 14);
        sViewsWithIds.put(R.id.cameraSettings, 15);
        sViewsWithIds.put(R.id.cameraSettingsTopbar, 16);
        sViewsWithIds.put(R.id.fragment_settings_camera_engine, 17);
        sViewsWithIds.put(R.id.cameraEngineTitle, 18);
        sViewsWithIds.put(R.id.infoCameraEngine, 19);
        sViewsWithIds.put(R.id.camera_engine_spinner, 20);
        sViewsWithIds.put(R.id.fragment_settings_camera_countdown_layout, 21);
        sViewsWithIds.put(R.id.cameraCountdownTitle, 22);
        sViewsWithIds.put(R.id.infoCameraCountdown, 23);
        sViewsWithIds.put(R.id.fragment_settings_countdown_duration_spinner_layout, 24);
        sViewsWithIds.put(R.id.cameraCountdownDurationTitle, 25);
        sViewsWithIds.put(R.id.countdown_duration_spinner, 26);
        sViewsWithIds.put(R.id.fragment_settings_camera_countdown_pause_layout, 27);
        sViewsWithIds.put(R.id.cameraCountdownPauseTitle, 28);
        sViewsWithIds.put(R.id.infoCameraCountdownPause, 29);
        sViewsWithIds.put(R.id.videoSettings, 30);
        sViewsWithIds.put(R.id.videoSettingsTopbar, 31);
        sViewsWithIds.put(R.id.fragment_settings_resolution, 32);
        sViewsWithIds.put(R.id.videoResolutionTitle, 33);
        sViewsWithIds.put(R.id.resolution_spinner, 34);
        sViewsWithIds.put(R.id.fragment_settings_video_size, 35);
        sViewsWithIds.put(R.id.videoSizeTitle, 36);
        sViewsWithIds.put(R.id.video_size_spinner, 37);
        sViewsWithIds.put(R.id.defaultMessageTopbar, 38);
        sViewsWithIds.put(R.id.toggleBreaker, 39);
        sViewsWithIds.put(R.id.description, 40);
        sViewsWithIds.put(R.id.defaultTextMessageEditText, 41);
        sViewsWithIds.put(R.id.saveButton, 42);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container for the default-text-message section: visible when defaultTextMessageEnabled is
     * true, gone otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Camera settings container: visible only while showingCameraContent is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Video settings container: visible only while showingVideoContent is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    public FragmentSettingsAdvancedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the slot count, because the highest index used, 42 for saveButton, needs indices 0
        // to 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsAdvancedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. The casts must follow the superclass constructor's parameter order, with each
        // index taken from the table above or from the tagged slots 0 to 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.EditText) bindings[41]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[40]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Spinner) bindings[34]
            , (android.widget.Button) bindings[42]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[39]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.Spinner) bindings[37]
            , (android.widget.TextView) bindings[36]
            );
        // Clears the tags on the views this class writes to, before any binding runs.
        this.cameraCaret.setTag(null);
        this.cameraCountdownToggle.setTag(null);
        this.countdownPauseToggle.setTag(null);
        this.defaultTextMessageToggle.setTag(null);
        this.dialogFrame.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.offlineToggle.setTag(null);
        this.saveToDeviceToggle.setTag(null);
        this.videoCaret.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // Schedules the first pass, so every view reflects the starting values at once; unset
        // variables are null and count as false.
        invalidateAll();
    } public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with just the invalidate-all bit, which every section
                // in executeBindings also tests.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    } public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is pending, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its setter and returns false, changing nothing, for an id this
     * layout does not use. A value that is not a Boolean makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (111 == variableId) {
            setShowingCameraContent((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setDefaultTextMessageEnabled((java.lang.Boolean) variable);
        }
        else if (116 == variableId) {
            setShowingDialog((java.lang.Boolean) variable);
        }
        else if (94 == variableId) {
            setSaveVideosToDevice((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setCountdownEnabled((java.lang.Boolean) variable);
        }
        else if (89 == variableId) {
            setOfflineModeEnabled((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setCountdownAfterPauseEnabled((java.lang.Boolean) variable);
        }
        else if (130 == variableId) {
            setShowingVideoContent((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, the camera section. The other setters follow the same store, mark, notify and
     * rebind sequence with bits 0x2 through 0x80 in declaration order.
     */
    public void setShowingCameraContent(@Nullable java.lang.Boolean ShowingCameraContent) {
        this.mShowingCameraContent = ShowingCameraContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives the default-text toggle drawable and the mboundView10 visibility.
     */
    public void setDefaultTextMessageEnabled(@Nullable java.lang.Boolean DefaultTextMessageEnabled) {
        this.mDefaultTextMessageEnabled = DefaultTextMessageEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the dialogFrame visibility.
     */
    public void setShowingDialog(@Nullable java.lang.Boolean ShowingDialog) {
        this.mShowingDialog = ShowingDialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives only the save-to-device toggle drawable.
     */
    public void setSaveVideosToDevice(@Nullable java.lang.Boolean SaveVideosToDevice) {
        this.mSaveVideosToDevice = SaveVideosToDevice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives only the camera countdown toggle drawable.
     */
    public void setCountdownEnabled(@Nullable java.lang.Boolean CountdownEnabled) {
        this.mCountdownEnabled = CountdownEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives only the offline toggle drawable.
     */
    public void setOfflineModeEnabled(@Nullable java.lang.Boolean OfflineModeEnabled) {
        this.mOfflineModeEnabled = OfflineModeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives only the countdown-after-pause toggle drawable.
     */
    public void setCountdownAfterPauseEnabled(@Nullable java.lang.Boolean CountdownAfterPauseEnabled) {
        this.mCountdownAfterPauseEnabled = CountdownAfterPauseEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives the video caret rotation and the mboundView8 visibility.
     */
    public void setShowingVideoContent(@Nullable java.lang.Boolean ShowingVideoContent) {
        this.mShowingVideoContent = ShowingVideoContent;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // marks a new bit and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables after the lock is released. safeUnbox below turns null into false,
        // so an unset variable renders as off or hidden.
        java.lang.Boolean showingCameraContent = mShowingCameraContent;
        java.lang.Boolean defaultTextMessageEnabled = mDefaultTextMessageEnabled;
        java.lang.Boolean showingDialog = mShowingDialog;
        java.lang.Boolean saveVideosToDevice = mSaveVideosToDevice;
        java.lang.Boolean countdownEnabled = mCountdownEnabled;
        java.lang.Boolean offlineModeEnabled = mOfflineModeEnabled;
        java.lang.Boolean countdownAfterPauseEnabled = mCountdownAfterPauseEnabled;
        java.lang.Boolean showingVideoContent = mShowingVideoContent;

        // 0x100 is the invalidate-all flag, so every section also runs on a full rebind
        dirtyFlags |= (dirtyFlags & 0x101L) != 0 ? (safeUnbox(showingCameraContent)) ? 0x40000L | 4194304L : 0x20000L | 2097152L : 0L;
        dirtyFlags |= (dirtyFlags & 0x102L) != 0 ? (safeUnbox(defaultTextMessageEnabled)) ? 0x100000L | 268435456L : 0x80000L | 134217728L : 0L;
        dirtyFlags |= (dirtyFlags & 0x104L) != 0 ? (safeUnbox(showingDialog)) ? 1073741824L : 536870912L : 0L;
        dirtyFlags |= (dirtyFlags & 0x108L) != 0 ? (safeUnbox(saveVideosToDevice)) ? 16777216L : 8388608L : 0L;
        dirtyFlags |= (dirtyFlags & 0x110L) != 0 ? (safeUnbox(countdownEnabled)) ? 4096L : 2048L : 0L;
        dirtyFlags |= (dirtyFlags & 0x120L) != 0 ? (safeUnbox(offlineModeEnabled)) ? 1024L : 512L : 0L;
        dirtyFlags |= (dirtyFlags & 0x140L) != 0 ? (safeUnbox(countdownAfterPauseEnabled)) ? 67108864L : 33554432L : 0L;
        dirtyFlags |= (dirtyFlags & 0x180L) != 0 ? (safeUnbox(showingVideoContent)) ? 0x4000L | 65536L : 0x2000L | 32768L : 0L;
        // Camera caret rotation: 270 when camera content is showing, 90 otherwise. The 0 fallback
        // is never applied, because the block that uses it checks the same mask.
        int m = (dirtyFlags & 0x101L) != 0 ? (safeUnbox(showingCameraContent)) ? 270 : 90 : 0;
        // Visibility for the camera container: 0 (View.VISIBLE) when true, 8 (View.GONE) when
        // false. For example, a null showingCameraContent unboxes to false, which gives 8 and
        // hides the section.
        int m4 = (dirtyFlags & 0x101L) != 0 ? (safeUnbox(showingCameraContent)) ? 0 : 8 : 0;
        // Same visibility rule, applied to the default-text container.
        int m2 = (dirtyFlags & 0x102L) != 0 ? (safeUnbox(defaultTextMessageEnabled)) ? 0 : 8 : 0;
        android.graphics.drawable.Drawable m2DefaultTextMessageToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableDefaultTextMessageToggleGetContextR_drawable_ic_toggle_on_rebrand = null;
        // Loads a drawable only when its bit is dirty: the on image for true and the off image for
        // false or null, resolved from the toggle's own context.
        if ((dirtyFlags & 0x102L) != 0) {
            m2DefaultTextMessageToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableDefaultTextMessageToggleGetContextR_drawable_ic_toggle_on_rebrand = ((safeUnbox(defaultTextMessageEnabled)) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(defaultTextMessageToggle.getContext(), R.drawable.ic_toggle_on_rebrand) : androidx.appcompat.content.res.AppCompatResources.getDrawable(defaultTextMessageToggle.getContext(), R.drawable.ic_toggle_off));
        }
        // Shows dialogFrame only when showingDialog is true.
        int m3 = (dirtyFlags & 0x104L) != 0 ? (safeUnbox(showingDialog)) ? 0 : 8 : 0;
        android.graphics.drawable.Drawable m4SaveToDeviceToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableSaveToDeviceToggleGetContextR_drawable_ic_toggle_off = null;
        if ((dirtyFlags & 0x108L) != 0) {
            m4SaveToDeviceToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableSaveToDeviceToggleGetContextR_drawable_ic_toggle_off = ((safeUnbox(saveVideosToDevice)) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(saveToDeviceToggle.getContext(), R.drawable.ic_toggle_on_rebrand) : androidx.appcompat.content.res.AppCompatResources.getDrawable(saveToDeviceToggle.getContext(), R.drawable.ic_toggle_off));
        }
        android.graphics.drawable.Drawable m3cameraCountdownToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableCameraCountdownToggleGetContextR_drawable_ic_toggle_on_rebrand = null;
        if ((dirtyFlags & 0x110L) != 0) {
            m3cameraCountdownToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableCameraCountdownToggleGetContextR_drawable_ic_toggle_on_rebrand = ((safeUnbox(countdownEnabled)) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(cameraCountdownToggle.getContext(), R.drawable.ic_toggle_on_rebrand) : androidx.appcompat.content.res.AppCompatResources.getDrawable(cameraCountdownToggle.getContext(), R.drawable.ic_toggle_off));
        }
        android.graphics.drawable.Drawable m4offlineToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableOfflineToggleGetContextR_drawable_ic_toggle_off = null;
        if ((dirtyFlags & 0x120L) != 0) {
            m4offlineToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableOfflineToggleGetContextR_drawable_ic_toggle_off = ((safeUnbox(offlineModeEnabled)) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(offlineToggle.getContext(), R.drawable.ic_toggle_on_rebrand) : androidx.appcompat.content.res.AppCompatResources.getDrawable(offlineToggle.getContext(), R.drawable.ic_toggle_off));
        }
        android.graphics.drawable.Drawable countdownPauseToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableCountdownPauseToggleGetContextR_drawable_ic_toggle_on_rebrand = null;
        if ((dirtyFlags & 0x140L) != 0) {
            countdownPauseToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableCountdownPauseToggleGetContextR_drawable_ic_toggle_on_rebrand = ((safeUnbox(countdownAfterPauseEnabled)) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(countdownPauseToggle.getContext(), R.drawable.ic_toggle_on_rebrand) : androidx.appcompat.content.res.AppCompatResources.getDrawable(countdownPauseToggle.getContext(), R.drawable.ic_toggle_off));
        }
        // Video caret rotation and container visibility, following the same 270/90 and 0/8 rules
        // as the camera section.
        int m5 = (dirtyFlags & 0x180L) != 0 ? (safeUnbox(showingVideoContent)) ? 270 : 90 : 0;
        int m6 = (dirtyFlags & 0x180L) != 0 ? (safeUnbox(showingVideoContent)) ? 0 : 8 : 0;
        // Each view is written only under the same mask that computed its value. For example,
        // after setCountdownEnabled alone the flags are 0x10, so only the cameraCountdownToggle
        // background changes.
        if ((dirtyFlags & 0x101L) != 0) {
            com.lorrovio.prod.android.bindingAdapters.BindingAdaptersKt.setRotation(this.cameraCaret, m);
            this.mboundView4.setVisibility(m4);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cameraCountdownToggle, m3cameraCountdownToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableCameraCountdownToggleGetContextR_drawable_ic_toggle_on_rebrand);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.countdownPauseToggle, countdownPauseToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableCountdownPauseToggleGetContextR_drawable_ic_toggle_on_rebrand);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.defaultTextMessageToggle, m2DefaultTextMessageToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableDefaultTextMessageToggleGetContextR_drawable_ic_toggle_on_rebrand);
            this.mboundView10.setVisibility(m2);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.dialogFrame.setVisibility(m3);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView8.setVisibility(m6);
            com.lorrovio.prod.android.bindingAdapters.BindingAdaptersKt.setRotation(this.videoCaret, m5);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.offlineToggle, m4offlineToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableOfflineToggleGetContextR_drawable_ic_toggle_off);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.saveToDeviceToggle, m4SaveToDeviceToggleAndroidComAppCompatContentResAppCompatResourcesGetDrawableSaveToDeviceToggleGetContextR_drawable_ic_toggle_off);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
