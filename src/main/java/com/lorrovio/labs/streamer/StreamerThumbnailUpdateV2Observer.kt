/*
 * Logs each V2 thumbnail outcome and reduces it to true or false for the wrapped observer, which
 * is completed right after the value.
 */
package com.lorrovio.labs.streamer

import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Adapts the V2 thumbnail result to a Boolean observer; an error is passed on as false, never as
 * onError.
 */
internal class StreamerThumbnailUpdateV2Observer(
    private val observer: Observer<in Boolean>?
) : Observer<Boolean> {

    /**
     * The disposable is not kept, so this adapter cannot cancel the upload.
     */
    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        InstrumentInjector.log_d("Medusa", "V2 Thumbnail failed to upload :: ${e.message}")
        observer?.onNext(false)
        observer?.onComplete()
    }

    /**
     * Nothing is passed on here, because the wrapped observer has already been completed from
     * onNext or onError.
     */
    override fun onComplete() {}

    /**
     * Any emitted value is reported as true, whatever its content.
     */
    override fun onNext(success: Boolean) {
        InstrumentInjector.log_d("Medusa", "V2 Thumbnail uploaded successfully")
        observer?.onNext(true)
        observer?.onComplete()
    }
}
