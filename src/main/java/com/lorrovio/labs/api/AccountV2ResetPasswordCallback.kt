/*
 * Relays a Retrofit password-reset call to an optional RxJava observer, emitting the parsed reply
 * and completing on a 2xx reply with a body.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
class AccountV2ResetPasswordCallback(
        private val observer: Observer<AccountPasswordResetResponse>?
) : Callback<AccountPasswordResetResponse> {

    override fun onResponse(call: Call<AccountPasswordResetResponse>, response: Response<AccountPasswordResetResponse>) {
        val passwordResetResponse = response.body()
        // Read up front because both error branches, a non-2xx code or an empty 2xx body, report
        // this HTTP reason text.
        val msg = response.message()

        if (response.isSuccessful) {
            if (passwordResetResponse != null) {
                observer?.onNext(passwordResetResponse)
                observer?.onComplete()
            } else {
                observer?.onError(Throwable(msg))
            }
        } else {
            observer?.onError(Throwable(msg))
        }
    }

    override fun onFailure(call: Call<AccountPasswordResetResponse>, throwable: Throwable) {
        observer?.onError(throwable)
    }
}
