/*
 * Implements the teams binding by mapping the fragment_teams views into an 18-slot array and
 * turning each of the five Boolean inputs into VISIBLE or GONE on one view. Each setter ORs its
 * own bit into mDirtyFlags and requests a rebind. Construction and invalidateAll use 0x20, which
 * every mask test in executeBindings includes. executeBindings snapshots and clears the mask under
 * the lock, then updates only the views whose input bit or the 0x20 bit is set, leaving the other
 * views untouched.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class TeamsFragmentBindingImpl extends TeamsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 6 because slots 0 to 5 hold bound views without ids here: the root,
    // dialogFrame and the four mboundView fields.
    sViewsWithIds.put(R.id.swipeRefresh, 6);
    sViewsWithIds.put(R.id.header, 7);
    sViewsWithIds.put(R.id.personalHeader, 8);
    sViewsWithIds.put(R.id.personalCaret, 9);
    sViewsWithIds.put(R.id.personalList, 10);
    sViewsWithIds.put(R.id.adminHeader, 11);
    sViewsWithIds.put(R.id.adminOfListCaret, 12);
    sViewsWithIds.put(R.id.adminOfList, 13);
    sViewsWithIds.put(R.id.memberHeader, 14);
    sViewsWithIds.put(R.id.memberOfListCaret, 15);
    sViewsWithIds.put(R.id.memberOfList, 16);
    sViewsWithIds.put(R.id.saveButton, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * mboundView1 follows hasPersonalAccount; this one follows hasAdminOf.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  /**
   * Shown only while hasMemberOf is true.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  /**
   * Shown only while loading is true.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView4;

  public TeamsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array has 18 slots: six bound views without ids plus the twelve id-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private TeamsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 means no observable objects are watched, so onFieldChange returns
      // false for every id.
      super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        this.dialogFrame.setTag(null);
        // The mboundView fields are final, so they must be assigned here from their slots before
        // the first binding pass.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        // The 0x20 bit makes the first pass apply all five visibilities; any input still null at
        // that point gives GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested (0x21 through 0x30), so this single bit forces
                // every view to refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // changes nothing and returns false.
        if (81 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (36 == variableId) {
            setHasPersonalAccount((Boolean) variable);
        }
        else if (116 == variableId) {
            setShowingDialog((Boolean) variable);
        }
        else if (25 == variableId) {
            setHasAdminOf((Boolean) variable);
        }
        else if (33 == variableId) {
            setHasMemberOf((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x1 pairs with the 0x21 tests in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setHasPersonalAccount(@Nullable Boolean HasPersonalAccount) {
        this.mHasPersonalAccount = HasPersonalAccount;
        synchronized(this) {
            // Bit 0x2 pairs with the 0x22 tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setShowingDialog(@Nullable Boolean ShowingDialog) {
        this.mShowingDialog = ShowingDialog;
        synchronized(this) {
            // Bit 0x4 pairs with the 0x24 tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setHasAdminOf(@Nullable Boolean HasAdminOf) {
        this.mHasAdminOf = HasAdminOf;
        synchronized(this) {
            // Bit 0x8 pairs with the 0x28 tests.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setHasMemberOf(@Nullable Boolean HasMemberOf) {
        this.mHasMemberOf = HasMemberOf;
        synchronized(this) {
            // Bit 0x10 pairs with the 0x30 tests.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the lock, so a setter that runs after this point sets its
            // bit again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        int loadingViewVISIBLEViewGONE = 0;
        java.lang.Boolean hasPersonalAccount = mHasPersonalAccount;
        int hasPersonalAccountViewVISIBLEViewGONE = 0;
        java.lang.Boolean showingDialog = mShowingDialog;
        int showingDialogViewVISIBLEViewGONE = 0;
        java.lang.Boolean hasAdminOf = mHasAdminOf;
        int hasAdminOfViewVISIBLEViewGONE = 0;
        java.lang.Boolean hasMemberOf = mHasMemberOf;
        int hasMemberOfViewVISIBLEViewGONE = 0;

        // For example, after setLoading(true) alone the mask is 0x1. Since 0x1 & 0x21 is nonzero,
        // loading is read and VISIBLE is chosen, while 0x1 & 0x22 is zero, so the personal view is
        // skipped.
        if ((dirtyFlags & 0x21L) != 0) {


            // read loading ? View.VISIBLE : View.GONE
            loadingViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(loading)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {


            // read hasPersonalAccount ? View.VISIBLE : View.GONE
            hasPersonalAccountViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(hasPersonalAccount)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {


            // read showingDialog ? View.VISIBLE : View.GONE
            showingDialogViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(showingDialog)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {


            // read hasAdminOf ? View.VISIBLE : View.GONE
            hasAdminOfViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(hasAdminOf)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {


            // read hasMemberOf ? View.VISIBLE : View.GONE
            hasMemberOfViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(hasMemberOf)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each write uses the same mask test as its computation, so a view is only ever set with a
        // value computed in this pass.
        if ((dirtyFlags & 0x24L) != 0) {

            this.dialogFrame.setVisibility(showingDialogViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView1.setVisibility(hasPersonalAccountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView2.setVisibility(hasAdminOfViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView3.setVisibility(hasMemberOfViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Only this progress bar follows loading; swipeRefresh is not touched anywhere in this
            // class.
            this.mboundView4.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): hasPersonalAccount
        flag 2 (0x4L): showingDialog
        flag 3 (0x8L): hasAdminOf
        flag 4 (0x10L): hasMemberOf
        flag 5 (0x20L): null
    flag mapping end*/
}
