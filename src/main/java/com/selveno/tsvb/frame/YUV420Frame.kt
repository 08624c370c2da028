/*
 * Wraps the bitmap that was decoded from a YUV camera image and reports the YUV420 format.
 */
package com.selveno.tsvb.frame

import android.graphics.Bitmap

/**
 * Despite the format tag, data already holds decoded RGB pixels rather than YUV planes.
 */
internal class YUV420Frame(val data: Bitmap) : Frame {

    override fun frameFormat(): ImageFormat {
        return ImageFormat.YUV420
    }

    override fun width(): Int {
        return data.width
    }

    override fun height(): Int {
        return data.height
    }

}
