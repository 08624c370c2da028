/*
 * Emits the AccountDetails body of a Retrofit response to an optional RxJava Observer and then
 * completes. With no body or an error status it signals onError with the reason phrase as message.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AccountV2GetDetailsCallback(private val observer: Observer<AccountDetails>?): Callback<AccountDetails>{
    override fun onResponse(call: Call<AccountDetails>, response: Response<AccountDetails>) {
        if(response.isSuccessful) {
            val details = response.body()
            // A 2xx response with no body, such as 204, is an error here, so onNext never receives
            // null.
            if(details != null) {
                observer?.onNext(details)
                observer?.onComplete()
            } else {
                observer?.onError(Throwable(response.message()))
            }
        } else {
            observer?.onError(Throwable(response.message()))
        }
    }

    override fun onFailure(call: Call<AccountDetails>, t: Throwable) {
        observer?.onError(t)
    }
}
