/*
 * Parses an OkHttp token response into a RefreshTokenResponse for a RefreshTokenCallback. The body
 * is read once as text. Status 500 passes that text on as the failure, and any other status is
 * parsed as JSON whose four token fields must all be present.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.callbacks.RefreshTokenCallback
import org.json.JSONObject
import java.io.IOException

internal class AccountV1GetRefreshTokenCallback(private val callback: RefreshTokenCallback): okhttp3.Callback {
    override fun onFailure(call: okhttp3.Call, e: IOException) {
        callback.onRefreshTokenFailure(e.message ?: "")
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val responseMessage = response.body()?.string()?: "Response not found"
        // Only 500 is treated as a server failure here; other non-2xx statuses still go through
        // JSON parsing and fail there if fields are missing.
        if(response.code() == 500) {
            callback.onRefreshTokenFailure(responseMessage)
        } else {
            try {
                val result = RefreshTokenResponse()
                val json = JSONObject(responseMessage)
                result.setRefresh_token(json.getString("refresh_token"))
                result.setAccess_token(json.getString("access_token"))
                result.setExpires_in(json.getLong("expires_in"))
                result.setToken_type(json.getString("token_type"))
                callback.onRefreshTokenSuccess(result)
            } catch (e: Exception) {
                callback.onRefreshTokenFailure(e.message ?: "Unknown reason")
            }
        }
    }
}
