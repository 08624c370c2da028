/*
 * Parses an OkHttp token-refresh reply by hand into a RefreshTokenResponse for an RxJava observer,
 * keeping the caller's refresh token when the server sends none.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class AccountV2RefreshAccessTokenCallback(private val observer: Observer<RefreshTokenResponse>?, private val refreshToken: String) : Callback {

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {

        // An OkHttp body can be read only once, so it is kept as text for both the 500 message and
        // the JSON parse; a missing body becomes a placeholder that fails to parse.
        val responseMsg = response.body()?.string() ?: "Response not found"

        // Only 500 is short-cut; other error codes are parsed too, so a 401 body without
        // access_token throws a JSONException that the catch turns into onError.
        if (response.code() == 500) {
            observer?.onError(Throwable(responseMsg))
        } else {
            try {
                val r = RefreshTokenResponse()
                val jsonObject = JSONObject(responseMsg)

                // A missing or null refresh token falls back to the stored token.
                val refreshToken: String? = if (jsonObject.isNull("refresh_token")) null else jsonObject.getString("refresh_token")
                r.refresh_token = refreshToken ?: this.refreshToken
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
