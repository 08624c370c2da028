/*
 * Issues the template web calls and reports their results asynchronously, using the environment
 * and accessToken read from the enclosing object. The V2 calls get their Retrofit client from
 * BaseRetrofit with a deserializer for the expected type. They then push either one value and a
 * completion, or an error, to an optional RxJava Observer. The deprecated V1 calls build their own
 * Gson and Retrofit for every request and report to listener callbacks instead. Every call first
 * checks that the token is non-empty, and if it is empty it reports the same error at once without
 * sending a request.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.base.BaseRetrofit
import com.lorrovio.labs.api.callbacks.TemplateHTMLCallback
import com.lorrovio.labs.api.callbacks.TemplatesPagedCallback
import com.lorrovio.labs.api.deserializers.TemplateHTMLDeserializer
import com.lorrovio.labs.api.deserializers.TemplateInformationDeserializer
import com.lorrovio.labs.api.deserializers.TemplatesDeserializer
import com.lorrovio.labs.api.deserializers.TemplatesV2Deserializer
import com.lorrovio.labs.api.services.TemplatesServices
import com.lorrovio.labs.api.services.TemplatesServicesV2
import com.lorrovio.labs.common.utils.UrlUtil
import com.google.gson.GsonBuilder
import io.reactivex.Observer
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("unused")
class Templates: BaseClass() {

    /**
     * These are the server operation names passed as the first argument of the V1
     * TemplatesServices calls, so one service interface reaches several remote operations.
     */
    private enum class MethodName(val value: String) {
        All("GetAllTemplates"),
        QuickSend("GetQuickSendTemplates"),
        ForUser("GetAllTemplatesForCurrentUser"),
        HTML("GetTemplateHtmlForTemplateId")
    }

    /**
     * Because V2 is an inner class, it reads the outer accessToken and environment on each call,
     * so values changed after construction are picked up.
     */
    val v2 = V2()
    inner class V2 {
        // Requests the template list. A response with a body gives the observer the array once and
        // then onComplete, while an HTTP error, a transport failure or an empty body ends in
        // onError instead. With a null observer the request still runs, but its outcome is
        // dropped.
        fun getTemplates(observer: Observer<Array<Template>>? = null) {
            // An empty token leads to onError synchronously on the calling thread, before any
            // client is built.
            if (accessToken.isNotEmpty()) {
                // TemplatesV2Deserializer is handed over together with the Array<Template> type it
                // decodes, and 2 is passed alongside the environment.
                BaseRetrofit.createRequest(environment, 2, deserializer = TemplatesV2Deserializer(), type = Array<Template>::class.java)
                    .create(TemplatesServicesV2::class.java)
                    .getTemplates(accessToken)
                    .enqueue(object: Callback<Array<Template>?> {
                        override fun onResponse(call: retrofit2.Call<Array<Template>?>, response: retrofit2.Response<Array<Template>?>) {
                            // A subscriber gets either one onNext followed by onComplete, or a
                            // single onError, per call.
                            if (response.isSuccessful) {
                                // A successful response with an empty body ends with onError.
                                val body = response.body()
                                if (body != null) { observer?.onNext(body); observer?.onComplete() } else observer?.onError(Throwable(response.raw().toString()))
                            } else if (!response.isSuccessful) {
                                // raw().toString() describes only the OkHttp response line
                                // (protocol, code, message and URL), not the error body, so that
                                // is all the observer learns.
                                observer?.onError(Throwable(response.raw().toString()))
                            }
                        }

                        // Transport errors and converter exceptions both arrive here, and the
                        // throwable is forwarded unchanged.
                        override fun onFailure(call: retrofit2.Call<Array<Template>?>, t: Throwable) {
                            observer?.onError(t)
                        }
                    })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        // Fetches one template's details by id. A 2xx response delivers the decoded
        // TemplateInformation followed by onComplete, and other statuses or failures go to
        // onError.
        fun getInfoForTemplate(templateId: String, observer: Observer<TemplateInformation>? = null) {
            if (accessToken.isNotEmpty()) {
                // The id and the token go to getTemplateInfo, and the body is decoded with
                // TemplateInformationDeserializer.
                BaseRetrofit.createRequest(environment, 2, deserializer = TemplateInformationDeserializer(), type = TemplateInformation::class.java)
                    .create(TemplatesServicesV2::class.java)
                    .getTemplateInfo(templateId, accessToken)
                    .enqueue(object: Callback<TemplateInformation?> {
                        override fun onResponse(call: retrofit2.Call<TemplateInformation?>, response: retrofit2.Response<TemplateInformation?>) {
                            if (response.isSuccessful) {
                                observer?.onNext(response.body()!!)
                                observer?.onComplete()
                            } else if (!response.isSuccessful) {
                                observer?.onError(Throwable(response.raw().toString()))
                            }
                        }

                        override fun onFailure(call: retrofit2.Call<TemplateInformation?>, t: Throwable) {
                            observer?.onError(t)
                        }
                    })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        // Sends the setDefault request for the given id. On a 2xx status the observer receives
        // response.message(), the HTTP reason phrase (for example "OK" for a 200), and then
        // onComplete. Under HTTP/2 that phrase is empty.
        fun setDefault(id: String, observer: Observer<String>? = null) {
            if (accessToken.isNotEmpty()) {
                // The call returns no body; success is judged only from the HTTP status.
                BaseRetrofit.createRequest(environment, 2)
                    .create(TemplatesServicesV2::class.java)
                    .setDefault(id, accessToken)
                    .enqueue(object: Callback<Void?> {
                        // A Void call only ever carries a null body, so the status alone decides
                        // which branch runs.
                        override fun onResponse(call: retrofit2.Call<Void?>, response: retrofit2.Response<Void?>) {
                            if (response.isSuccessful) {
                                observer?.onNext(response.message())
                                observer?.onComplete()
                            } else if (!response.isSuccessful) {
                                observer?.onError(Throwable(response.raw().toString()))
                            }
                        }

                        override fun onFailure(call: retrofit2.Call<Void?>, t: Throwable) {
                            observer?.onError(t)
                        }
                    })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }
    }

    /**
     * The deprecated calls live on their own instance, and like v2 they read the outer token and
     * environment at call time.
     */
    val v1 = V1()
    inner class V1 {
        // Fetches quick-send templates by passing the QuickSend operation name to getTemplates.
        // The array goes to onTemplatesReturned, while HTTP errors, failures and a missing token
        // go to onTemplatesError as text.
        @Suppress("DeprecatedCallableAddReplaceWith")
        @Deprecated("This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun quickSend(callback: TemplatesPagedCallback) {
            if (accessToken.isNotEmpty()) {
                // A fresh Gson is built on every call with TemplatesDeserializer registered for
                // Array<Template>, so that response type is decoded by it rather than by Gson's
                // default array handling.
                val gsonBuilder = GsonBuilder()
                val deserializer = TemplatesDeserializer()
                gsonBuilder.registerTypeAdapter(Array<Template>::class.java, deserializer)
                val gson = gsonBuilder.create()

                // A new Retrofit client is created for each request on the base URL that
                // UrlUtil.getUrl returns for the current environment. Retrofit's builder throws if
                // that URL's path does not end in a slash.
                val builder = Retrofit.Builder()
                builder.baseUrl(UrlUtil.getUrl(environment))
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                val retrofit = builder.build()

                retrofit.create(TemplatesServices::class.java)
                    .getTemplates(MethodName.QuickSend.value, accessToken)
                    .enqueue(object: Callback<Array<Template>?> {
                        override fun onResponse(call: retrofit2.Call<Array<Template>?>, response: retrofit2.Response<Array<Template>?>) {
                            if (response.isSuccessful) {
                                callback.onTemplatesReturned(response.body()!!)
                            } else if (!response.isSuccessful) {
                                callback.onTemplatesError(response.raw().toString())
                            }
                        }

                        override fun onFailure(call: retrofit2.Call<Array<Template>?>, t: Throwable) {
                            // localizedMessage may be null for some throwables; the throwable's
                            // text stands in.
                            callback.onTemplatesError(t.localizedMessage ?: t.toString())
                        }
                    })
            } else {
                // This is reported synchronously, before any Gson or Retrofit object exists.
                callback.onTemplatesError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        // Follows the same flow as quickSend, but calls getTemplatesForUser with the ForUser
        // operation name and the given userId, and results and errors reach the same callback
        // methods.
        @Suppress("DeprecatedCallableAddReplaceWith")
        @Deprecated("This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun forUser(callback: TemplatesPagedCallback, userId: String) {
            if (accessToken.isNotEmpty()) {
                val gsonBuilder = GsonBuilder()
                val deserializer = TemplatesDeserializer()
                gsonBuilder.registerTypeAdapter(Array<Template>::class.java, deserializer)
                val gson = gsonBuilder.create()

                val builder = Retrofit.Builder()
                builder.baseUrl(UrlUtil.getUrl(environment))
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                val retrofit = builder.build()

                retrofit.create(TemplatesServices::class.java)
                    .getTemplatesForUser(MethodName.ForUser.value, userId, accessToken)
                    .enqueue(object: Callback<Array<Template>?> {
                        override fun onResponse(call: retrofit2.Call<Array<Template>?>, response: retrofit2.Response<Array<Template>?>) {
                            if (response.isSuccessful) {
                                callback.onTemplatesReturned(response.body()!!)
                            } else if (!response.isSuccessful) {
                                callback.onTemplatesError(response.raw().toString())
                            }
                        }

                        override fun onFailure(call: retrofit2.Call<Array<Template>?>, t: Throwable) {
                            callback.onTemplatesError(t.localizedMessage ?: t.toString())
                        }
                    })
            } else {
                callback.onTemplatesError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        // Fetches one template's HTML through getHTMLForTemplate with the HTML operation name. The
        // decoded TemplateHTML goes to onTemplateHTMLReturned, and every error path, including a
        // missing token, goes to onTemplateHTMLError.
        @Suppress("DeprecatedCallableAddReplaceWith")
        @Deprecated("This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun htmlForTemplate(callback: TemplateHTMLCallback, templateId: String) {
            if (accessToken.isNotEmpty()) {
                val gsonBuilder = GsonBuilder()
                val deserializer = TemplateHTMLDeserializer()
                // The adapter here is registered for TemplateHTML, the single-object response of
                // this call, rather than for the Template array.
                gsonBuilder.registerTypeAdapter(TemplateHTML::class.java, deserializer)
                val gson = gsonBuilder.create()

                val builder = Retrofit.Builder()
                builder.baseUrl(UrlUtil.getUrl(environment))
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                val retrofit = builder.build()

                retrofit.create(TemplatesServices::class.java)
                    .getHTMLForTemplate(MethodName.HTML.value, templateId, accessToken)
                    .enqueue(object: Callback<TemplateHTML?> {
                        override fun onResponse(call: retrofit2.Call<TemplateHTML?>, response: retrofit2.Response<TemplateHTML?>) {
                            if (response.isSuccessful) {
                                callback.onTemplateHTMLReturned(response.body()!!)
                            } else if (!response.isSuccessful) {
                                callback.onTemplateHTMLError(response.raw().toString())
                            }
                        }

                        // Exceptions thrown by TemplateHTMLDeserializer also end up here, because
                        // Retrofit routes converter failures to onFailure.
                        override fun onFailure(call: retrofit2.Call<TemplateHTML?>, t: Throwable) {
                            callback.onTemplateHTMLError(t.localizedMessage ?: t.toString())
                        }
                    })
            } else {
                callback.onTemplateHTMLError("API key is missing or invalid. Please check your data and try again.")
            }
        }
    }
}
