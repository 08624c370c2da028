/*
 * Recorder settings: a target video resolution and whether to prefer the original size.
 */
package com.lorrovio.labs.camera.configurations

import com.lorrovio.labs.camera.base.VideoResolutions

class RecorderConfiguration {
    var videoResolution = VideoResolutions.VR360x640
    var preferOriginalSize: Boolean = false
}
