/*
 * Maps a Retrofit account-deletion call onto an RxJava observer of String: any 2xx reply emits
 * once and completes, while other codes and transport failures end in onError.
 */
package com.lorrovio.labs.api

import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
class AccountV2RequestAccountDeletionCallback(
        private val observer: Observer<String>?
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.isSuccessful) {
            // Emits the Response object's own toString text, not the body.
            observer?.onNext(response.toString())
            observer?.onComplete()
        } else {
            observer?.onError(Throwable("Failure Response: (${response.code()}) - ${response.message()}"))
        }
    }

    override fun onFailure(call: Call<String>, throwable: Throwable) {
        observer?.onError(Throwable("Failure Throwable -> ${throwable.localizedMessage}"))
    }
}
