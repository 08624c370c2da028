/*
 * Converts a Retrofit TrialStatus response into calls on a TrialStatusCallback, sending the body
 * on success and a formatted message otherwise.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.callbacks.TrialStatusCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AccountV1TrialDetailsCallback(private val callback: TrialStatusCallback): Callback<TrialStatus> {
    override fun onResponse(call: Call<TrialStatus>, response: Response<TrialStatus>) {
        if(response.isSuccessful) {
            val trial = response.body()!!
            callback.onTrialStatusReturned(trial)
        } else {
            // Error statuses carry the code and reason phrase, e.g. "Failure Response: (401) -
            // Unauthorized"; transport failures use the "Failure Throwable" prefix instead.
            callback.onTrialStatusFailure("Failure Response: (${response.code()}) - ${response.message()}")
        }
    }

    override fun onFailure(call: Call<TrialStatus>, t: Throwable) {
        callback.onTrialStatusFailure("Failure Throwable -> ${t.localizedMessage}")
    }
}
