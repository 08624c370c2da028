/*
 * Wraps the list endpoints of the remote API in two nested groups: v1 reports through a
 * ListsCallback and v2 through an RxJava Observer. Each method first checks that the inherited
 * accessToken is non-empty and otherwise reports an error without sending anything. It then builds
 * a Retrofit client for the inherited environment, with a Gson deserializer for the expected array
 * type. The call is enqueued asynchronously, and success, HTTP errors and transport failures are
 * each mapped onto the caller's callback or observer.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.base.BaseRetrofit
import com.lorrovio.labs.api.callbacks.ListsCallback
import com.lorrovio.labs.api.deserializers.ContactsFromListDeserializer
import com.lorrovio.labs.api.deserializers.ListsDeserializer
import com.lorrovio.labs.api.deserializers.ListsV2Deserializer
import com.lorrovio.labs.api.services.ListServices
import com.lorrovio.labs.api.services.ListServicesV2
import com.lorrovio.labs.common.utils.UrlUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Observer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("unused")
class Lists : BaseClass() {
    /**
     * These are inner instances, so both read this object's accessToken and environment at the
     * moment each call is made.
     */
    val v1 = V1()
    val v2 = V2()

    inner class V1 {
        @Deprecated(message="This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun list(callback: ListsCallback) {
            if (!accessToken.isEmpty()) {
                val builder = GsonBuilder()
                val listsDeserializer = ListsDeserializer()
                // Registered for the Array<List> type, so Gson hands the whole response body to
                // ListsDeserializer.
                builder.registerTypeAdapter(Array<List>::class.java, listsDeserializer)
                val gson: Gson = builder.create()
                val retrofit = Retrofit.Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()

                val listServices = retrofit.create(ListServices::class.java)
                // V1 sends the method name as a request argument alongside the token; MethodName
                // keeps that string in one place.
                val call = listServices.getLists(MethodName.GetLists.getValue(), accessToken)
                call.enqueue(object : Callback<Array<List>> {
                    override fun onResponse(
                        call: Call<Array<List>>,
                        response: Response<Array<List>>
                    ) {
                        // Non-2xx status codes reach onListsError with the HTTP reason phrase, not
                        // the response body.
                        if (response.isSuccessful)
                            callback.onListsReturned(response.body()!!)
                        else if (!response.isSuccessful)
                            callback.onListsError(response.message())
                    }

                    override fun onFailure(call: Call<Array<List>>, t: Throwable) {
                        // Network and conversion failures land here; toString is used when the
                        // throwable has no localized message, so the callback never receives null.
                        callback.onListsError(t.localizedMessage ?: t.toString())
                    }
                })
            } else {
                // Without a token no request is made, and the error is reported synchronously on
                // the caller's thread.
                callback.onListsError("API key is missing or invalid. Please check your data and try again.")
            }
        }
    }

    inner class V2 {
        /**
         * The observer is optional; with null the request still runs, and every outcome is dropped
         * by the safe calls.
         */
        fun getLists(observer: Observer<Array<List>>? = null) {
            if (!accessToken.isEmpty()) {
                // Passes 2 with ListsV2Deserializer and Array<List> to the shared request builder,
                // in place of the Gson setup that V1 does inline.
                val retrofit = BaseRetrofit.createRequest(environment, 2, ListsV2Deserializer(), Array<List>::class.java)

                val listServices = retrofit.create(ListServicesV2::class.java)
                val call = listServices.getLists(accessToken)

                call.enqueue(object : Callback<Array<List>> {
                    override fun onResponse(
                        call: Call<Array<List>>,
                        response: Response<Array<List>>
                    ) {
                        if (response.isSuccessful) {
                            // onNext then onComplete, in that order, so the observer sees exactly
                            // one item before the stream ends; an empty body ends with onError.
                            val body = response.body()
                            if (body != null) { observer?.onNext(body); observer?.onComplete() } else observer?.onError(Throwable(response.message()))
                        } else if (!response.isSuccessful) {
                            // Non-2xx responses become an error that carries only the HTTP reason
                            // phrase.
                            observer?.onError(Throwable(response.message()))
                        }
                    }

                    override fun onFailure(call: Call<Array<List>>, t: Throwable) {
                        // The transport or conversion Throwable is forwarded unchanged, whereas V1
                        // flattens it to a string.
                        observer?.onError(t)
                    }
                })
            } else {
                // As in V1, a missing token fails at once, before any network work.
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Fetches one page of the contacts in list id. pageNumber is passed straight to the
         * service, and the flow matches getLists apart from ContactsFromListDeserializer and the
         * ContactFull element type.
         */
        fun getContactsForList(id: String, pageNumber: Int, observer: Observer<Array<ContactFull>>? = null) {
            if (!accessToken.isEmpty()) {
                val retrofit = BaseRetrofit.createRequest(environment, 2, ContactsFromListDeserializer(), Array<ContactFull>::class.java)

                val contactServices = retrofit.create(ListServicesV2::class.java)
                val call = contactServices.getContactsForList(id, pageNumber, accessToken)

                call.enqueue(object : Callback<Array<ContactFull>> {
                    override fun onResponse(
                        call: Call<Array<ContactFull>>,
                        response: Response<Array<ContactFull>>
                    ) {
                        if (response.isSuccessful) {
                            val body = response.body()
                            // This follows the same single-emission contract as getLists: one
                            // onNext and then onComplete, or onError when the body is null.
                            if (body != null) { observer?.onNext(body); observer?.onComplete() } else observer?.onError(Throwable(response.message()))
                        } else if (!response.isSuccessful) {
                            observer?.onError(Throwable(response.message()))
                        }
                    }

                    override fun onFailure(call: Call<Array<ContactFull>>, t: Throwable) {
                        observer?.onError(t)
                    }
                })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }
    }

    /**
     * Maps each V1 method to the string sent to the server; GetLists is the only entry, and
     * getValue returns its string unchanged.
     */
    private enum class MethodName(private val value: String) {
        GetLists("GetLists");

        fun getValue(): String {
            return value
        }
    }
}
