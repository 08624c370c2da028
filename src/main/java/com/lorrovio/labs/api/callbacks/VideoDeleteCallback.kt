package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.Delete

/**
 * Callback interface for [com.lorrovio.labs.api.services.Video.delete] request
 */
interface VideoDeleteCallback {

    /**
     * Called when job successfully returns data
     */
    fun onVideoDeleteSuccess(delete: Delete)

    /**
     * Called if service call fails
     */
    fun onVideoDeleteError(error: String)
}
