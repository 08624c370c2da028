/*
 * Bridges a Retrofit one-time-token call to an RxJava observer, logging the status code and
 * stamping the constructor's destination onto the token before emitting it. Both error paths build
 * a new Throwable whose text keeps only the code and message or the cause's message.
 */
package com.lorrovio.labs.api

import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
class AccountV2OneTimeTokenCallback(
        private val destination: String,
        private val observer: Observer<OneTimeTokenClass>?
) : Callback<OneTimeTokenClass> {

    override fun onResponse(call: Call<OneTimeTokenClass>, response: Response<OneTimeTokenClass>) {
        InstrumentInjector.log_d("Api", "OTT Response :: ${response.code()}")
        if (!response.isSuccessful || response.body() == null) {
            // A 2xx reply with no body lands here too; a 404 gives text such as "Failure Response:
            // (404) - Not Found".
            observer?.onError(Throwable("Failure Response: (${response.code()}) - ${response.message()}"))
        } else {
            val ottc: OneTimeTokenClass = if (response.body() == null) {
                OneTimeTokenClass()
            } else {
                response.body()!!
            }

            // Set on the body's own object, so the observer receives the token already tagged with
            // this destination.
            ottc.destination = destination

            observer?.onNext(ottc)
            observer?.onComplete()
        }
    }

    override fun onFailure(call: Call<OneTimeTokenClass>, throwable: Throwable) {
        InstrumentInjector.log_d("Api", "OTT Response Died:: ${throwable.message}")
        observer?.onError(Throwable("Failure Throwable -> ${throwable.localizedMessage}"))
    }
}
