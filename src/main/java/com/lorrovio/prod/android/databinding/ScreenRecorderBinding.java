/*
 * Declares the view handles and two nullable Boolean inputs, paused and recording, for the
 * custom_screenrecorder layout, and leaves the setters to a subclass. The static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or bind with that layout id. When no
 * component is given, they use DataBindingUtil's default component.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ScreenRecorderBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout pauseButton;
    @NonNull
    public final RelativeLayout recordButton;
    @NonNull
    public final ImageView recordButtonBackground;
    @NonNull
    public final ImageView recordButtonForeground;
    @NonNull
    public final LinearLayout recordingDurationLayout;
    @NonNull
    public final TextView recordingDurationText;
    @Bindable
    protected Boolean mIsPaused;
    @Bindable
    protected Boolean mIsRecording;

    /**
     * Keeps the views the concrete binding located. _localFieldCount is the number of observed
     * fields that subclass tracks.
     */
    protected ScreenRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout pauseButton, RelativeLayout recordButton, ImageView recordButtonBackground,
        ImageView recordButtonForeground, LinearLayout recordingDurationLayout,
        TextView recordingDurationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pauseButton = pauseButton;
        this.recordButton = recordButton;
        this.recordButtonBackground = recordButtonBackground;
        this.recordButtonForeground = recordButtonForeground;
        this.recordingDurationLayout = recordingDurationLayout;
        this.recordingDurationText = recordingDurationText;
    }

    public abstract void setIsPaused(@Nullable Boolean IsPaused);

    /**
     * Returns the last stored value, or null if it was never set.
     */
    @Nullable
    public Boolean getIsPaused() {
        return mIsPaused;
    }

    public abstract void setIsRecording(@Nullable Boolean IsRecording);

    @Nullable
    public Boolean getIsRecording() {
        return mIsRecording;
    }

    @NonNull
    public static ScreenRecorderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScreenRecorderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, the root supplies the inflated layout's parameters without the
        // view being added to it.
        return ViewDataBinding.<ScreenRecorderBinding>inflateInternal(inflater, R.layout.custom_screenrecorder, root, attachToRoot, component);
    }
    @NonNull
    public static ScreenRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScreenRecorderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<ScreenRecorderBinding>inflateInternal(inflater, R.layout.custom_screenrecorder, null, false, component);
    }
    @NonNull
    public static ScreenRecorderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScreenRecorderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of a custom_screenrecorder layout.
        return (ScreenRecorderBinding) bind(component, view, R.layout.custom_screenrecorder);
    }
}
