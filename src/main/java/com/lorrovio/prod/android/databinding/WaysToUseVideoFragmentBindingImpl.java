/*
 * Implements the fragment binding by recording changed bindable values in a bitmask, mDirtyFlags,
 * and applying only the matching view updates when executeBindings runs. Most setters store the
 * value, set its bit under the object lock, notify observers by id and request a rebind.
 * invalidateAll sets bit 0x20, which every update mask includes, so all views refresh.
 * executeBindings snapshots and clears the mask, then turns each boxed value into sub bar
 * visibility and list top margin, progress bar visibility, preview visibility and the category
 * text.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class WaysToUseVideoFragmentBindingImpl extends WaysToUseVideoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings fills a nine-slot array. Slots 0 to 5 hold tagged views from the layout, and
     * these entries add the id-only views at slots 6, 7 and 8, which the constructor then reads by
     * index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.closeBtn, 7);
        sViewsWithIds.put(R.id.subBarBack, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public WaysToUseVideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers must agree with sViewsWithIds and the layout tags. For example, closeBtn comes
     * from slot 7 because R.id.closeBtn was mapped to 7 above.
     */
    private WaysToUseVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings consumed on each tagged view; the id-only views
        // in slots 6 to 8 are left alone.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        this.subBar.setTag(null);
        this.videoPreview.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first executeBindings finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: it replaces the all-ones start value with just
                // 0x20. Every mask in executeBindings includes that bit, so a full rebind still
                // touches every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one from a setter whose rebind has not run yet, counts as
        // pending.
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
        if (133 == variableId) {
            setShowingVideosForCategory((Boolean) variable);
        }
        else if (52 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (112 == variableId) {
            setShowingCategories((Boolean) variable);
        }
        else if (132 == variableId) {
            setShowingVideoPreview((Boolean) variable);
        }
        else if (5 == variableId) {
            setCategoryName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowingVideosForCategory(@Nullable Boolean ShowingVideosForCategory) {
        this.mShowingVideosForCategory = ShowingVideosForCategory;
        synchronized(this) {
            // Bit 0x1 selects the sub bar and margin block, and the OR keeps bits from other
            // setters that have not been applied yet.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 133, that setVariable matches, so observers of that id see this
        // change.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setShowingCategories(@Nullable Boolean showingCategories) {
        this.mShowingCategories = showingCategories;
        // is never notified
    }
    public void setShowingVideoPreview(@Nullable Boolean showingVideoPreview) {
        this.mShowingVideoPreview = showingVideoPreview;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public void setCategoryName(@Nullable String categoryName) {
        this.mCategoryName = categoryName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one synchronized block, so a concurrent setter either lands
            // in this pass or sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxShowingVideosForCategoryRecyclerViewAndroidDimenWtuvFragmentContentMarginTopWtuvFragmentContentMarginTopZero = 0;
        // Each field is read once into a local, so the rest of the pass uses a single value for it
        // even if a setter runs meanwhile.
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean showingVideosForCategory = mShowingVideosForCategory;
        int androidxDatabindingViewDataBindingSafeUnboxShowingVideosForCategoryViewVISIBLEViewGONE = 0;
        boolean showingVideoPreview = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.Boolean showingVideoPreview_ = mShowingVideoPreview;
        int androidxDatabindingViewDataBindingSafeUnboxShowingVideoPreviewVISIBLEInt0VISIBLEGONE = 0;
        java.lang.String categoryName = mCategoryName;

        // Runs when bit 0x1 or the full-refresh bit 0x20 is set. For example, after
        // setShowingVideosForCategory(true) the mask is 0x1: subBar becomes VISIBLE and
        // recyclerView gets the content margin, while the loading, preview and text blocks are
        // skipped.
        if ((dirtyFlags & 0x21L) != 0) {



            // safeUnbox turns null into false, so a null flag hides subBar and uses the zero top
            // margin.
            showingVideoPreview = androidx.databinding.ViewDataBinding.safeUnbox(showingVideosForCategory);
            if((dirtyFlags & 0x21L) != 0) {
                if(showingVideoPreview) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


            // When the sub bar shows, recyclerView gets wtuv_fragment_content_margin_top; otherwise it
            // gets the zero top margin.
            androidxDatabindingViewDataBindingSafeUnboxShowingVideosForCategoryRecyclerViewAndroidDimenWtuvFragmentContentMarginTopWtuvFragmentContentMarginTopZero = showingVideoPreview ? R.dimen.wtuv_fragment_content_margin_top : R.dimen.wtuv_fragment_content_margin_top_zero;
            androidxDatabindingViewDataBindingSafeUnboxShowingVideosForCategoryViewVISIBLEViewGONE = showingVideoPreview ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x22L) != 0) {



            // The local named showingVideoPreview is reused here for the unboxed loading flag. A
            // null isLoading counts as false and hides the progress bar.
            showingVideoPreview = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x22L) != 0) {
                if(showingVideoPreview) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewVISIBLEViewGONE = showingVideoPreview ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x28L) != 0) {



            // Third reuse of the same local, now for the preview flag itself, so after this point
            // it no longer holds the sub bar or loading value.
            showingVideoPreview = androidx.databinding.ViewDataBinding.safeUnbox(showingVideoPreview_);
            if((dirtyFlags & 0x28L) != 0) {
                if(showingVideoPreview) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            androidxDatabindingViewDataBindingSafeUnboxShowingVideoPreviewVISIBLEInt0VISIBLEGONE = showingVideoPreview ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Mask 0x30 covers setCategoryName's bit 0x10 and the full refresh, and a null name is
        // passed to the adapter as it is.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categoryName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The margin goes to setMarginTop as an R.dimen resource id rather than a pixel value.
            com.lorrovio.prod.android.bindingAdapters.BindingAdaptersKt.setMarginTop(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxShowingVideosForCategoryRecyclerViewAndroidDimenWtuvFragmentContentMarginTopWtuvFragmentContentMarginTopZero);
            this.subBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowingVideosForCategoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.videoPreview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowingVideoPreviewVISIBLEInt0VISIBLEGONE);
        }
    }
    /**
     * Starts with every bit set. This initializer runs before the constructor body, where
     * invalidateAll narrows the mask to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
