/*
 * Declares the view holder for one tracking list row. It holds references to the row root, its
 * main-content and dummy-content containers, the icon, the date, type, "to" and subject text
 * views, and a view named breaker. It carries two nullable values, an onFront flag and a
 * LiveFireEvent, exposed through getters and through abstract setters the subclass implements. The
 * static inflate and bind overloads work on R.layout.item_tracking, and the short forms add
 * DataBindingUtil's default component.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.api.LiveFireEvent;

public abstract class TrackingItemBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View breaker;
    @NonNull
    public final android.widget.RelativeLayout trackingItem;
    @NonNull
    public final android.widget.TextView trackingItemDate;
    @NonNull
    public final android.widget.RelativeLayout trackingItemDummyContent;
    @NonNull
    public final android.widget.ImageView trackingItemIcon;
    @NonNull
    public final android.widget.RelativeLayout trackingItemMainContent;
    @NonNull
    public final android.widget.TextView trackingItemSubject;
    @NonNull
    public final android.widget.TextView trackingItemTo;
    @NonNull
    public final android.widget.TextView trackingItemType;
    /**
     * A subclass must pass the nine views in this parameter order, which matches the field order
     * in the body.
     */
    protected TrackingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View breaker
        , android.widget.RelativeLayout trackingItem
        , android.widget.TextView trackingItemDate
        , android.widget.RelativeLayout trackingItemDummyContent
        , android.widget.ImageView trackingItemIcon
        , android.widget.RelativeLayout trackingItemMainContent
        , android.widget.TextView trackingItemSubject
        , android.widget.TextView trackingItemTo
        , android.widget.TextView trackingItemType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breaker = breaker;
        this.trackingItem = trackingItem;
        this.trackingItemDate = trackingItemDate;
        this.trackingItemDummyContent = trackingItemDummyContent;
        this.trackingItemIcon = trackingItemIcon;
        this.trackingItemMainContent = trackingItemMainContent;
        this.trackingItemSubject = trackingItemSubject;
        this.trackingItemTo = trackingItemTo;
        this.trackingItemType = trackingItemType;
    }
    @Bindable
    protected Boolean mOnFront;
    @Bindable
    protected LiveFireEvent mEvent;

    public Boolean getOnFront() {
        return mOnFront;
    }
    /**
     * Returns the stored event as set, possibly null.
     */
    public LiveFireEvent getEvent() {
        return mEvent;
    }
    /**
     * The subclass decides whether setting a value also schedules a view update.
     */
    public abstract void setOnFront(@Nullable Boolean OnFront);
    public abstract void setEvent(@Nullable LiveFireEvent Event);

    @NonNull
    public static TrackingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.item_tracking and casts the result to this type. With attachToRoot
        // true, the row is added to root.
        return (TrackingItemBinding)androidx.databinding.ViewDataBinding.<TrackingItemBinding>inflateInternal(inflater, com.lorrovio.prod.android.R.layout.item_tracking, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TrackingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the row is returned detached.
        return (TrackingItemBinding)androidx.databinding.ViewDataBinding.<TrackingItemBinding>inflateInternal(inflater, com.lorrovio.prod.android.R.layout.item_tracking, null, false, bindingComponent);
    }
    @NonNull
    public static TrackingItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackingItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from R.layout.item_tracking.
        return (TrackingItemBinding)bind(bindingComponent, view, com.lorrovio.prod.android.R.layout.item_tracking);
    }
}
