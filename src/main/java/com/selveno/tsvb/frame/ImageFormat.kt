package com.selveno.tsvb.frame

/**
 * Pixel formats a Frame can report through frameFormat.
 */
enum class ImageFormat {
    ARGB, YUV420
}
