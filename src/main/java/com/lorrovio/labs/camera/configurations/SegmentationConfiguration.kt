/*
 * Mutable segmentation settings that start fully off, with no segmentation, render or background
 * render mode. Work runs on the CPU delegate with two threads.
 */
package com.lorrovio.labs.camera.configurations

import android.util.Size
import com.lorrovio.labs.camera.base.SegmentationBackgroundRenderMode
import com.lorrovio.labs.camera.base.SegmentationDelegate
import com.lorrovio.labs.camera.base.SegmentationMode
import com.lorrovio.labs.camera.base.SegmentationRenderMode

class SegmentationConfiguration {
    var segmentationMode: SegmentationMode = SegmentationMode.None
    var renderMode: SegmentationRenderMode = SegmentationRenderMode.NONE
    var backgroundRenderMode: SegmentationBackgroundRenderMode = SegmentationBackgroundRenderMode.NONE
    var imageSegmentationDelegate: SegmentationDelegate = SegmentationDelegate.CPU
    var imageSegmentationThreads: Int = 2
    var backgroundBlurRadius: Int = 2
    var flipFrontFacingImage: Boolean = false
    /**
     * Null leaves the analysis size unset, since no default size is chosen here.
     */
    var imageAnalysisSize: Size? = null
    /**
     * This is the only switch here that starts enabled.
     */
    var audioEnabled = true
}
