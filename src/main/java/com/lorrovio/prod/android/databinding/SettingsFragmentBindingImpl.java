/*
 * Binds the settings screen layout to three Boolean variables that control whether three views are
 * shown. The public constructor collects 22 view slots and passes views and bound included layouts
 * to the superclass. It then clears view tags, ties the binding to the root and marks everything
 * dirty. Each setter stores its value, sets a dirty bit under the instance lock and requests a
 * rebind. executeBindings later takes and clears those bits, then sets visibility only on the
 * views whose bits fired. keyboardEnabled is stored but sets no bit and is never read when
 * binding.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding  {

    /**
     * Null here, so no included layout is described through IncludedLayouts; the included menu
     * items and trial handler are instead bound from their root views in the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, covering slots 5 to 21; slots 0 to
        // 4 are absent from this table, and the constructor clears the tags on the views it takes
        // from several of those slots.
        sViewsWithIds = new SparseIntArray();
        // Slot 5 holds the trial handler view, which the constructor wraps with
        // FragmentTrialhandlerBinding.bind; menuItemAccount through menuItemPrivacy fill slots 6
        // to 14 and are each wrapped with IncludeSettingsMenuItemBinding.bind.
        sViewsWithIds.put(R.id.trialhandler, 5);
        sViewsWithIds.put(R.id.menuItemAccount, 6);
        sViewsWithIds.put(R.id.menuItemNotifications, 7);
        sViewsWithIds.put(R.id.menuItemKeyboard, 8);
        sViewsWithIds.put(R.id.menuItemDND, 9);
        sViewsWithIds.put(R.id.menuItemEmail, 10);
        sViewsWithIds.put(R.id.menuItemAdvanced, 11);
        sViewsWithIds.put(R.id.menuItemHelpCenter, 12);
        sViewsWithIds.put(R.id.menuItemFeedback, 13);
        sViewsWithIds.put(R.id.menuItemPrivacy, 14);
        sViewsWithIds.put(R.id.settingsTitle, 15);
        sViewsWithIds.put(R.id.alertButton, 16);
        sViewsWithIds.put(R.id.alertIcon, 17);
        sViewsWithIds.put(R.id.learnMoreTitle, 18);
        sViewsWithIds.put(R.id.learnMoreBtn, 19);
        sViewsWithIds.put(R.id.logout, 20);
        sViewsWithIds.put(R.id.appVersion, 21);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The LinearLayout from slot 3 is kept only so that its tag can be cleared; no binding step
     * reads it afterwards.
     */
    @NonNull
    private final LinearLayout mboundView3;

    public SettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 sizes the bindings array so it holds slots 0 to 21, since 21 (appVersion)
        // is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in index order; for example,
        // slot 16 is passed as the RelativeLayout before slot 17. An included layout whose slot is
        // null is passed as null instead of being bound.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , bindings[6] != null ? IncludeSettingsMenuItemBinding.bind((View) bindings[6]) : null
            , bindings[11] != null ? IncludeSettingsMenuItemBinding.bind((View) bindings[11]) : null
            , bindings[9] != null ? IncludeSettingsMenuItemBinding.bind((View) bindings[9]) : null
            , bindings[10] != null ? IncludeSettingsMenuItemBinding.bind((View) bindings[10]) : null
            , bindings[13] != null ? IncludeSettingsMenuItemBinding.bind((View) bindings[13]) : null
            , bindings[12] != null ? IncludeSettingsMenuItemBinding.bind((View) bindings[12]) : null
            , bindings[8] != null ? IncludeSettingsMenuItemBinding.bind((View) bindings[8]) : null
            , bindings[7] != null ? IncludeSettingsMenuItemBinding.bind((View) bindings[7]) : null
            , bindings[14] != null ? IncludeSettingsMenuItemBinding.bind((View) bindings[14]) : null
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , bindings[5] != null ? FragmentTrialhandlerBinding.bind((View) bindings[5]) : null
            );
        // After mapping, tags on the root, the slot 3 layout and the three views whose visibility
        // is bound are set to null.
        this.alertBubble.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.subFrame.setTag(null);
        this.toolbar.setTag(null);
        // Registers this binding on the root view so that the binding can be looked up from that
        // view later.
        setRootTag(root);
        // Runs last so that the first pass computes every visibility from the fields as they
        // stand.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, and 0x10 is contained in each of the masks
                // 0x12, 0x14 and 0x18, so the next executeBindings recomputes all three
                // visibilities.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding; the field starts with all bits set, so a
            // fresh instance reports pending work until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (80 == variableId) {
            setKeyboardEnabled((Boolean) variable);
        }
        else if (126 == variableId) {
            setShowingSubFrame((Boolean) variable);
        }
        else if (26 == variableId) {
            setHasAlert((Boolean) variable);
        }
        else if (107 == variableId) {
            setShowToolbar((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setKeyboardEnabled(@Nullable Boolean KeyboardEnabled) {
        // Only stores the value; no dirty bit, notification or rebind follows, so a change here
        // alone leaves the views untouched.
        this.mKeyboardEnabled = KeyboardEnabled;
    }
    public void setShowingSubFrame(@Nullable Boolean ShowingSubFrame) {
        this.mShowingSubFrame = ShowingSubFrame;
        // The bit is set under the same lock that executeBindings uses to take the flags, so a
        // bind running at the same moment either sees the bit or leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with 126, the same id that setVariable routes to this setter.
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setHasAlert(@Nullable Boolean HasAlert) {
        this.mHasAlert = HasAlert;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setShowToolbar(@Nullable Boolean ShowToolbar) {
        this.mShowToolbar = ShowToolbar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so any bits set by setters
        // during this pass remain for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showingSubFrame = mShowingSubFrame;
        java.lang.Boolean hasAlert = mHasAlert;
        java.lang.Boolean showToolbar = mShowToolbar;
        int showingSubFrameViewVISIBLEViewGONE = 0;
        int androidVisibility = 0;
        int showToolbarViewVISIBLEViewGONE = 0;
        boolean showingSubFrameBoolean = false;
        boolean hasAlertBoolean = false;
        boolean showToolbarBoolean = false;

        // The mask 0x12 matches either a showingSubFrame change (0x2) or a full invalidation
        // (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
                // A null Boolean leaves showingSubFrameBoolean at false, so the sub frame becomes
                // GONE.
                if (showingSubFrame != null) {
                    // read showingSubFrame
                    showingSubFrameBoolean = com.lorrovio.prod.android.databinding.SettingsFragmentBindingImpl.safeUnbox(showingSubFrame);
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(showingSubFrameBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read showingSubFrame ? View.VISIBLE : View.GONE
                showingSubFrameViewVISIBLEViewGONE = ((showingSubFrameBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // The mask 0x14 matches a hasAlert change (0x4) or a full invalidation. Unlike the other
        // two views, the visibility here is read from the integer resources xml_visible and
        // xml_gone and passed straight to setVisibility.
        if ((dirtyFlags & 0x14L) != 0) {
                if (hasAlert != null) {
                    // read hasAlert
                    hasAlertBoolean = com.lorrovio.prod.android.databinding.SettingsFragmentBindingImpl.safeUnbox(hasAlert);
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(hasAlertBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read alertBubble.getResources().getInteger(hasAlert ? R.integer.xml_visible : R.integer.xml_gone)
                androidVisibility = alertBubble.getResources().getInteger((hasAlertBoolean) ? (R.integer.xml_visible) : (R.integer.xml_gone));
        }
        // There is no null check here; safeUnbox turns a null showToolbar into false, so the
        // toolbar becomes GONE.
        if ((dirtyFlags & 0x18L) != 0) {

                // read showToolbar
                showToolbarBoolean = com.lorrovio.prod.android.databinding.SettingsFragmentBindingImpl.safeUnbox(showToolbar);
            if((dirtyFlags & 0x18L) != 0) {
                if(showToolbarBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read showToolbar ? View.VISIBLE : View.GONE
                showToolbarViewVISIBLEViewGONE = ((showToolbarBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Views are updated only after all values are computed. For example,
            // setShowToolbar(false) alone leaves dirtyFlags at 0x8. That value matches only the
            // 0x18 mask, so only the toolbar is set to GONE, and the alert bubble and sub frame
            // are left as they were.
            this.alertBubble.setVisibility(androidVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.subFrame.setVisibility(showingSubFrameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setVisibility(showToolbarViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyboardEnabled
        flag 1 (0x2L): showingSubFrame
        flag 2 (0x4L): hasAlert
        flag 3 (0x8L): showToolbar
        flag 4 (0x10L): null
        flag 5 (0x20L): showToolbar is false
        flag 6 (0x40L): showToolbar is true
        flag 7 (0x80L): hasAlert is false
        flag 8 (0x100L): hasAlert is true
        flag 9 (0x200L): showingSubFrame is false
        flag 10 (0x400L): showingSubFrame is true
    flag mapping end*/
}
