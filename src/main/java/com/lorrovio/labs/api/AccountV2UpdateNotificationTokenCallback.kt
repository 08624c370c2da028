/*
 * Relays a Retrofit notification-token update to an optional RxJava observer, emitting the parsed
 * reply and then completing when a 2xx reply has a body; with a null observer, results are
 * dropped.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
class AccountV2UpdateNotificationTokenCallback(
        private val observer: Observer<UpdateNotificationResponse>?
) : Callback<UpdateNotificationResponse> {

    override fun onResponse(call: Call<UpdateNotificationResponse>, response: Response<UpdateNotificationResponse>) {
        val updateNotificationResponse = response.body()
        val msg = response.message()

        if (response.isSuccessful) {
            // A 2xx reply with no body fails with the same HTTP reason text as a non-2xx code, so
            // the two look alike by message.
            if (updateNotificationResponse != null) {
                observer?.onNext(updateNotificationResponse)
                observer?.onComplete()
            } else {
                observer?.onError(Throwable(msg))
            }
        } else {
            observer?.onError(Throwable(msg))
        }
    }

    override fun onFailure(call: Call<UpdateNotificationResponse>, throwable: Throwable) {
        observer?.onError(throwable)
    }
}
