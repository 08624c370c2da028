/*
 * Abstract data-binding base for fragment_cta_mid, with static factories that inflate the layout
 * or wrap a view that is already inflated. Each overload passes the layout id to
 * ViewDataBinding.inflateInternal or bind and casts the result. The overloads without a component
 * use DataBindingUtil's default component.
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
 * Data-binding base for fragment_cta_mid. No code inflates it; it exposes no views and no variables.
 */
public abstract class CTAMidFragmentBinding extends ViewDataBinding {

    protected CTAMidFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The subclass passes 0 here because it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static CTAMidFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CTAMidFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true.
        return (CTAMidFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cta_mid, root, attachToRoot, component);
    }
    @NonNull
    public static CTAMidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component, which inflates without
        // a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CTAMidFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the root gets no parent layout params.
        return (CTAMidFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cta_mid, null, false, component);
    }
    @NonNull
    public static CTAMidFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CTAMidFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_cta_mid.
        return (CTAMidFragmentBinding)bind(component, view, R.layout.fragment_cta_mid);
    }
}
