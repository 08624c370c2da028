/*
 * Turns four bound values into visibility for the folders screen's panels. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits in one step, recomputes only the visibilities whose inputs
 * changed, and applies them to the views. The constructor resolves the views from the root by
 * slot, passes most of them to the parent class, and ends with invalidateAll so the first pass
 * sets every view. Bits 0x1, 0x2 and 0x4 belong to isLoading, isShowingDialog and mode, and 0x10
 * forces a full pass.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.activities.FolderMode;

public class FoldersActivityBindingImpl extends FoldersActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so every view is found by slot.
        sIncludes = null;
        // Views located by layout id fill slots 10 to 14; mapBindings fills slots 0 to 9 itself
        // from the layout's other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.foldersTitle, 10);
        sViewsWithIds.put(R.id.foldersUpdateLayoutRecycler, 11);
        sViewsWithIds.put(R.id.foldersCreateTextEdit, 12);
        sViewsWithIds.put(R.id.foldersEditTextEdit, 13);
        sViewsWithIds.put(R.id.newFolderButton, 14);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar loadingIndicator;

    public FoldersActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FoldersActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which is why
        // onFieldChange returns false. Each slot is cast to the view type the parent expects, so a
        // slot holding another view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[14]
            );
        // Clears the tags of the views resolved from slots 0 to 9; the views found by id in slots
        // 10 to 14 are left as they are.
        this.activityFoldersParent.setTag(null);
        this.bottomPanel.setTag(null);
        this.dialogFrame.setTag(null);
        this.foldersCloseButton.setTag(null);
        this.foldersCreateLayout.setTag(null);
        this.foldersDescription.setTag(null);
        this.foldersEditLayout.setTag(null);
        this.foldersSaveChangesButton.setTag(null);
        this.foldersUpdateLayout.setTag(null);
        // Slot 8 is kept private to this class because the parent constructor takes no progress
        // bar; only isLoading changes it.
        this.loadingIndicator = (android.widget.ProgressBar) bindings[8];
        this.loadingIndicator.setTag(null);
        // invalidateAll must come last, so the first executeBindings sees bit 0x10 and sets every
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them. 0x10 alone matches every mask tested in
     * executeBindings (0x11, 0x12, 0x14, 0x16), so one pass recomputes all visibilities.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set; it turns false once executeBindings has zeroed the flags
     * and no setter has run since.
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
     * Routes a value by its property id to the matching setter and returns false for an unknown
     * id. The cast throws ClassCastException on a value of the wrong type, while null passes the
     * cast and is stored as null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (66 == variableId) {
            setIsShowingDialog((java.lang.Boolean) variable);
        }
        else if (82 == variableId) {
            setMode((com.lorrovio.prod.android.activities.FolderMode) variable);
        }
        else if (45 == variableId) {
            setIsDeleting((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, then sets bit 0x1 under the lock that executeBindings uses to read and
     * clear the flags, so a change made during a pass is kept for the next one.
     * notifyPropertyChanged(52) informs observers and requestRebind schedules the pass.
     */
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Same steps with bit 0x2 and id 66; this bit feeds dialogFrame, foldersCloseButton and
     * bottomPanel.
     */
    @Override
    public void setIsShowingDialog(@Nullable java.lang.Boolean IsShowingDialog) {
        this.mIsShowingDialog = IsShowingDialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Bit 0x4, id 82. A mode change updates bottomPanel and every mode-driven layout, but leaves
     * dialogFrame and loadingIndicator untouched.
     */
    @Override
    public void setMode(@Nullable com.lorrovio.prod.android.activities.FolderMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setIsDeleting(@Nullable java.lang.Boolean IsDeleting) {
        this.mIsDeleting = IsDeleting;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs after this point
        // sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each bound value once into a local, so the whole pass works from one snapshot.
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean isShowingDialog = mIsShowingDialog;
        com.lorrovio.prod.android.activities.FolderMode mode = mMode;

        // The 0 and false defaults are never written to a view, because each result is applied
        // only under the mask that computes it.
        int isLoadingViewVISIBLEViewGONE = 0;
        int isShowingDialogViewGONEViewVISIBLE = 0;
        int isShowingDialogViewVISIBLEViewGONE = 0;
        boolean modeUpdating = false;
        boolean modeUpdatingListing = false;
        boolean modeUpdatingListingNotShowingDialog = false;
        boolean modeNotReady = false;
        boolean modeEditing = false;
        boolean modeCreating = false;
        boolean modeListing = false;
        boolean modeNotReadyNotListing = false;
        int modeUpdatingListingNotShowingDialogViewVISIBLEViewGONE = 0;
        int modeUpdatingListingViewVISIBLEViewGONE = 0;
        int modeEditingViewVISIBLEViewGONE = 0;
        int modeCreatingViewVISIBLEViewGONE = 0;
        int modeNotReadyNotListingViewVISIBLEViewGONE = 0;

        // Mask 0x11 covers an isLoading change or a full pass. safeUnbox turns a null Boolean into
        // false, so a null isLoading hides the indicator.
        if ((dirtyFlags & 0x11L) != 0) {



                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(isLoading)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x12 produces two opposite values, so exactly one of dialogFrame and
        // foldersCloseButton is visible. A null isShowingDialog counts as no dialog.
        if ((dirtyFlags & 0x12L) != 0) {



                // read isShowingDialog ? View.GONE : View.VISIBLE
                isShowingDialogViewGONEViewVISIBLE = ((ViewDataBinding.safeUnbox(isShowingDialog)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read isShowingDialog ? View.VISIBLE : View.GONE
                isShowingDialogViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(isShowingDialog)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x16 includes the dialog bit because bottomPanel depends on both mode and
        // isShowingDialog. Example: mode Listing with isShowingDialog true gives
        // modeUpdatingListing true, then !true is false, so the panel is GONE.
        if ((dirtyFlags & 0x16L) != 0) {


                // read mode == Updating
                modeUpdating = (mode) == (FolderMode.Updating);


                // read mode == Updating ? true : mode == Listing
                modeUpdatingListing = ((modeUpdating) ? (true) : ((mode) == (FolderMode.Listing)));


                // the bottom panel is shown only while updating or listing and no dialog is open
                modeUpdatingListingNotShowingDialog = ((modeUpdatingListing) ? (!ViewDataBinding.safeUnbox(isShowingDialog)) : (false));


                modeUpdatingListingNotShowingDialogViewVISIBLEViewGONE = ((modeUpdatingListingNotShowingDialog) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Any flags that match 0x14 also match 0x16, so modeUpdatingListing, read at the end of
        // this block, has already been computed.
        if ((dirtyFlags & 0x14L) != 0) {


                // read mode != Ready
                modeNotReady = (mode) != (FolderMode.Ready);


                // read mode == Editing
                modeEditing = (mode) == (FolderMode.Editing);


                // read mode == Creating
                modeCreating = (mode) == (FolderMode.Creating);


                // read mode == Listing
                modeListing = (mode) == (FolderMode.Listing);


                // read mode != Ready ? mode != Listing : false
                modeNotReadyNotListing = ((modeNotReady) ? (!modeListing) : (false));


                modeEditingViewVISIBLEViewGONE = ((modeEditing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                modeCreatingViewVISIBLEViewGONE = ((modeCreating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // Save-changes shows for any mode other than Ready and Listing. Example: Editing
                // gives modeNotReady true and modeListing false, so VISIBLE. A null mode also
                // gives VISIBLE, since null equals neither constant.
                modeNotReadyNotListingViewVISIBLEViewGONE = ((modeNotReadyNotListing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // foldersDescription and foldersUpdateLayout share this value; unlike bottomPanel,
                // it ignores the dialog.
                modeUpdatingListingViewVISIBLEViewGONE = ((modeUpdatingListing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are set in a second stage under the same masks, so each view is touched only when
        // one of its inputs changed.
        if ((dirtyFlags & 0x16L) != 0) {

            this.bottomPanel.setVisibility(modeUpdatingListingNotShowingDialogViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.dialogFrame.setVisibility(isShowingDialogViewVISIBLEViewGONE);
            this.foldersCloseButton.setVisibility(isShowingDialogViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.foldersCreateLayout.setVisibility(modeCreatingViewVISIBLEViewGONE);
            this.foldersDescription.setVisibility(modeUpdatingListingViewVISIBLEViewGONE);
            this.foldersEditLayout.setVisibility(modeEditingViewVISIBLEViewGONE);
            this.foldersSaveChangesButton.setVisibility(modeNotReadyNotListingViewVISIBLEViewGONE);
            this.foldersUpdateLayout.setVisibility(modeUpdatingListingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.loadingIndicator.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
