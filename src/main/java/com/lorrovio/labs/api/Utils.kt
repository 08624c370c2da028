/*
 * Posts a JSON object of links plus a client identifier to the environment's sanitize URL and
 * passes the parsed JSON reply back asynchronously. V1 reports through a SanitizeLinksCallback and
 * V2 through an optional RxJava Observer, but both build the same request and sort outcomes the
 * same way. A network IOException, a non-2xx status, or any exception while reading or parsing the
 * body goes to the failure path. Each call builds its own OkHttpClient, and results arrive on an
 * OkHttp worker thread rather than the caller's.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.callbacks.SanitizeLinksCallback
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.labs.common.utils.UrlUtil
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observer
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class Utils : BaseClass() {

    /**
     * Inner classes need an enclosing Utils, so each Utils builds one V1 and one V2 here for
     * callers to use.
     */
    val v1 = V1()
    val v2 = V2()

    @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
    inner class V1 {

        // Returns at once; the outcome reaches the callback later, from OkHttp's thread.
        fun sanitizeLinks(environment: Environment, links: JsonArray, clientIdentifier: String? = "", callback: SanitizeLinksCallback) {
            val requestJson = JsonObject().apply {
                add("links", links)
                // A null clientIdentifier is stored as JSON null rather than dropped.
                addProperty("clientIdentifier", clientIdentifier)
            }

            val client = OkHttpClient()
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString())
            val request = Request.Builder()
                    .url(UrlUtil.getSanitizeUrl(environment))
                    .addHeader("Content-Type", "application/json")
                    .post(body)
                    .build()

            // enqueue runs the call in the background, so nothing here blocks the caller.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    InstrumentInjector.log_d("Poseidon", "Sanitize Response Failure: ${e.message}")
                    callback.onSanitizeLinksFailure(e.message ?: "")
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // string() consumes the body, so it is read once and reused for the error
                        // text and the parse; a reply with status 500 and body "oops" gives "HTTP
                        // 500: oops".
                        val rawResponse = response.body()?.string() ?: "{}"
                        if (!response.isSuccessful) {
                            callback.onSanitizeLinksFailure("HTTP ${response.code()}: $rawResponse")
                            return
                        }
                        // A reply that is valid JSON but not an object, such as an array, makes
                        // fromJson throw and lands in the catch below.
                        callback.onSanitizeLinksComplete(Gson().fromJson(rawResponse, JsonObject::class.java))

                    } catch (e: Exception) {
                        // Covers body read and JSON parse errors.
                        callback.onSanitizeLinksFailure(e.message ?: "Unknown reason")
                    }
                }
            })
        }
    }

    inner class V2 {

        /**
         * With no observer the request still runs and its result is discarded; success gives
         * onNext followed by onComplete.
         */
        fun sanitizeLinks(environment: Environment, links: JsonArray, clientIdentifier: String? = "", observer: Observer<JsonObject>? = null) {
            val requestJson = JsonObject().apply {
                add("links", links)
                addProperty("clientIdentifier", clientIdentifier)
            }

            val client = OkHttpClient()
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString())
            val request = Request.Builder()
                    .url(UrlUtil.getSanitizeUrl(environment))
                    .addHeader("Content-Type", "application/json")
                    .post(body)
                    .build()

            client.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    try {
                        val rawResponse = response.body()?.string() ?: "{}"
                        if (!response.isSuccessful) {
                            observer?.onError(Throwable("HTTP ${response.code()}: $rawResponse"))
                            return
                        }
                        observer?.onNext(Gson().fromJson(rawResponse, JsonObject::class.java))
                        observer?.onComplete()

                    } catch (e: Exception) {
                        // Wrapping the exception in a plain Throwable keeps only its message,
                        // dropping the original type and stack trace.
                        observer?.onError(Throwable(e.message ?: "Unknown reason"))
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // An IOException without a message is reported with an empty message.
                    observer?.onError(Throwable(e.message ?: ""))
                }
            })
        }
    }
}
