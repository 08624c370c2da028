/*
 * Binds a set of nullable state values for a camera recording screen onto its views: the
 * visibility of the permission, login, countdown, recording, preview and upload panels, three
 * texts, an upload progress value, a button background and the camera container's height. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and touches only the views whose
 * inputs changed. Bit 0x100000, set by invalidateAll, is part of every mask, so a full
 * invalidation refreshes every view. The included controls layout is held as a child binding, and
 * this binding forwards invalidation, pending-state checks, the lifecycle owner and execution to
 * it.
 */
package com.lorrovio.prod.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.base.BaseBindingsKt;

/**
 * Every view reference comes from a 32-slot array filled by mapBindings. Slots 0 to 20 are views
 * found through layout tags, slot 21 is the included controls binding, and slots 22 to 31 are
 * views reached only by resource id.
 */
public class AdvancedCameraBindingImpl extends AdvancedCameraBinding  {

    /**
     * Records that the view in slot 1 contains one included layout,
     * include_camera_controls_advanced, whose binding lands in slot 21. The size 32 must match the
     * slot count passed to mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expression to slots 22 through 31, so
     * mapBindings can place them in the array by id instead of by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, 
            new String[] {"include_camera_controls_advanced"},
            new int[] {21},
            new int[] {R.layout.include_camera_controls_advanced});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.underlay, 22);
        sViewsWithIds.put(R.id.content, 23);
        sViewsWithIds.put(R.id.cameraFrame, 24);
        sViewsWithIds.put(R.id.camera_controls_advanced_time_indicator, 25);
        sViewsWithIds.put(R.id.playbackFrame, 26);
        sViewsWithIds.put(R.id.closePermissionsButton, 27);
        sViewsWithIds.put(R.id.grantPermissionButton, 28);
        sViewsWithIds.put(R.id.cancelButton, 29);
        sViewsWithIds.put(R.id.srCopyLinkButton, 30);
        sViewsWithIds.put(R.id.exitBtn, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These layouts have no public field and are kept only because executeBindings changes their
     * visibility: slot 16 follows isShowingPreview, 17 follows needsDrawPermission, 6 follows
     * isRecording and 8 follows isUploading.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the view tree under root once and returns the 32 slots, filled by layout
     * tag for bound views, by sIncludes for the included layout and by sViewsWithIds for id-only
     * views. The private constructor then casts each slot to its view type, so a layout whose view
     * types or slot positions differ fails with ClassCastException here.
     */
    public AdvancedCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private AdvancedCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field in the base class, used for the included
        // controls binding at local field id 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.lorrovio.prod.android.databinding.AdvancedCameraControlsBinding) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Button) bindings[28]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.Button) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[30]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Registers the included binding as a child of this one, so that its changes come back
        // through onFieldChange.
        setContainedBinding(this.advancedControls);
        // The layout tags were only needed by mapBindings to locate these views, so each one is
        // cleared once its slot has been read.
        this.cameraControlsAdvancedTimeText.setTag(null);
        this.cameraFlipButton.setTag(null);
        this.cameraFullScreenButton.setTag(null);
        this.cameraParent.setTag(null);
        this.cameraPermissionFrame.setTag(null);
        this.cameraRecordButton.setTag(null);
        this.copyVideoLinkButton.setTag(null);
        this.countdownText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.previewVideoButton.setTag(null);
        this.progressBar.setTag(null);
        this.recordAnotherVideoButton.setTag(null);
        this.screenRecorderSuccess.setTag(null);
        this.ssoFrame.setTag(null);
        this.uploadDescription.setTag(null);
        this.uploadProgressBar.setTag(null);
        this.uploadTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with the single full-refresh bit and schedules
        // the first executeBindings, so every view gets its initial state even before any setter
        // is called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs because bit 0x100000 appears in every mask in executeBindings, so
     * any single-property bits would add nothing. The included binding is invalidated too, so both
     * layouts rebind in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        advancedControls.invalidateAll();
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use. A pending change in either this binding
     * or the included controls counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (advancedControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a numeric variable id to its typed setter and returns false for ids this layout
     * does not declare. A value of the wrong type for a known id throws ClassCastException from
     * the cast. Null is accepted and is later read as false or 0 by safeUnbox. For example, id 14
     * with Integer 0 goes to setCurrentTab and makes the camera container visible.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (86 == variableId) {
            setNeedsDrawPermission((Boolean) variable);
        }
        else if (85 == variableId) {
            setNeedsCameraPermission((Boolean) variable);
        }
        else if (55 == variableId) {
            setIsPreRecord((Boolean) variable);
        }
        else if (10 == variableId) {
            setCountdownTime((String) variable);
        }
        else if (87 == variableId) {
            setNeedsLogin((Boolean) variable);
        }
        else if (22 == variableId) {
            setFromScreenRecorder((Boolean) variable);
        }
        else if (141 == variableId) {
            setUploadStatus((String) variable);
        }
        else if (47 == variableId) {
            setIsFullScreenCamera((Boolean) variable);
        }
        else if (77 == variableId) {
            setIsUploading((Boolean) variable);
        }
        else if (14 == variableId) {
            setCurrentTab((Integer) variable);
        }
        else if (57 == variableId) {
            setIsRecording((Boolean) variable);
        }
        else if (54 == variableId) {
            setIsPaused((Boolean) variable);
        }
        else if (68 == variableId) {
            setIsShowingPreview((Boolean) variable);
        }
        else if (16 == variableId) {
            setDuration((String) variable);
        }
        else if (139 == variableId) {
            setUploadComplete((Boolean) variable);
        }
        else if (11 == variableId) {
            setCountingDown((Boolean) variable);
        }
        else if (48 == variableId) {
            setIsLandscape((Boolean) variable);
        }
        else if (140 == variableId) {
            setUploadProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: the value is written first and its bit is set
     * afterwards, so an executeBindings pass that sees bit 0x2 reads the new value.
     * notifyPropertyChanged(81) informs observers registered for that id, and requestRebind
     * schedules executeBindings.
     */
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setNeedsDrawPermission(@Nullable Boolean NeedsDrawPermission) {
        this.mNeedsDrawPermission = NeedsDrawPermission;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setNeedsCameraPermission(@Nullable Boolean NeedsCameraPermission) {
        this.mNeedsCameraPermission = NeedsCameraPermission;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setIsPreRecord(@Nullable Boolean IsPreRecord) {
        this.mIsPreRecord = IsPreRecord;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * The countdown text has its own bit, 0x20, separate from countingDown's 0x20000. Changing the
     * text therefore does not re-evaluate the countdown view's visibility.
     */
    @Override
    public void setCountdownTime(@Nullable String CountdownTime) {
        this.mCountdownTime = CountdownTime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setNeedsLogin(@Nullable Boolean NeedsLogin) {
        this.mNeedsLogin = NeedsLogin;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setFromScreenRecorder(@Nullable Boolean FromScreenRecorder) {
        this.mFromScreenRecorder = FromScreenRecorder;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setUploadStatus(@Nullable String UploadStatus) {
        this.mUploadStatus = UploadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Bit 0x200 only swaps the full-screen button's background between two drawables.
     */
    @Override
    public void setIsFullScreenCamera(@Nullable Boolean IsFullScreenCamera) {
        this.mIsFullScreenCamera = IsFullScreenCamera;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Bit 0x400 feeds two outputs: the uploading panel in slot 8 and, together with
     * uploadComplete, the visibility of the upload progress bar.
     */
    @Override
    public void setIsUploading(@Nullable Boolean IsUploading) {
        this.mIsUploading = IsUploading;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Only equality with 0 matters to executeBindings. Any other tab hides the camera container,
     * while null counts as 0 and shows it.
     */
    @Override
    public void setCurrentTab(@Nullable Integer CurrentTab) {
        this.mCurrentTab = CurrentTab;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIsRecording(@Nullable Boolean IsRecording) {
        this.mIsRecording = IsRecording;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setIsPaused(@Nullable Boolean IsPaused) {
        this.mIsPaused = IsPaused;
    }
    @Override
    public void setIsShowingPreview(@Nullable Boolean IsShowingPreview) {
        this.mIsShowingPreview = IsShowingPreview;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 drives the three result buttons and the description. Because it is also in mask
     * 0x110400, it makes the upload progress bar's visibility re-evaluate.
     */
    @Override
    public void setUploadComplete(@Nullable Boolean UploadComplete) {
        this.mUploadComplete = UploadComplete;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setCountingDown(@Nullable Boolean CountingDown) {
        this.mCountingDown = CountingDown;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 triggers a dimension lookup from resources and a new layout height for the
     * camera container on the next bind.
     */
    @Override
    public void setIsLandscape(@Nullable Boolean IsLandscape) {
        this.mIsLandscape = IsLandscape;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Null becomes progress 0 when bound. This setter only changes the bar's progress, not whether
     * the bar is shown.
     */
    @Override
    public void setUploadProgress(@Nullable Integer UploadProgress) {
        this.mUploadProgress = UploadProgress;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included controls, so any LiveData they observe follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        advancedControls.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field id 0, the included controls binding, is observed. Returning true asks the
     * base class to schedule a rebind, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdvancedControls((com.lorrovio.prod.android.databinding.AdvancedCameraControlsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id. It sets bit 0x1, which no view mask below tests, so
     * its effect is that the scheduled pass reaches the controls through executeBindingsOn. Any
     * other fieldId is ignored.
     */
    private boolean onChangeAdvancedControls(com.lorrovio.prod.android.databinding.AdvancedCameraControlsBinding AdvancedControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * First computes every derived value from the snapshot of dirty bits, then applies the values
     * to views. Each apply step is guarded by the same mask that guarded its computation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter called while views are
        // being updated sets a fresh bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every expression in this pass sees the same values
        // even if a setter runs meanwhile.
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean needsDrawPermission = mNeedsDrawPermission;
        java.lang.Boolean needsCameraPermission = mNeedsCameraPermission;
        java.lang.Boolean isPreRecord = mIsPreRecord;
        java.lang.String countdownTime = mCountdownTime;
        java.lang.Boolean needsLogin = mNeedsLogin;
        java.lang.Boolean fromScreenRecorder = mFromScreenRecorder;
        java.lang.String uploadStatus = mUploadStatus;
        java.lang.Boolean isFullScreenCamera = mIsFullScreenCamera;
        java.lang.Boolean isUploading = mIsUploading;
        java.lang.Integer currentTab = mCurrentTab;
        float cameraViewKeyboardHeight = 0f;
        java.lang.Boolean isRecording = mIsRecording;
        java.lang.Boolean isShowingPreview = mIsShowingPreview;
        java.lang.String duration = mDuration;
        java.lang.Boolean uploadComplete = mUploadComplete;
        java.lang.Boolean countingDown = mCountingDown;
        java.lang.Boolean isLandscape = mIsLandscape;
        java.lang.Integer uploadProgress = mUploadProgress;
        // These defaults are never written to a view unless the matching block ran, because each
        // view's apply step uses the same mask as its compute step.
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        int progressBarLoadingVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxNeedsDrawPermission = false;
        int mboundView17NeedsDrawPermissionViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxNeedsCameraPermission = false;
        int cameraPermissionFrameNeedsCameraPermissionViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPreRecord = false;
        int cameraFlipButtonAndCameraFullScreenButtonAndCameraRecordButtonIsPreRecordViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxNeedsLogin = false;
        int showSsoScreenViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFromScreenRecorder = false;
        int screenRecorderSuccessViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFullScreenCamera = false;
        Drawable cameraFullScreenButtonDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsUploading = false;
        int mboundView8UploadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCurrentTabInt0 = false;
        int cameraParentCurrentTabInt0ViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsRecording = false;
        int mboundView6IsRecordingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowingPreview = false;
        int mboundView16IsShowingPreviewViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxUploadComplete = false;
        int uploadDescriptionUploadCompleteViewGONEViewVISIBLE = 0;
        int copyVideoLinkButtonAndPreviewVideoButtonAndRecordAnotherVideoButtonUploadCompleteViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCountingDown = false;
        int countdownTextCountingDownViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLandscape = false;
        int androidxDatabindingViewDataBindingSafeUnboxUploadProgress = 0;
        boolean notUploadComplete = false;
        boolean uploadingAndNotUploadComplete = false;
        int uploadProgressBarUploadingAndNotUploadCompleteViewVISIBLEViewGONE = 0;

        // Mask 0x100002 is the loading bit plus the full-refresh bit, and each block below pairs
        // its own property bit with 0x100000 the same way. safeUnbox turns null into false, so an
        // unset loading value hides the progress bar.
        if ((dirtyFlags & 0x100002L) != 0) {
            // read safeUnbox(loading)
            androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);


            // The inner test repeats the outer mask and records which branch was taken in high
            // bits of the local copy only. mDirtyFlags never receives these bits, and of them only
            // 0x40000000, meaning isUploading is true, is read later in this method.
            if((dirtyFlags & 0x100002L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }


                // read safeUnbox(loading) ? View.VISIBLE : View.GONE
                progressBarLoadingVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // needsDrawPermission true shows the layout in slot 17. False or null hides it with GONE,
        // so it takes no space.
        if ((dirtyFlags & 0x100004L) != 0) {
            // read safeUnbox(needsDrawPermission)
            androidxDatabindingViewDataBindingSafeUnboxNeedsDrawPermission = ViewDataBinding.safeUnbox(needsDrawPermission);


            if((dirtyFlags & 0x100004L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNeedsDrawPermission) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }


                // read safeUnbox(needsDrawPermission) ? View.VISIBLE : View.GONE
                mboundView17NeedsDrawPermissionViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNeedsDrawPermission) ? (View.VISIBLE) : (View.GONE));
        }
        // Controls only the camera permission frame. Null means the frame is hidden.
        if ((dirtyFlags & 0x100008L) != 0) {
            // read safeUnbox(needsCameraPermission)
            androidxDatabindingViewDataBindingSafeUnboxNeedsCameraPermission = ViewDataBinding.safeUnbox(needsCameraPermission);


            if((dirtyFlags & 0x100008L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNeedsCameraPermission) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read safeUnbox(needsCameraPermission) ? View.VISIBLE : View.GONE
                cameraPermissionFrameNeedsCameraPermissionViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNeedsCameraPermission) ? (View.VISIBLE) : (View.GONE));
        }
        // One isPreRecord value drives three buttons, so false or null hides the flip, full-screen
        // and record buttons together.
        if ((dirtyFlags & 0x100010L) != 0) {
            // read safeUnbox(isPreRecord)
            androidxDatabindingViewDataBindingSafeUnboxIsPreRecord = ViewDataBinding.safeUnbox(isPreRecord);


            if((dirtyFlags & 0x100010L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsPreRecord) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }


                // read safeUnbox(isPreRecord) ? View.VISIBLE : View.GONE
                cameraFlipButtonAndCameraFullScreenButtonAndCameraRecordButtonIsPreRecordViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsPreRecord) ? (View.VISIBLE) : (View.GONE));
        }
        // needsLogin decides whether the sign-in frame, ssoFrame, is shown.
        if ((dirtyFlags & 0x100040L) != 0) {
            // read safeUnbox(needsLogin)
            androidxDatabindingViewDataBindingSafeUnboxNeedsLogin = ViewDataBinding.safeUnbox(needsLogin);


            if((dirtyFlags & 0x100040L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNeedsLogin) {
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000000L;
                }
            }


                // read safeUnbox(needsLogin) ? View.VISIBLE : View.GONE
                showSsoScreenViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNeedsLogin) ? (View.VISIBLE) : (View.GONE));
        }
        // fromScreenRecorder true shows the screen-recorder success view. Nothing else reads this
        // value.
        if ((dirtyFlags & 0x100080L) != 0) {
            // read safeUnbox(fromScreenRecorder)
            androidxDatabindingViewDataBindingSafeUnboxFromScreenRecorder = ViewDataBinding.safeUnbox(fromScreenRecorder);


            if((dirtyFlags & 0x100080L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFromScreenRecorder) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read safeUnbox(fromScreenRecorder) ? View.VISIBLE : View.GONE
                screenRecorderSuccessViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxFromScreenRecorder) ? (View.VISIBLE) : (View.GONE));
        }
        // Resolves through the button's own context, so the drawable follows that context's theme.
        // True picks ic_close_full_screen, while false or null picks ic_full_screen.
        if ((dirtyFlags & 0x100200L) != 0) {
            // read safeUnbox(isFullScreenCamera)
            androidxDatabindingViewDataBindingSafeUnboxIsFullScreenCamera = ViewDataBinding.safeUnbox(isFullScreenCamera);


            if((dirtyFlags & 0x100200L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFullScreenCamera) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }


                // read safeUnbox(isFullScreenCamera) ? @drawable/ic_close_full_screen : @drawable/ic_full_screen
                cameraFullScreenButtonDrawable = ((androidxDatabindingViewDataBindingSafeUnboxIsFullScreenCamera) ? (AppCompatResources.getDrawable(cameraFullScreenButton.getContext(), R.drawable.ic_close_full_screen)) : (AppCompatResources.getDrawable(cameraFullScreenButton.getContext(), R.drawable.ic_full_screen)));
        }
        // Mask 0x110400 includes the uploadComplete bit 0x10000, so isUploading is unboxed again
        // even when only uploadComplete changed. The progress bar's combined condition below needs
        // both values.
        if ((dirtyFlags & 0x110400L) != 0) {
            // read safeUnbox(isUploading)
            androidxDatabindingViewDataBindingSafeUnboxIsUploading = ViewDataBinding.safeUnbox(isUploading);


            // Setting 0x40000000 when isUploading is true is what enables the second
            // uploadComplete read that comes after the uploadProgress block.
            if((dirtyFlags & 0x110400L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsUploading) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // The narrower mask 0x100400 limits the uploading panel to changes of isUploading
            // itself or a full refresh, ignoring uploadComplete.
            if((dirtyFlags & 0x100400L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsUploading) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }

            if((dirtyFlags & 0x100400L) != 0) {
                // read safeUnbox(isUploading) ? View.VISIBLE : View.GONE
                mboundView8UploadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsUploading) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Null counts as 0 after safeUnbox, so an unset tab shows the camera container. Tab 2
        // gives false and hides it.
        if ((dirtyFlags & 0x100800L) != 0) {
            // read safeUnbox(currentTab) == 0

            androidxDatabindingViewDataBindingSafeUnboxCurrentTabInt0 = (ViewDataBinding.safeUnbox(currentTab)) == (0);
            if((dirtyFlags & 0x100800L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCurrentTabInt0) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }


                // read (safeUnbox(currentTab) == 0) ? View.VISIBLE : View.GONE
                cameraParentCurrentTabInt0ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCurrentTabInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // isRecording true shows the layout in slot 6.
        if ((dirtyFlags & 0x101000L) != 0) {
            // read safeUnbox(isRecording)
            androidxDatabindingViewDataBindingSafeUnboxIsRecording = ViewDataBinding.safeUnbox(isRecording);


            if((dirtyFlags & 0x101000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsRecording) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // read safeUnbox(isRecording) ? View.VISIBLE : View.GONE
                mboundView6IsRecordingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsRecording) ? (View.VISIBLE) : (View.GONE));
        }
        // isShowingPreview true shows the layout in slot 16.
        if ((dirtyFlags & 0x104000L) != 0) {
            // read safeUnbox(isShowingPreview)
            androidxDatabindingViewDataBindingSafeUnboxIsShowingPreview = ViewDataBinding.safeUnbox(isShowingPreview);


            if((dirtyFlags & 0x104000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowingPreview) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }


                // read safeUnbox(isShowingPreview) ? View.VISIBLE : View.GONE
                mboundView16IsShowingPreviewViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowingPreview) ? (View.VISIBLE) : (View.GONE));
        }
        // One value produces two opposite visibilities. True shows the copy-link, preview and
        // record-another buttons and hides the description. False or null hides the buttons and
        // shows the description.
        if ((dirtyFlags & 0x110000L) != 0) {
            // read safeUnbox(uploadComplete)
            androidxDatabindingViewDataBindingSafeUnboxUploadComplete = ViewDataBinding.safeUnbox(uploadComplete);


            if((dirtyFlags & 0x110000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUploadComplete) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                }
            }


                // read safeUnbox(uploadComplete) ? View.GONE : View.VISIBLE
                uploadDescriptionUploadCompleteViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxUploadComplete) ? (View.GONE) : (View.VISIBLE));
                // read safeUnbox(uploadComplete) ? View.VISIBLE : View.GONE
                copyVideoLinkButtonAndPreviewVideoButtonAndRecordAnotherVideoButtonUploadCompleteViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxUploadComplete) ? (View.VISIBLE) : (View.GONE));
        }
        // Only visibility depends on countingDown. The countdown text itself comes from
        // countdownTime under a separate bit.
        if ((dirtyFlags & 0x120000L) != 0) {
            // read safeUnbox(countingDown)

            androidxDatabindingViewDataBindingSafeUnboxCountingDown = ViewDataBinding.safeUnbox(countingDown);
            if((dirtyFlags & 0x120000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCountingDown) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }


                // read safeUnbox(countingDown) ? View.VISIBLE : View.GONE
                countdownTextCountingDownViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCountingDown) ? (View.VISIBLE) : (View.GONE));
        }
        // getDimension returns pixels as a float, already scaled for screen density. Landscape and
        // portrait each read their own dimension resource.
        if ((dirtyFlags & 0x140000L) != 0) {
            // read safeUnbox(isLandscape)
            androidxDatabindingViewDataBindingSafeUnboxIsLandscape = ViewDataBinding.safeUnbox(isLandscape);


            if((dirtyFlags & 0x140000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLandscape) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }


                // read cameraParent.getResources().getDimension(safeUnbox(isLandscape) ? R.dimen.keyboard_height_landscape : R.dimen.keyboard_height)
                cameraViewKeyboardHeight = cameraParent.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxIsLandscape ? R.dimen.keyboard_height_landscape : R.dimen.keyboard_height);
        }
        // Null progress becomes 0. No branch bits are recorded because the number feeds
        // setProgress directly.
        if ((dirtyFlags & 0x180000L) != 0) {
            // read safeUnbox(uploadProgress)
            androidxDatabindingViewDataBindingSafeUnboxUploadProgress = ViewDataBinding.safeUnbox(uploadProgress);
        }
        // only evaluated when isUploading is true
        if ((dirtyFlags & 0x40000000L) != 0) {
            // read safeUnbox(uploadComplete)
            androidxDatabindingViewDataBindingSafeUnboxUploadComplete = ViewDataBinding.safeUnbox(uploadComplete);
            // uploadComplete is unboxed a second time because its own block runs only when bit
            // 0x10000 or the full-refresh bit is set. This path can be reached from an isUploading
            // change alone.
            if((dirtyFlags & 0x110000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUploadComplete) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                }
            }

                // read !safeUnbox(uploadComplete)
                notUploadComplete = !androidxDatabindingViewDataBindingSafeUnboxUploadComplete;
        }

        // Trace: isUploading true and uploadComplete false give notUploadComplete true, so the
        // upload progress bar is VISIBLE. With isUploading false the ternary yields false without
        // using notUploadComplete, which then keeps its default, and the bar is GONE.
        if ((dirtyFlags & 0x110400L) != 0) {

                // read safeUnbox(isUploading) ? !safeUnbox(uploadComplete) : false
                uploadingAndNotUploadComplete = ((androidxDatabindingViewDataBindingSafeUnboxIsUploading) ? (notUploadComplete) : (false));
            if((dirtyFlags & 0x110400L) != 0) {
                if(uploadingAndNotUploadComplete) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }


                // read (safeUnbox(isUploading) && !safeUnbox(uploadComplete)) ? View.VISIBLE : View.GONE
                uploadProgressBarUploadingAndNotUploadCompleteViewVISIBLEViewGONE = ((uploadingAndNotUploadComplete) ? (View.VISIBLE) : (View.GONE));
        }
        // From here values are applied, each view only when its mask matches. The duration string
        // goes to the time label.
        if ((dirtyFlags & 0x108000L) != 0) {

            TextViewBindingAdapter.setText(this.cameraControlsAdvancedTimeText, duration);
        }
        // The three pre-record buttons share one visibility value, so they always appear or
        // disappear together.
        if ((dirtyFlags & 0x100010L) != 0) {

            this.cameraFlipButton.setVisibility(cameraFlipButtonAndCameraFullScreenButtonAndCameraRecordButtonIsPreRecordViewVISIBLEViewGONE);
            this.cameraFullScreenButton.setVisibility(cameraFlipButtonAndCameraFullScreenButtonAndCameraRecordButtonIsPreRecordViewVISIBLEViewGONE);
            this.cameraRecordButton.setVisibility(cameraFlipButtonAndCameraFullScreenButtonAndCameraRecordButtonIsPreRecordViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100200L) != 0) {

            // Applies the drawable chosen from isFullScreenCamera as the button background.
            ViewBindingAdapter.setBackground(this.cameraFullScreenButton, cameraFullScreenButtonDrawable);
        }
        if ((dirtyFlags & 0x140000L) != 0) {

            // Passes the pixel height computed from isLandscape to BaseBindingsKt.setLayoutHeight
            // for the camera container.
            BaseBindingsKt.setLayoutHeight(this.cameraParent, cameraViewKeyboardHeight);
        }
        // The camera container's visibility and height use separate masks, so a tab change does
        // not repeat the dimension lookup.
        if ((dirtyFlags & 0x100800L) != 0) {

            this.cameraParent.setVisibility(cameraParentCurrentTabInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100008L) != 0) {

            this.cameraPermissionFrame.setVisibility(cameraPermissionFrameNeedsCameraPermissionViewVISIBLEViewGONE);
        }
        // All four views here depend only on uploadComplete: the three buttons share one value and
        // the description gets the opposite one.
        if ((dirtyFlags & 0x110000L) != 0) {

            this.copyVideoLinkButton.setVisibility(copyVideoLinkButtonAndPreviewVideoButtonAndRecordAnotherVideoButtonUploadCompleteViewVISIBLEViewGONE);
            this.previewVideoButton.setVisibility(copyVideoLinkButtonAndPreviewVideoButtonAndRecordAnotherVideoButtonUploadCompleteViewVISIBLEViewGONE);
            this.recordAnotherVideoButton.setVisibility(copyVideoLinkButtonAndPreviewVideoButtonAndRecordAnotherVideoButtonUploadCompleteViewVISIBLEViewGONE);
            this.uploadDescription.setVisibility(uploadDescriptionUploadCompleteViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x120000L) != 0) {

            this.countdownText.setVisibility(countdownTextCountingDownViewVISIBLEViewGONE);
        }
        // Text and visibility of the countdown view are updated independently, so changing the
        // countdown text does not touch the view's visibility.
        if ((dirtyFlags & 0x100020L) != 0) {

            TextViewBindingAdapter.setText(this.countdownText, countdownTime);
        }
        if ((dirtyFlags & 0x104000L) != 0) {

            this.mboundView16.setVisibility(mboundView16IsShowingPreviewViewVISIBLEViewGONE);
        }
        // Slot 17 follows needsDrawPermission.
        if ((dirtyFlags & 0x100004L) != 0) {

            this.mboundView17.setVisibility(mboundView17NeedsDrawPermissionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x101000L) != 0) {

            this.mboundView6.setVisibility(mboundView6IsRecordingViewVISIBLEViewGONE);
        }
        // Slot 8 uses the narrower isUploading mask, so an uploadComplete change alone does not
        // rewrite it.
        if ((dirtyFlags & 0x100400L) != 0) {

            this.mboundView8.setVisibility(mboundView8UploadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100002L) != 0) {

            this.progressBar.setVisibility(progressBarLoadingVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100080L) != 0) {

            this.screenRecorderSuccess.setVisibility(screenRecorderSuccessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100040L) != 0) {

            this.ssoFrame.setVisibility(showSsoScreenViewVISIBLEViewGONE);
        }
        // The upload bar's progress and visibility use separate masks, 0x180000 for the value and
        // 0x110400 for showing it, so progress updates do not re-evaluate visibility.
        if ((dirtyFlags & 0x180000L) != 0) {

            this.uploadProgressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxUploadProgress);
        }
        if ((dirtyFlags & 0x110400L) != 0) {

            this.uploadProgressBar.setVisibility(uploadProgressBarUploadingAndNotUploadCompleteViewVISIBLEViewGONE);
        }
        // The upload status string becomes the upload title text.
        if ((dirtyFlags & 0x100100L) != 0) {

            TextViewBindingAdapter.setText(this.uploadTitle, uploadStatus);
        }
        // The included controls are bound last, in the same pass, after all views of this layout
        // are updated.
        executeBindingsOn(advancedControls);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
