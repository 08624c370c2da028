/*
 * Hands the user tags from a Retrofit call to an RxJava observer as one array and then completes;
 * a non-2xx code, an empty body or a transport failure becomes onError instead.
 */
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
        if (!response.isSuccessful) {
            observer?.onError(Throwable(response.message()))
        } else {
            // A successful response without a body is reported through onError.
            val body = response.body()
            if (body == null) {
                observer?.onError(Throwable(response.message()))
            } else {
                observer?.onNext(body)
                observer?.onComplete()
            }
        }
    }

    /**
     * The transport exception is passed through unchanged, keeping its type.
     */
    override fun onFailure(call: Call<Array<UserTag>>, throwable: Throwable) {
        observer?.onError(throwable)
    }
}
