/*
 * Each segmentation mode pairs a model path with an output format code. None has an empty path and
 * -1, and MediaPipe and Effects share one model.
 */
package com.lorrovio.labs.camera.base

enum class SegmentationMode(val modelPath: String, val outputFormat: Int) {
    None("", -1),
    TFLite(SegmentationModels.DEEPLAB_V3.path, 2),
    MediaPipe(SegmentationModels.SELFIE.path, 1),
    Effects(SegmentationModels.SELFIE.path, 1),
}
