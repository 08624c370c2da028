/*
 * Gives typed access to the four views of the item_feed layout: a description text, an icon image,
 * a "more" text and a title text. It also provides static factories that inflate that layout or
 * bind a view already inflated from it. It declares no bindable values or setters, so callers fill
 * the views directly through the public fields.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class FeedItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView more;
    @NonNull
    public final TextView title;
    /**
     * The four views are stored as passed, with no null check; the two local arguments go straight
     * to ViewDataBinding.
     */
    protected FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView description, ImageView icon, TextView more, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.more = more;
        this.title = title;
    }

    /**
     * Delegates with the library's default binding component. attachToRoot decides whether the new
     * tree joins root or root only supplies layout parameters.
     */
    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_feed and returns the binding the library pairs with that
        // layout id.
        return ViewDataBinding.<FeedItemBinding>inflateInternal(inflater, R.layout.item_feed, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no parent layout parameters until it is added
     * to one.
     */
    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FeedItemBinding>inflateInternal(inflater, R.layout.item_feed, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from item_feed; the default component is used.
     */
    public static FeedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FeedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves the binding for this layout id and the result is cast to this type.
        return (FeedItemBinding)bind(component, view, R.layout.item_feed);
    }
}
