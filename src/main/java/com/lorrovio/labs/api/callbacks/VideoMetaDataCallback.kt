package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.VideoMetadata

/**
 * Callback to use with the Video metadata call.
 */
interface VideoMetaDataCallback {
    /**
     * Called after the user has successfully retrieved the metadata for the various videos by the user
     */
    fun onVideoMetaDataComplete(metadata: VideoMetadata)

    /**
     * Called after the retrieval attempt fails.
     */
    fun onVideoMetaDataFailure(reason: String)

}
