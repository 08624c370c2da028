/*
 * Chooses whether segmentation output is drawn as a virtual background or not at all.
 */
package com.lorrovio.labs.camera.base

enum class SegmentationRenderMode {
    NONE, VIRTUAL_BACKGROUND

}
