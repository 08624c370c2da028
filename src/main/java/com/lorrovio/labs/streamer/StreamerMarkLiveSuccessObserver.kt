/*
 * After mark-live completes, reports the UpdateThumbnail state and updates the thumbnail; only
 * when that update completes does it start polling the video status.
 */
package com.lorrovio.labs.streamer

import com.lorrovio.labs.common.base.BaseObserver
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StreamerMarkLiveSuccessObserver(private val streamer: Streamer) : BaseObserver<Boolean>() {
    override fun onComplete() {
        // Mark success
        streamer.updateStreamerState(StreamerStateAction.UpdateThumbnail, true, 97)
        streamer.updateVideoThumbnail(object : BaseObserver<Boolean>() {
            override fun onComplete() {
                // Poll the server for the video status
                GlobalScope.launch {
                    // Launched in GlobalScope, so polling is not tied to any caller's scope.
                    streamer.pollVideoStatus()
                }
            }
        })
    }
}
