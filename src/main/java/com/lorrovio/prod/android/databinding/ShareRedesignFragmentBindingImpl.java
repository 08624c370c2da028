/*
 * Binds a share screen's view tree to nullable Boolean flags and a title string, and from them
 * sets the visibility of its sections and the title text. The constructor sorts the inflated views
 * into numbered slots, passes them to the superclass and forces a first full bind. Most setters
 * store a value, set a bit in a shared dirty mask under the object lock and request a rebind.
 * executeBindings later takes and clears that mask, works out each visibility from the marked
 * inputs and writes only the affected views. It then runs the bindings of the two included
 * layouts, and invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to those
 * two.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ShareRedesignFragmentBindingImpl extends ShareRedesignFragmentBinding  {

    /**
     * Describes which views hold include tags and which binding slot each included layout's
     * binding lands in; mapBindings reads it while walking the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than by a binding tag
     * on the view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 45 here must match the slot count passed to mapBindings in the public constructor,
        // so every index used below, up to 44, has a place in the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // The view in slot 0, the root, contains the upload status sheet include, whose binding is
        // stored in slot 22.
        sIncludes.setIncludes(0, 
            new String[] {"include_upload_status_sheet"},
            new int[] {22},
            new int[] {com.lorrovio.prod.android.R.layout.include_upload_status_sheet});
        // The view in slot 6 contains the CTA badge include, whose binding is stored in slot 21.
        sIncludes.setIncludes(6, 
            new String[] {"include_cta_badge"},
            new int[] {21},
            new int[] {com.lorrovio.prod.android.R.layout.include_cta_badge});
        // Slots 18 to 20 and 23 to 44 are filled by id lookup; slots 1 to 17 are not in this map
        // and must come from tagged views in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.fauxPlayButton, 18);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoShareButtons, 19);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.pushNotificationNudge, 20);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.networkBannerIconLeft, 23);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.networkBannerIconRight, 24);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.topBar, 25);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.closeButton, 26);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.titleAndEditLayout, 27);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.shareVideoPreviewIntercept, 28);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.animatedPreviewPrimerCloseButton, 29);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoEngagementTitleLayout, 30);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoShareLongestWatchTitle, 31);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoShareLongestWatchProgress, 32);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoShareLongestWatchPercent, 33);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoShareRecentWatchTitle, 34);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoShareRecentWatchProgress, 35);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoShareRecentWatchPercent, 36);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoPlaysLayout, 37);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.sharePlaysText, 38);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoLikesLayout, 39);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.shareLikesText, 40);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoCommentsLayout, 41);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.shareCommentsText, 42);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.seeMoreButton, 43);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoEngagementEmptyContentTitle, 44);
    }
    /**
     * Holds the view in slot 15, which the superclass does not keep; its visibility follows
     * isLoadingEngagement.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Holds the view in slot 16; its visibility follows isLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView16;
    /**
     * Holds the view in slot 7; it is shown only when neither the thumbnail nor the animated
     * preview is shown.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public ShareRedesignFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array indexed by slot number, which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ShareRedesignFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the superclass how many observed local fields to track; here they are the
        // two included bindings that onFieldChange handles as ids 0 and 1. Every cast below must
        // match the view type in the layout at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (com.lorrovio.prod.android.databinding.IncludeCTABadgeBinding) bindings[21]
            , (android.widget.Button) bindings[5]
            , (bindings[18] != null) ? com.lorrovio.prod.android.databinding.IncludeSharePreviewFauxPlayIconBinding.bind((android.view.View) bindings[18]) : null
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (bindings[20] != null) ? com.lorrovio.prod.android.databinding.CustomPushNotificationNudgeBinding.bind((android.view.View) bindings[20]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[43]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (com.lorrovio.prod.android.databinding.UploadStatusSheetBinding) bindings[22]
            , (com.lorrovio.labs.common.views.EditableWebView) bindings[9]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[37]
            , (bindings[19] != null) ? com.lorrovio.prod.android.databinding.IncludeShareButtonsBinding.bind((android.view.View) bindings[19]) : null
            , (android.widget.TextView) bindings[33]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the badge as a child binding of this one, so its own rebind requests go
        // through this binding.
        setContainedBinding(this.ctaBadge);
        // Clears the tag that marked this view for mapBindings, now that the view is held in a
        // field.
        this.editButton.setTag(null);
        // Slots 15, 16 and 7 are kept only in this class, so they are cast and stored here after
        // the superclass call.
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.networkBanner.setTag(null);
        this.normalBehaviorLayout.setTag(null);
        this.previewLayout.setTag(null);
        this.reRecordButton.setTag(null);
        this.shareChildFrame.setTag(null);
        this.shareLayoutParent.setTag(null);
        // Does the same for the upload status sheet, the second included binding.
        setContainedBinding(this.shareUploadStatusSheet);
        this.shareVideoAnimatedPreview.setTag(null);
        this.shareVideoPreviewPrimer.setTag(null);
        this.shareVideoThumbnail.setTag(null);
        this.videoEngagementContent.setTag(null);
        this.videoEngagementEmptyContent.setTag(null);
        this.videoEngagementLayout.setTag(null);
        this.videoMetadata.setTag(null);
        this.videoTitleText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Called last so that every field is assigned before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100000 is set, and every mask tested in executeBindings includes it,
                // so the next pass recomputes every visibility and the title.
                mDirtyFlags = 0x100000L;
        }
        // Invalidating both children here makes their next executeBindingsOn also do a full pass.
        ctaBadge.invalidateAll();
        shareUploadStatusSheet.invalidateAll();
        // Called after both children are invalidated, so the rebind it schedules runs with all
        // three bindings already marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask first under the lock, then each child; any of the three
        // being dirty counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ctaBadge.hasPendingBindings()) {
            return true;
        }
        if (shareUploadStatusSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id below is a property constant that is routed to its setter; a value of the wrong
        // type throws ClassCastException at the cast. An unknown id falls through and returns
        // false, so the caller can tell that this binding does not own that variable.
        boolean variableSet = true;
        if (40 == variableId) {
            setHasVideoEngagement((java.lang.Boolean) variable);
        }
        else if (52 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (108 == variableId) {
            setShowUploadStatus((java.lang.Boolean) variable);
        }
        else if (109 == variableId) {
            setShowingAnimatedPreviewPrimer((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setHasCTA((java.lang.Boolean) variable);
        }
        else if (117 == variableId) {
            setShowingEditVideoSpotlight((java.lang.Boolean) variable);
        }
        else if (147 == variableId) {
            setVideoTitle((java.lang.String) variable);
        }
        else if (142 == variableId) {
            setUseAnimatedGif((java.lang.Boolean) variable);
        }
        else if (148 == variableId) {
            setVideoUploaded((java.lang.Boolean) variable);
        }
        else if (135 == variableId) {
            setSkipForEngagement((java.lang.Boolean) variable);
        }
        else if (88 == variableId) {
            setNetworkErrors((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setIsLandscape((java.lang.Boolean) variable);
        }
        else if (113 == variableId) {
            setShowingChildFrame((java.lang.Boolean) variable);
        }
        else if (96 == variableId) {
            setShowAnimatedPreview((java.lang.Boolean) variable);
        }
        else if (106 == variableId) {
            setShowThumbnail((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setAllowReRecord((java.lang.Boolean) variable);
        }
        else if (56 == variableId) {
            setIsPushEnabled((java.lang.Boolean) variable);
        }
        else if (53 == variableId) {
            setIsLoadingEngagement((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasVideoEngagement(@Nullable java.lang.Boolean HasVideoEngagement) {
        // Each setter below stores the value first, then sets its own mask bit under the lock, so
        // the next executeBindings sees both together. For example, setIsLoading(true) sets 0x8;
        // the next pass finds 0x8 inside the mask 0x100008 and makes slot 16 VISIBLE.
        this.mHasVideoEngagement = HasVideoEngagement;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers with the same id that setVariable routes here (40), then
        // schedules the rebind.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setShowUploadStatus(@Nullable java.lang.Boolean ShowUploadStatus) {
        this.mShowUploadStatus = ShowUploadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public void setShowingAnimatedPreviewPrimer(@Nullable java.lang.Boolean ShowingAnimatedPreviewPrimer) {
        this.mShowingAnimatedPreviewPrimer = ShowingAnimatedPreviewPrimer;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public void setHasCTA(@Nullable java.lang.Boolean HasCTA) {
        this.mHasCTA = HasCTA;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setShowingEditVideoSpotlight(@Nullable java.lang.Boolean ShowingEditVideoSpotlight) {
        this.mShowingEditVideoSpotlight = ShowingEditVideoSpotlight;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public void setVideoTitle(@Nullable java.lang.String VideoTitle) {
        this.mVideoTitle = VideoTitle;
        synchronized(this) {
            // The title bit is checked only by the setText step, so changing the title touches no
            // visibility.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setUseAnimatedGif(@Nullable java.lang.Boolean UseAnimatedGif) {
        this.mUseAnimatedGif = UseAnimatedGif;
    }
    public void setVideoUploaded(@Nullable java.lang.Boolean VideoUploaded) {
        this.mVideoUploaded = VideoUploaded;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    public void setSkipForEngagement(@Nullable java.lang.Boolean SkipForEngagement) {
        this.mSkipForEngagement = SkipForEngagement;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    public void setNetworkErrors(@Nullable java.lang.Boolean NetworkErrors) {
        this.mNetworkErrors = NetworkErrors;
        synchronized(this) {
            // A network error change sets 0x1000, the bit that the network banner step checks.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setIsLandscape(@Nullable java.lang.Boolean IsLandscape) {
        this.mIsLandscape = IsLandscape;
    }
    public void setShowingChildFrame(@Nullable java.lang.Boolean ShowingChildFrame) {
        this.mShowingChildFrame = ShowingChildFrame;
        synchronized(this) {
            // Sets 0x4000, which lies inside the mask 0x104000 that both computes and applies the
            // visibility of the child frame.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setShowAnimatedPreview(@Nullable java.lang.Boolean ShowAnimatedPreview) {
        this.mShowAnimatedPreview = ShowAnimatedPreview;
        synchronized(this) {
            // Bit 0x8000 sits in two masks: 0x108000 for the animated preview's own visibility and
            // 0x118000 for slot 7, which depends on both the preview and the thumbnail.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public void setShowThumbnail(@Nullable java.lang.Boolean ShowThumbnail) {
        this.mShowThumbnail = ShowThumbnail;
        synchronized(this) {
            // Bit 0x10000 likewise feeds both the thumbnail's own visibility (mask 0x110000) and
            // slot 7 (mask 0x118000).
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public void setAllowReRecord(@Nullable java.lang.Boolean AllowReRecord) {
        this.mAllowReRecord = AllowReRecord;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setIsPushEnabled(@Nullable java.lang.Boolean IsPushEnabled) {
        this.mIsPushEnabled = IsPushEnabled;
        synchronized(this) {
            // Bit 0x40000 is in mask 0x140800, which is shared with skipForEngagement's bit 0x800,
            // because the normal behavior layout depends on both.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setIsLoadingEngagement(@Nullable java.lang.Boolean IsLoadingEngagement) {
        this.mIsLoadingEngagement = IsLoadingEngagement;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to both included bindings as well, so the whole tree observes the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ctaBadge.setLifecycleOwner(lifecycleOwner);
        shareUploadStatusSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the upload status sheet and 1 is the CTA badge, which matches the two
        // fields counted in the superclass call.
        switch (localFieldId) {
            case 0 :
                return onChangeShareUploadStatusSheet((com.lorrovio.prod.android.databinding.UploadStatusSheetBinding) object, fieldId);
            case 1 :
                return onChangeCtaBadge((com.lorrovio.prod.android.databinding.IncludeCTABadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareUploadStatusSheet(com.lorrovio.prod.android.databinding.UploadStatusSheetBinding ShareUploadStatusSheet, int fieldId) {
        // Only field id 0 marks this binding dirty (bit 0x1); any other id returns false and is
        // reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCtaBadge(com.lorrovio.prod.android.databinding.IncludeCTABadgeBinding CtaBadge, int fieldId) {
        // Same rule for the badge, which uses bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a setter running during this pass
        // marks a fresh mask that the next pass will see, and no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so each computation in this pass works from one set of
        // values.
        java.lang.Boolean hasVideoEngagement = mHasVideoEngagement;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean showUploadStatus = mShowUploadStatus;
        java.lang.Boolean showingAnimatedPreviewPrimer = mShowingAnimatedPreviewPrimer;
        java.lang.Boolean hasCTA = mHasCTA;
        java.lang.Boolean showingEditVideoSpotlight = mShowingEditVideoSpotlight;
        java.lang.String videoTitle = mVideoTitle;
        java.lang.Boolean videoUploaded = mVideoUploaded;
        java.lang.Boolean skipForEngagement = mSkipForEngagement;
        java.lang.Boolean networkErrors = mNetworkErrors;
        java.lang.Boolean showingChildFrame = mShowingChildFrame;
        java.lang.Boolean showAnimatedPreview = mShowAnimatedPreview;
        java.lang.Boolean showThumbnail = mShowThumbnail;
        java.lang.Boolean allowReRecord = mAllowReRecord;
        java.lang.Boolean isPushEnabled = mIsPushEnabled;
        java.lang.Boolean isLoadingEngagement = mIsLoadingEngagement;

        // Each computed value starts at 0 (View.VISIBLE) or false, and is written to a view only
        // when the step that computes it also ran.
        int videoEngagementEmptyContentVisibility = 0;
        int videoEngagementContentVisibility = 0;
        int mboundView16Visibility = 0;
        int shareUploadStatusSheetVisibility = 0;
        int shareVideoPreviewPrimerVisibility = 0;
        boolean hasCTAUnboxed = false;
        int editButtonVisibility = 0;
        int videoEngagementLayoutVisibility = 0;
        int networkBannerVisibility = 0;
        int shareChildFrameVisibility = 0;
        boolean showAnimatedPreviewUnboxed = false;
        int shareVideoAnimatedPreviewVisibility = 0;
        boolean showThumbnailUnboxed = false;
        int shareVideoThumbnailVisibility = 0;
        int reRecordButtonVisibility = 0;
        boolean isPushEnabledUnboxed = false;
        int mboundView15Visibility = 0;
        boolean skipForEngagementUnboxed = false;
        int normalBehaviorLayoutVisibility = 0;
        int mboundView7Visibility = 0;

        if ((dirtyFlags & 0x100004L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves as false; for
            // example, a null hasVideoEngagement makes the empty content VISIBLE and the content
            // GONE.
            boolean hasVideoEngagementUnboxed = ViewDataBinding.safeUnbox(hasVideoEngagement);
            if((dirtyFlags & 0x100004L) != 0) {
              if(hasVideoEngagementUnboxed) {
                  // The high bits set in this pass exist only in the local copy and record which
                  // branch each flag took, for the checks that come after.
                  dirtyFlags |= 0x400000000000L;
                      dirtyFlags |= 0x1000000000000L;
              }
              else {
                  dirtyFlags |= 0x200000000000L;
                      dirtyFlags |= 0x800000000000L;
              }
            }
            // The two engagement views are always set opposite each other, so exactly one of them
            // is shown.
            videoEngagementEmptyContentVisibility = hasVideoEngagementUnboxed ? View.GONE : View.VISIBLE;
            videoEngagementContentVisibility = hasVideoEngagementUnboxed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x100008L) != 0) {
            boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x100008L) != 0) {
              if(isLoadingUnboxed) {
                  dirtyFlags |= 0x400000000L;
              }
              else {
                  dirtyFlags |= 0x200000000L;
              }
            }
            mboundView16Visibility = isLoadingUnboxed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x100010L) != 0) {
            boolean showUploadStatusUnboxed = ViewDataBinding.safeUnbox(showUploadStatus);
            if((dirtyFlags & 0x100010L) != 0) {
              if(showUploadStatusUnboxed) {
                  dirtyFlags |= 0x400000L;
              }
              else {
                  dirtyFlags |= 0x200000L;
              }
            }
            shareUploadStatusSheetVisibility = showUploadStatusUnboxed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x100020L) != 0) {
            boolean showingAnimatedPreviewPrimerUnboxed = ViewDataBinding.safeUnbox(showingAnimatedPreviewPrimer);
            if((dirtyFlags & 0x100020L) != 0) {
              if(showingAnimatedPreviewPrimerUnboxed) {
                  dirtyFlags |= 0x40000000000L;
              }
              else {
                  dirtyFlags |= 0x20000000000L;
              }
            }
            shareVideoPreviewPrimerVisibility = showingAnimatedPreviewPrimerUnboxed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x100040L) != 0) {
            // hasCTAUnboxed is not turned into a visibility here; it is passed as a Boolean to the
            // badge binding further down.
            hasCTAUnboxed = ViewDataBinding.safeUnbox(hasCTA);
            if((dirtyFlags & 0x100040L) != 0) {
              if(hasCTAUnboxed) {
                  dirtyFlags |= 0x100000000000000L;
              }
              else {
                  dirtyFlags |= 0x80000000000000L;
              }
            }
        }

        if ((dirtyFlags & 0x100080L) != 0) {
            boolean showingEditVideoSpotlightUnboxed = ViewDataBinding.safeUnbox(showingEditVideoSpotlight);
            if((dirtyFlags & 0x100080L) != 0) {
              if(showingEditVideoSpotlightUnboxed) {
                  dirtyFlags |= 0x1000000L;
              }
              else {
                  dirtyFlags |= 0x800000L;
              }
            }
            // Inverted: the edit button is GONE while the edit spotlight is showing and VISIBLE
            // otherwise.
            editButtonVisibility = showingEditVideoSpotlightUnboxed ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x100400L) != 0) {
            boolean videoUploadedUnboxed = ViewDataBinding.safeUnbox(videoUploaded);
            if((dirtyFlags & 0x100400L) != 0) {
              if(videoUploadedUnboxed) {
                  dirtyFlags |= 0x4000000000000L;
              }
              else {
                  dirtyFlags |= 0x2000000000000L;
              }
            }
            videoEngagementLayoutVisibility = videoUploadedUnboxed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x101000L) != 0) {
            boolean networkErrorsUnboxed = ViewDataBinding.safeUnbox(networkErrors);
            if((dirtyFlags & 0x101000L) != 0) {
              if(networkErrorsUnboxed) {
                  dirtyFlags |= 0x100000000000L;
              }
              else {
                  dirtyFlags |= 0x80000000000L;
              }
            }
            networkBannerVisibility = networkErrorsUnboxed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x104000L) != 0) {
            boolean showingChildFrameUnboxed = ViewDataBinding.safeUnbox(showingChildFrame);
            if((dirtyFlags & 0x104000L) != 0) {
              if(showingChildFrameUnboxed) {
                  dirtyFlags |= 0x10000000L;
              }
              else {
                  dirtyFlags |= 0x8000000L;
              }
            }
            shareChildFrameVisibility = showingChildFrameUnboxed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x108000L) != 0) {
            showAnimatedPreviewUnboxed = ViewDataBinding.safeUnbox(showAnimatedPreview);
            if((dirtyFlags & 0x108000L) != 0) {
              if(showAnimatedPreviewUnboxed) {
                  dirtyFlags |= 0x4000000000L;
              }
              else {
                  dirtyFlags |= 0x2000000000L;
              }
            }
            shareVideoAnimatedPreviewVisibility = showAnimatedPreviewUnboxed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x118000L) != 0) {
            // Runs when either the thumbnail or the preview bit is dirty, because slot 7 needs the
            // thumbnail flag in both cases.
            showThumbnailUnboxed = ViewDataBinding.safeUnbox(showThumbnail);
            // The thumbnail's own visibility is worked out only under its narrower mask 0x110000,
            // so a change to the preview alone does not rewrite the thumbnail.
            if((dirtyFlags & 0x110000L) != 0) {
              if(showThumbnailUnboxed) {
                  dirtyFlags |= 0x4000000L;
              }
              else {
                  dirtyFlags |= 0x2000000L;
              }
            }
            if((dirtyFlags & 0x118000L) != 0) {
              if(showThumbnailUnboxed) {
                  // Bit 0x20000000000000, set on the false branch, tells the later step to also
                  // read showAnimatedPreview, since the preview decides slot 7 only when no
                  // thumbnail is shown.
                  dirtyFlags |= 0x40000000000000L;
              }
              else {
                  dirtyFlags |= 0x20000000000000L;
              }
            }
            if ((dirtyFlags & 0x110000L) != 0) {
                shareVideoThumbnailVisibility = showThumbnailUnboxed ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x120000L) != 0) {
            boolean allowReRecordUnboxed = ViewDataBinding.safeUnbox(allowReRecord);
            if((dirtyFlags & 0x120000L) != 0) {
              if(allowReRecordUnboxed) {
                  dirtyFlags |= 0x10000000000L;
              }
              else {
                  dirtyFlags |= 0x8000000000L;
              }
            }
            reRecordButtonVisibility = allowReRecordUnboxed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x140800L) != 0) {
            // Runs when either the push bit or the skip bit is dirty; the false branch sets
            // 0x20000000, which is the bit the next step checks.
            isPushEnabledUnboxed = ViewDataBinding.safeUnbox(isPushEnabled);
            if((dirtyFlags & 0x140800L) != 0) {
              if(isPushEnabledUnboxed) {
                  dirtyFlags |= 0x40000000L;
              }
              else {
                  dirtyFlags |= 0x20000000L;
              }
            }
        }

        if ((dirtyFlags & 0x180000L) != 0) {
            boolean isLoadingEngagementUnboxed = ViewDataBinding.safeUnbox(isLoadingEngagement);
            if((dirtyFlags & 0x180000L) != 0) {
              if(isLoadingEngagementUnboxed) {
                  dirtyFlags |= 0x10000000000000L;
              }
              else {
                  dirtyFlags |= 0x8000000000000L;
              }
            }
            mboundView15Visibility = isLoadingEngagementUnboxed ? View.VISIBLE : View.GONE;
        }

        // skipForEngagement is only needed when push notifications are disabled
        if ((dirtyFlags & 0x20000000L) != 0) {
            // Example: push disabled and skipForEngagement true gives true here, and the normal
            // behavior layout becomes VISIBLE; with a null skip flag it stays false and the layout
            // is GONE.
            skipForEngagementUnboxed = ViewDataBinding.safeUnbox(skipForEngagement);
        }

        // showAnimatedPreview is only needed when no thumbnail is shown
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            // Needed when only showThumbnail changed: the earlier preview step ran only under
            // 0x108000, so without this read a stored true preview would stay false and slot 7
            // would be wrongly shown.
            showAnimatedPreviewUnboxed = ViewDataBinding.safeUnbox(showAnimatedPreview);
            if((dirtyFlags & 0x108000L) != 0) {
              if(showAnimatedPreviewUnboxed) {
                  dirtyFlags |= 0x4000000000L;
              }
              else {
                  dirtyFlags |= 0x2000000000L;
              }
            }
        }

        if ((dirtyFlags & 0x140800L) != 0) {
            // isPushEnabled || skipForEngagement
            if (isPushEnabledUnboxed) {
                // Short-circuit: with push enabled the result is true whatever skipForEngagement
                // holds, which is why that flag was not read in this case.
                skipForEngagementUnboxed = true;
            }
            if((dirtyFlags & 0x140800L) != 0) {
              if(skipForEngagementUnboxed) {
                  dirtyFlags |= 0x1000000000L;
              }
              else {
                  dirtyFlags |= 0x800000000L;
              }
            }
            normalBehaviorLayoutVisibility = skipForEngagementUnboxed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x118000L) != 0) {
            // showThumbnail || showAnimatedPreview
            if (showThumbnailUnboxed) {
                // With a thumbnail shown the combined result is true without reading the preview.
                // For example, thumbnail false and preview true gives true, so slot 7 is GONE.
                showAnimatedPreviewUnboxed = true;
            }
            if((dirtyFlags & 0x118000L) != 0) {
              if(showAnimatedPreviewUnboxed) {
                  dirtyFlags |= 0x100000000L;
              }
              else {
                  dirtyFlags |= 0x80000000L;
              }
            }
            mboundView7Visibility = showAnimatedPreviewUnboxed ? View.GONE : View.VISIBLE;
        }

        // From here on each view is written only when the mask that produced its value is dirty,
        // so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x100040L) != 0) {

                // Hands the flag to the included badge binding, whose own pass below turns it into
                // view state.
                this.ctaBadge.setIsVisible(hasCTAUnboxed);
        }
        if ((dirtyFlags & 0x100080L) != 0) {
            this.editButton.setVisibility(editButtonVisibility);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            this.mboundView15.setVisibility(mboundView15Visibility);
        }
        if ((dirtyFlags & 0x100008L) != 0) {
            this.mboundView16.setVisibility(mboundView16Visibility);
        }
        if ((dirtyFlags & 0x118000L) != 0) {
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            this.networkBanner.setVisibility(networkBannerVisibility);
        }
        if ((dirtyFlags & 0x140800L) != 0) {
            this.normalBehaviorLayout.setVisibility(normalBehaviorLayoutVisibility);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            this.reRecordButton.setVisibility(reRecordButtonVisibility);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            this.shareChildFrame.setVisibility(shareChildFrameVisibility);
        }
        if ((dirtyFlags & 0x100010L) != 0) {
            // The visibility is set on the included layout's root view, which hides the whole
            // sheet.
            this.shareUploadStatusSheet.getRoot().setVisibility(shareUploadStatusSheetVisibility);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            this.shareVideoAnimatedPreview.setVisibility(shareVideoAnimatedPreviewVisibility);
        }
        if ((dirtyFlags & 0x100020L) != 0) {
            this.shareVideoPreviewPrimer.setVisibility(shareVideoPreviewPrimerVisibility);
        }
        if ((dirtyFlags & 0x110000L) != 0) {
            this.shareVideoThumbnail.setVisibility(shareVideoThumbnailVisibility);
        }
        if ((dirtyFlags & 0x100004L) != 0) {
            this.videoEngagementContent.setVisibility(videoEngagementContentVisibility);
            this.videoEngagementEmptyContent.setVisibility(videoEngagementEmptyContentVisibility);
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            this.videoEngagementLayout.setVisibility(videoEngagementLayoutVisibility);
        }
        if ((dirtyFlags & 0x100100L) != 0) {
            // Runs only on the title bit 0x100 or a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTitleText, videoTitle);
        }
        // Children run after this binding has pushed values such as the badge's visibility flag,
        // so they apply those values in this same pass.
        executeBindingsOn(ctaBadge);
        executeBindingsOn(shareUploadStatusSheet);
    }
    /**
     * The low bits mark changed variables and included bindings, and 0x100000 marks a full
     * invalidate; the higher bits are set only in executeBindings' local copy. The all-ones start
     * value is replaced by invalidateAll when the constructor finishes.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
