/*
 * Names each segmentation model by the file path its mode loads.
 */
package com.lorrovio.labs.camera.base

enum class SegmentationModels(val path: String) {
    DEEPLAB_V3("deeplab_v3.tflite"),
    SELFIE("selfie_segmenter.tflite")
}
