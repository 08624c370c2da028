/*
 * Binds the three Boolean variables of DialogReviewFeedbackBinding to the visibility of three
 * panels: confirmation, content and starLayout. Each setter stores its value, ORs its own dirty
 * bit, announces the property and requests a rebind. executeBindings later takes and clears the
 * bits under the monitor, and updates only the panels whose masks match. Bit 0x8, set by
 * invalidateAll, belongs to every mask, so the first rebind after construction updates all three
 * panels.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class DialogReviewFeedbackBindingImpl extends DialogReviewFeedbackBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 to 21 are found by id. Slots 0 to 3 (root, content, starLayout, confirmation) are not
   * listed; those are the views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.captureLayout, 4);
    sViewsWithIds.put(R.id.closeButton, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.description, 7);
    sViewsWithIds.put(R.id.star1, 8);
    sViewsWithIds.put(R.id.star2, 9);
    sViewsWithIds.put(R.id.star3, 10);
    sViewsWithIds.put(R.id.star4, 11);
    sViewsWithIds.put(R.id.star5, 12);
    sViewsWithIds.put(R.id.editTextLayout, 13);
    sViewsWithIds.put(R.id.editText, 14);
    sViewsWithIds.put(R.id.charLength, 15);
    sViewsWithIds.put(R.id.sendButton, 16);
    sViewsWithIds.put(R.id.cancelButton, 17);
    sViewsWithIds.put(R.id.confirmationIcon, 18);
    sViewsWithIds.put(R.id.confirmationTitle, 19);
    sViewsWithIds.put(R.id.confirmationDescription, 20);
    sViewsWithIds.put(R.id.confirmationOkButton, 21);
  }

  /**
   * Bits 0x1, 0x2 and 0x4 mark a changed variable, and 0x8 marks a full refresh. All of them are
   * read and cleared under this object's monitor.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public DialogReviewFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns 22 slots, from the root at 0 up to confirmationOkButton at 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private DialogReviewFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reorders slots into the superclass's parameter order, e.g. slot 3 becomes confirmation, slot
    // 1 becomes content and slot 2 becomes starLayout. The local field count is 0, so nothing is
    // observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.Button) bindings[21]
        , (android.widget.TextView) bindings[19]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[14]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.Button) bindings[16]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the tags on the four views found without ids, then setRootTag records this binding on
    // root.
    this.confirmation.setTag(null);
    this.content.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.starLayout.setTag(null);
    setRootTag(root);
    // Sets 0x8 and schedules the first pass, so all three panels get a visibility even if no
    // setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is included in all three masks (0x9, 0xa, 0xc) tested in executeBindings, so it
        // forces every panel to update.
        mDirtyFlags = 0x8L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (114 == variableId) {
      setShowingConfirmation((Boolean) variable);
    }
    else if (115 == variableId) {
      setShowingContent((Boolean) variable);
    }
    else if (105 == variableId) {
      setShowStarRating((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShowingConfirmation(@Nullable Boolean ShowingConfirmation) {
    // Stores first, then marks bit 0x1 under the lock, notifies listeners of id 114, and requests
    // a rebind. Calls to several setters before the rebind runs OR their bits together and are
    // handled in one pass.
    this.mShowingConfirmation = ShowingConfirmation;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(114);
    super.requestRebind();
  }

  public void setShowingContent(@Nullable Boolean ShowingContent) {
    // Same sequence as the setter above, using bit 0x2 and property id 115.
    this.mShowingContent = ShowingContent;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(115);
    super.requestRebind();
  }

  public void setShowStarRating(@Nullable Boolean ShowStarRating) {
    // Same sequence, using bit 0x4 and property id 105.
    this.mShowStarRating = ShowStarRating;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Works on a local copy of the flags taken and cleared under the lock. A setter that runs
    // during this pass sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are read after the lock is released, so a value written later than the
    // snapshot may still be picked up in this pass.
    java.lang.Boolean showingConfirmation = mShowingConfirmation;
    java.lang.Boolean showingContent = mShowingContent;
    java.lang.Boolean showStarRating = mShowStarRating;

    int showingConfirmationViewVISIBLEViewGONE = 0;
    int showingContentViewVISIBLEViewGONE = 0;
    boolean showingContent1 = false;
    boolean showingConfirmation1 = false;
    int showStarRatingViewVISIBLEViewGONE = 0;
    boolean showStarRating1 = false;

    // 0x9 is 0x1 | 0x8: it matches when showingConfirmation changed or on a full refresh. For
    // example, after only setShowingContent the flags are 0x2, so this block and the 0xc block are
    // skipped.
    if ((dirtyFlags & 0x9L) != 0) {

      // A null Boolean leaves showingConfirmation1 false, so null hides the panel just as false
      // does.
      if (showingConfirmation != null) {
        // read showingConfirmation
        showingConfirmation1 = showingConfirmation;
      }
      if((dirtyFlags & 0x9L) != 0) {
        if(showingConfirmation1) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }

        // read showingConfirmation ? View.VISIBLE : View.GONE
        showingConfirmationViewVISIBLEViewGONE = ((showingConfirmation1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0xa is 0x2 | 0x8: it matches when showingContent changed or on a full refresh.
    if ((dirtyFlags & 0xaL) != 0) {

      if (showingContent != null) {
        // read showingContent
        showingContent1 = showingContent;
      }
      if((dirtyFlags & 0xaL) != 0) {
        if(showingContent1) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

        // read showingContent ? View.VISIBLE : View.GONE
        showingContentViewVISIBLEViewGONE = ((showingContent1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0xc is 0x4 | 0x8: it matches when showStarRating changed or on a full refresh.
    if ((dirtyFlags & 0xcL) != 0) {

      if (showStarRating != null) {
        // read showStarRating
        showStarRating1 = showStarRating;
      }
      if((dirtyFlags & 0xcL) != 0) {
        if(showStarRating1) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }

        // read showStarRating ? View.VISIBLE : View.GONE
        showStarRatingViewVISIBLEViewGONE = ((showStarRating1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Views are touched only for matching masks, so a pass started by one setter leaves the other
    // two panels as they were. For example, flags 0x4 update starLayout alone.
    if ((dirtyFlags & 0x9L) != 0) {
      this.confirmation.setVisibility(showingConfirmationViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.content.setVisibility(showingContentViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.starLayout.setVisibility(showStarRatingViewVISIBLEViewGONE);
    }
  }

}
