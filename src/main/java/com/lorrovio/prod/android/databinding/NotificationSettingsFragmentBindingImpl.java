/*
 * Binds a notification settings layout to a set of Boolean variables, and from them redraws four
 * toggle images, one button label and one container's visibility. Setters store a value. For the
 * four variables that drive views, the setter also sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits and updates only the views whose
 * bits are set. The bits are 0x8 email opens, 0x10 link clicks, 0x40 push, 0x80 video plays, and
 * 0x400 for a full refresh, which the constructor sets so the first pass draws everything.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.lorrovio.prod.android.R;

public class NotificationSettingsFragmentBindingImpl extends NotificationSettingsFragmentBinding {

    /**
     * No included layouts are handed to mapBindings for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 12 of the bindings array. These views have ids but no binding
     * expressions, while slots 0 to 6 are found through the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_toolbar_notifications, 7);
        sViewsWithIds.put(R.id.fragment_video_gallery_title, 8);
        sViewsWithIds.put(R.id.closeBtn, 9);
        sViewsWithIds.put(R.id.pushTitle, 10);
        sViewsWithIds.put(R.id.breaker, 11);
        sViewsWithIds.put(R.id.pushSubTitle, 12);
    }
    /**
     * Layout root in slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container in slot 3 whose visibility follows isPushEnabled: VISIBLE when true, GONE when
     * false or null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * Scans the view tree once and fills a 13-slot array (indices 0 to 12), then delegates to the
     * private constructor, which casts each slot.
     */
    public NotificationSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base class constructor, so swapping two indices
        // assigns a view to the wrong field or throws ClassCastException. A local field count of 0
        // means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // These views were found through their binding tags, and the tags are cleared once the
        // views are held in fields.
        this.allowButton.setTag(null);
        this.emailCheckbox.setTag(null);
        this.linkCheckbox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.pushToggle.setTag(null);
        this.videoCheckbox.setTag(null);
        // Stores this binding on the root view so a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        // Replaces the initial all-ones value of mDirtyFlags with 0x400 and schedules the first
        // pass, so every bound view is set even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them. 0x400 alone matches every mask in
     * executeBindings (0x408, 0x410, 0x440, 0x480), so all four groups are recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass clears the flags, and true again after any of the four
     * setters that request a rebind.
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
     * Routes a numeric variable id to its setter and returns false for ids this layout does not
     * handle; for example, 99 changes nothing. The value is cast to Boolean, so another type
     * throws ClassCastException, while null is accepted and later reads as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setIsAndroidO((java.lang.Boolean) variable);
        }
        else if (93 == variableId) {
            setPromotionsEnabled((java.lang.Boolean) variable);
        }
        else if (92 == variableId) {
            setProductEnabled((java.lang.Boolean) variable);
        }
        else if (46 == variableId) {
            setIsEmailOpensEnabled((java.lang.Boolean) variable);
        }
        else if (49 == variableId) {
            setIsLinkClickEnabled((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setGeneralEnabled((java.lang.Boolean) variable);
        }
        else if (56 == variableId) {
            setIsPushEnabled((java.lang.Boolean) variable);
        }
        else if (78 == variableId) {
            setIsVideoPlaysEnabled((java.lang.Boolean) variable);
        }
        else if (84 == variableId) {
            setNeedShowTracking((java.lang.Boolean) variable);
        }
        else if (138 == variableId) {
            setTrainingEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads this field. setPromotionsEnabled, setProductEnabled,
     * setGeneralEnabled, setNeedShowTracking and setTrainingEnabled behave the same way.
     */
    @Override
    public void setIsAndroidO(@Nullable java.lang.Boolean IsAndroidO) {
        this.mIsAndroidO = IsAndroidO;
    }
    @Override
    public void setPromotionsEnabled(@Nullable java.lang.Boolean PromotionsEnabled) {
        this.mPromotionsEnabled = PromotionsEnabled;
    }
    @Override
    public void setProductEnabled(@Nullable java.lang.Boolean ProductEnabled) {
        this.mProductEnabled = ProductEnabled;
    }
    /**
     * Sets bit 0x8 under the lock before notifying and requesting a rebind, so the pending pass
     * sees the bit. For example, flags of 0 become 0x8, and only the email toggle is redrawn.
     */
    @Override
    public void setIsEmailOpensEnabled(@Nullable java.lang.Boolean IsEmailOpensEnabled) {
        this.mIsEmailOpensEnabled = IsEmailOpensEnabled;
        // Uses the same lock as the read-and-clear in executeBindings, so a bit set here cannot be
        // lost between that read and clear.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of property 46, the same id that setVariable routes to this setter.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x10 and property 49; only the link-click toggle is redrawn.
     */
    @Override
    public void setIsLinkClickEnabled(@Nullable java.lang.Boolean IsLinkClickEnabled) {
        this.mIsLinkClickEnabled = IsLinkClickEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setGeneralEnabled(@Nullable java.lang.Boolean GeneralEnabled) {
        this.mGeneralEnabled = GeneralEnabled;
    }
    /**
     * Bit 0x40 drives three outputs in one pass: the pushToggle background, the allowButton text
     * and the visibility of mboundView3.
     */
    @Override
    public void setIsPushEnabled(@Nullable java.lang.Boolean IsPushEnabled) {
        this.mIsPushEnabled = IsPushEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Bit 0x80 and property 78; only the video toggle is redrawn.
     */
    @Override
    public void setIsVideoPlaysEnabled(@Nullable java.lang.Boolean IsVideoPlaysEnabled) {
        this.mIsVideoPlaysEnabled = IsVideoPlaysEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setNeedShowTracking(@Nullable java.lang.Boolean NeedShowTracking) {
        this.mNeedShowTracking = NeedShowTracking;
    }
    @Override
    public void setTrainingEnabled(@Nullable java.lang.Boolean TrainingEnabled) {
        this.mTrainingEnabled = TrainingEnabled;
    }

    /**
     * Always false, since no observable fields are registered and no field change can start a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in two phases. It first computes new values for each group whose mask matches the
     * snapshot, then writes them to views, so a group whose bit is clear leaves its views
     * untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock. A setter running during this pass sets its
        // bit in the cleared field and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass works from one consistent set
        // of values.
        java.lang.Boolean isEmailOpensEnabled = mIsEmailOpensEnabled;
        java.lang.Boolean isLinkClickEnabled = mIsLinkClickEnabled;
        java.lang.Boolean isPushEnabled = mIsPushEnabled;
        java.lang.String allowButtonJavaLangStringAllowPushNotification = null;
        java.lang.Boolean isVideoPlaysEnabled = mIsVideoPlaysEnabled;
        android.graphics.drawable.Drawable emailCheckboxAndroidDrawableIcToggleOffEmailCheckboxContextGetDrawableRIdDrawableIcToggleOnRebrandEmailCheckboxContextGetDrawableRIdDrawableIcToggleOff = null;
        android.graphics.drawable.Drawable linkCheckboxAndroidDrawableIcToggleOffLinkCheckboxContextGetDrawableRIdDrawableIcToggleOnRebrandLinkCheckboxContextGetDrawableRIdDrawableIcToggleOff = null;
        android.graphics.drawable.Drawable pushToggleAndroidDrawableIcToggleOffPushToggleContextGetDrawableRIdDrawableIcToggleOnRebrandPushToggleContextGetDrawableRIdDrawableIcToggleOff = null;
        android.graphics.drawable.Drawable videoCheckboxAndroidDrawableIcToggleOffVideoCheckboxContextGetDrawableRIdDrawableIcToggleOnRebrandVideoCheckboxContextGetDrawableRIdDrawableIcToggleOff = null;
        // These defaults matter only when a group is skipped, and in that case its views are not
        // written either.
        java.lang.Boolean isPushEnabledBoolean = false;
        int pushToggleAndroidVisibilityVISIBLEPushToggleAndroidVisibilityGONE = 0;
        java.lang.Boolean isVideoPlaysEnabledBoolean = false;
        boolean isLinkClickEnabledBoolean = false;
        java.lang.Boolean isEmailOpensEnabledBoolean = false;

        // Mask 0x408 means the email bit or the full-refresh bit. safeUnbox turns null into false,
        // so an unset value shows ic_toggle_off, loaded through the checkbox's own context.
        if ((dirtyFlags & 0x408L) != 0) {



                // read isEmailOpensEnabled == true
                isEmailOpensEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isEmailOpensEnabled);
            if ((dirtyFlags & 0x408L) != 0) {
                if(isEmailOpensEnabledBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read isEmailOpensEnabled ? @drawable/ic_toggle_on_rebrand : @drawable/ic_toggle_off
                emailCheckboxAndroidDrawableIcToggleOffEmailCheckboxContextGetDrawableRIdDrawableIcToggleOnRebrandEmailCheckboxContextGetDrawableRIdDrawableIcToggleOff = ((isEmailOpensEnabledBoolean) ? (AppCompatResources.getDrawable(emailCheckbox.getContext(), R.drawable.ic_toggle_on_rebrand)) : (AppCompatResources.getDrawable(emailCheckbox.getContext(), R.drawable.ic_toggle_off)));
        }
        // Mask 0x410 means the link bit or a full refresh. The link checkbox uses the same on/off
        // drawable choice.
        if ((dirtyFlags & 0x410L) != 0) {



                // read isLinkClickEnabled == true
                isLinkClickEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLinkClickEnabled);
            if ((dirtyFlags & 0x410L) != 0) {
                if(isLinkClickEnabledBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read isLinkClickEnabled ? @drawable/ic_toggle_on_rebrand : @drawable/ic_toggle_off
                linkCheckboxAndroidDrawableIcToggleOffLinkCheckboxContextGetDrawableRIdDrawableIcToggleOnRebrandLinkCheckboxContextGetDrawableRIdDrawableIcToggleOff = ((isLinkClickEnabledBoolean) ? (AppCompatResources.getDrawable(linkCheckbox.getContext(), R.drawable.ic_toggle_on_rebrand)) : (AppCompatResources.getDrawable(linkCheckbox.getContext(), R.drawable.ic_toggle_off)));
        }
        // Mask 0x440 means the push bit or a full refresh. For example, true gives
        // ic_toggle_on_rebrand, the manage text and VISIBLE; false or null gives ic_toggle_off,
        // the allow text and GONE.
        if ((dirtyFlags & 0x440L) != 0) {



                // read isPushEnabled == true
                isPushEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPushEnabled);
            if ((dirtyFlags & 0x440L) != 0) {
                if(isPushEnabledBoolean) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
            }


                // read isPushEnabled ? @drawable/ic_toggle_on_rebrand : @drawable/ic_toggle_off
                pushToggleAndroidDrawableIcToggleOffPushToggleContextGetDrawableRIdDrawableIcToggleOnRebrandPushToggleContextGetDrawableRIdDrawableIcToggleOff = ((isPushEnabledBoolean) ? (AppCompatResources.getDrawable(pushToggle.getContext(), R.drawable.ic_toggle_on_rebrand)) : (AppCompatResources.getDrawable(pushToggle.getContext(), R.drawable.ic_toggle_off)));
                // read isPushEnabled ? @string/settings_push_notification_manage_text : @string/settings_push_notification_allow_text
                allowButtonJavaLangStringAllowPushNotification = ((isPushEnabledBoolean) ? (allowButton.getResources().getString(R.string.settings_push_notification_manage_text)) : (allowButton.getResources().getString(R.string.settings_push_notification_allow_text)));

                // read isPushEnabled ? View.VISIBLE : View.GONE
                pushToggleAndroidVisibilityVISIBLEPushToggleAndroidVisibilityGONE = ((isPushEnabledBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x480 means the video bit or a full refresh, with the same drawable choice for the
        // video checkbox.
        if ((dirtyFlags & 0x480L) != 0) {



                // read isVideoPlaysEnabled == true
                isVideoPlaysEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isVideoPlaysEnabled);
            if ((dirtyFlags & 0x480L) != 0) {
                if(isVideoPlaysEnabledBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read isVideoPlaysEnabled ? @drawable/ic_toggle_on_rebrand : @drawable/ic_toggle_off
                videoCheckboxAndroidDrawableIcToggleOffVideoCheckboxContextGetDrawableRIdDrawableIcToggleOnRebrandVideoCheckboxContextGetDrawableRIdDrawableIcToggleOff = ((isVideoPlaysEnabledBoolean) ? (AppCompatResources.getDrawable(videoCheckbox.getContext(), R.drawable.ic_toggle_on_rebrand)) : (AppCompatResources.getDrawable(videoCheckbox.getContext(), R.drawable.ic_toggle_off)));
        }
        // Write phase. Each block tests the same mask as its compute block, so a view only
        // receives a value computed in this pass.
        if ((dirtyFlags & 0x440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allowButton, allowButtonJavaLangStringAllowPushNotification);
            this.mboundView3.setVisibility(pushToggleAndroidVisibilityVISIBLEPushToggleAndroidVisibilityGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pushToggle, pushToggleAndroidDrawableIcToggleOffPushToggleContextGetDrawableRIdDrawableIcToggleOnRebrandPushToggleContextGetDrawableRIdDrawableIcToggleOff);
        }
        // Writes the email drawable computed under mask 0x408.
        if ((dirtyFlags & 0x408L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.emailCheckbox, emailCheckboxAndroidDrawableIcToggleOffEmailCheckboxContextGetDrawableRIdDrawableIcToggleOnRebrandEmailCheckboxContextGetDrawableRIdDrawableIcToggleOff);
        }
        // Writes the link drawable computed under mask 0x410.
        if ((dirtyFlags & 0x410L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linkCheckbox, linkCheckboxAndroidDrawableIcToggleOffLinkCheckboxContextGetDrawableRIdDrawableIcToggleOnRebrandLinkCheckboxContextGetDrawableRIdDrawableIcToggleOff);
        }
        // Writes the video drawable computed under mask 0x480.
        if ((dirtyFlags & 0x480L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.videoCheckbox, videoCheckboxAndroidDrawableIcToggleOffVideoCheckboxContextGetDrawableRIdDrawableIcToggleOnRebrandVideoCheckboxContextGetDrawableRIdDrawableIcToggleOff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
