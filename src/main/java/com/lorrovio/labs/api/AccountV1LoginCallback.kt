/*
 * Bridges a Retrofit login call to an AccountLoginCallback, passing the login response on success
 * and a message string otherwise.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.callbacks.AccountLoginCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AccountV1LoginCallback(private val callback: AccountLoginCallback): Callback<AccountLoginResponse> {
    override fun onResponse(call: Call<AccountLoginResponse>, response: Response<AccountLoginResponse>) {
        // Success needs exactly status 200, so other 2xx codes such as 201 or 204 go to
        // onAccountLoginError with the reason phrase.
        if(response.isSuccessful && response.code() == 200) {
            callback.onAccountLoginSuccess(response.body()!!)
        } else {
            callback.onAccountLoginError(response.message())
        }
    }

    override fun onFailure(call: Call<AccountLoginResponse>, t: Throwable) {
        callback.onAccountLoginError(t.message ?: "An unknown erro occurred")
    }
}
