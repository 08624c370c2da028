/*
 * Lists the processors a segmentation model can be run on.
 */
package com.lorrovio.labs.camera.base

enum class SegmentationDelegate {
    CPU, GPU, NNAPI
}
