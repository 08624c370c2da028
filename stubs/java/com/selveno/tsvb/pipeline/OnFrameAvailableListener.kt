// Stand-in for the video-effects SDK's processed-frame listener (not served by any registry).
package com.selveno.tsvb.pipeline

import android.graphics.Bitmap

fun interface OnFrameAvailableListener {
    fun onFrame(bitmap: Bitmap)
}
