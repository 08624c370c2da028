/*
 * Keeps eleven container views of activity_main shown or hidden according to Boolean flags. Every
 * setter except setCanShowTrialBanner stores its flag, ORs that flag's bit into mDirtyFlags,
 * notifies listeners under a property id and requests a rebind; setVariable routes numeric
 * variable ids to the same twelve setters. executeBindings later takes and clears the bits under
 * the object lock. For each container whose own bit or the shared 0x1000 bit was taken, it sets
 * the view VISIBLE when the flag is true and GONE when it is false or null. The constructor finds
 * the views through mapBindings, clears their tags and calls invalidateAll, so the first pass sets
 * all eleven visibilities.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    /**
     * No included layout is resolved through IncludedLayouts. The include at
     * main_connection_layout is instead found by id and bound by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 18 of the array that mapBindings fills, for views located
        // by id. For example, main_content lands in bindings[13] and account_status_frame_layout
        // lands in bindings[18].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_connection_layout, 12);
        sViewsWithIds.put(R.id.main_content, 13);
        sViewsWithIds.put(R.id.dummy_portrait_layout, 14);
        sViewsWithIds.put(R.id.dummy_landscape_layout, 15);
        sViewsWithIds.put(R.id.navbar_frame_layout, 16);
        sViewsWithIds.put(R.id.popup_layout, 17);
        sViewsWithIds.put(R.id.account_status_frame_layout, 18);
    }

    /**
     * Only stores the value. It sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings updates no view from this flag.
     */
    @Override
    public void setCanShowTrialBanner(@Nullable Boolean CanShowTrialBanner) {
        this.mCanShowTrialBanner = CanShowTrialBanner;
    }
    /**
     * Bits 0x1 to 0x800 belong to the tracked flags as listed in the mapping at the end of the
     * class, and 0x1000 means refresh everything. The field starts at -1, but the constructor's
     * invalidateAll replaces that with 0x1000 before any pass runs. After construction the field
     * is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * 19 is the size of the slot array: slots 0 to 11 are views found through their tags, and
     * slots 12 to 18 come from sViewsWithIds. mapBindings walks the tree once, and the private
     * constructor then picks views out by index.
     */
    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments must follow the base constructor's parameter order, not the slot numbers. That
     * is why accountStatusFrameLayout comes from bindings[18] and parentLayout from bindings[0].
     * Slot 12 is wrapped with IncludeConnectionLayoutBinding.bind only when the view was found;
     * otherwise null is passed, which is why that base field is nullable.
     */
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (bindings[12] != null) ? com.lorrovio.prod.android.databinding.IncludeConnectionLayoutBinding.bind((View) bindings[12]) : null
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            );
        // Slots 0 to 11 were found through tags on these views. Clearing the tags after mapping
        // leaves them null for other use.
        this.cameraFrameLayout.setTag(null);
        this.dialogLayout.setTag(null);
        this.loadingFrame.setTag(null);
        this.notificationFrame.setTag(null);
        this.parentLayout.setTag(null);
        this.purchaseLayout.setTag(null);
        this.settingsFrameLayout.setTag(null);
        this.shareFrameLayout.setTag(null);
        this.subscriptionLayout.setTag(null);
        this.trackingFrameLayout.setTag(null);
        this.videoLibraryFrameLayout.setTag(null);
        this.waysToUseLayout.setTag(null);
        // setRootTag marks the root view with this binding so it can be looked up from the view
        // later. invalidateAll must come last, after every field is set, because it schedules the
        // first pass that touches them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending single-flag bits are replaced by 0x1000 alone. That
     * bit is part of every mask in executeBindings, so all eleven visibilities are recomputed on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set. This includes the state right after construction
     * (0x1000) and the time after any tracked setter runs, until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the same id each setter passes to notifyPropertyChanged; for example, 52
     * reaches setIsLoading and 110 reaches setShowingCamera. An unknown id changes nothing and
     * returns false. Each value is cast to Boolean, so null passes through but any other
     * non-Boolean object throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (125 == variableId) {
            setShowingShareScreen((Boolean) variable);
        }
        else if (128 == variableId) {
            setShowingTracking((Boolean) variable);
        }
        else if (116 == variableId) {
            setShowingDialog((Boolean) variable);
        }
        else if (52 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (4 == variableId) {
            setCanShowTrialBanner((Boolean) variable);
        }
        else if (122 == variableId) {
            setShowingNotificationFragment((Boolean) variable);
        }
        else if (134 == variableId) {
            setShowingWaysToUseVideo((Boolean) variable);
        }
        else if (131 == variableId) {
            setShowingVideoLibrary((Boolean) variable);
        }
        else if (123 == variableId) {
            setShowingPurchasing((Boolean) variable);
        }
        else if (127 == variableId) {
            setShowingSubscription((Boolean) variable);
        }
        else if (124 == variableId) {
            setShowingSettings((Boolean) variable);
        }
        else if (110 == variableId) {
            setShowingCamera((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before its bit is set, so a pass that takes bit 0x1 reads the new
     * value. requestRebind schedules executeBindings instead of running it here, so several
     * setters called together are folded into one pass.
     */
    @Override
    public void setShowingShareScreen(@Nullable Boolean ShowingShareScreen) {
        this.mShowingShareScreen = ShowingShareScreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setShowingTracking(@Nullable Boolean ShowingTracking) {
        this.mShowingTracking = ShowingTracking;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setShowingDialog(@Nullable Boolean ShowingDialog) {
        this.mShowingDialog = ShowingDialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is listed for canShowTrialBanner, but its setter never sets it, so this flag uses
     * the next bit, 0x20.
     */
    @Override
    public void setShowingNotificationFragment(@Nullable Boolean ShowingNotificationFragment) {
        this.mShowingNotificationFragment = ShowingNotificationFragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setShowingWaysToUseVideo(@Nullable Boolean ShowingWaysToUseVideo) {
        this.mShowingWaysToUseVideo = ShowingWaysToUseVideo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setShowingVideoLibrary(@Nullable Boolean ShowingVideoLibrary) {
        this.mShowingVideoLibrary = ShowingVideoLibrary;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setShowingPurchasing(@Nullable Boolean ShowingPurchasing) {
        this.mShowingPurchasing = ShowingPurchasing;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setShowingSubscription(@Nullable Boolean ShowingSubscription) {
        this.mShowingSubscription = ShowingSubscription;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setShowingSettings(@Nullable Boolean ShowingSettings) {
        this.mShowingSettings = ShowingSettings;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    /**
     * 0x800 is the highest per-flag bit, directly below the 0x1000 refresh-all bit.
     */
    @Override
    public void setShowingCamera(@Nullable Boolean ShowingCamera) {
        this.mShowingCamera = ShowingCamera;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * The bits are copied and zeroed under the lock before any work is done. A setter that runs
     * during the pass therefore sets its bit again and triggers another pass instead of being
     * lost. The flag fields are then read once into locals.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showingShareScreen = mShowingShareScreen;
        java.lang.Boolean showingTracking = mShowingTracking;
        java.lang.Boolean showingDialog = mShowingDialog;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean showingNotificationFragment = mShowingNotificationFragment;
        java.lang.Boolean showingWaysToUseVideo = mShowingWaysToUseVideo;
        java.lang.Boolean showingVideoLibrary = mShowingVideoLibrary;
        java.lang.Boolean showingPurchasing = mShowingPurchasing;
        java.lang.Boolean showingSubscription = mShowingSubscription;
        java.lang.Boolean showingSettings = mShowingSettings;
        java.lang.Boolean showingCamera = mShowingCamera;
        // These results default to 0. Each one is written only inside its compute block and
        // applied only under that same mask, so the default is never pushed to a view.
        int cameraFrameLayoutVISIBLEGONE = 0;
        int shareFrameLayoutVISIBLEGONE = 0;
        int trackingFrameLayoutVISIBLEGONE = 0;
        int dialogLayoutVISIBLEGONE = 0;
        int loadingFrameVISIBLEGONE = 0;
        int notificationFrameVISIBLEGONE = 0;
        int waysToUseLayoutVISIBLEGONE = 0;
        int videoLibraryFrameLayoutVISIBLEGONE = 0;
        int purchaseLayoutVISIBLEGONE = 0;
        int subscriptionLayoutVISIBLEGONE = 0;
        int settingsFrameLayoutVISIBLEGONE = 0;

        // The mask is the share-screen bit plus the refresh-all bit. Example: if only
        // setShowingShareScreen(null) ran since the last pass, dirtyFlags is 0x1, and 0x1 & 0x1001
        // is nonzero. safeUnbox(null) gives false, so shareFrameLayout gets GONE, while the other
        // blocks see 0 and leave their views alone.
        if ((dirtyFlags & 0x1001L) != 0) {

                // read showingShareScreen (null counts as false)
                boolean showingShareScreen_ = ViewDataBinding.safeUnbox(showingShareScreen);
                if((dirtyFlags & 0x1001L) != 0) {
                    if(showingShareScreen_) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read showingShareScreen ? View.VISIBLE : View.GONE
                shareFrameLayoutVISIBLEGONE = ((showingShareScreen_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1002L) != 0) {

                // read showingTracking (null counts as false)
                boolean showingTracking_ = ViewDataBinding.safeUnbox(showingTracking);
                if((dirtyFlags & 0x1002L) != 0) {
                    if(showingTracking_) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                // read showingTracking ? View.VISIBLE : View.GONE
                trackingFrameLayoutVISIBLEGONE = ((showingTracking_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1004L) != 0) {

                // read showingDialog (null counts as false)
                boolean showingDialog_ = ViewDataBinding.safeUnbox(showingDialog);
                if((dirtyFlags & 0x1004L) != 0) {
                    if(showingDialog_) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                // read showingDialog ? View.VISIBLE : View.GONE
                dialogLayoutVISIBLEGONE = ((showingDialog_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example for the first pass with mIsLoading still null: 0x1000 & 0x1008 is nonzero and
        // safeUnbox gives false, so loadingFrame is set GONE. A later setIsLoading(true) leaves
        // 0x8, which gives VISIBLE.
        if ((dirtyFlags & 0x1008L) != 0) {

                // read isLoading (null counts as false)
                boolean isLoading_ = ViewDataBinding.safeUnbox(isLoading);
                if((dirtyFlags & 0x1008L) != 0) {
                    if(isLoading_) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                // read isLoading ? View.VISIBLE : View.GONE
                loadingFrameVISIBLEGONE = ((isLoading_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The mask is 0x1020 rather than 0x1010, because showingNotificationFragment owns bit
        // 0x20.
        if ((dirtyFlags & 0x1020L) != 0) {

                // read showingNotificationFragment (null counts as false)
                boolean showingNotificationFragment_ = ViewDataBinding.safeUnbox(showingNotificationFragment);
                if((dirtyFlags & 0x1020L) != 0) {
                    if(showingNotificationFragment_) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read showingNotificationFragment ? View.VISIBLE : View.GONE
                notificationFrameVISIBLEGONE = ((showingNotificationFragment_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1040L) != 0) {

                // read showingWaysToUseVideo (null counts as false)
                boolean showingWaysToUseVideo_ = ViewDataBinding.safeUnbox(showingWaysToUseVideo);
                if((dirtyFlags & 0x1040L) != 0) {
                    if(showingWaysToUseVideo_) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                // read showingWaysToUseVideo ? View.VISIBLE : View.GONE
                waysToUseLayoutVISIBLEGONE = ((showingWaysToUseVideo_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1080L) != 0) {

                // read showingVideoLibrary (null counts as false)
                boolean showingVideoLibrary_ = ViewDataBinding.safeUnbox(showingVideoLibrary);
                if((dirtyFlags & 0x1080L) != 0) {
                    if(showingVideoLibrary_) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read showingVideoLibrary ? View.VISIBLE : View.GONE
                videoLibraryFrameLayoutVISIBLEGONE = ((showingVideoLibrary_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1100L) != 0) {

                // read showingPurchasing (null counts as false)
                boolean showingPurchasing_ = ViewDataBinding.safeUnbox(showingPurchasing);
                if((dirtyFlags & 0x1100L) != 0) {
                    if(showingPurchasing_) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                // read showingPurchasing ? View.VISIBLE : View.GONE
                purchaseLayoutVISIBLEGONE = ((showingPurchasing_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1200L) != 0) {

                // read showingSubscription (null counts as false)
                boolean showingSubscription_ = ViewDataBinding.safeUnbox(showingSubscription);
                if((dirtyFlags & 0x1200L) != 0) {
                    if(showingSubscription_) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read showingSubscription ? View.VISIBLE : View.GONE
                subscriptionLayoutVISIBLEGONE = ((showingSubscription_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1400L) != 0) {

                // read showingSettings (null counts as false)
                boolean showingSettings_ = ViewDataBinding.safeUnbox(showingSettings);
                if((dirtyFlags & 0x1400L) != 0) {
                    if(showingSettings_) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read showingSettings ? View.VISIBLE : View.GONE
                settingsFrameLayoutVISIBLEGONE = ((showingSettings_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The mask combines showingCamera's bit 0x800 with 0x1000. It is the same mask that guards
        // the setVisibility call for cameraFrameLayout below.
        if ((dirtyFlags & 0x1800L) != 0) {

                // read showingCamera (null counts as false)
                boolean showingCamera_ = ViewDataBinding.safeUnbox(showingCamera);
                if((dirtyFlags & 0x1800L) != 0) {
                    if(showingCamera_) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read showingCamera ? View.VISIBLE : View.GONE
                cameraFrameLayoutVISIBLEGONE = ((showingCamera_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Apply step: each view is updated only when its own bit or 0x1000 was taken this pass. A
        // view whose flag did not change keeps its current visibility, even if that visibility was
        // set elsewhere.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.cameraFrameLayout.setVisibility(cameraFrameLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            this.dialogLayout.setVisibility(dialogLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            this.loadingFrame.setVisibility(loadingFrameVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            this.notificationFrame.setVisibility(notificationFrameVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.purchaseLayout.setVisibility(purchaseLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            this.settingsFrameLayout.setVisibility(settingsFrameLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            this.shareFrameLayout.setVisibility(shareFrameLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            this.subscriptionLayout.setVisibility(subscriptionLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            this.trackingFrameLayout.setVisibility(trackingFrameLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            this.videoLibraryFrameLayout.setVisibility(videoLibraryFrameLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.waysToUseLayout.setVisibility(waysToUseLayoutVISIBLEGONE);
        }
    }

    /**
     * The constructor registered zero observable objects, so there is never a field change to
     * react to, and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): showingShareScreen
        flag 1 (0x2L): showingTracking
        flag 2 (0x4L): showingDialog
        flag 3 (0x8L): isLoading
        flag 4 (0x10L): canShowTrialBanner
        flag 5 (0x20L): showingNotificationFragment
        flag 6 (0x40L): showingWaysToUseVideo
        flag 7 (0x80L): showingVideoLibrary
        flag 8 (0x100L): showingPurchasing
        flag 9 (0x200L): showingSubscription
        flag 10 (0x400L): showingSettings
        flag 11 (0x800L): showingCamera
        flag 12 (0x1000L): null
        flag 13 (0x2000L): showingSettings ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): showingSettings ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): showingNotificationFragment ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): showingNotificationFragment ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): showingCamera ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): showingCamera ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): showingVideoLibrary ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): showingVideoLibrary ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): showingSubscription ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): showingSubscription ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): showingWaysToUseVideo ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): showingWaysToUseVideo ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): showingShareScreen ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): showingShareScreen ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): showingPurchasing ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): showingPurchasing ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): showingTracking ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): showingTracking ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): isLoading ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): isLoading ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): showingDialog ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): showingDialog ? View.VISIBLE : View.GONE
    flag mapping end*/
}
