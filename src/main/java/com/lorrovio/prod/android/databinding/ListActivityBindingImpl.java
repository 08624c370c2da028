/*
 * Implements the activity_list binding by recording which bound values changed in a dirty-bit mask
 * and applying only the affected view updates on the next binding pass. Each setter stores its
 * value, sets its bit, notifies listeners and requests a rebind. executeBindings then snapshots
 * and clears the mask, turns the Boolean values into VISIBLE or GONE for the progress bar, the
 * previous and next buttons and the bottom bar, and sets the page text. The bottom bar shows
 * whenever either navigation flag is true. Every read or write of the mask happens under the
 * instance lock.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrovio.prod.android.R;

public class ListActivityBindingImpl extends ListActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots 6 to 11 of the bindings array. Slots 0 to 5 hold the views located by
   * their binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.listTitle, 7);
    sViewsWithIds.put(R.id.closeButton, 8);
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.scroll, 10);
    sViewsWithIds.put(R.id.content, 11);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final ProgressBar mboundView5;

  /**
   * Bits 0x1, 0x2, 0x4 and 0x8 mark currentPage, hasNext, isLoading and hasPrevious as changed,
   * and 0x10 means refresh everything. The constructor's invalidateAll call replaces this all-ones
   * start value with 0x10.
   */
  private  long mDirtyFlags = -1L;

  public ListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots cover the six tagged views plus the six id-mapped ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ListActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.Button) bindings[3]
        , (android.widget.ScrollView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[6]
        );
    // Clears the lookup tags on the views that were found by tag. The root instead gets this
    // binding as its tag through setRootTag.
    this.bottomBar.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.ProgressBar) bindings[5];
    this.mboundView5.setTag(null);
    this.nextButton.setTag(null);
    this.page.setTag(null);
    this.previousButton.setTag(null);
    setRootTag(root);
    // Schedules a first pass so every bound view is written once, even if no setter is ever
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the mask rather than ORing into it. 0x10 alone matches every mask tested in
        // executeBindings, so no per-variable bits are needed.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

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
   * Routes a variable by numeric id to its setter, using the same ids the setters pass to
   * notifyPropertyChanged. A value of the wrong type throws ClassCastException at the cast, and an
   * unknown id changes nothing and returns false.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (13 == variableId) {
      setCurrentPage((String) variable);
    }
    else if (34 == variableId) {
      setHasNext((Boolean) variable);
    }
    else if (52 == variableId) {
      setIsLoading((Boolean) variable);
    }
    else if (37 == variableId) {
      setHasPrevious((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrentPage(@Nullable String CurrentPage) {
    this.mCurrentPage = CurrentPage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners under this value's id. requestRebind then schedules
    // executeBindings instead of updating the views immediately.
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setHasNext(@Nullable Boolean HasNext) {
    this.mHasNext = HasNext;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  @Override
  public void setHasPrevious(@Nullable Boolean HasPrevious) {
    this.mHasPrevious = HasPrevious;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the mask in one locked step means a setter that runs during this pass
    // sets a fresh bit and triggers another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String currentPage = mCurrentPage;
    java.lang.Boolean hasNext = mHasNext;
    java.lang.Boolean isLoading = mIsLoading;
    java.lang.Boolean hasPrevious = mHasPrevious;
    // The locals default to false and 0. Each is meaningful only when its guarding mask matched,
    // and only then is the matching view written below.
    boolean hasNextUnboxed = false;
    boolean hasPreviousUnboxed = false;
    boolean showBottomBar = false;
    int nextButtonVisibility = 0;
    int progressVisibility = 0;
    int previousButtonVisibility = 0;
    int bottomBarVisibility = 0;

    // 0x12 means hasNext changed or a full refresh. safeUnbox turns a null Boolean into false, so
    // a null hasNext hides the next button. The 0x800 and 0x1000 bits only record the branch taken
    // in this local copy and are never stored back.
    if ((dirtyFlags & 0x12L) != 0) {
        hasNextUnboxed = ViewDataBinding.safeUnbox(hasNext);
        if(hasNextUnboxed) {
                dirtyFlags |= 0x1000L;
        }
        else {
                dirtyFlags |= 0x800L;
        }
        nextButtonVisibility = (hasNextUnboxed) ? View.VISIBLE : View.GONE;
    }
    // 0x14 means isLoading changed or a full refresh, and it drives only the progress bar.
    if ((dirtyFlags & 0x14L) != 0) {
        boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(isLoading);
        if(isLoadingUnboxed) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
        progressVisibility = (isLoadingUnboxed) ? View.VISIBLE : View.GONE;
    }
    // 0x1a covers hasNext, hasPrevious or a full refresh, because the bottom bar depends on both
    // flags. 0x20 is set here when there is no previous page, and the next block depends on it.
    if ((dirtyFlags & 0x1aL) != 0) {
        hasPreviousUnboxed = ViewDataBinding.safeUnbox(hasPrevious);
        if(hasPreviousUnboxed) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
        // 0x18 narrows the case to hasPrevious or a full refresh, the only cases where the
        // previous button itself must change.
        if((dirtyFlags & 0x18L) != 0) {
            if(hasPreviousUnboxed) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            previousButtonVisibility = (hasPreviousUnboxed) ? View.VISIBLE : View.GONE;
        }
    }
    // hasNext only matters for the bottom bar when there is no previous page
    if ((dirtyFlags & 0x20L) != 0) {
        // Reads hasNext for the case where only hasPrevious changed, when the 0x12 block did not
        // run. Example: setHasPrevious(false) gives a mask of 0x8. The 0x1a block adds 0x20, this
        // line reads hasNext, and the bottom bar then follows hasNext.
        hasNextUnboxed = ViewDataBinding.safeUnbox(hasNext);
        if((dirtyFlags & 0x12L) != 0) {
            if(hasNextUnboxed) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // Same as hasPrevious OR hasNext. If hasPrevious is true, hasNext is never needed, so
        // leaving it at its false default is harmless.
        showBottomBar = (hasPreviousUnboxed) ? true : hasNextUnboxed;
        if(showBottomBar) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
        bottomBarVisibility = (showBottomBar) ? View.VISIBLE : View.GONE;
    }

    // View writes come after every value is computed, and each one uses the same mask as its
    // computation. A view is therefore touched only when one of its inputs changed.
    if ((dirtyFlags & 0x1aL) != 0) {
        this.bottomBar.setVisibility(bottomBarVisibility);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        this.mboundView5.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.nextButton.setVisibility(nextButtonVisibility);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // The adapter receives the raw String, including null.
        TextViewBindingAdapter.setText(this.page, currentPage);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.previousButton.setVisibility(previousButtonVisibility);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding was built with zero local fields, so there are no
    // observable fields to react to.
    return false;
  }
}
