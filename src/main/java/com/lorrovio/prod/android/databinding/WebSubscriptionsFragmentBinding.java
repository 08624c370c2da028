/*
 * Wraps fragment_websubscriptions and exposes a back image and a WebView, plus one bindable
 * loading flag whose setter subclasses implement. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and all resolve R.layout.fragment_websubscriptions.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class WebSubscriptionsFragmentBinding extends ViewDataBinding {

    /**
     * Boxed, so it reads as null until setIsLoading is first called.
     */
    @Bindable
    protected Boolean mIsLoading;

    public final ImageView back;

    /**
     * Final reference to the layout's WebView, which this binding neither configures nor loads.
     */
    public final WebView webView;

    /**
     * Views must be passed in declaration order, back first and then webView.
     */
    protected WebSubscriptionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageView back, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.webView = webView;
    }
    /**
     * The getter only returns the stored value, and any view change for loading comes from the
     * subclass implementation.
     */
    public abstract void setIsLoading(@Nullable Boolean isLoading);
    public Boolean getIsLoading() {
        return mIsLoading;
    }
    public static WebSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static WebSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WebSubscriptionsFragmentBinding>inflateInternal(inflater, R.layout.fragment_websubscriptions, root, attachToRoot, component);
    }
    @Deprecated
    public static WebSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // No parent and attachToRoot false, so the root stays detached until the caller adds it.
        return ViewDataBinding.<WebSubscriptionsFragmentBinding>inflateInternal(inflater, R.layout.fragment_websubscriptions, null, false, component);
    }
    public static WebSubscriptionsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebSubscriptionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (WebSubscriptionsFragmentBinding)bind(component, view, R.layout.fragment_websubscriptions);
    }
}
