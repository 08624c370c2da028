package com.lorrovio.labs.api

import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
class AccountV2TagsCallback(
        private val observer: Observer<Array<UserTag>>?
) : Callback<Array<UserTag>> {

    override fun onResponse(call: Call<Array<UserTag>>, response: Response<Array<UserTag>>) {
        // Non-2xx statuses report only the HTTP reason phrase.
        if (!response.isSuccessful) {
            observer?.onError(Throwable(response.message()))
        } else {
            // Assumes a successful response always has a body; a null body throws here instead of
            // reaching onError.
            observer?.onNext(response.body()!!)
            observer?.onComplete()
        }
    }

    override fun onFailure(call: Call<Array<UserTag>>, throwable: Throwable) {
        observer?.onError(throwable)
    }
}
