/*
 * Relays an AccountDetails response to an AccountDetailsCallback, and treats it as returned only
 * when both clientId and userId are present. Every other outcome reaches the error path with a
 * message, including a successful response that lacks either ID.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.callbacks.AccountDetailsCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AccountV1DetailsCallback(private val callback: AccountDetailsCallback): Callback<AccountDetails> {
    override fun onResponse(call: Call<AccountDetails>, response: Response<AccountDetails>) {
        if(response.isSuccessful) {
            val details = response.body()!!
            var complete = false
            // Both IDs must be non-null and non-empty, so a body with clientId "abc" and an empty
            // userId still goes to onAccountDetailsError with the HTTP reason phrase.
            if(details.clientId.isNullOrEmpty() == false && details.userId.isNullOrEmpty() == false)
                complete = true
            if(complete)
                callback.onAccountDetailsReturned(details)
            else
                if(!complete)
                    callback.onAccountDetailsError(response.message())
        } else {
            callback.onAccountDetailsError(response.message())
        }
    }

    override fun onFailure(call: Call<AccountDetails>, t: Throwable) {
        callback.onAccountDetailsError(t.localizedMessage ?: t.toString())
    }
}
