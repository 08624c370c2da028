/*
 * Delivers the trial status from a Retrofit call to an optional RxJava observer, emitting it once
 * and completing only for a 2xx reply that carries a body.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
class AccountV2TrialStatusCallback(
        private val observer: Observer<TrialStatus>?
) : Callback<TrialStatus> {

    override fun onResponse(call: Call<TrialStatus>, response: Response<TrialStatus>) {
        if (!response.isSuccessful) {
            // The error text includes the code, e.g. "Failure Response: (403) - Forbidden".
            observer?.onError(Throwable("Failure Response: (${response.code()}) - ${response.message()}"))
        } else {
            val trialStatus = response.body()
            // An empty 2xx body gets its own fixed message rather than the HTTP reason.
            if (trialStatus == null) {
                observer?.onError(Throwable("Trial status is missing or corrupt"))
            } else {
                observer?.onNext(trialStatus)
                observer?.onComplete()
            }
        }
    }

    override fun onFailure(call: Call<TrialStatus>, throwable: Throwable) {
        observer?.onError(throwable)
    }
}
