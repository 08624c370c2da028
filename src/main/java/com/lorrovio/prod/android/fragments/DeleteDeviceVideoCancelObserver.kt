/*
 * Carries a streamer and a share fragment into a cancel. The streamer's final video id goes to
 * Api.videos.v2.delete, whose outcome reaches the fragment's DeleteVideoObserver, and
 * BaseController then cancels the stream.
 */
package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.api.Api
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.streamer.Streamer
import com.lorrovio.prod.android.base.BaseController

class DeleteDeviceVideoCancelObserver(private val streamer: Streamer, private val fragment: ShareFragment) : BaseObserver<Boolean>() {
    override fun onComplete() {
        // Deletion is queued before the stream is cancelled, using the streamer's final video id.
        Api.videos.v2.delete(streamer.finalVideoId,fragment.DeleteVideoObserver())
        // This runs only on completion; an emitted value alone does not cancel.
        BaseController.cancelStream("User requested to cancel")
    }
}
