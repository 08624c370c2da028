/*
 * Replaces MediaCodec's static persistent-input-surface factory under Robolectric, so that code
 * building a codec surface gets a usable Surface.
 */
package com.lorrovio.labs.camera;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * Robolectric's MediaCodec has no persistent input surface (its native call gives null), which XCam creates as it is
 * constructed; this gives it a plain surface, as a device's codec would.
 */
@Implements(MediaCodec.class)
public class PersistentInputSurfaceShadow extends ShadowMediaCodec {
    @Implementation
    protected static Surface createPersistentInputSurface() {
        // SurfaceTexture(false) asks for the normal, not single-buffered, mode; the returned
        // Surface is never null.
        return new Surface(new SurfaceTexture(false));
    }
}
