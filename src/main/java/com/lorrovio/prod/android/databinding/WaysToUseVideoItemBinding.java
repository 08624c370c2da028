/*
 * Wraps item_ways_to_use_video_item, a row with a thumbnail area, an icon background, a detail
 * block holding name, presenter and description text, and a caret. Two bindable values drive it:
 * an Integer row index and a Boolean for full details, both boxed and so null until set.
 * Subclasses implement the two abstract setters, and the getters return the stored values.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), and all resolve
 * R.layout.item_ways_to_use_video_item.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class WaysToUseVideoItemBinding extends ViewDataBinding {

    @Bindable
    protected Boolean mShowingFullDetails;
    /**
     * Boxed, so an unset index is null, which the implementing subclass treats as 0 when it picks
     * the top margin.
     */
    @Bindable
    protected Integer mIndex;

    public final ImageView caret;

    public final TextView description;

    public final RelativeLayout details;

    public final ImageView iconBg;

    public final TextView name;

    public final TextView presenter;

    public final ImageView thumbnail;

    public final RelativeLayout thumbnailLayout;

    /**
     * Eight views in a fixed positional order, with thumbnailLayout last. Several share a type, so
     * the subclass must pass them in exactly this order or they land in the wrong fields.
     */
    protected WaysToUseVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView caret, TextView description, RelativeLayout details, ImageView iconBg,
                                        TextView name, TextView presenter, ImageView thumbnail,
                                        RelativeLayout thumbnailLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caret = caret;
        this.description = description;
        this.details = details;
        this.iconBg = iconBg;
        this.name = name;
        this.presenter = presenter;
        this.thumbnail = thumbnail;
        this.thumbnailLayout = thumbnailLayout;
    }
    public abstract void setShowingFullDetails(@Nullable Boolean showingFullDetails);
    public Boolean getShowingFullDetails() {
        return mShowingFullDetails;
    }
    /**
     * Declared only; the subclass's setter stores the value and schedules a rebind.
     */
    public abstract void setIndex(@Nullable Integer index);
    public Integer getIndex() {
        return mIndex;
    }
    public static WaysToUseVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static WaysToUseVideoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WaysToUseVideoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root at once, so a caller that needs the row
        // detached must pass false.
        return ViewDataBinding.<WaysToUseVideoItemBinding>inflateInternal(inflater, R.layout.item_ways_to_use_video_item, root, attachToRoot, component);
    }
    @Deprecated
    public static WaysToUseVideoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<WaysToUseVideoItemBinding>inflateInternal(inflater, R.layout.item_ways_to_use_video_item, null, false, component);
    }
    public static WaysToUseVideoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WaysToUseVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (WaysToUseVideoItemBinding)bind(component, view, R.layout.item_ways_to_use_video_item);
    }
}
