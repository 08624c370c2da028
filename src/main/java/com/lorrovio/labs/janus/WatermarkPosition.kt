/*
 * Placements that createWatermarkCommand turns into overlay coordinates.
 */
package com.lorrovio.labs.janus

enum class WatermarkPosition {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight,
    Center
}
