/*
 * Passes the result of a notification token update to an UpdateNotificationTokenCallback, sending
 * the response body on success and a message on error or failure.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.callbacks.UpdateNotificationTokenCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The callback is nullable; when it is null every outcome is dropped, so the request still runs
 * without anyone being told its result.
 */
internal class AccountV1UpdateNotificationTokenCallback(private val callback: UpdateNotificationTokenCallback?):
    Callback<UpdateNotificationResponse> {
    override fun onResponse(
        call: Call<UpdateNotificationResponse>,
        response: Response<UpdateNotificationResponse>
    ) {
        if(response.isSuccessful) {
            callback?.onUpdateNotificationTokenSuccess(response.body()!!)
        } else {
            callback?.onUpdateNotificationTokenFailure(response.message())
        }
    }

    override fun onFailure(call: Call<UpdateNotificationResponse>, t: Throwable) {
        callback?.onUpdateNotificationTokenFailure(t.localizedMessage ?: t.toString())
    }
}
