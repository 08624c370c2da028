/*
 * Turns an email verification check into a single Boolean for an optional RxJava Observer, or into
 * an error Throwable carrying the status or failure message.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AccountV2GetEmailVerificationStatusCallback(private val observer: Observer<Boolean>?): Callback<Boolean> {
    override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
        if(response.isSuccessful) {
            // A successful response with no body counts as not verified, so the observer receives
            // false instead of an error.
            val verified = response.body() ?: false
            observer?.onNext(verified)
            observer?.onComplete()
        } else {
            observer?.onError(Throwable("Failure Response: (${response.code()}) - ${response.message()}"))
        }
    }

    override fun onFailure(call: Call<Boolean>, t: Throwable) {
        observer?.onError(Throwable("Failure Throwable -> ${t.localizedMessage}"))
    }
}
