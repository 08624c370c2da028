// Stand-in for MediaPipe's CameraXPreviewHelper (com.google.mediapipe:solution-core, not served by any registry
// here). There is no camera device behind it: startCamera reports the camera started on the given preview texture
// (or a new detached one), and no frame is ever written to it.
package com.google.mediapipe.components;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.util.Size;

public class CameraXPreviewHelper extends CameraHelper {
    public boolean isCameraRotated() { return false; }

    /**
     * Reports the start at once with no camera; MediaPipe's waits until CameraX has opened one.
     */
    public void startCamera(Activity activity, CameraFacing cameraFacing, SurfaceTexture surfaceTexture, Size targetSize) {
        SurfaceTexture texture = surfaceTexture != null ? surfaceTexture : new SurfaceTexture(false);
        if (onCameraStartedListener != null) {
            onCameraStartedListener.onCameraStarted(texture);
        }
    }
}
