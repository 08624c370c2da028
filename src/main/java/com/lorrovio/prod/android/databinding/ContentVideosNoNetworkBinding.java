/*
 * Abstract data binding for the no-network videos layout, carrying only the nullable isVisible
 * variable and no view fields of its own. A concrete subclass supplies setIsVisible, while the
 * getter returns the stored value, which is null until first set. All static factories reach
 * ViewDataBinding.inflateInternal or bind with R.layout.content_videos_no_network. The overloads
 * lacking a component pass DataBindingUtil's default component.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class ContentVideosNoNetworkBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected Boolean mIsVisible;

    protected ContentVideosNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setIsVisible(@Nullable java.lang.Boolean IsVisible);
    @Nullable
    public java.lang.Boolean getIsVisible() {
        return mIsVisible;
    }
    @NonNull
    public static ContentVideosNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentVideosNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to the given parent. Either way, the
        // result is cast to this type, which requires the layout to map to it.
        return (ContentVideosNoNetworkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_videos_no_network, root, attachToRoot, component);
    }
    @NonNull
    public static ContentVideosNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentVideosNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the caller must place getRoot() in the hierarchy itself.
        return (ContentVideosNoNetworkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_videos_no_network, null, false, component);
    }
    @NonNull
    public static ContentVideosNoNetworkBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentVideosNoNetworkBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view of this layout that already exists instead of inflating a new one.
        return (ContentVideosNoNetworkBinding)bind(component, view, R.layout.content_videos_no_network);
    }
}
