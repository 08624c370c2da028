/*
 * Feeds a base URL string from a Retrofit call into an RxJava Observer as a single value followed
 * by completion, or as an error wrapping a status or failure message.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AccountV2GetBixelBaseUrlCallback(private val observer: Observer<String>?): Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if(response.isSuccessful) {
            val baseUrl = response.body()!!
            // onNext then onComplete emits exactly one item; with a null observer all of these
            // calls do nothing.
            observer?.onNext(baseUrl)
            observer?.onComplete()
        } else {
            observer?.onError(Throwable("Failure Response: (${response.code()}) - ${response.message()}"))
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        observer?.onError(Throwable("Failure Throwable -> ${t.localizedMessage}"))
    }
}
