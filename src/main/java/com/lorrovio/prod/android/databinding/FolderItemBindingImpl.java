/*
 * Implements the folder row binding. Each setter stores a value, sets a dirty bit and requests a
 * rebind. executeBindings later reads the bits to update only the affected views. Bit 0x1 marks
 * the folder, which drives the checkbox drawable and the title text. Bit 0x2 marks the listing
 * flag, which drives checkbox and options visibility, and bit 0x4 forces a full pass. mDirtyFlags
 * is shared by the setters and executeBindings and is only touched under the binding's own lock.
 */
package com.lorrovio.prod.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorrovio.labs.api.classes.Folder;
import com.lorrovio.prod.android.R;

public class FolderItemBindingImpl extends FolderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids but no expressions get fixed slots 4, 5 and 6 of the seven-slot
        // array built by mapBindings; slots 0 to 3 hold the root and the three expression-bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemFolderContent, 4);
        sViewsWithIds.put(R.id.itemFolderEditButton, 5);
        sViewsWithIds.put(R.id.itemFolderDeleteButton, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Builds the seven-slot view array from root before delegating to the private constructor.
     */
    public FolderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FolderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the slot numbers: 2 checkbox, 4 content, 6 delete button, 5 edit
        // button, 1 title, 3 options layout. A mismatch either throws ClassCastException or wires
        // a field to the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[3]
            );
        // Clears the tags on bound views once mapping has used them, leaving those tags free for
        // other code.
        this.itemFolderCheckbox.setTag(null);
        this.itemFolderTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionsLayout.setTag(null);
        // Lets this binding be found again from the root view.
        setRootTag(root);
        // Schedules the first pass; the 0x4 bit lies inside both the 0x5 and 0x6 masks, so every
        // bound view gets an initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes every branch in
                // executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including a bit from a setter whose rebind has not
            // executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the two handled leave this false, telling the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 20: folder, 51: isListing
        if (20 == variableId) {
            setFolder((Folder) variable);
        }
        else if (51 == variableId) {
            setIsListing((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFolder(@Nullable Folder Folder) {
        // The value is stored before the bit is set and the rebind requested, so the pass that
        // handles the bit reads this value.
        this.mFolder = Folder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then schedules the rebind; several setter
        // calls before the pass runs are handled by one executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setIsListing(@Nullable Boolean IsListing) {
        this.mIsListing = IsListing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the field count passed up is 0, so no observable fields are registered,
        // and only the setters mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter running during this pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isSelectedBooleanI0 = 0;
        String folderName = null;
        Drawable androidDatabindingAdapterImageViewSrcAppCompatResourcesGetDrawableMFolderIsSelectedIcCheckElectricBlueIcCheckmarkEmptySilver = null;
        boolean folderIsSelected = false;
        Folder folder = mFolder;
        boolean androidDatabindingViewDataBindingSafeUnboxIsListing = false;
        Boolean isListing = mIsListing;
        int isListingViewVISIBLEViewGONE = 0;

        // Mask 0x5 means the folder bit or the full-pass bit.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null folder leaves isSelected false and name null, so the row shows the empty
                // silver checkmark and no title text.
                if (folder != null) {
                    // read folder.isSelected
                    folderIsSelected = folder.isSelected();
                    // read folder.name
                    folderName = folder.getName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(folderIsSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read folder.isSelected ? @drawable/ic_check_electric_blue : @drawable/ic_checkmark_empty_silver
                isSelectedBooleanI0 = ((folderIsSelected) ? (R.drawable.ic_check_electric_blue) : (R.drawable.ic_checkmark_empty_silver));

            // The drawable is resolved once per pass with the checkbox's own context and applied
            // further down.
            androidDatabindingAdapterImageViewSrcAppCompatResourcesGetDrawableMFolderIsSelectedIcCheckElectricBlueIcCheckmarkEmptySilver = AppCompatResources.getDrawable(itemFolderCheckbox.getContext(), isSelectedBooleanI0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox turns a null isListing into false. For example, null or false makes
                // optionsLayout GONE and the checkbox VISIBLE, while true shows the options and
                // hides the checkbox.
                androidDatabindingViewDataBindingSafeUnboxIsListing = ViewDataBinding.safeUnbox(isListing);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxIsListing) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read androidDatabindingViewDataBindingSafeUnboxIsListing ? View.VISIBLE : View.GONE
                isListingViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxIsListing) ? (View.VISIBLE) : (View.GONE));
        }

        // Views are written only after all values are computed, in one block per bit, so a folder
        // change alone leaves visibility untouched and vice versa.
        if ((dirtyFlags & 0x5L) != 0) {
            // The selection drawable is applied as the image source through
            // setImageDrawable.
            this.itemFolderCheckbox.setImageDrawable(androidDatabindingAdapterImageViewSrcAppCompatResourcesGetDrawableMFolderIsSelectedIcCheckElectricBlueIcCheckmarkEmptySilver);
            TextViewBindingAdapter.setText(this.itemFolderTitle, folderName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Checkbox visibility is the inverse of optionsLayout: after this block, exactly one
            // of the two is VISIBLE.
            this.itemFolderCheckbox.setVisibility(androidDatabindingViewDataBindingSafeUnboxIsListing ? View.GONE : View.VISIBLE);
            this.optionsLayout.setVisibility(isListingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): folder
        flag 1 (0x2L): isListing
        flag 2 (0x4L): null
        flag 3 (0x8L): androidDatabindingViewDataBindingSafeUnboxIsListing
        flag 4 (0x10L): androidDatabindingViewDataBindingSafeUnboxIsListing
        flag 5 (0x20L): folder.isSelected
        flag 6 (0x40L): folder.isSelected
        flag 7 (0x80L): androidDatabindingViewDataBindingSafeUnboxIsListing
        flag 8 (0x100L): androidDatabindingViewDataBindingSafeUnboxIsListing
    flag mapping end*/
}
