/*
 * Holds typed references to the views of the fragment_edit_video layout and to four nullable
 * values the layout can read. It also provides static factories that either inflate that layout or
 * attach to a view already inflated from it. Callers get an instance from inflate or bind, then
 * push state through the abstract setters. A subclass implements those setters and decides whether
 * a change reaches the views. The getters only return what the setters last stored. The view
 * fields are final and set once in the constructor, so they keep pointing at the same views for
 * the life of the binding.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.api.CTAObject;
import com.lorrovio.prod.android.R;

public abstract class EditVideoBinding extends ViewDataBinding {
    @NonNull
    public final Button addEditLabelsButton;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ImageView closeButton;
    /**
     * ctaEdit and ctaThumbnail are nullable because the subclass wraps each one only when its
     * include view is present. Callers must null-check them before use.
     */
    @Nullable
    public final IncludeCtaEditBinding ctaEdit;
    @Nullable
    public final IncludeCtaThumbnailBinding ctaThumbnail;
    @NonNull
    public final Button editThumbnailButton;
    @NonNull
    public final RelativeLayout editVideoBottomBar;
    @NonNull
    public final Button editVideoBottomBarDelete;
    @NonNull
    public final Button editVideoBottomBarDownload;
    @NonNull
    public final NestedScrollView editVideoTextScroll;
    @NonNull
    public final LinearLayout editVideoTextScrollBody;
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView titleEditSubTitle;
    @NonNull
    public final EditText titleEditText;
    @NonNull
    public final TextView titleEditTitle;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final RelativeLayout topBar;
    @Bindable
    protected Boolean mHasCTA;
    @Bindable
    protected CTAObject mCta;
    @Bindable
    protected Boolean mHasChangeOccurred;
    @Bindable
    protected Boolean mShowingDialog;
    protected EditVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button addEditLabelsButton, LinearLayout buttonLayout, ImageView closeButton,
            IncludeCtaEditBinding ctaEdit, IncludeCtaThumbnailBinding ctaThumbnail,
            Button editThumbnailButton, RelativeLayout editVideoBottomBar, Button editVideoBottomBarDelete,
            Button editVideoBottomBarDownload, NestedScrollView editVideoTextScroll,
            LinearLayout editVideoTextScrollBody, RelativeLayout parentLayout, Button saveButton,
            TextView titleEditSubTitle, EditText titleEditText, TextView titleEditTitle,
            LinearLayout titleLayout, RelativeLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addEditLabelsButton = addEditLabelsButton;
        this.buttonLayout = buttonLayout;
        this.closeButton = closeButton;
        this.ctaEdit = ctaEdit;
        this.ctaThumbnail = ctaThumbnail;
        this.editThumbnailButton = editThumbnailButton;
        this.editVideoBottomBar = editVideoBottomBar;
        this.editVideoBottomBarDelete = editVideoBottomBarDelete;
        this.editVideoBottomBarDownload = editVideoBottomBarDownload;
        this.editVideoTextScroll = editVideoTextScroll;
        this.editVideoTextScrollBody = editVideoTextScrollBody;
        this.parentLayout = parentLayout;
        this.saveButton = saveButton;
        this.titleEditSubTitle = titleEditSubTitle;
        this.titleEditText = titleEditText;
        this.titleEditTitle = titleEditTitle;
        this.titleLayout = titleLayout;
        this.topBar = topBar;
    }

    /**
     * Implementations store the value in mHasCTA; whether that also schedules a redraw is up to
     * the subclass.
     */
    public abstract void setHasCTA(@Nullable Boolean hasCTA);

    @Nullable
    public Boolean getHasCTA() {
        return mHasCTA;
    }

    public abstract void setCta(@Nullable CTAObject cta);

    @Nullable
    public CTAObject getCta() {
        return mCta;
    }

    public abstract void setHasChangeOccurred(@Nullable Boolean hasChangeOccurred);

    @Nullable
    public Boolean getHasChangeOccurred() {
        return mHasChangeOccurred;
    }

    public abstract void setShowingDialog(@Nullable Boolean showingDialog);

    @Nullable
    public Boolean getShowingDialog() {
        return mShowingDialog;
    }

    /**
     * Delegates to the four-argument overload with the library's default binding component. With
     * attachToRoot true, the inflated tree is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static EditVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static EditVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_edit_video and returns the binding the library pairs
        // with that layout id.
        return ViewDataBinding.<EditVideoBinding>inflateInternal(inflater, R.layout.fragment_edit_video, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root view has no parent
     * layout parameters until it is added somewhere.
     */
    @NonNull
    public static EditVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static EditVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EditVideoBinding>inflateInternal(inflater, R.layout.fragment_edit_video, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from fragment_edit_video; the default component
     * is used.
     */
    public static EditVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static EditVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binding for this layout id and the result is cast to this type.
        return (EditVideoBinding)bind(component, view, R.layout.fragment_edit_video);
    }
}
