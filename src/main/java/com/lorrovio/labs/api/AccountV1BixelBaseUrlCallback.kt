/*
 * Adapts a Retrofit callback for a String response to a BixelBaseUrlCallback: a successful
 * response passes its body on as the base URL, and an error status or a transport failure becomes
 * a failure message.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.callbacks.BixelBaseUrlCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AccountV1BixelBaseUrlCallback(private val callback: BixelBaseUrlCallback): Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if(response.isSuccessful) {
            val baseUrl = response.body()!!
            callback.onBixelBaseUrlComplete(baseUrl)
        } else {
            // The message joins the HTTP status code and reason phrase, e.g. "Failure Response:
            // (404) - Not Found".
            callback.onBixelBaseUrlFailure("Failure Response: (${response.code()}) - ${response.message()}")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        callback.onBixelBaseUrlFailure("Failure Throwable -> ${t.localizedMessage}")
    }
}
