package com.selveno.tsvb.pipeline

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface

import com.selveno.tsvb.Camera
import com.selveno.tsvb.FPSListener
import com.selveno.tsvb.ImageFilterPreset
import com.google.mediapipe.components.CameraHelper
import com.google.mediapipe.components.CameraXPreviewHelper
import com.google.mediapipe.components.ExternalTextureConverter

/**
 * Represents a pipeline that applies different image effects. It allows to augment your image with such effects as
 * - Image segmentation using machine learning to remove the background and replace it with your image
 * - Beautification
 * - Color correction
 * - Gaussian blur
 * - Foreground overlay
 *
 * You may combine the effects: for example, add beautification and color correction effects simultaneously.
 * The [CameraPipelineImpl] uses MediaPipe's [CameraXPreviewHelper] to obtain the camera frames.
 *
 * The output image will be ONLY passed further if the [setOutputSurface]
 * is called on the [CameraPipeline] instance.
 *
 * To permanently destroy the [CameraPipelineImpl], use [release].
 */
class CameraPipelineImpl private constructor(
    private val activity: Activity?,
    private var segmentationMode: SegmentationMode,
    background: Bitmap,
    gradingReference: Bitmap,
    blurPower: Double,
    foregroundAreaSize: Float,
    enableBeautification: Boolean,
    fpsListener: FPSListener?,
    mode: PipelineMode,
    colorCorrectionMode: ColorCorrectionMode,
    private var resolution: Size = Size(1280, 720),
    camera: Camera,
    segmentationGap: Int,
    faceDetectionGap: Int
) : CameraPipeline {
    private var isPipelineStarted: Boolean = false
    private var converter: ExternalTextureConverter? = null

    private val core: PipelineCore
    private var cameraHelper: CameraXPreviewHelper? = null
    private var previewFrameTexture: SurfaceTexture? = null

    private val cameraFacing: CameraHelper.CameraFacing = when (camera) {
        Camera.FRONT -> CameraHelper.CameraFacing.FRONT
        Camera.BACK -> CameraHelper.CameraFacing.BACK
    }

    /**
     * The null check must come before PipelineCore is built, because the core and the converter
     * both need the activity and cannot be created without it.
     */
    init {
        if (activity == null)
            throw RuntimeException("Context must not be null. Use setContext() for this pipeline")
        core = PipelineCore(
            activity,
            segmentationMode,
            fpsListener,
            background,
            gradingReference,
            mode,
            colorCorrectionMode,
            blurPower,
            foregroundAreaSize,
            enableBeautification,
            segmentationGap,
            faceDetectionGap
        )
        // The converter is created here, before any camera is started, so startCamera always has a
        // converter to attach its texture to.
        createTextureConverter()
    }

    private val orientationListener: OrientationEventListener = object : OrientationEventListener(activity) {
        override fun onOrientationChanged(orientation: Int) {
            // Orientation arrives in degrees from 0 to 359, or ORIENTATION_UNKNOWN (-1) when the
            // device is flat; the else branches cover that value. PORTRAIT mode only ever rotates
            // by 0 or 180, and LANDSCAPE only by 90 or 270, so a fixed-mode pipeline never
            // switches between the two axes.
            val rotation: ImageTransformation = when (segmentationMode) {
                SegmentationMode.PORTRAIT -> when (orientation) {
                    in 315..360, in 0 until 45 -> ImageTransformation.ROTATE_0
                    in 135 until 225 -> ImageTransformation.ROTATE_180
                    else -> ImageTransformation.ROTATE_0
                }
                SegmentationMode.LANDSCAPE -> when (orientation) {
                    in 45 until 135 -> ImageTransformation.ROTATE_270
                    in 225 until 315 -> ImageTransformation.ROTATE_90
                    else -> ImageTransformation.ROTATE_90
                }
                SegmentationMode.AUTO -> when (orientation) {
                    in 315..360, in 0 until 45 -> ImageTransformation.ROTATE_0
                    in 45 until 135 -> ImageTransformation.ROTATE_270
                    in 135 until 225 -> ImageTransformation.ROTATE_180
                    in 225 until 315 -> ImageTransformation.ROTATE_90
                    else -> ImageTransformation.ROTATE_0
                }
            }
            // The device orientation follows the segmentation mode unless it is AUTO, in which
            // case it is read from the same angle bands as the rotation above.
            val physicalRotation: DeviceOrientation = when (segmentationMode) {
                SegmentationMode.PORTRAIT -> DeviceOrientation.PORTRAIT
                SegmentationMode.LANDSCAPE -> DeviceOrientation.LANDSCAPE
                SegmentationMode.AUTO -> when (orientation) {
                    in 315..360, in 0 until 45 -> DeviceOrientation.PORTRAIT
                    in 45 until 135 -> DeviceOrientation.LANDSCAPE
                    in 135 until 225 -> DeviceOrientation.PORTRAIT
                    in 225 until 315 -> DeviceOrientation.LANDSCAPE
                    else -> DeviceOrientation.PORTRAIT
                }
            }
            core.setRotationTransform(rotation)
            core.setDeviceOrientation(physicalRotation)
        }
    }

    /**
     * This block runs after orientationListener is initialised, since Kotlin runs initialisers in
     * declaration order; moving it above the property would touch an uninitialised field. On
     * devices without an orientation sensor the listener stays disabled and the core keeps its
     * initial rotation.
     */
    init {
        if (orientationListener.canDetectOrientation())
            orientationListener.enable()
    }

    /**
     * The output surface and frame listener are cleared first so no frame is delivered while the
     * converter is being torn down; the core is released last because the converter still refers
     * to its frame processor and EGL context.
     */
    override fun release() {
        core.setSurface(null)
        core.setOnFrameAvailableListener(null)
        orientationListener.disable()
        converter?.removeConsumer(core.frameProcessor)
        converter?.close()
        converter = null
        core.release()
    }

    override fun setImageFilter(filter: ImageFilterPreset) {
        core.setImageFilter(filter)
    }

    /**
     * The camera is started before the consumer is set, and frames reach the core only after the
     * consumer is attached.
     */
    override fun startPipeline() {
        startCamera()
        converter?.setConsumer(core.frameProcessor)
        isPipelineStarted = true
    }

    override fun setOutputSurface(surface: Surface) {
        core.setSurface(surface)
    }

    override fun setFlipX(horizontalFlip: Boolean) {
        core.setHorizontalFlip(horizontalFlip)
    }

    override fun setZoomLevel(zoomLevel: Int) {
        core.setZoomLevel(zoomLevel)
    }

    override fun setBeautificationPower(power: Int) {
        core.setBeautificationPower(power)
    }

    override fun setMode(mode: PipelineMode) {
        core.setMode(mode)
    }

    override fun setBlurPower(power: Double) {
        core.setBlurPower(power)
    }

    override fun setForegroundSize(size: Int) {
        core.setForegroundSize(size)
    }

    override fun setSegmentationGap(gapSize: Int) {
        core.setSegmentationGap(gapSize)
    }

    override fun setFaceDetectionGap(gapSize: Int) {
        core.setFaceDetectionGap(gapSize)
    }

    /**
     * Changing resolution needs a new converter and a new camera session, because the converter's
     * texture size is fixed when the camera attaches to it. The consumer is reattached only if the
     * pipeline was already started, so a resolution change before startPipeline does not begin
     * delivering frames early. An equal size is ignored to avoid a needless restart.
     */
    override fun setResolution(resolution: Size) {
        if (resolution != this.resolution) {
            this.resolution = resolution
            createTextureConverter()
            startCamera()
            if (isPipelineStarted)
                converter?.setConsumer(core.frameProcessor)
        }
    }

    override fun getMode(): PipelineMode {
        return core.mode
    }

    override fun getBlurPower(): Double {
        return core.blurPower
    }

    override fun getForegroundSize(): Float {
        return core.foregroundSize
    }

    override fun getSegmentationGap(): Int {
        return core.segmentationGap
    }

    override fun getFaceDetectionGap(): Int {
        return core.faceDetectionGap
    }

    override fun isFlippedX(): Boolean {
        return core.isFlippedX
    }

    override fun getZoomLevel(): Int {
        return core.zoomLevel
    }

    override fun getImageFilter(): ImageFilterPreset {
        return core.imageFilter
    }

    override fun isBeautificationEnabled(): Boolean {
        return core.isBeautificationEnabled
    }

    override fun getColorCorrectionMode(): ColorCorrectionMode {
        return core.colorCorrectionMode
    }

    override fun getSegmentationMode(): SegmentationMode {
        return segmentationMode
    }

    override fun enableBeautification(enable: Boolean) {
        core.enableBeautification(enable)
    }

    override fun setColorCorrectionMode(mode: ColorCorrectionMode) {
        core.setColorCorrectionMode(mode)
    }

    /**
     * The local copy is kept in step with the core because the orientation listener reads it on
     * every orientation change.
     */
    override fun setSegmentationMode(mode: SegmentationMode) {
        segmentationMode = mode
        core.setSegmentationMode(mode)
    }

    override fun setBackground(bitmap: Bitmap) {
        core.setBackground(bitmap)
    }

    override fun setColorGradingReferenceImage(bitmap: Bitmap) {
        core.setGradingReferenceImage(bitmap)
    }

    override fun setOnFrameAvailableListener(listener: OnFrameAvailableListener?) {
        core.setOnFrameAvailableListener(listener)
    }

    /**
     * Any previous converter is detached and closed before being replaced, so two converters never
     * feed the same frame processor.
     */
    private fun createTextureConverter() {
        converter?.removeConsumer(core.frameProcessor)
        converter?.close()
        converter = null
        // The converter is built with the core's EGL context so frames it produces can be shared
        // with the frame processor's GL context; the second argument is its number of output
        // buffers. Flip state is copied from the core at creation, so a later change to the core's
        // vertical flip does not reach an existing converter.
        converter = ExternalTextureConverter(core.eglContext, 4)
        converter!!.setFlipY(core.verticalFlip)
    }

    private fun startCamera() {
        cameraHelper = CameraXPreviewHelper()
        // The listener runs when the camera starts, which is after this method returns, so the
        // converter it uses is whichever one is current at that moment. When the camera reports a
        // rotated sensor, width and height are swapped; for example, a 1280x720 request is
        // attached as 720x1280 so the texture matches the buffers the camera fills.
        cameraHelper!!.setOnCameraStartedListener(CameraHelper.OnCameraStartedListener { surfaceTexture: SurfaceTexture? ->
            val isCameraRotated = cameraHelper?.isCameraRotated ?: false
            previewFrameTexture = surfaceTexture!!
            converter?.setSurfaceTextureAndAttachToGLContext(
                surfaceTexture,
                if (isCameraRotated) resolution.height else resolution.width,
                if (isCameraRotated) resolution.width else resolution.height)
        })
        cameraHelper?.startCamera(activity, cameraFacing, /*surfaceTexture=*/null, resolution)
    }

    /**
     * The class that builds [CameraPipeline]. It provides capabilities of setting all possible media processing
     * parameters. Some of those parameters may be already initialised.
     *
     * @property activity The Android [Activity] the pipeline runs in.
     * @property resolution The target resolution of the output video stream.
     * @property mode The default [PipelineMode] that applies to the processed stream.
     * @property colorCorrectionMode The default image correction that applies to the processed stream.
     * @property background The default background image that applies to the processed stream.
     * @property fpsListener The default [FPSListener] for debugging purposes.
     * @property camera The default camera.
     */
    data class Builder(
        private var activity: Activity? = null,
        private var resolution: Size = Size(1280, 720),
        private var mode: PipelineMode = PipelineMode.REPLACE,
        private var colorCorrectionMode: ColorCorrectionMode = ColorCorrectionMode.NO_FILTER_MODE,
        private var background: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
        private var gradingReference: Bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888),
        private var blurPower: Double = 0.0,
        private var foregroundAreaSize: Int = 1,
        private var isBeautificationEnabled: Boolean = false,
        private var fpsListener: FPSListener? = null,
        private var camera: Camera = Camera.FRONT,
        private var segmentationGap: Int = 0,
        private var faceDetectionGap: Int = 0,
        private var segmentationMode: SegmentationMode = SegmentationMode.AUTO,
    ) {
        /**
         * Sets the Android [Activity].
         *
         * @param act The activity.
         */
        fun setContext(act: Activity): Builder {
            activity = act
            return this
        }

        /**
         * Sets the screen capture orientation.
         *
         * @param mode The orientation.
         */
        fun setSegmentationMode(mode: SegmentationMode): Builder {
            segmentationMode = mode
            return this
        }

        /**
         * Sets the pipeline mode.
         *
         * @param pipelineMode The object's pipelineMode.
         */
        fun setMode(pipelineMode: PipelineMode): Builder {
            mode = pipelineMode
            return this
        }

        /**
         * Sets the image that will be used for background replacement.
         *
         * @param bitmap The background picture.
         */
        fun setBackground(bitmap: Bitmap): Builder {
            background = bitmap
            return this
        }

        /**
         * Sets the image to be restored from if Color Grading filter is applied.
         *
         * @param bitmap The reference image.
         */
        fun setGradingReference(bitmap: Bitmap): Builder {
            gradingReference = bitmap
            return this
        }

        /**
         * Sets the Foreground size to be processed and placed on top of the input image.
         *
         * @param size The percentage of the camera view for the image that will be placed on top of the input image.
         */
        fun setForegroundSize(size: Int): Builder {
            foregroundAreaSize = size
            return this
        }

        /**
         * Sets the id of the camera to use. Either back or front.
         *
         * @param cam The camera type.
         */
        fun setCamera(cam: Camera): Builder {
            camera = cam
            return this
        }

        /**
         * Enables Beautification filter.
         *
         * @param isEnabled Whether the filter is enabled.
         */
        fun enableBeautification(isEnabled: Boolean): Builder {
            isBeautificationEnabled = isEnabled
            return this
        }

        /**
         * Enables and sets the desired Color Correction / Color Grading mode.
         *
         * @param mode The Color Correction mode to apply.
         */
        fun setColorCorrectionMode(mode: ColorCorrectionMode): Builder {
            colorCorrectionMode = mode
            return this
        }

        /**
         * Sets the external [FPSListener].
         *
         * @param listener The instance that receives the frame rate.
         */
        fun enableFPSCounter(listener: FPSListener): Builder {
            fpsListener = listener
            return this
        }

        /**
         * Sets the desired processing resolution.
         *
         * @param res The resolution to be used (if possible).
         */
        fun setResolution(res: Size): Builder {
            resolution = res
            return this
        }

        /**
         * Sets the segmentation mask update frequency.
         *
         * @param gapSize The number of frames to skip between segmentation computations.
         */
        fun setSegmentationGap(gapSize: Int): Builder {
            segmentationGap = gapSize
            return this
        }

        /**
         * Sets the face detection update frequency.
         *
         * @param gapSize The number of frames to skip between face detector computations.
         */
        fun setFaceDetectionGap(gapSize: Int): Builder {
            faceDetectionGap = gapSize
            return this
        }

        /**
         * Sets the Blur filter power.
         *
         * @param power How strong is the Gaussian blur applied to the background.
         */
        fun setBlurPower(power: Double): Builder {
            blurPower = power
            return this
        }

        /**
         * Builds the instance of [CameraPipeline] on the basis of given values.
         */
        fun build(): CameraPipeline {
            // The foreground size is stored as an integer percentage and converted to a float only
            // here. The activity may still be null at this point, in which case construction
            // throws.
            return CameraPipelineImpl(
                activity,
                segmentationMode,
                background,
                gradingReference,
                blurPower,
                foregroundAreaSize.toFloat(),
                isBeautificationEnabled,
                fpsListener,
                mode,
                colorCorrectionMode,
                resolution,
                camera,
                segmentationGap,
                faceDetectionGap
            )
        }
    }
}
