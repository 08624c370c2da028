/*
 * Wraps an ARGB bitmap as a Frame, taking its size from the bitmap.
 */
package com.selveno.tsvb.frame

import android.graphics.Bitmap

/**
 * No format check here; FrameFactoryImpl only builds this from ARGB_8888 bitmaps.
 */
internal class ARGBFrame(val data: Bitmap) : Frame {

    override fun frameFormat(): ImageFormat {
        return ImageFormat.ARGB
    }

    override fun width(): Int {
        return data.width
    }

    override fun height(): Int {
        return data.height
    }
}
