/*
 * Wraps fragment_ways_to_use_video and exposes its close button, recycler list, sub bar with back
 * button, toolbar and video preview frame. It holds five bindable values: three display-mode
 * flags, a loading flag and a category name. Subclasses implement each abstract setter, and the
 * getters return whatever was last stored, which may be null because the values are boxed.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(); the rest go through
 * inflateInternal or bind with R.layout.fragment_ways_to_use_video.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.prod.android.R;

public abstract class WaysToUseVideoFragmentBinding extends ViewDataBinding {

    /**
     * Boxed Boolean rather than boolean, so each flag has a third state, null, before it is first
     * set, and the getters hand that null back unchanged.
     */
    @Bindable
    protected Boolean mShowingCategories;
    @Bindable
    protected Boolean mShowingVideosForCategory;
    @Bindable
    protected Boolean mShowingVideoPreview;
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected String mCategoryName;

    public final ImageView closeBtn;

    public final RecyclerView recyclerView;

    public final RelativeLayout subBar;

    public final ImageView subBarBack;

    public final RelativeLayout toolbar;

    public final FrameLayout videoPreview;

    /**
     * Views arrive in a fixed positional order that subclasses must match. Two views of the same
     * type passed in swapped order would still compile and end up in each other's fields.
     */
    protected WaysToUseVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView closeBtn, RecyclerView recyclerView, RelativeLayout subBar, ImageView subBarBack,
                                            RelativeLayout toolbar, FrameLayout videoPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.recyclerView = recyclerView;
        this.subBar = subBar;
        this.subBarBack = subBarBack;
        this.toolbar = toolbar;
        this.videoPreview = videoPreview;
    }
    /**
     * Only declared here, so whether a call marks any view for rebinding depends entirely on the
     * subclass implementation.
     */
    public abstract void setShowingCategories(@Nullable Boolean showingCategories);
    public Boolean getShowingCategories() {
        return mShowingCategories;
    }
    public abstract void setShowingVideosForCategory(@Nullable Boolean showingVideosForCategory);
    public Boolean getShowingVideosForCategory() {
        return mShowingVideosForCategory;
    }
    public abstract void setShowingVideoPreview(@Nullable Boolean showingVideoPreview);
    public Boolean getShowingVideoPreview() {
        return mShowingVideoPreview;
    }
    public abstract void setIsLoading(@Nullable Boolean isLoading);
    public Boolean getIsLoading() {
        return mIsLoading;
    }
    public abstract void setCategoryName(@Nullable String categoryName);
    public String getCategoryName() {
        return mCategoryName;
    }
    public static WaysToUseVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static WaysToUseVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WaysToUseVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WaysToUseVideoFragmentBinding>inflateInternal(inflater, R.layout.fragment_ways_to_use_video, root, attachToRoot, component);
    }
    @Deprecated
    public static WaysToUseVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Same as the four-argument overload with no parent and attachToRoot false, leaving the
        // root detached.
        return ViewDataBinding.<WaysToUseVideoFragmentBinding>inflateInternal(inflater, R.layout.fragment_ways_to_use_video, null, false, component);
    }
    public static WaysToUseVideoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WaysToUseVideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (WaysToUseVideoFragmentBinding)bind(component, view, R.layout.fragment_ways_to_use_video);
    }
}
