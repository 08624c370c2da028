/*
 * Base type for the activity_waystousevideo layout binding. Each static inflate or bind overload
 * either takes a binding component or passes DataBindingUtil's default one. The component versions
 * go through ViewDataBinding, which creates WaysToUseVideoActivityBindingImpl and casts it to this
 * type.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

/**
 * Data-binding base for activity_waystousevideo. No code inflates it; it exposes no views and no variables.
 */
public abstract class WaysToUseVideoActivityBinding extends ViewDataBinding {

    protected WaysToUseVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount is the number of observable fields tracked by the subclass; the
        // generated Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static WaysToUseVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new view is added to root; when false, root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WaysToUseVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WaysToUseVideoActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_waystousevideo, root, attachToRoot, component);
    }
    @NonNull
    public static WaysToUseVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is the one last given to DataBindingUtil.setDefaultComponent, and
        // it may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WaysToUseVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and nothing is attached, so the root's layout_ attributes are not
        // turned into layout parameters.
        return (WaysToUseVideoActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_waystousevideo, null, false, component);
    }
    @NonNull
    public static WaysToUseVideoActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WaysToUseVideoActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_waystousevideo.
        return (WaysToUseVideoActivityBinding)bind(component, view, R.layout.activity_waystousevideo);
    }
}
