// Stand-in for the video-effects SDK's bitmap pipeline and its builder (not served by any registry; the real one
// runs segmentation and filters in native MediaPipe graphs). No effect is applied: the settings are accepted, and
// each processed frame's bitmap is handed unchanged to the frame listener.
package com.selveno.tsvb.pipeline

import android.app.Activity
import android.graphics.Bitmap
import com.selveno.tsvb.ImageFilterPreset
import com.selveno.tsvb.frame.ARGBFrame
import com.selveno.tsvb.frame.Frame
import com.selveno.tsvb.frame.YUV420Frame

class ImagePipeline internal constructor() {
    private var listener: OnFrameAvailableListener? = null

    fun setColorCorrectionMode(mode: ColorCorrectionMode) {}

    fun setImageFilter(filter: ImageFilterPreset) {}

    fun setFlipX(flip: Boolean) {}

    fun setZoomLevel(zoomLevel: Int) {}

    fun setBeautificationPower(power: Int) {}

    fun setOnFrameAvailableListener(listener: OnFrameAvailableListener?) {
        this.listener = listener
    }

    fun process(frame: Frame) {
        val bitmap = when (frame) {
            is ARGBFrame -> frame.data
            is YUV420Frame -> frame.data
            else -> return
        }
        listener?.onFrame(bitmap)
    }

    class Builder {
        fun setContext(activity: Activity): Builder = this

        fun setMode(mode: PipelineMode): Builder = this

        fun enableBeautification(enable: Boolean): Builder = this

        fun enableColorCorrection(enable: Boolean): Builder = this

        fun enableColorGrading(enable: Boolean): Builder = this

        fun setBlurParams(power: Double): Builder = this

        fun setForegroundSize(size: Int): Builder = this

        fun setSegmentationMode(mode: SegmentationMode): Builder = this

        fun setFaceDetectionGap(gapSize: Int): Builder = this

        fun setBackground(bitmap: Bitmap): Builder = this

        fun build(): ImagePipeline = ImagePipeline()
    }
}
