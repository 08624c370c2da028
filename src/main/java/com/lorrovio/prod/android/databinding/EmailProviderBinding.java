/*
 * Holds typed references to the views of fragment_email_provider and to three nullable values the
 * layout can read. The views are three sets named gmail, outlook and other, plus a checkbox, a
 * close image, a title and a save text view. Static inflate and bind factories produce an instance
 * for that layout. Callers then set the values through the abstract setters, whose subclass
 * decides what to redraw. The getters return whatever was last stored.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class EmailProviderBinding extends ViewDataBinding {
    /**
     * Only views with an id, plus the bound checkbox and save view, get a field here; the root
     * view has none in this class.
     */
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout externalProviders;
    @NonNull
    public final RelativeLayout gmailButton;
    @NonNull
    public final ImageView gmailCircle;
    @NonNull
    public final ImageView gmailIcon;
    @NonNull
    public final ImageView gmailIconCheck;
    @NonNull
    public final TextView gmailTitle;
    @NonNull
    public final RelativeLayout otherButton;
    @NonNull
    public final ImageView otherCircle;
    @NonNull
    public final ImageView otherIcon;
    @NonNull
    public final ImageView otherIconCheck;
    @NonNull
    public final TextView otherTitle;
    @NonNull
    public final RelativeLayout outlookButton;
    @NonNull
    public final ImageView outlookCircle;
    @NonNull
    public final ImageView outlookIcon;
    @NonNull
    public final ImageView outlookIconCheck;
    @NonNull
    public final TextView outlookTitle;
    /**
     * saveButton is typed as a TextView, and its text is driven by the button-title value.
     */
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView title;
    @Bindable
    protected Boolean mShowSaveAsDefault;
    @Bindable
    protected String mButtonTitle;
    @Bindable
    protected Integer mSelectedButton;
    /**
     * Each view argument is stored as passed, in this fixed order. Many arguments share a type, so
     * the subclass must keep the same order; a swap would still compile.
     */
    protected EmailProviderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkbox, ImageView closeButton, LinearLayout externalProviders,
            RelativeLayout gmailButton, ImageView gmailCircle, ImageView gmailIcon,
            ImageView gmailIconCheck, TextView gmailTitle, RelativeLayout otherButton,
            ImageView otherCircle, ImageView otherIcon, ImageView otherIconCheck,
            TextView otherTitle, RelativeLayout outlookButton, ImageView outlookCircle,
            ImageView outlookIcon, ImageView outlookIconCheck, TextView outlookTitle,
            TextView saveButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.closeButton = closeButton;
        this.externalProviders = externalProviders;
        this.gmailButton = gmailButton;
        this.gmailCircle = gmailCircle;
        this.gmailIcon = gmailIcon;
        this.gmailIconCheck = gmailIconCheck;
        this.gmailTitle = gmailTitle;
        this.otherButton = otherButton;
        this.otherCircle = otherCircle;
        this.otherIcon = otherIcon;
        this.otherIconCheck = otherIconCheck;
        this.otherTitle = otherTitle;
        this.outlookButton = outlookButton;
        this.outlookCircle = outlookCircle;
        this.outlookIcon = outlookIcon;
        this.outlookIconCheck = outlookIconCheck;
        this.outlookTitle = outlookTitle;
        this.saveButton = saveButton;
        this.title = title;
    }

    /**
     * Implementations store the value in mShowSaveAsDefault; this class only exposes it through
     * the getter.
     */
    public abstract void setShowSaveAsDefault(@Nullable Boolean showSaveAsDefault);

    @Nullable
    public Boolean getShowSaveAsDefault() {
        return mShowSaveAsDefault;
    }

    public abstract void setButtonTitle(@Nullable String buttonTitle);

    @Nullable
    public String getButtonTitle() {
        return mButtonTitle;
    }

    public abstract void setSelectedButton(@Nullable Integer selectedButton);

    @Nullable
    public Integer getSelectedButton() {
        return mSelectedButton;
    }

    /**
     * Delegates with the library's default binding component. attachToRoot decides whether the
     * inflated tree is added to root or root only supplies layout parameters.
     */
    @NonNull
    public static EmailProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static EmailProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_email_provider and returns the binding the library
        // pairs with that layout id.
        return ViewDataBinding.<EmailProviderBinding>inflateInternal(inflater, R.layout.fragment_email_provider, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no parent layout parameters yet.
     */
    @NonNull
    public static EmailProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static EmailProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EmailProviderBinding>inflateInternal(inflater, R.layout.fragment_email_provider, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from fragment_email_provider.
     */
    public static EmailProviderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static EmailProviderBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves the binding for this layout id and the result is cast to this type.
        return (EmailProviderBinding)bind(component, view, R.layout.fragment_email_provider);
    }
}
