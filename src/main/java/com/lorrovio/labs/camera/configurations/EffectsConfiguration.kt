/*
 * Mutable settings for the effects pipeline. It starts with no effect, no background image, zero
 * blur and every enhancement off.
 */
package com.lorrovio.labs.camera.configurations

import android.graphics.Bitmap
import com.selveno.tsvb.ImageFilterPreset
import com.selveno.tsvb.pipeline.PipelineMode

class EffectsConfiguration {
    var pipelineMode: PipelineMode = PipelineMode.NO_EFFECT
    var foregroundSize: Int = 0
    var zoomLevel: Int = 0
    var background: Bitmap? = null
    var blurRadius: Double = 0.0
    var enableBeautification = false
    var enableColorCorrection = false
    var enableColorGrading = false
    var filterPreset:ImageFilterPreset? = null
    var faceDetectionGap: Int = 0
    /**
     * This starts at 1 even though beautification itself is off by default.
     */
    var beautificationPower = 1
}
