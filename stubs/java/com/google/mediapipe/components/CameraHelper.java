// Stand-in for MediaPipe's CameraHelper (com.google.mediapipe:solution-core, not served by any registry here): the
// lens choice and the listener told when the camera has started.
package com.google.mediapipe.components;

import android.graphics.SurfaceTexture;

public abstract class CameraHelper {
    public enum CameraFacing {
        FRONT, BACK
    }

    public interface OnCameraStartedListener {
        void onCameraStarted(SurfaceTexture surfaceTexture);
    }

    protected OnCameraStartedListener onCameraStartedListener;

    public void setOnCameraStartedListener(OnCameraStartedListener listener) {
        onCameraStartedListener = listener;
    }
}
