/*
 * Implements the email-provider binding with a bit mask of pending changes. setButtonTitle and
 * setShowSaveAsDefault store their value, set a bit, notify listeners and request a rebind;
 * invalidateAll sets a bit that forces every update. executeBindings takes and clears the mask
 * under the instance lock. It then sets the checkbox visibility and the save view's text, each
 * only when its bits are set. setSelectedButton only stores its value.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrovio.prod.android.R;

public class EmailProviderBindingImpl extends EmailProviderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 3 to 20. Slots 0 to 2 (the root, the checkbox and saveButton) are
        // found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.externalProviders, 5);
        sViewsWithIds.put(R.id.gmailButton, 6);
        sViewsWithIds.put(R.id.gmail_circle, 7);
        sViewsWithIds.put(R.id.gmail_icon, 8);
        sViewsWithIds.put(R.id.gmail_icon_check, 9);
        sViewsWithIds.put(R.id.gmail_title, 10);
        sViewsWithIds.put(R.id.outlookButton, 11);
        sViewsWithIds.put(R.id.outlook_circle, 12);
        sViewsWithIds.put(R.id.outlook_icon, 13);
        sViewsWithIds.put(R.id.outlook_icon_check, 14);
        sViewsWithIds.put(R.id.outlook_title, 15);
        sViewsWithIds.put(R.id.otherButton, 16);
        sViewsWithIds.put(R.id.other_circle, 17);
        sViewsWithIds.put(R.id.other_icon, 18);
        sViewsWithIds.put(R.id.other_icon_check, 19);
        sViewsWithIds.put(R.id.other_title, 20);
    }
    /**
     * Keeps the root RelativeLayout, which the base class has no field for; it is used here only
     * to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Overwritten with 0x8 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public EmailProviderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 slots, one per view index 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private EmailProviderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so the outlook views
        // (slots 11 to 15) are passed after the other views (slots 16 to 20).
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the three views located by tag, once mapping is done.
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; both masks in executeBindings include it (0xc and
                // 0x9).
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
        if (3 == variableId) {
            setButtonTitle((String) variable);
        }
        else if (95 == variableId) {
            setSelectedButton((Integer) variable);
        }
        else if (104 == variableId) {
            setShowSaveAsDefault((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonTitle(@Nullable String ButtonTitle) {
        this.mButtonTitle = ButtonTitle;
        synchronized(this) {
            // Bit 0x1 selects the save-view text update, which tests mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSelectedButton(@Nullable Integer SelectedButton) {
        // Stores only; executeBindings never reads mSelectedButton, so no view reflects it.
        this.mSelectedButton = SelectedButton;
    }
    @Override
    public void setShowSaveAsDefault(@Nullable Boolean ShowSaveAsDefault) {
        this.mShowSaveAsDefault = ShowSaveAsDefault;
        synchronized(this) {
            // Bit 0x4 selects the checkbox visibility update, which tests mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String buttonTitle = mButtonTitle;
        int showSaveAsDefaultVisibility = 0;
        Boolean showSaveAsDefault = mShowSaveAsDefault;
        boolean showSaveAsDefaultUnboxShowSaveAsDefault = false;

        synchronized(this) {
            // Read and clear dirty flags atomically
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Example: after only setShowSaveAsDefault(null), the mask is 0x4. Since 0x4 & 0xc is
        // nonzero, this block runs, null unboxes to false and the checkbox becomes INVISIBLE.
        // Since 0x4 & 0x9 is zero, the title is not reapplied.
        if ((dirtyFlags & 0xcL) != 0) {
            showSaveAsDefaultUnboxShowSaveAsDefault = ViewDataBinding.safeUnbox(showSaveAsDefault);
            if (showSaveAsDefaultUnboxShowSaveAsDefault) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            // The checkbox keeps its space while hidden
            showSaveAsDefaultVisibility = showSaveAsDefaultUnboxShowSaveAsDefault ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.checkbox.setVisibility(showSaveAsDefaultVisibility);
        }
        // Runs on the first pass or after setButtonTitle, and passes the stored title to the
        // adapter as it is, null included.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, buttonTitle);
        }
    }
}
