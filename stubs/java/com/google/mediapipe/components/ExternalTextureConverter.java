// Stand-in for MediaPipe's ExternalTextureConverter (com.google.mediapipe:solution-core, not served by any registry
// here; the real one copies a camera SurfaceTexture into GL textures on its own EGL thread and hands them to its
// consumers). There is no GL here: it accepts its consumers and the texture, and produces no frames.
package com.google.mediapipe.components;

import android.graphics.SurfaceTexture;

import javax.microedition.khronos.egl.EGLContext;

public class ExternalTextureConverter implements TextureFrameProducer {
    public ExternalTextureConverter(EGLContext parentContext, int numBuffers) {}

    public void setFlipY(boolean flip) {}

    @Override
    public void setConsumer(TextureFrameConsumer next) {}

    public void removeConsumer(TextureFrameConsumer consumer) {}

    public void setSurfaceTextureAndAttachToGLContext(SurfaceTexture texture, int width, int height) {}

    public void close() {}
}
