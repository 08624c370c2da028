/*
 * Handles the OkHttp response to an access-token refresh and turns its JSON body into a
 * RefreshTokenResponse for a RefreshTokenCallback. The constructor's refreshToken is the token
 * sent with the request and serves as the fallback value. The fields access_token, expires_in and
 * token_type stay required.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.callbacks.RefreshTokenCallback
import org.json.JSONObject
import java.io.IOException

internal class AccountV1RefreshAccessTokenCallback(private val callback: RefreshTokenCallback,
        private val refreshToken: String
): okhttp3.Callback {
    override fun onFailure(call: okhttp3.Call, e: IOException) {
        callback.onRefreshTokenFailure(e.message ?: "")
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val responseMessage = response.body()?.string()?: "Response not found"
        // Status 500 reports the raw body text; every other status, including other errors, is
        // parsed as JSON.
        if(response.code() == 500) {
            callback.onRefreshTokenFailure(responseMessage)
        } else {
            try {
                val result = RefreshTokenResponse()
                val json = JSONObject(responseMessage)
                // When "refresh_token" is absent, the refresh token used for the request is kept.
                result.setRefresh_token(json.optString("refresh_token", refreshToken))
                result.setAccess_token(json.getString("access_token"))
                result.setExpires_in(json.getLong("expires_in"))
                result.setToken_type(json.getString("token_type"))
                callback.onRefreshTokenSuccess(result)
            } catch (e: Exception) {
                // Missing required keys, wrong types or non-JSON text end here, with the exception
                // message or "Unknown reason".
                callback.onRefreshTokenFailure(e.message ?: "Unknown reason")
            }
        }
    }
}
