/*
 * Adapts a Retrofit login call to an RxJava observer, turning a 200 reply into one onNext plus
 * onComplete and any other reply into onError.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
class AccountV2LoginCallback(
        private val observer: Observer<AccountLoginResponse>?
) : Callback<AccountLoginResponse> {

    override fun onResponse(call: Call<AccountLoginResponse>, response: Response<AccountLoginResponse>) {
        // Only status 200 counts as success, so a 201 or 204 still goes to onError with the HTTP
        // message.
        if (!response.isSuccessful || response.code() != 200) {
            observer?.onError(Throwable(response.message()))
        } else {
            observer?.onNext(response.body()!!)
            observer?.onComplete()
        }
    }

    override fun onFailure(call: Call<AccountLoginResponse>, throwable: Throwable) {
        observer?.onError(throwable)
    }
}
