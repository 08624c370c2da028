package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.VideoListInfo

/**
 * Callback interface give to the caller of the VideoGetPages
 * function in {@link Videos}.  These calls are asynchronous.
 */
interface VideosPagedCallback {

    /**
     * When a video page of data return, this function will be called with the data.
     */
    fun onVideosPagedReturned(videoListInfo:VideoListInfo)

    /**
     * This function is called whenever an error occurs attempting to get a page of videos.
     */
    fun onVideosPagedError(reason:String)

}
