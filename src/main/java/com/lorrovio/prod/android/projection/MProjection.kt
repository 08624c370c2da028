/*
 * Process-wide holder for the media projection manager and the projection built from it. create
 * must run before build; otherwise the safe call in build leaves the projection null.
 */
package com.lorrovio.prod.android.projection

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager

object MProjection {
    var mediaProjection: MediaProjection? = null
    var mediaProjectionManager: MediaProjectionManager? = null
    val manager: MediaProjectionManager?
        get() = mediaProjectionManager

    fun getProjection(): MediaProjection? {
        return mediaProjection
    }

    fun create(context: Context) {
        mediaProjectionManager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    /**
     * When data is null, nothing changes and any earlier projection stays in place.
     */
    fun build(resultCode: Int, data: Intent?) {
        if (data != null) {
            mediaProjection = mediaProjectionManager?.getMediaProjection(resultCode, data
            )
        }
    }
}
