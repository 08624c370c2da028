/*
 * Reduces the title update to true or false on the wrapped observer and completes it right after,
 * with nothing logged.
 */
package com.lorrovio.labs.streamer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Adapts the title update to a Boolean observer; an error becomes false and is never rethrown.
 */
internal class StreamerTitleUpdateObserver(
    private val observer: Observer<in Boolean>?
) : Observer<Boolean> {

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        observer?.onNext(false)
        observer?.onComplete()
    }

    override fun onComplete() {}

    /**
     * The emitted value is ignored, so any onNext counts as success.
     */
    override fun onNext(success: Boolean) {
        observer?.onNext(true)
        observer?.onComplete()
    }
}
