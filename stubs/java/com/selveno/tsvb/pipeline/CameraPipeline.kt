// Stand-in for the video-effects SDK's camera pipeline interface (not served by any registry): the members
// CameraPipelineImpl implements.
package com.selveno.tsvb.pipeline

import android.graphics.Bitmap
import android.util.Size
import android.view.Surface
import com.selveno.tsvb.ImageFilterPreset

interface CameraPipeline {
    fun release()
    fun setImageFilter(filter: ImageFilterPreset)
    fun startPipeline()
    fun setOutputSurface(surface: Surface)
    fun setFlipX(horizontalFlip: Boolean)
    fun setZoomLevel(zoomLevel: Int)
    fun setBeautificationPower(power: Int)
    fun setMode(mode: PipelineMode)
    fun setBlurPower(power: Double)
    fun setForegroundSize(size: Int)
    fun setSegmentationGap(gapSize: Int)
    fun setFaceDetectionGap(gapSize: Int)
    fun setResolution(resolution: Size)
    fun getMode(): PipelineMode
    fun getBlurPower(): Double
    fun getForegroundSize(): Float
    fun getSegmentationGap(): Int
    fun getFaceDetectionGap(): Int
    fun isFlippedX(): Boolean
    fun getZoomLevel(): Int
    fun getImageFilter(): ImageFilterPreset
    fun isBeautificationEnabled(): Boolean
    fun getColorCorrectionMode(): ColorCorrectionMode
    fun getSegmentationMode(): SegmentationMode
    fun enableBeautification(enable: Boolean)
    fun setColorCorrectionMode(mode: ColorCorrectionMode)
    fun setSegmentationMode(mode: SegmentationMode)
    fun setBackground(bitmap: Bitmap)
    fun setColorGradingReferenceImage(bitmap: Bitmap)
    fun setOnFrameAvailableListener(listener: OnFrameAvailableListener?)
}
