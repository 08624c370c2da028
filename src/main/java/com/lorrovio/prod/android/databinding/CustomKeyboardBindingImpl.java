/*
 * Concrete binding for the custom_keyboard layout: it resolves every view handle from a 44-slot
 * array built by mapBindings and keeps four Boolean flags in sync with the visibility of four
 * views. Each setter stores its value, raises one dirty bit under the instance lock and asks for a
 * rebind. executeBindings later takes and clears all bits at once, so several setter calls before
 * one pass collapse into a single update. Bit 0x10 marks a full refresh and is part of every group
 * mask, so invalidateAll reapplies all four visibilities.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class CustomKeyboardBindingImpl extends CustomKeyboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered with mapBindings. The included bars are found by id
        // like any other view and wrapped through their own bind methods in the constructor.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, covering slots 9 to 43. Slots 0 to
        // 8 are not listed here; they are filled from the layout's binding tags, and the
        // constructor later clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginBottombar, 9);
        sViewsWithIds.put(R.id.trialBottombar, 10);
        sViewsWithIds.put(R.id.statusBottombar, 11);
        sViewsWithIds.put(R.id.keyboardDropdown, 12);
        sViewsWithIds.put(R.id.bottomBar, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.swipeRefresh, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.cameraFrame, 17);
        sViewsWithIds.put(R.id.cameraSplashContent, 18);
        sViewsWithIds.put(R.id.copyContent, 19);
        sViewsWithIds.put(R.id.cameraSplashTitle, 20);
        sViewsWithIds.put(R.id.cameraSplashButton, 21);
        sViewsWithIds.put(R.id.cameraSplashCheckbox, 22);
        sViewsWithIds.put(R.id.loginIcon, 23);
        sViewsWithIds.put(R.id.loginSplashTitle, 24);
        sViewsWithIds.put(R.id.loginSplashButton, 25);
        sViewsWithIds.put(R.id.trialSplashIcon, 26);
        sViewsWithIds.put(R.id.trialSplashTitle, 27);
        sViewsWithIds.put(R.id.trialSplashButton, 28);
        sViewsWithIds.put(R.id.statusSplashIcon, 29);
        sViewsWithIds.put(R.id.statusSplashTitle, 30);
        sViewsWithIds.put(R.id.statusSplashButton, 31);
        sViewsWithIds.put(R.id.overlay, 32);
        sViewsWithIds.put(R.id.topbar, 33);
        sViewsWithIds.put(R.id.icon, 34);
        sViewsWithIds.put(R.id.indicatorBar, 35);
        sViewsWithIds.put(R.id.actionLayout, 36);
        sViewsWithIds.put(R.id.recordButtonLayout, 37);
        sViewsWithIds.put(R.id.recordIcon, 38);
        sViewsWithIds.put(R.id.indicatorRecord, 39);
        sViewsWithIds.put(R.id.videosButtonLayout, 40);
        sViewsWithIds.put(R.id.videosIcon, 41);
        sViewsWithIds.put(R.id.indicatorVideos, 42);
        sViewsWithIds.put(R.id.notificationBannerTitle, 43);
    }
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * 44 is the bindings array length: one more than 43, the highest slot used in sViewsWithIds.
     */
    public CustomKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 9 to 13 hold the included bars. Each is wrapped in its own binding only when
     * mapBindings found a view there; otherwise the field becomes null. Every other slot is cast
     * straight to its widget type, so a view of a different type fails here with
     * ClassCastException.
     */
    private CustomKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[36]
            , bindings[13] != null ? CustomKeyboardBottombarBinding.bind((android.view.View) bindings[13]) : null
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[42]
            , bindings[12] != null ? CustomFolderDropdownBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.RelativeLayout) bindings[7]
            , bindings[9] != null ? CustomKeyboardBottombarSimpleBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.ImageView) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , bindings[11] != null ? CustomKeyboardBottombarSimpleBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.Button) bindings[31]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[33]
            , bindings[10] != null ? CustomKeyboardBottombarSimpleBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.Button) bindings[28]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[41]
            );
        // Clears the binding tags on the tag-mapped views (slots 0 to 8) once they have been
        // resolved.
        this.coreContent.setTag(null);
        this.keyboardTopBarDropdownLayout.setTag(null);
        this.loginSplashContent.setTag(null);
        // The no-results view has no id, so it exists only as this private handle taken from slot
        // 2.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.notificationBanner.setTag(null);
        this.parent.setTag(null);
        this.progress.setTag(null);
        this.statusSplashContent.setTag(null);
        this.trialSplashContent.setTag(null);
        // Stores this binding on the root view so that later lookups on that root return this
        // instance.
        setRootTag(root);
        // Schedules the first pass. invalidateAll narrows the all-ones initial flags to the single
        // full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. The single-flag bits are 0x1 showNoResults, 0x2
                // showBanner, 0x4 isLoading and 0x8 showDropbox, and each group test in
                // executeBindings also includes 0x10. Assigning instead of ORing drops any pending
                // single bits, which the full refresh covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, that is, from a setter or invalidateAll until
        // executeBindings takes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match the ones each setter passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable. A value that is neither a
        // Boolean nor null throws ClassCastException from the cast.
        boolean variableSet = true;
        if (102 == variableId) {
            setShowNoResults((Boolean) variable);
        }
        else if (98 == variableId) {
            setShowBanner((Boolean) variable);
        }
        else if (52 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (99 == variableId) {
            setShowDropbox((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowNoResults(@Nullable Boolean ShowNoResults) {
        // Bit 0x1 limits the next pass to the no-results view unless a full refresh is also
        // pending. Example: setShowNoResults(true) followed by setIsLoading(false) leaves flags
        // 0x5, so one pass updates mboundView2 and progress and skips the banner and the dropdown.
        this.mShowNoResults = ShowNoResults;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this Bindable property. requestRebind schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setShowBanner(@Nullable Boolean ShowBanner) {
        // Bit 0x2 selects only the notificationBanner update.
        this.mShowBanner = ShowBanner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        // Bit 0x4 selects only the progress visibility update.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setShowDropbox(@Nullable Boolean ShowDropbox) {
        // Bit 0x8 selects only the keyboardTopBarDropdownLayout update.
        this.mShowDropbox = ShowDropbox;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, since the base was given zero local fields, so there
        // is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A setter that runs after the copy leaves its
        // bit set for a later pass instead of having it cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view update in this pass uses the same
        // value.
        java.lang.Boolean showNoResults = mShowNoResults;
        java.lang.Boolean showBanner = mShowBanner;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean showDropbox = mShowDropbox;
        boolean showBannerBooleanTrue = false;
        int mShowNoResultsViewVISIBLEViewGONE = 0;
        int isLoadingViewVISIBLEViewGONE = 0;
        int mShowBannerViewGONEViewVISIBLE = 0;
        boolean mShowNoResultsBooleanTrue = false;
        boolean isLoadingBooleanTrue = false;
        int mShowDropboxViewVISIBLEViewGONE = 0;
        boolean showDropboxBooleanTrue = false;

        // Example: after only setShowBanner, flags are 0x2, and 0x2 & 0x11 is 0, so this block and
        // the no-results update are skipped. After invalidateAll, 0x10 & 0x11 is non-zero and
        // every block runs.
        if ((dirtyFlags & 0x11L) != 0) {
            // read showNoResults
            mShowNoResultsBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(showNoResults);
            if((dirtyFlags & 0x11L) != 0) {
                if(mShowNoResultsBooleanTrue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read showNoResults ? View.VISIBLE : View.GONE
                mShowNoResultsViewVISIBLEViewGONE = ((mShowNoResultsBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox gives false for a null showBanner, so the banner stays GONE until true is set.
        // The local receives VISIBLE when showBanner is true and GONE otherwise.
        if ((dirtyFlags & 0x12L) != 0) {
            // read showBanner
            showBannerBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(showBanner);
            if((dirtyFlags & 0x12L) != 0) {
                if(showBannerBooleanTrue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read showBanner ? View.VISIBLE : View.GONE
                mShowBannerViewGONEViewVISIBLE = ((showBannerBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read isLoading
            isLoadingBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x14L) != 0) {
                if(isLoadingBooleanTrue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoadingBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read showDropbox
            showDropboxBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(showDropbox);
            if((dirtyFlags & 0x18L) != 0) {
                if(showDropboxBooleanTrue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read showDropbox ? View.VISIBLE : View.GONE
                mShowDropboxViewVISIBLEViewGONE = ((showDropboxBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A view is touched only when its group is dirty, so a pass for one flag leaves the other
        // three views as they are.
        if ((dirtyFlags & 0x18L) != 0) {

            this.keyboardTopBarDropdownLayout.setVisibility(mShowDropboxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView2.setVisibility(mShowNoResultsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.notificationBanner.setVisibility(mShowBannerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.progress.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }
}
