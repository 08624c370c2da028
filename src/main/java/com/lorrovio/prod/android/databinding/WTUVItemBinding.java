/*
 * Base type for the item_wtuv layout binding: every static inflate or bind overload falls through
 * to a version that takes a binding component, and that version hands off to ViewDataBinding,
 * which builds the concrete WTUVItemBindingImpl and casts it back to this type. The overloads
 * without a component pass DataBindingUtil's default component.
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
 * Data-binding base for item_wtuv. No code inflates it; it exposes no views and no variables.
 */
public abstract class WTUVItemBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; WTUVItemBindingImpl
     * passes 0.
     */
    protected WTUVItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static WTUVItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WTUVItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WTUVItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wtuv, root, attachToRoot, component);
    }
    @NonNull
    public static WTUVItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last set, and it
        // may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WTUVItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached, so its root's layout_
        // attributes do not become layout parameters.
        return (WTUVItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wtuv, null, false, component);
    }
    @NonNull
    public static WTUVItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WTUVItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_wtuv.
        return (WTUVItemBinding)bind(component, view, R.layout.item_wtuv);
    }
}
