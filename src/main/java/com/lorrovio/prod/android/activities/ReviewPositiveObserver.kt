/*
 * An error goes straight to the caller with nothing recorded, and a false result is only passed
 * on, leaving the account untouched.
 */
package com.lorrovio.prod.android.activities

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.compound.CompoundAccount
import io.reactivex.Observer

/**
 * Result of the store's review flow: a finished flow is recorded on the account, and the caller's
 * observer gets the result and completes.
 */
class ReviewPositiveObserver(private val observer: Observer<Boolean>?) : BaseObserver<Boolean>() {
    override fun onNext(next: Boolean) {
        if (next) CompoundAccount.setUserAcceptedReview()
        observer?.onNext(next)
        observer?.onComplete()
    }

    override fun onError(e: Throwable) {
        // No onComplete follows an error, in line with RxJava's rule that onError ends the stream.
        observer?.onError(e)
    }
}
