/*
 * Sends a video by e-mail through EmailServicesV2. Emails exposes a V2 instance whose send
 * URL-encodes every field, picks the call with or without a template, and reports to an optional
 * RxJava Observer. The request is enqueued, so send returns at once and the outcome arrives later
 * in the callback.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.base.BaseRetrofit
import com.lorrovio.labs.api.services.EmailServicesV2
import io.reactivex.Observer
import java.net.URLEncoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Methods for sending a user's videos by e-mail.
 */
class Emails : BaseClass() {

    val v2 = V2()

    inner class V2 {

        /**
         * Quick-sends a video to the addresses and the contact lists (each ";"-separated), with a
         * template when templateId is given. Emits true when the server accepts the send.
         */
        fun send(videoId: String, emailAddresses: String, listIds: String, subject: String, message: String,
                 templateId: String?, observer: Observer<Boolean>? = null) {
            // Without a token nothing is sent, and the observer, if there is one, gets onError at
            // once.
            if (accessToken.isNotEmpty()) {
                val service = BaseRetrofit.createRequest(environment, 2).create(EmailServicesV2::class.java)
                // The service sends its fields as given (encoded = true), so they are encoded here.
                val e = { value: String -> URLEncoder.encode(value, "UTF-8") }
                val call = if (templateId.isNullOrEmpty())
                    service.send(e(videoId), e(emailAddresses), e(subject), e(message), e(listIds), accessToken)
                else
                    service.sendWithTemplate(e(videoId), e(emailAddresses), e(subject), e(message), e(listIds), e(templateId), accessToken)
                call.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        // A non-2xx status is not an error here: the observer gets false and then
                        // onComplete. onError comes only from onFailure or from a missing token.
                        observer?.onNext(response.isSuccessful)
                        observer?.onComplete()
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        observer?.onError(t)
                    }
                })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }
    }
}
