/*
 * Wraps the item_ways_to_use_video_category layout and exposes its caret image and name text as
 * public fields, with no bindable variables. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Overloads given no component use
 * DataBindingUtil.getDefaultComponent(), and bind does the same for a view that is already
 * inflated.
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

public abstract class WaysToUseVideoCategoryBinding extends ViewDataBinding {

    public final ImageView caret;

    public final TextView name;

    /**
     * Subclasses pass in views already found in the inflated tree. Both fields are final, so they
     * stay tied to those views for the life of the binding.
     */
    protected WaysToUseVideoCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView caret, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caret = caret;
        this.name = name;
    }
    public static WaysToUseVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static WaysToUseVideoCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WaysToUseVideoCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WaysToUseVideoCategoryBinding>inflateInternal(inflater, R.layout.item_ways_to_use_video_category, root, attachToRoot, component);
    }
    @Deprecated
    public static WaysToUseVideoCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
        // returned root view to a container itself.
        return ViewDataBinding.<WaysToUseVideoCategoryBinding>inflateInternal(inflater, R.layout.item_ways_to_use_video_category, null, false, component);
    }
    public static WaysToUseVideoCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WaysToUseVideoCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_ways_to_use_video_category, whose layout id is
        // passed along so the lookup can match the view to that layout.
        return (WaysToUseVideoCategoryBinding)bind(component, view, R.layout.item_ways_to_use_video_category);
    }
}
