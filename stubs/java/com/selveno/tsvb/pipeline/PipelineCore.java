// Stand-in for the video-effects SDK's processing core (not served by any registry; the real one runs MediaPipe
// graphs on the GPU with native code). It holds the settings CameraPipelineImpl reads back; the others are accepted
// and unused. Its frame processor releases each texture frame it is given without drawing anything: no processed
// frame reaches the output surface or the frame listener.
package com.selveno.tsvb.pipeline;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Surface;

import com.google.mediapipe.components.TextureFrameConsumer;
import com.selveno.tsvb.FPSListener;
import com.selveno.tsvb.ImageFilterPreset;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class PipelineCore {
    private final TextureFrameConsumer frameProcessor = frame -> frame.release();
    private PipelineMode mode;
    private ColorCorrectionMode colorCorrectionMode;
    private ImageFilterPreset imageFilter = ImageFilterPreset.CS_1;
    private double blurPower;
    private float foregroundSize;
    private boolean beautificationEnabled;
    private int segmentationGap;
    private int faceDetectionGap;
    private boolean flippedX;
    private int zoomLevel;

    public PipelineCore(Activity activity, SegmentationMode segmentationMode, FPSListener fpsListener, Bitmap background,
                        Bitmap gradingReference, PipelineMode mode, ColorCorrectionMode colorCorrectionMode, double blurPower,
                        float foregroundSize, boolean enableBeautification, int segmentationGap, int faceDetectionGap) {
        this.mode = mode;
        this.colorCorrectionMode = colorCorrectionMode;
        this.blurPower = blurPower;
        this.foregroundSize = foregroundSize;
        this.beautificationEnabled = enableBeautification;
        this.segmentationGap = segmentationGap;
        this.faceDetectionGap = faceDetectionGap;
    }

    public TextureFrameConsumer getFrameProcessor() { return frameProcessor; }

    public EGLContext getEglContext() { return EGL10.EGL_NO_CONTEXT; }

    public boolean getVerticalFlip() { return false; }

    public PipelineMode getMode() { return mode; }

    public double getBlurPower() { return blurPower; }

    public float getForegroundSize() { return foregroundSize; }

    public int getSegmentationGap() { return segmentationGap; }

    public int getFaceDetectionGap() { return faceDetectionGap; }

    public boolean isFlippedX() { return flippedX; }

    public int getZoomLevel() { return zoomLevel; }

    public ImageFilterPreset getImageFilter() { return imageFilter; }

    public boolean isBeautificationEnabled() { return beautificationEnabled; }

    public ColorCorrectionMode getColorCorrectionMode() { return colorCorrectionMode; }

    public void setSurface(Surface surface) {}

    public void setOnFrameAvailableListener(OnFrameAvailableListener listener) {}

    public void release() {}

    public void setImageFilter(ImageFilterPreset filter) { imageFilter = filter; }

    public void setHorizontalFlip(boolean flip) { flippedX = flip; }

    public void setZoomLevel(int zoomLevel) { this.zoomLevel = zoomLevel; }

    public void setBeautificationPower(int power) {}

    public void setMode(PipelineMode mode) { this.mode = mode; }

    public void setBlurPower(double power) { blurPower = power; }

    public void setForegroundSize(int size) { foregroundSize = size; }

    public void setSegmentationGap(int gapSize) { segmentationGap = gapSize; }

    public void setFaceDetectionGap(int gapSize) { faceDetectionGap = gapSize; }

    public void enableBeautification(boolean enable) { beautificationEnabled = enable; }

    public void setColorCorrectionMode(ColorCorrectionMode mode) { colorCorrectionMode = mode; }

    public void setSegmentationMode(SegmentationMode mode) {}

    public void setBackground(Bitmap bitmap) {}

    public void setGradingReferenceImage(Bitmap bitmap) {}

    public void setRotationTransform(ImageTransformation transformation) {}

    public void setDeviceOrientation(DeviceOrientation orientation) {}
}
