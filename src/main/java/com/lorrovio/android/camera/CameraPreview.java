package com.lorrovio.android.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorrovio.android.logging.BBLogger;

import java.io.IOException;

/**
 * SurfaceView that shows a Camera preview and ties the preview display to the lifetime of its
 * surface; mCamera may be null after the surface is destroyed.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Tracks whether surfaceCreated has run and surfaceDestroyed has not, so setCamera knows
     * whether a display can be attached now.
     */
    private Boolean mSurfaceCreated = false;
    private Camera mCamera;
    private BBLogger mLogger;

    public CameraPreview(Context context, Camera camera) {
        super(context);

        mLogger = new BBLogger(context, CameraPreview.class.getName());

        mCamera = camera;
        SurfaceHolder holder = getHolder();

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        holder.addCallback(this);
        // SURFACE_TYPE_PUSH_BUFFERS is ignored on newer platform levels but is needed on older
        // ones for camera preview to render into the surface.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * setCamera sets the camera object to attach and restart the preview.
     *
     * @param camera - The camera to preview
     */
    public void setCamera(Camera camera) {
        // make sure we don't already have this camera
        if (camera != mCamera) {
            // if we already had a camera attached, detach it and stop the
            // preview
            if (mCamera != null) {
                // Errors while detaching the old camera are ignored so the swap to the new camera
                // still goes ahead.
                try {
                    mCamera.stopPreview();
                    mCamera.setPreviewDisplay(null);
                } catch (Exception e) {
                }
            }

            // set this objects camera to the newly supplied camera
            mCamera = camera;

            // if there is actually a camera to work with
            if (mCamera != null) {
                // Without a live surface the display is attached later in surfaceCreated; the
                // preview is still started below either way.
                if (mSurfaceCreated) {
                    // if the surface holder is already created, set the preview display and start the preview
                    try {
                        mCamera.setPreviewDisplay(getHolder());
                    } catch (IOException ioex) {
                        mLogger.logException("Error setting camera preview", ioex);
                    }
                }

                // attach the camera and start the preview
                try {
                    // If no preview display has been set yet this call may fail; the failure is
                    // only logged.
                    mCamera.startPreview();
                } catch (Exception e) {
                    mLogger.logException("Error starting camera preview", e);
                }
            }
        }
    }

    /**
     * surfaceCreated is called immediately after the surface is first created.
     * Implementations of this should start up whatever rendering code they
     * desire. Note that only one thread can ever draw into a Surface, so you
     * should not draw into the Surface here if your normal rendering will be
     * in another thread.
     *
     * @param holder - The SurfaceHolder whose surface is being created.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mLogger.logDebug("surface created");
        // Skipped if no camera has been set, or if surfaceDestroyed cleared it and the surface is
        // recreated before setCamera supplies one; setCamera then attaches the display.
        if (mCamera != null) {
            try {
                // set the preview display for the camera
                mCamera.setPreviewDisplay(holder);
            } catch (IOException ioex) {
                mLogger.logException("Error setting camera preview", ioex);
            }
        }

        // set the surface created flag to true so the camera knows the surface exists
        mSurfaceCreated = true;
    }

    /**
     * surfaceDestroyed is called immediately before a surface is being
     * destroyed. After returning from this call, you should no longer try to
     * access this surface. If you have a rendering thread that directly
     * accesses the surface, you must ensure that thread is no longer touching
     * the Surface before returning from this function.
     *
     * @param holder - The SurfaceHolder whose surface is being destroyed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mLogger.logDebug("surface destroyed");

        // The camera reference is dropped without stopping its preview; whoever owns the camera
        // must stop and release it.
        mCamera = null;

        // indicate that the surface has been destroyed
        mSurfaceCreated = false;
    }

    /**
     * surfaceChangedChanges is called immediately after any structural changes
     * (format or size) have been made to the surface. You should at this point
     * update the imagery in the surface. This method is always called at least
     * once, after surfaceCreated.
     *
     * @param holder - The SurfaceHolder whose surface has changed.
     * @param format - The new PixelFormat of the surface.
     * @param w      - The new width of the surface (in pixels)
     * @param h      - The new height of the surface (in pixels)
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        mLogger.logDebug("surface changed");

        // make sure we're not trying to start previewing a non-existent surface. this should not happen but we check anyway to avoid an exception
        if (holder.getSurface() == null) {
            // Nothing to restart without a surface.
            return;
        }

        // make sure we stop the preview before making changes (ignore errors)
        try {
            // Preview is stopped and restarted so it picks up the new surface format or size; like
            // the start below, this assumes mCamera is not null.
            mCamera.stopPreview();
        } catch (Exception e) {
        }

        // start the preview
        try {
            mCamera.startPreview();
        } catch (Exception e) {
            mLogger.logException("Error starting camera preview", e);
        }
    }
}
