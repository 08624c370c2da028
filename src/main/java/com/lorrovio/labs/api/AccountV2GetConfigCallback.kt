/*
 * Delivers an AccountConfig from a Retrofit call to an optional RxJava Observer as one item and
 * then completion. A missing body or an error status becomes a Throwable built from the reason
 * phrase.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AccountV2GetConfigCallback(private val observer: Observer<AccountConfig>?): Callback<AccountConfig>{
    override fun onResponse(call: Call<AccountConfig>, response: Response<AccountConfig>) {
        if(response.isSuccessful) {
            val config = response.body()
            if(config != null) {
                observer?.onNext(config)
                observer?.onComplete()
            } else {
                observer?.onError(Throwable(response.message()))
            }
        } else {
            observer?.onError(Throwable(response.message()))
        }
    }

    override fun onFailure(call: Call<AccountConfig>, t: Throwable) {
        // The network throwable is passed through unchanged, while response errors are wrapped in
        // a new Throwable.
        observer?.onError(t)
    }
}
