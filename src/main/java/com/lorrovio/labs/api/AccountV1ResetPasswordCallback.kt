/*
 * Maps a Retrofit password reset response onto an AccountPasswordResetCallback. A 2xx status hands
 * the parsed body to onAccountPasswordResetReturned, and an error status or network failure is
 * reported as a message.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.callbacks.AccountPasswordResetCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AccountV1ResetPasswordCallback(private val callback: AccountPasswordResetCallback): Callback<AccountPasswordResetResponse> {
    override fun onResponse(
        call: Call<AccountPasswordResetResponse>,
        response: Response<AccountPasswordResetResponse>
    ) {
        if(response.isSuccessful) {
            val result = response.body()!!
            callback.onAccountPasswordResetReturned(result)
        } else {
            callback.onAccountPasswordResetError(response.message())
        }
    }

    override fun onFailure(call: Call<AccountPasswordResetResponse>, t: Throwable) {
        // localizedMessage can be null, so the throwable's toString, which gives its class name
        // and message, is used instead.
        callback.onAccountPasswordResetError(t.localizedMessage ?: t.toString())
    }
}
