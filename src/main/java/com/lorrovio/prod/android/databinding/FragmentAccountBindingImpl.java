/*
 * Binds the account fragment's views to three strings shown as text and three Booleans that
 * control the child frame, the progress bar and the subscription text colour. Setters store a
 * value, set one bit in mDirtyFlags under the object lock and request a rebind. executeBindings
 * then takes and clears the bits and updates only the views whose inputs changed. The constructor
 * resolves views by slot, keeps the three text views private, and ends with invalidateAll so the
 * first pass fills every view.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrovio.prod.android.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views located by layout id fill slots 6 to 13; mapBindings fills slots 0 to 5 from the
        // layout's other bound views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_toolbar_account, 6);
        sViewsWithIds.put(R.id.fragment_video_gallery_title, 7);
        sViewsWithIds.put(R.id.closeBtn, 8);
        sViewsWithIds.put(R.id.subscriptionLayout, 9);
        sViewsWithIds.put(R.id.buyNowButton, 10);
        sViewsWithIds.put(R.id.buyNowCaret, 11);
        sViewsWithIds.put(R.id.delete_account_btn, 12);
        sViewsWithIds.put(R.id.footer, 13);
    }

    // views
    @NonNull
    private final TextView usernameText;
    @NonNull
    private final TextView emailText;
    @NonNull
    private final TextView subscriptionTypeText;

    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 14 slots, indices 0 to 13, matching the highest slot the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // No observable local fields are tracked, so onFieldChange has nothing to handle. Each
        // slot is cast to the view type the parent expects.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (Button) bindings[10]
            , (ImageView) bindings[11]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[4]
            , (LinearLayout) bindings[9]
            );
        // Clears the tags of the views from slots 0 to 5; the views found by id keep theirs.
        this.accountFragmentContainer.setTag(null);
        this.childFrame.setTag(null);
        // The text views in slots 1 to 3 stay private, so their content changes only through
        // setUsername, setEmail and setSubscriptionType.
        this.usernameText = (TextView) bindings[1];
        this.usernameText.setTag(null);
        this.emailText = (TextView) bindings[2];
        this.emailText.setTag(null);
        this.subscriptionTypeText = (TextView) bindings[3];
        this.subscriptionTypeText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Called last so the first pass sees bit 0x80.
        invalidateAll();
    }

    /**
     * 0x80 alone matches all six masks in executeBindings (0x81, 0x82, 0x88, 0x90, 0xa0, 0xc0), so
     * one pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by property id to a setter. An unknown id returns false, and a value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (136 == variableId) {
            setSubscriptionType((java.lang.String) variable);
        } else if (17 == variableId) {
            setEmail((java.lang.String) variable);
        } else if (24 == variableId) {
            setHasActiveSubscription((java.lang.Boolean) variable);
        } else if (63 == variableId) {
            setIsShowingChild((java.lang.Boolean) variable);
        } else if (52 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        } else if (75 == variableId) {
            setIsTrialExpired((java.lang.Boolean) variable);
        } else if (145 == variableId) {
            setUsername((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores its value, ORs in its bit under the lock executeBindings uses, notifies
     * observers with its property id, then schedules a pass. Bit 0x1 reaches only
     * subscriptionTypeText's text.
     */
    @Override
    public void setSubscriptionType(@Nullable java.lang.String SubscriptionType) {
        this.mSubscriptionType = SubscriptionType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    /**
     * Bit 0x2. Example: a new email leaves the flags at 0x2, which matches only mask 0x82, so only
     * emailText is rewritten.
     */
    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setHasActiveSubscription(@Nullable java.lang.Boolean HasActiveSubscription) {
        this.mHasActiveSubscription = HasActiveSubscription;
    }

    /**
     * Bit 0x8 is read through mask 0x88, which controls childFrame.
     */
    @Override
    public void setIsShowingChild(@Nullable java.lang.Boolean IsShowingChild) {
        this.mIsShowingChild = IsShowingChild;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Bit 0x10 drives progressBar through mask 0x90.
     */
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Bit 0x20 changes subscriptionTypeText's colour, not its text.
     */
    @Override
    public void setIsTrialExpired(@Nullable java.lang.Boolean IsTrialExpired) {
        this.mIsTrialExpired = IsTrialExpired;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Bit 0x40, read through mask 0xc0.
     */
    @Override
    public void setUsername(@Nullable java.lang.String Username) {
        this.mUsername = Username;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under one lock, so a setter that runs during the pass leaves
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All bound values are read once, so the pass works from one snapshot.
        java.lang.String subscriptionType = mSubscriptionType;
        java.lang.String email = mEmail;
        java.lang.Boolean isShowingChild = mIsShowingChild;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean isTrialExpired = mIsTrialExpired;
        java.lang.String username = mUsername;
        boolean isTrialExpiredRecordRedBattleship = false;
        int isShowingChildViewVISIBLEViewGONE = 0;
        int isTrialExpiredInt0 = 0;
        int isShowingChildViewVISIBLE = 0;
        boolean isShowingChild1 = false;
        boolean isLoading1 = false;

        // Mask 0x88 covers an isShowingChild change or a full pass. safeUnbox turns null into
        // false, so a null value hides childFrame.
        if ((dirtyFlags & 0x88L) != 0) {


            // read isShowingChild ? View.VISIBLE : View.GONE
            isShowingChild1 = ViewDataBinding.safeUnbox(isShowingChild);
            if ((dirtyFlags & 0x88L) != 0) {
                if (isShowingChild1) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            isShowingChildViewVISIBLEViewGONE = ((isShowingChild1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same null rule applies, so a null isLoading hides progressBar.
        if ((dirtyFlags & 0x90L) != 0) {


            // read isLoading ? View.VISIBLE : View.GONE
            isLoading1 = ViewDataBinding.safeUnbox(isLoading);
            if ((dirtyFlags & 0x90L) != 0) {
                if (isLoading1) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // isShowingChildViewVISIBLE holds the progress bar's visibility here, derived from
            // isLoading.
            isShowingChildViewVISIBLE = isLoading1 ? View.VISIBLE : View.GONE;
        }
        // Mask 0xa0 picks the colour for subscriptionTypeText.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read isTrialExpired ? @color/record_red : @color/battleship
            isTrialExpiredRecordRedBattleship = ViewDataBinding.safeUnbox(isTrialExpired);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (isTrialExpiredRecordRedBattleship) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // getColorFromResource resolves the colour through subscriptionTypeText's context.
            // Example: a null isTrialExpired unboxes to false, so battleship is used; true gives
            // record_red.
            isTrialExpiredInt0 = isTrialExpiredRecordRedBattleship ? getColorFromResource(subscriptionTypeText, R.color.record_red) : getColorFromResource(subscriptionTypeText, R.color.battleship);
        }
        // Values are applied under the same masks that computed them, so a view never receives a
        // default 0 or false.
        if ((dirtyFlags & 0x88L) != 0) {

            this.childFrame.setVisibility(isShowingChildViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setText(this.usernameText, username);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            TextViewBindingAdapter.setText(this.emailText, email);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.subscriptionTypeText, subscriptionType);
        }
        // The colour is set apart from the text, so a subscriptionType change keeps the current
        // colour.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.subscriptionTypeText.setTextColor(isTrialExpiredInt0);
        }
        // A progressBar update needs an isLoading change or a full pass.
        if ((dirtyFlags & 0x90L) != 0) {

            this.progressBar.setVisibility(isShowingChildViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
