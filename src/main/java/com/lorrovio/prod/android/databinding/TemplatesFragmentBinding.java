/*
 * Declares the view holder for the templates screen layout. It keeps eight final references, set
 * once by the protected constructor: toolbar, title, close button, swipe-refresh container and
 * body, recycler, progress bar and parent layout. The static inflate and bind methods are the
 * entry points. The short overloads add DataBindingUtil's default component and forward to the
 * deprecated ones, which call the ViewDataBinding helpers with R.layout.fragment_templates and
 * cast the result back to this type.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields are public and final, so callers read views directly and cannot replace them after
 * construction.
 */
public abstract class TemplatesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.RelativeLayout fragmentTemplatesParentLayout;
    @NonNull
    public final android.widget.ProgressBar fragmentTemplatesProgress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fragmentTemplatesRecycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout fragmentTemplatesSwipeRefresh;
    @NonNull
    public final android.widget.RelativeLayout fragmentTemplatesSwipeRefreshBody;
    @NonNull
    public final android.widget.RelativeLayout fragmentTemplatesToolbar;
    @NonNull
    public final android.widget.TextView fragmentVideoGalleryTitle;
    /**
     * A subclass must pass the eight views in exactly this parameter order. _localFieldCount is
     * handed straight to ViewDataBinding.
     */
    protected TemplatesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , android.widget.RelativeLayout fragmentTemplatesParentLayout
        , android.widget.ProgressBar fragmentTemplatesProgress
        , androidx.recyclerview.widget.RecyclerView fragmentTemplatesRecycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout fragmentTemplatesSwipeRefresh
        , android.widget.RelativeLayout fragmentTemplatesSwipeRefreshBody
        , android.widget.RelativeLayout fragmentTemplatesToolbar
        , android.widget.TextView fragmentVideoGalleryTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.fragmentTemplatesParentLayout = fragmentTemplatesParentLayout;
        this.fragmentTemplatesProgress = fragmentTemplatesProgress;
        this.fragmentTemplatesRecycler = fragmentTemplatesRecycler;
        this.fragmentTemplatesSwipeRefresh = fragmentTemplatesSwipeRefresh;
        this.fragmentTemplatesSwipeRefreshBody = fragmentTemplatesSwipeRefreshBody;
        this.fragmentTemplatesToolbar = fragmentTemplatesToolbar;
        this.fragmentVideoGalleryTitle = fragmentVideoGalleryTitle;
    }

    @NonNull
    public static TemplatesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component held by DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TemplatesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root. With false, a non-null
        // root still supplies the layout params.
        return (TemplatesFragmentBinding)androidx.databinding.ViewDataBinding.<TemplatesFragmentBinding>inflateInternal(inflater, com.lorrovio.prod.android.R.layout.fragment_templates, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TemplatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TemplatesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated view comes back detached and the caller
        // must add it to a hierarchy.
        return (TemplatesFragmentBinding)androidx.databinding.ViewDataBinding.<TemplatesFragmentBinding>inflateInternal(inflater, com.lorrovio.prod.android.R.layout.fragment_templates, null, false, bindingComponent);
    }
    @NonNull
    public static TemplatesFragmentBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TemplatesFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which layout the view belongs to.
        return (TemplatesFragmentBinding)bind(bindingComponent, view, com.lorrovio.prod.android.R.layout.fragment_templates);
    }
}
