package com.selveno.tsvb.converter

import android.graphics.Bitmap

/**
 * Source of bitmap frames; BitmapConverter receives them and renders each into a GL texture.
 */
interface PipelineFrameAvailableListener {
    /**
     * Called when a new frame comes in.
     *
     * @param bitmap - Bitmap source frame.
     */
    fun onFrame(bitmap: Bitmap)
}
