/*
 * Implements the edit-video binding by recording which inputs changed in a bit mask and redrawing
 * only the views those inputs affect. setHasChangeOccurred and setShowingDialog each store their
 * value, set a bit, notify property listeners and request a rebind. invalidateAll sets a bit that
 * forces every update. executeBindings later takes and clears the mask under the instance lock,
 * then recolours the save button and shows or hides the bottom bar according to which bits are
 * set. setHasCTA and setCta only store their values, and executeBindings never reads them.
 */
package com.lorrovio.prod.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorrovio.labs.api.CTAObject;
import com.lorrovio.prod.android.R;

public class EditVideoBindingImpl extends EditVideoBinding  {

    /**
     * sIncludes is null, so no include layouts are mapped through it; the two include roots are
     * found by id through sViewsWithIds instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are absent because
        // those views are found by their layout tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctaThumbnail, 4);
        sViewsWithIds.put(R.id.ctaEdit, 5);
        sViewsWithIds.put(R.id.topBar, 6);
        sViewsWithIds.put(R.id.title_edit_title, 7);
        sViewsWithIds.put(R.id.closeButton, 8);
        sViewsWithIds.put(R.id.edit_video_text_scroll, 9);
        sViewsWithIds.put(R.id.titleLayout, 10);
        sViewsWithIds.put(R.id.title_edit_sub_title, 11);
        sViewsWithIds.put(R.id.title_edit_text, 12);
        sViewsWithIds.put(R.id.buttonLayout, 13);
        sViewsWithIds.put(R.id.editThumbnailButton, 14);
        sViewsWithIds.put(R.id.addEditLabelsButton, 15);
        sViewsWithIds.put(R.id.editVideoBottomBarDownload, 16);
        sViewsWithIds.put(R.id.editVideoBottomBarDelete, 17);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public EditVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array, one slot per view index 0 to 17. The private
        // constructor then casts each slot to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private EditVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 hold the include roots; each is wrapped by its own binding's bind when
        // present, and left null otherwise. A local field count of 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , bindings[5] != null ? IncludeCtaEditBinding.bind((android.view.View) bindings[5]) : null
            , bindings[4] != null ? IncludeCtaThumbnailBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tags of the four views located by tag (slots 0 to 3), now that mapping is
        // done.
        this.editVideoBottomBar.setTag(null);
        this.editVideoTextScrollBody.setTag(null);
        this.parentLayout.setTag(null);
        this.saveButton.setTag(null);
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies the initial colours and
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Both masks tested in executeBindings include it
                // (0x12 and 0x14), so both update blocks run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 after invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setHasCTA((Boolean) variable);
        }
        else if (29 == variableId) {
            setHasChangeOccurred((Boolean) variable);
        }
        else if (116 == variableId) {
            setShowingDialog((Boolean) variable);
        }
        else if (12 == variableId) {
            setCta((com.lorrovio.labs.api.CTAObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasCTA(@Nullable Boolean HasCTA) {
        this.mHasCTA = HasCTA;
    }
    @Override
    public void setHasChangeOccurred(@Nullable Boolean HasChangeOccurred) {
        this.mHasChangeOccurred = HasChangeOccurred;
        synchronized(this) {
            // Bit 0x2 selects the save-button block, which tests mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        // Property listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShowingDialog(@Nullable Boolean ShowingDialog) {
        this.mShowingDialog = ShowingDialog;
        synchronized(this) {
            // Bit 0x4 selects the bottom-bar block, which tests mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setCta(@Nullable CTAObject Cta) {
        // Like setHasCTA, this only stores the value.
        this.mCta = Cta;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding watches no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int showingDialogVisibility = 0;
        Boolean hasChangeOccurred = mHasChangeOccurred;
        int saveButtonTextColor = 0;
        Drawable saveButtonBackground = null;
        Boolean showingDialog = mShowingDialog;

        synchronized(this) {
            // Read and clear dirty flags atomically
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean hasChangeOccurredUnboxHasChangeOccurred = false;
        boolean showingDialogUnboxShowingDialog = false;

        // Example: after only setHasChangeOccurred(true), the mask is 0x2. Since 0x2 & 0x12 is
        // nonzero, this block runs, giving white text and the electric-blue background. Since 0x2
        // & 0x14 is zero, the bottom bar is untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns null into false, so a null value gives gray text and a gray
            // background.
            hasChangeOccurredUnboxHasChangeOccurred = ViewDataBinding.safeUnbox(hasChangeOccurred);
            if (hasChangeOccurredUnboxHasChangeOccurred) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
            // Highlight the save button once something has changed
            saveButtonTextColor = getColorFromResource(saveButton,
                    hasChangeOccurredUnboxHasChangeOccurred ? R.color.white : R.color.gray);
            saveButtonBackground = AppCompatResources.getDrawable(saveButton.getContext(),
                    hasChangeOccurredUnboxHasChangeOccurred ? R.drawable.squared_edges_electric_blue : R.drawable.squared_edges_gray);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // A null showingDialog unboxes to false, which leaves the bottom bar visible.
            showingDialogUnboxShowingDialog = ViewDataBinding.safeUnbox(showingDialog);
            if (showingDialogUnboxShowingDialog) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            // Hide the bottom bar while a dialog is showing
            showingDialogVisibility = showingDialogUnboxShowingDialog ? View.GONE : View.VISIBLE;
        }

        // Uses the same mask as the block above, so the bar is only changed when
        // showingDialogVisibility was actually computed.
        if ((dirtyFlags & 0x14L) != 0) {
            this.editVideoBottomBar.setVisibility(showingDialogVisibility);
        }
        // Applies the drawable and colour chosen together above; both come from the same unboxed
        // value, so they always match.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.saveButton, saveButtonBackground);
            this.saveButton.setTextColor(saveButtonTextColor);
        }
    }
}
