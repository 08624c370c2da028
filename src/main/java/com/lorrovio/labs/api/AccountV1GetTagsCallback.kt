/*
 * Forwards the user tag array from a Retrofit response to a UserTagsCallback, or reports the
 * reason phrase or the throwable's message on error.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.callbacks.UserTagsCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AccountV1GetTagsCallback(private val callback: UserTagsCallback): Callback<Array<UserTag>> {
    override fun onResponse(
        call: Call<Array<UserTag>>,
        response: Response<Array<UserTag>>
    ) {
        val body = response.body()
        // A successful status with a null body is reported as an error instead of being passed on.
        if(response.isSuccessful && body != null) {
            callback.onUserTagsReturned(body)
        } else {
            callback.onUserTagsError(response.message())
        }
    }

    override fun onFailure(call: Call<Array<UserTag>>, t: Throwable) {
        callback.onUserTagsError(t.localizedMessage ?: t.toString())
    }
}
