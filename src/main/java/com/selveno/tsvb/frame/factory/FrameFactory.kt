package com.selveno.tsvb.frame.factory

import android.graphics.Bitmap
import android.media.Image
import com.selveno.tsvb.frame.Frame

/**
 * Builds Frame objects from ARGB bitmaps or from YUV camera images.
 */
interface FrameFactory {

    fun createARGB(bitmap: Bitmap): Frame

    fun createYUV420(image: Image): Frame
}
