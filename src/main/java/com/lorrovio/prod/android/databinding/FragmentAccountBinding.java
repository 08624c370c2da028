/*
 * Declares the account fragment's binding: public final references to the layout's views, the
 * bound values a subclass turns into view state, and static factories that create it. The
 * protected constructor receives the views already resolved, and each setter is abstract, so the
 * subclass decides how a new value reaches the views. The inflate overloads build the view tree
 * from R.layout.fragment_account, and bind attaches to a tree that already exists.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

/**
 * Abstract, so instances come from the inflate and bind factories below.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout accountFragmentContainer;
    @NonNull
    public final Button buyNowButton;
    @NonNull
    public final ImageView buyNowCaret;
    @NonNull
    public final FrameLayout childFrame;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final TextView deleteAccountBtn;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final RelativeLayout fragmentToolbarAccount;
    @NonNull
    public final TextView fragmentVideoGalleryTitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout subscriptionLayout;
    @Bindable
    protected Boolean mHasActiveSubscription;
    @Bindable
    protected Boolean mIsTrialExpired;
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected Boolean mIsShowingChild;
    @Bindable
    protected String mUsername;
    @Bindable
    protected String mEmail;
    @Bindable
    protected String mSubscriptionType;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments must already be
     * resolved, because the fields are final and assigned only here.
     */
    protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout accountFragmentContainer, Button buyNowButton, ImageView buyNowCaret,
        FrameLayout childFrame, ImageView closeBtn, TextView deleteAccountBtn,
        LinearLayout footer, RelativeLayout fragmentToolbarAccount,
        TextView fragmentVideoGalleryTitle, ProgressBar progressBar,
        LinearLayout subscriptionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountFragmentContainer = accountFragmentContainer;
        this.buyNowButton = buyNowButton;
        this.buyNowCaret = buyNowCaret;
        this.childFrame = childFrame;
        this.closeBtn = closeBtn;
        this.deleteAccountBtn = deleteAccountBtn;
        this.footer = footer;
        this.fragmentToolbarAccount = fragmentToolbarAccount;
        this.fragmentVideoGalleryTitle = fragmentVideoGalleryTitle;
        this.progressBar = progressBar;
        this.subscriptionLayout = subscriptionLayout;
    }

    /**
     * The subclass implements each setter and decides whether and when the views are refreshed.
     */
    public abstract void setHasActiveSubscription(@Nullable Boolean hasActiveSubscription);

    public abstract void setIsTrialExpired(@Nullable Boolean isTrialExpired);

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public abstract void setIsShowingChild(@Nullable Boolean isShowingChild);

    public abstract void setUsername(@Nullable String username);

    public abstract void setEmail(@Nullable String email);

    public abstract void setSubscriptionType(@Nullable String subscriptionType);

    /**
     * Each getter returns its protected field as it stands, which is null until something assigns
     * it.
     */
    @Nullable
    public Boolean getHasActiveSubscription() {
        return mHasActiveSubscription;
    }

    @Nullable
    public Boolean getIsTrialExpired() {
        return mIsTrialExpired;
    }

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    @Nullable
    public Boolean getIsShowingChild() {
        return mIsShowingChild;
    }

    @Nullable
    public String getUsername() {
        return mUsername;
    }

    @Nullable
    public String getEmail() {
        return mEmail;
    }

    @Nullable
    public String getSubscriptionType() {
        return mSubscriptionType;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot false, the new tree is not added
     * to root.
     */
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component; inflateInternal inflates R.layout.fragment_account and returns
     * its binding.
     */
    @Deprecated
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
    }

    /**
     * Passes a null root and false, so the tree is created detached.
     */
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
    }

    /**
     * For a view tree already inflated from this layout; uses the default component.
     */
    @NonNull
    public static FragmentAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind result is cast to this type.
        return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
    }
}
