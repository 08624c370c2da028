/*
 * Forwards a Retrofit account-details call to an optional RxJava observer: a successful reply with
 * a body is emitted and then completed, and every other outcome ends in onError.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
class AccountV2MobileAccountDetailsCallback(
        private val observer: Observer<MobileAccountDetails>?
) : Callback<MobileAccountDetails> {

    override fun onResponse(call: Call<MobileAccountDetails>, response: Response<MobileAccountDetails>) {
        if (response.isSuccessful) {
            val mobileAccountDetails = response.body()
            // A 2xx reply without a parsed body, such as a 204, is treated as an error carrying
            // the HTTP reason text.
            if (mobileAccountDetails == null) {
                observer?.onError(Throwable(response.message()))
            } else {
                observer?.onNext(mobileAccountDetails)
                observer?.onComplete()
            }
        } else {
            observer?.onError(Throwable(response.message()))
        }
    }

    override fun onFailure(call: Call<MobileAccountDetails>, throwable: Throwable) {
        observer?.onError(throwable)
    }
}
