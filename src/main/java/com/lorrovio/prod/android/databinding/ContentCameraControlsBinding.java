/*
 * View binding for the camera controls layout. bind looks up five required children of a
 * RelativeLayout root and stores them in final fields. One of them is wrapped in its own
 * AdvancedCameraControlsBinding. Both inflate overloads build the view tree and pass its root to
 * bind, so every instance comes out of bind. A missing child ends the lookups early and raises a
 * NullPointerException naming the resource that was not found.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class ContentCameraControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdvancedCameraControlsBinding cameraControlsAdvanced;

  @NonNull
  public final RelativeLayout cameraControlsRecordButton;

  @NonNull
  public final RelativeLayout cameraControlsScreenRecordButton;

  @NonNull
  public final RelativeLayout cameraControlsSimple;

  @NonNull
  public final ImageView cameraControlsSimpleSwitchCameraButton;

  private ContentCameraControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull AdvancedCameraControlsBinding cameraControlsAdvanced,
      @NonNull RelativeLayout cameraControlsRecordButton,
      @NonNull RelativeLayout cameraControlsScreenRecordButton,
      @NonNull RelativeLayout cameraControlsSimple,
      @NonNull ImageView cameraControlsSimpleSwitchCameraButton) {
    this.rootView = rootView;
    this.cameraControlsAdvanced = cameraControlsAdvanced;
    this.cameraControlsRecordButton = cameraControlsRecordButton;
    this.cameraControlsScreenRecordButton = cameraControlsScreenRecordButton;
    this.cameraControlsSimple = cameraControlsSimple;
    this.cameraControlsSimpleSwitchCameraButton = cameraControlsSimpleSwitchCameraButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does the attaching when
    // requested, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_camera_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCameraControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the error path with
    // id still holding the ID that failed. For example, if the record button is absent, id equals
    // R.id.cameraControlsRecordButton when the block is left, even though the advanced controls
    // were already found.
    missingId: {
      id = R.id.camera_controls_advanced;
      View cameraControlsAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (cameraControlsAdvanced == null) {
        break missingId;
      }
      // The found view is wrapped in its own AdvancedCameraControlsBinding before the remaining
      // lookups run.
      AdvancedCameraControlsBinding binding_cameraControlsAdvanced = AdvancedCameraControlsBinding.bind(cameraControlsAdvanced);

      id = R.id.cameraControlsRecordButton;
      RelativeLayout cameraControlsRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraControlsRecordButton == null) {
        break missingId;
      }

      id = R.id.cameraControlsScreenRecordButton;
      RelativeLayout cameraControlsScreenRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraControlsScreenRecordButton == null) {
        break missingId;
      }

      id = R.id.camera_controls_simple;
      RelativeLayout cameraControlsSimple = ViewBindings.findChildViewById(rootView, id);
      if (cameraControlsSimple == null) {
        break missingId;
      }

      id = R.id.camera_controls_simple_switch_camera_button;
      ImageView cameraControlsSimpleSwitchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraControlsSimpleSwitchCameraButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the cast requires the layout's
      // root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ContentCameraControlsBinding((RelativeLayout) rootView, binding_cameraControlsAdvanced,
          cameraControlsRecordButton, cameraControlsScreenRecordButton, cameraControlsSimple,
          cameraControlsSimpleSwitchCameraButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
