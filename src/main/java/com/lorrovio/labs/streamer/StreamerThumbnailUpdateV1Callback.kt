/*
 * Logs each V1 thumbnail outcome under the Medusa tag and passes it to the wrapped observer as
 * true or false. With a null observer, both callbacks only log.
 */
package com.lorrovio.labs.streamer

import com.lorrovio.labs.api.callbacks.VideoUpdateThumbnailCallback
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.Observer

/**
 * Adapts the V1 thumbnail callback to the same Boolean observer, emitting one value and then
 * completing.
 */
internal class StreamerThumbnailUpdateV1Callback(
    private val observer: Observer<in Boolean>?
) : VideoUpdateThumbnailCallback {

    override fun onVideoUpdateThumbnailSuccess(response: String) {
        InstrumentInjector.log_d("Medusa", "V1 Thumbnail uploaded successfully")
        observer?.onNext(true)
        observer?.onComplete()
    }

    /**
     * The error string is only logged, so callers see just false and cannot tell why the upload
     * failed.
     */
    override fun onVideoUpdateThumbnailError(error: String) {
        InstrumentInjector.log_d("Medusa", "V1 Thumbnail failed to upload :: $error")
        observer?.onNext(false)
        observer?.onComplete()
    }
}
