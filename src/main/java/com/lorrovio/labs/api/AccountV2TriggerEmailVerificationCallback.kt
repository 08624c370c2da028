/*
 * Turns a Retrofit email-verification call into a yes signal for an RxJava observer: any 2xx code
 * emits true and completes, regardless of the body.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
class AccountV2TriggerEmailVerificationCallback(
        private val observer: Observer<Boolean>?
) : Callback<Boolean> {

    override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
        if (response.isSuccessful) {
            observer?.onNext(true)
            observer?.onComplete()
        } else {
            observer?.onError(Throwable("Failure Response: (${response.code()}) - ${response.message()}"))
        }
    }

    override fun onFailure(call: Call<Boolean>, throwable: Throwable) {
        // Wraps the cause in a new Throwable that keeps only its localized message text.
        observer?.onError(Throwable("Failure Throwable -> ${throwable.localizedMessage}"))
    }
}
