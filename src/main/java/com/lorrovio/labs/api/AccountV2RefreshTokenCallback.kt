/*
 * Parses an OkHttp token-refresh reply by hand into a RefreshTokenResponse for an RxJava observer,
 * requiring all four token fields to be present.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class AccountV2RefreshTokenCallback(private val observer: Observer<RefreshTokenResponse>?) : Callback {

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {

        val responseMsg = response.body()?.string() ?: "Response not found"

        // Status 500 passes the raw body text to onError; any other status, including 4xx, goes on
        // to the JSON parse.
        if (response.code() == 500) {
            observer?.onError(Throwable(responseMsg))
        } else {
            try {
                val r = RefreshTokenResponse()
                val jsonObject = JSONObject(responseMsg)
                // Unlike the access-token variant, refresh_token is mandatory here: a missing key
                // or non-JSON text throws, and the catch reports the exception message.
                r.refresh_token = jsonObject.getString("refresh_token")
                r.access_token = jsonObject.getString("access_token")
                r.expires_in = jsonObject.getLong("expires_in")
                r.token_type = jsonObject.getString("token_type")

                observer?.onNext(r)
                observer?.onComplete()

            } catch (e: Exception) {
                observer?.onError(Throwable(e.message ?: "Unknown reason"))
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        observer?.onError(Throwable(e.message ?: ""))
    }

}
