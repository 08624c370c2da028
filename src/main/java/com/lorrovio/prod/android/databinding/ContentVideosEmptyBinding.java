/*
 * Abstract data binding for the empty-videos layout. It holds the nullable isVisible variable and
 * two views, a help-link TextView and a record Button, which the concrete subclass passes to its
 * constructor. Every static inflate and bind overload funnels into ViewDataBinding.inflateInternal
 * or bind with this layout resource. The overloads without a component supply DataBindingUtil's
 * default one. setIsVisible is left to the subclass to decide how the value reaches the views. The
 * getter returns whatever was last stored, which is null until set.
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

public abstract class ContentVideosEmptyBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected Boolean mIsVisible;

    // views
    @NonNull
    public final android.widget.TextView noVideoHelpLink;
    @NonNull
    public final android.widget.Button recordButton;

    protected ContentVideosEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView noVideoHelpLink
        , android.widget.Button recordButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noVideoHelpLink = noVideoHelpLink;
        this.recordButton = recordButton;
    }
    public abstract void setIsVisible(@Nullable java.lang.Boolean IsVisible);
    @Nullable
    public java.lang.Boolean getIsVisible() {
        return mIsVisible;
    }
    @NonNull
    public static ContentVideosEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one; the deprecated overload
        // below does the actual inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentVideosEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when inflateInternal returns this binding type for the layout
        // resource, so the layout id and this class must match.
        return (ContentVideosEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_videos_empty, root, attachToRoot, component);
    }
    @NonNull
    public static ContentVideosEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentVideosEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller places getRoot() in the hierarchy itself.
        return (ContentVideosEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_videos_empty, null, false, component);
    }
    @NonNull
    public static ContentVideosEmptyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentVideosEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating one; the view must come from the
        // empty-videos layout for the cast to hold.
        return (ContentVideosEmptyBinding)bind(component, view, R.layout.content_videos_empty);
    }
}
