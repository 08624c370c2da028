/*
 * Binds the video screen layout to Boolean flags and turns them into view visibilities. The
 * constructor collects the inflated tree into 25 slots, hands the views and included bindings to
 * the base class, and ends with invalidateAll. Most setters store their value, set one dirty bit
 * and request a rebind. executeBindings later snapshots and clears the bits under the object lock,
 * recomputes only the visibilities whose bits are set, and applies them. The two included
 * empty-state bindings follow this binding: lifecycle owner, invalidation, pending checks and
 * execution are all forwarded to them.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the video fragment layout. The view fields it clears tags on and the
 * m-prefixed variables it writes are inherited from VideoFragmentBinding, since none are declared
 * here.
 */
public class VideoFragmentBindingImpl extends VideoFragmentBinding {

    /**
     * Describes the two layouts included under slot 5. mapBindings puts their bindings in slots 15
     * and 16, which the constructor casts to the no-network and empty-videos bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views to their slot in the bindings array, so mapBindings can place
     * them by id. Slots 12, 13 and 14 hold views that the constructor wraps with their own bind
     * calls.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the size of the bindings array and must match the count passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(5, 
            new String[] {"content_videos_no_network", "content_videos_empty"},
            new int[] {15, 16},
            new int[] {com.lorrovio.prod.android.R.layout.content_videos_no_network,
                com.lorrovio.prod.android.R.layout.content_videos_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.search, 12);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.fragment_video_trialhandler, 13);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.fragment_video_label_dropdown, 14);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.fragment_video_gallery_title, 17);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.video_gallery_add_button, 18);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.fragmentPlacard, 19);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.fragment_videos_recycler, 20);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.fragment_video_swipe_refresh_overlay, 21);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoSelectionCloseBtn, 22);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoSelectionText, 23);
        sViewsWithIds.put(com.lorrovio.prod.android.R.id.videoSelectionDeleteBtn, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * TextView in slot 6. Its only binding is its visibility, which is driven by showNoResults.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Collects the views of the inflated tree into a 25-slot array before the private constructor
     * runs.
     */
    public VideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private VideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: index 0 is the no-network binding and index 1
        // the empty-videos binding, matching onFieldChange. Slots 12, 13 and 14 are wrapped by
        // their own bind calls only when a view was found there; otherwise those bindings are
        // null.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (bindings[14] != null) ? com.lorrovio.prod.android.databinding.CustomFolderDropdownBinding.bind((View) bindings[14]) : null
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (bindings[13] != null) ? com.lorrovio.prod.android.databinding.FragmentTrialhandlerBinding.bind((View) bindings[13]) : null
            , (com.lorrovio.prod.android.databinding.ContentVideosNoNetworkBinding) bindings[15]
            , (com.lorrovio.prod.android.databinding.ContentVideosEmptyBinding) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (bindings[12] != null) ? com.lorrovio.prod.android.databinding.IncludeSearchbarBinding.bind((View) bindings[12]) : null
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the binding tags that mapBindings read to place these views.
        this.fragmentErrorSwipeRefresh.setTag(null);
        this.fragmentVideoCore.setTag(null);
        this.fragmentVideoDialogFrame.setTag(null);
        this.fragmentVideoLabelDropdownParent.setTag(null);
        this.fragmentVideoLabelDropdownPlacard.setTag(null);
        this.fragmentVideoProgress.setTag(null);
        this.fragmentVideoSwipeRefresh.setTag(null);
        this.fragmentVideoToolbar.setTag(null);
        // Registers both included bindings as contained in this one, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.fragmentVideosNoNetworkLayout);
        setContainedBinding(this.fragmentVideosNoVideosLayout);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.videoSelectionLayout.setTag(null);
        this.videoUploadButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass computes and applies every visibility.
        invalidateAll();
    }

    /**
     * Assigning 0x800 replaces any pending bits. This is enough because every mask tested in
     * executeBindings includes 0x800, so one pass recomputes all values. The included bindings are
     * invalidated as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        fragmentVideosNoNetworkLayout.invalidateAll();
        fragmentVideosNoVideosLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or either included binding reports pending
     * work. Its own flags are read under the lock; the children are asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentVideosNoNetworkLayout.hasPendingBindings()) {
            return true;
        }
        if (fragmentVideosNoVideosLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids it does not handle. A
     * non-Boolean value for a known id fails the cast with ClassCastException. A null value is
     * passed on and later unboxes to false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (102 == variableId) {
            setShowNoResults((java.lang.Boolean) variable);
        }
        else if (101 == variableId) {
            setShowNoNetwork((java.lang.Boolean) variable);
        }
        else if (119 == variableId) {
            setShowingFilter((java.lang.Boolean) variable);
        }
        else if (76 == variableId) {
            setIsUploadEnabled((java.lang.Boolean) variable);
        }
        else if (116 == variableId) {
            setShowingDialog((java.lang.Boolean) variable);
        }
        else if (52 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setFilterIsOpen((java.lang.Boolean) variable);
        }
        else if (60 == variableId) {
            setIsSelectionModeEnabled((java.lang.Boolean) variable);
        }
        else if (103 == variableId) {
            setShowNoVideos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * These setters share one order: store the value, OR their own dirty bit under the lock,
     * notify observers of the property id, then request a rebind. Bit 0x4 here is tested by masks
     * 0x804 and 0xc0c, so it refreshes both the no-results text and the error-state swap.
     */
    @Override
    public void setShowNoResults(@Nullable java.lang.Boolean ShowNoResults) {
        this.mShowNoResults = ShowNoResults;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds masks 0x808 and 0xc0c: the no-network layout and the error-state swap.
     */
    @Override
    public void setShowNoNetwork(@Nullable java.lang.Boolean ShowNoNetwork) {
        this.mShowNoNetwork = ShowNoNetwork;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives both label dropdown views through mask 0x810.
     */
    @Override
    public void setShowingFilter(@Nullable java.lang.Boolean ShowingFilter) {
        this.mShowingFilter = ShowingFilter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives only the upload button, through mask 0x820.
     */
    @Override
    public void setIsUploadEnabled(@Nullable java.lang.Boolean IsUploadEnabled) {
        this.mIsUploadEnabled = IsUploadEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives the dialog frame through mask 0x840.
     */
    @Override
    public void setShowingDialog(@Nullable java.lang.Boolean ShowingDialog) {
        this.mShowingDialog = ShowingDialog;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives the progress bar through mask 0x880.
     */
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setFilterIsOpen(@Nullable java.lang.Boolean FilterIsOpen) {
        this.mFilterIsOpen = FilterIsOpen;
    }
    /**
     * Bit 0x200 drives the selection layout through mask 0xa00.
     */
    @Override
    public void setIsSelectionModeEnabled(@Nullable java.lang.Boolean IsSelectionModeEnabled) {
        this.mIsSelectionModeEnabled = IsSelectionModeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x400 feeds masks 0xc00 and 0xc0c: the empty-videos layout and the error-state swap.
     */
    @Override
    public void setShowNoVideos(@Nullable java.lang.Boolean ShowNoVideos) {
        this.mShowNoVideos = ShowNoVideos;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both included bindings so they observe under the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentVideosNoNetworkLayout.setLifecycleOwner(lifecycleOwner);
        fragmentVideosNoVideosLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when an observed local field reports a change; ids 0 and 1 are the
     * two included bindings. Returning true makes the base class schedule a rebind. Any other id
     * returns false and nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentVideosNoNetworkLayout((com.lorrovio.prod.android.databinding.ContentVideosNoNetworkBinding) object, fieldId);
            case 1 :
                return onChangeFragmentVideosNoVideosLayout((com.lorrovio.prod.android.databinding.ContentVideosEmptyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and asks for a rebind. Other field ids of the included binding
     * are ignored here.
     */
    private boolean onChangeFragmentVideosNoNetworkLayout(com.lorrovio.prod.android.databinding.ContentVideosNoNetworkBinding FragmentVideosNoNetworkLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeFragmentVideosNoVideosLayout(com.lorrovio.prod.android.databinding.ContentVideosEmptyBinding FragmentVideosNoVideosLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Snapshots the dirty bits and clears them under the lock, so a setter running during this
     * pass sets a fresh bit for the next pass instead of being lost. Bits above 0x800 never reach
     * the field. They are added only to the local copy, to record which branch each flag took, and
     * later steps test them to decide whether a value still needs reading.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so every step of the pass sees the same values
        // even if a setter runs meanwhile.
        java.lang.Boolean showNoResults = mShowNoResults;
        java.lang.Boolean showNoNetwork = mShowNoNetwork;
        java.lang.Boolean showingFilter = mShowingFilter;
        java.lang.Boolean isUploadEnabled = mIsUploadEnabled;
        java.lang.Boolean showingDialog = mShowingDialog;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean isSelectionModeEnabled = mIsSelectionModeEnabled;
        java.lang.Boolean showNoVideos = mShowNoVideos;
        // These defaults are never applied on their own, because each view is only updated when
        // its mask matches. A visibility of 0 equals View.VISIBLE.
        boolean showNoResultsUnboxed = false;
        int mboundView6Visibility = 0;
        boolean showNoNetworkUnboxed = false;
        boolean noNetworkLayoutIsVisible = false;
        int labelDropdownVisibility = 0;
        int uploadButtonVisibility = 0;
        int dialogFrameVisibility = 0;
        int progressVisibility = 0;
        int selectionLayoutVisibility = 0;
        boolean showNoVideosUnboxed = false;
        boolean noVideosLayoutIsVisible = false;
        boolean showNoVideosOrNoNetwork = false;
        boolean showErrorState = false;
        int errorSwipeRefreshVisibility = 0;
        int videoSwipeRefreshVisibility = 0;

        // safeUnbox turns null into false, so an unset flag hides its view. Example: showNoResults
        // is null and bit 0x4 is set, which gives GONE for the text in slot 6.
        if ((dirtyFlags & 0x804L) != 0) {
                // read showNoResults
                showNoResultsUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showNoResults);
            if((dirtyFlags & 0x804L) != 0) {
                if(showNoResultsUnboxed) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                // read showNoResults ? VISIBLE : GONE
                mboundView6Visibility = ((showNoResultsUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // showNoNetwork is kept as a boolean for the included layout rather than turned into a
        // visibility here.
        if ((dirtyFlags & 0x808L) != 0) {
                // read showNoNetwork
                showNoNetworkUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showNoNetwork);
            if((dirtyFlags & 0x808L) != 0) {
                if(showNoNetworkUnboxed) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                noNetworkLayoutIsVisible = showNoNetworkUnboxed;
        }
        if ((dirtyFlags & 0x810L) != 0) {
                // read showingFilter
                boolean showingFilterUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showingFilter);
            if((dirtyFlags & 0x810L) != 0) {
                if(showingFilterUnboxed) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read showingFilter ? VISIBLE : GONE
                labelDropdownVisibility = ((showingFilterUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x820L) != 0) {
                // read isUploadEnabled
                boolean isUploadEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isUploadEnabled);
            if((dirtyFlags & 0x820L) != 0) {
                if(isUploadEnabledUnboxed) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // read isUploadEnabled ? VISIBLE : GONE
                uploadButtonVisibility = ((isUploadEnabledUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x840L) != 0) {
                // read showingDialog
                boolean showingDialogUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showingDialog);
            if((dirtyFlags & 0x840L) != 0) {
                if(showingDialogUnboxed) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
                // read showingDialog ? VISIBLE : GONE
                dialogFrameVisibility = ((showingDialogUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x880L) != 0) {
                // read isLoading
                boolean isLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x880L) != 0) {
                if(isLoadingUnboxed) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // read isLoading ? VISIBLE : GONE
                progressVisibility = ((isLoadingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa00L) != 0) {
                // read isSelectionModeEnabled
                boolean isSelectionModeEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isSelectionModeEnabled);
            if((dirtyFlags & 0xa00L) != 0) {
                if(isSelectionModeEnabledUnboxed) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read isSelectionModeEnabled ? VISIBLE : GONE
                selectionLayoutVisibility = ((isSelectionModeEnabledUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc0c also covers showNoResults and showNoNetwork, so showNoVideos is read whenever
        // the error state must be recomputed, even if it did not change. Its own layout is updated
        // only under the narrower 0xc00 mask. Bit 0x40000000 marks it false, which the next step
        // needs.
        if ((dirtyFlags & 0xc0cL) != 0) {
                // read showNoVideos
                showNoVideosUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showNoVideos);
            if((dirtyFlags & 0xc00L) != 0) {
                if(showNoVideosUnboxed) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xc0cL) != 0) {
                if(showNoVideosUnboxed) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0xc00L) != 0) {
                noVideosLayoutIsVisible = showNoVideosUnboxed;
            }
        }

        // showNoNetwork is only needed here when showNoVideos is false
        if ((dirtyFlags & 0x40000000L) != 0) {
                // Reads the same field as the 0x808 step, so both reads agree when both run. When
                // only showNoVideos changed, this is the first read of showNoNetwork in the pass.
                showNoNetworkUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showNoNetwork);
            if((dirtyFlags & 0x808L) != 0) {
                if(showNoNetworkUnboxed) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }

        // Works like a short-circuit OR: showNoNetwork counts only when showNoVideos is false, and
        // the branch bit 0x10000 gates the next read. Example: showNoVideos false and
        // showNoNetwork true give true and bit 0x20000, so showNoResults is skipped.
        if ((dirtyFlags & 0xc0cL) != 0) {
                // read showNoVideos || showNoNetwork
                showNoVideosOrNoNetwork = ((showNoVideosUnboxed) ? (true) : (showNoNetworkUnboxed));
            if((dirtyFlags & 0xc0cL) != 0) {
                if(showNoVideosOrNoNetwork) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        // showNoResults is only needed here when neither showNoVideos nor showNoNetwork is set
        if ((dirtyFlags & 0x10000L) != 0) {
                // Runs only when neither earlier flag was true, so the last operand of the chain
                // is read only when it can change the result.
                showNoResultsUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showNoResults);
            if((dirtyFlags & 0x804L) != 0) {
                if(showNoResultsUnboxed) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }

        // Finishes the chain. Example: all three false gives false, so the error swipe refresh is
        // GONE and the video swipe refresh VISIBLE. If any one is true the two are reversed, so
        // exactly one of them is visible after any pass under 0xc0c.
        if ((dirtyFlags & 0xc0cL) != 0) {
                // read showNoVideos || showNoNetwork || showNoResults
                showErrorState = ((showNoVideosOrNoNetwork) ? (true) : (showNoResultsUnboxed));
            if((dirtyFlags & 0xc0cL) != 0) {
                if(showErrorState) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
                errorSwipeRefreshVisibility = ((showErrorState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                videoSwipeRefreshVisibility = ((showErrorState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are updated only for masks that fired, so a view whose flag did not change keeps
        // the visibility from the last pass.
        if ((dirtyFlags & 0xc0cL) != 0) {
            this.fragmentErrorSwipeRefresh.setVisibility(errorSwipeRefreshVisibility);
            this.fragmentVideoSwipeRefresh.setVisibility(videoSwipeRefreshVisibility);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.fragmentVideoDialogFrame.setVisibility(dialogFrameVisibility);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.fragmentVideoLabelDropdownParent.setVisibility(labelDropdownVisibility);
            this.fragmentVideoLabelDropdownPlacard.setVisibility(labelDropdownVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.fragmentVideoProgress.setVisibility(progressVisibility);
        }
        // The included layouts receive a boolean through their own setter rather than a
        // visibility. They apply it in their own executeBindings, which runs below.
        if ((dirtyFlags & 0x808L) != 0) {
            this.fragmentVideosNoNetworkLayout.setIsVisible(noNetworkLayoutIsVisible);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.fragmentVideosNoVideosLayout.setIsVisible(noVideosLayoutIsVisible);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.videoSelectionLayout.setVisibility(selectionLayoutVisibility);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.videoUploadButton.setVisibility(uploadButtonVisibility);
        }
        // Runs the included bindings after this binding has pushed its values to them, so the
        // setIsVisible calls above take effect in the same pass.
        executeBindingsOn(fragmentVideosNoNetworkLayout);
        executeBindingsOn(fragmentVideosNoVideosLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
