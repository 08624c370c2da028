/*
 * Receives a response string on success, or an error text.
 */
package com.lorrovio.labs.api.callbacks

interface VideoUpdateThumbnailCallback {

    fun onVideoUpdateThumbnailSuccess(response: String)

    fun onVideoUpdateThumbnailError(error: String)
}
