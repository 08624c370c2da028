/*
 * Lists the ways the background behind a segmented subject can be drawn.
 */
package com.lorrovio.labs.camera.base

enum class SegmentationBackgroundRenderMode {
    NONE, BLUR, CUSTOM, COLOR
}
