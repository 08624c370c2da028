/*
 * Declares the view holder for the tracking screen. It holds direct references to the parent,
 * toolbar, title, content frame and progress bar, plus three nested bindings for included layouts:
 * push-notification nudge, search bar and trial handler. It also carries three nullable Boolean
 * values, read through getters and written through abstract setters, so the concrete subclass
 * decides which values update views. The static inflate and bind overloads resolve to
 * R.layout.fragment_tracking. The short forms add DataBindingUtil's default component before
 * forwarding.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TrackingFragmentBinding extends ViewDataBinding {
    /**
     * Nested bindings let callers reach the included layouts' own views through this object.
     */
    @NonNull
    public final com.lorrovio.prod.android.databinding.CustomPushNotificationNudgeBinding pushNotificationNudge;
    @NonNull
    public final com.lorrovio.prod.android.databinding.IncludeSearchbarBinding search;
    @NonNull
    public final com.lorrovio.prod.android.databinding.FragmentTrialhandlerBinding trialhandler;
    @NonNull
    public final android.widget.RelativeLayout fragmentTrackingParent;
    @NonNull
    public final android.widget.ProgressBar fragmentTrackingProgress;
    @NonNull
    public final android.widget.RelativeLayout fragmentTrackingToolbar;
    @NonNull
    public final android.widget.FrameLayout moduleContent;
    @NonNull
    public final android.widget.TextView trackingTitle;
    /**
     * Parameter order differs from the field order in the body. The three nested bindings arrive
     * fifth, sixth and eighth, so a subclass must pass them in exactly those positions.
     */
    protected TrackingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout fragmentTrackingParent
        , android.widget.ProgressBar fragmentTrackingProgress
        , android.widget.RelativeLayout fragmentTrackingToolbar
        , android.widget.FrameLayout moduleContent
        , com.lorrovio.prod.android.databinding.CustomPushNotificationNudgeBinding pushNotificationNudge
        , com.lorrovio.prod.android.databinding.IncludeSearchbarBinding search
        , android.widget.TextView trackingTitle
        , com.lorrovio.prod.android.databinding.FragmentTrialhandlerBinding trialhandler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pushNotificationNudge = pushNotificationNudge;
        this.search = search;
        this.trialhandler = trialhandler;
        this.fragmentTrackingParent = fragmentTrackingParent;
        this.fragmentTrackingProgress = fragmentTrackingProgress;
        this.fragmentTrackingToolbar = fragmentTrackingToolbar;
        this.moduleContent = moduleContent;
        this.trackingTitle = trackingTitle;
    }
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected Boolean mIsPushEnabled;
    @Bindable
    protected Boolean mShowingTrialHandler;

    /**
     * Returns the stored value as is; null means it was never set or was set to null.
     */
    public Boolean getIsLoading() {
        return mIsLoading;
    }
    public Boolean getIsPushEnabled() {
        return mIsPushEnabled;
    }
    public Boolean getShowingTrialHandler() {
        return mShowingTrialHandler;
    }
    /**
     * Abstract, so the subclass can mark bindings dirty or request a rebind on change, not just
     * store the value.
     */
    public abstract void setIsLoading(@Nullable Boolean IsLoading);
    public abstract void setIsPushEnabled(@Nullable Boolean IsPushEnabled);
    public abstract void setShowingTrialHandler(@Nullable Boolean ShowingTrialHandler);

    @NonNull
    public static TrackingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_tracking and returns it cast to this type.
        return (TrackingFragmentBinding)androidx.databinding.ViewDataBinding.<TrackingFragmentBinding>inflateInternal(inflater, com.lorrovio.prod.android.R.layout.fragment_tracking, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TrackingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the view comes back detached.
        return (TrackingFragmentBinding)androidx.databinding.ViewDataBinding.<TrackingFragmentBinding>inflateInternal(inflater, com.lorrovio.prod.android.R.layout.fragment_tracking, null, false, bindingComponent);
    }
    @NonNull
    public static TrackingFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackingFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from R.layout.fragment_tracking instead of inflating a new
        // one.
        return (TrackingFragmentBinding)bind(bindingComponent, view, com.lorrovio.prod.android.R.layout.fragment_tracking);
    }
}
