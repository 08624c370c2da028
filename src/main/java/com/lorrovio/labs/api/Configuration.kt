/*
 * Fetches the camera configuration and the feature settings from servers chosen by the inherited
 * `environment`. Each call builds its own Gson, Retrofit and service, so calls share no state
 * beyond that environment. `V1` reports the camera configuration through a callback and `V2`
 * reports it through an RxJava `Observer`. Both fall back to an empty `CameraConfiguration`
 * reported as a success when the body is null or an exception is caught. `getFeatures` reports
 * every such problem as an error instead.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.callbacks.CameraConfigurationCallback
import com.lorrovio.labs.api.extensions.getOkHttpClient
import com.lorrovio.labs.api.services.ConfigurationService
import com.lorrovio.labs.common.utils.UrlUtil
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import io.reactivex.Observer
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Configuration : BaseClass() {

    /**
     * Single instances, so callers reach the endpoints as `configuration.v1` and
     * `configuration.v2`; being inner classes, both read this object's `environment`.
     */
    val v1 = V1()
    val v2 = V2()

    inner class V1 {

        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun getCameraConfiguration(callback: CameraConfigurationCallback? = null) {
            try {
                val gsonBuilder = GsonBuilder()
                // The converter deserializes the response body through this adapter, so parse
                // rules live in `CameraConfigurationDeserializer` rather than in Gson's
                // reflection.
                gsonBuilder.registerTypeAdapter(CameraConfiguration::class.java, CameraConfigurationDeserializer())
                val gson = gsonBuilder.create()

                val retrofitBuilder = Retrofit.Builder()
                // Retrofit's `baseUrl` throws for a malformed URL or one whose path lacks a
                // trailing slash. That exception lands in the outer catch and becomes an empty
                // success.
                retrofitBuilder.baseUrl(UrlUtil.getApkUrl(environment))
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))

                val configurationService = retrofitBuilder.build().create(ConfigurationService::class.java)
                // `enqueue` returns at once; the result arrives later on Retrofit's callback
                // executor, which is the main thread on Android.
                configurationService.cameraConfiguration().enqueue(object : Callback<CameraConfiguration> {
                    override fun onResponse(call: Call<CameraConfiguration>, response: Response<CameraConfiguration>) {

                        try {
                            if (response.isSuccessful) {
                                // A 2xx reply with no body, such as a 204, counts as success
                                // carrying an empty configuration, not as a failure.
                                if (response.body() != null) {
                                    callback?.onCameraConfigurationSuccess(response.body()!!)
                                } else {

                                    // The empty fallback gives `blackList` and `optimization`
                                    // empty lists and `generalConfig` a default instance, so
                                    // receivers need not null-check those three fields.
                                    val responseValue = CameraConfiguration()
                                    responseValue.blackList = ArrayList()
                                    responseValue.generalConfig = CameraConfigurationGeneral()
                                    responseValue.optimization = ArrayList()

                                    callback?.onCameraConfigurationSuccess(responseValue)
                                }
                            } else {
                                if (!response.isSuccessful) {

                                    callback?.onCameraConfigurationFailure(response.message() ?: "")
                                }
                            }
                        } catch (_: Exception) {

                            // Exceptions raised while handling the response are hidden from the
                            // caller and turned into the empty configuration.
                            val responseValue = CameraConfiguration()
                            responseValue.blackList = ArrayList()
                            responseValue.generalConfig = CameraConfigurationGeneral()
                            responseValue.optimization = ArrayList()

                            callback?.onCameraConfigurationSuccess(responseValue)
                        }
                    }

                    override fun onFailure(call: Call<CameraConfiguration>, t: Throwable) {

                        // Network errors, timeouts and converter parse errors all arrive here, and
                        // `t` is dropped in favour of a fixed message.
                        callback?.onCameraConfigurationFailure("The configuration could not be loaded")
                    }
                })

            } catch (_: Exception) {

                // Covers exceptions thrown synchronously while building Gson, Retrofit or the
                // call, before any request is sent.
                val responseValue = CameraConfiguration()
                responseValue.blackList = ArrayList()
                responseValue.generalConfig = CameraConfigurationGeneral()
                responseValue.optimization = ArrayList()

                callback?.onCameraConfigurationSuccess(responseValue)
            }
        }
    }

    inner class V2 {

        /**
         * Same request and fallbacks as `V1`, but each success emits exactly one `onNext` followed
         * by `onComplete`. Each failure emits only `onError`.
         */
        fun getCameraConfiguration(observer: Observer<CameraConfiguration>? = null) {
            try {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(CameraConfiguration::class.java, CameraConfigurationDeserializer())
                val gson = gsonBuilder.create()

                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(UrlUtil.getApkUrl(environment))
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))

                val configurationService = retrofitBuilder.build().create(ConfigurationService::class.java)
                configurationService.cameraConfiguration().enqueue(object : Callback<CameraConfiguration> {
                    override fun onResponse(call: Call<CameraConfiguration>, response: Response<CameraConfiguration>) {

                        try {
                            if (response.isSuccessful) {
                                if (response.body() != null) {
                                    observer?.onNext(response.body()!!)
                                    observer?.onComplete()
                                } else {

                                    val responseValue = CameraConfiguration()
                                    responseValue.blackList = ArrayList()
                                    responseValue.generalConfig = CameraConfigurationGeneral()
                                    responseValue.optimization = ArrayList()

                                    observer?.onNext(responseValue)
                                    observer?.onComplete()
                                }
                            } else {
                                if (!response.isSuccessful) {

                                    // A non-2xx status is passed on with the HTTP reason phrase as
                                    // the Throwable message.
                                    observer?.onError(Throwable(response.message() ?: ""))
                                }
                            }
                        } catch (_: Exception) {

                            val responseValue = CameraConfiguration()
                            responseValue.blackList = ArrayList()
                            responseValue.generalConfig = CameraConfigurationGeneral()
                            responseValue.optimization = ArrayList()

                            observer?.onNext(responseValue)
                            observer?.onComplete()
                        }
                    }

                    override fun onFailure(call: Call<CameraConfiguration>, t: Throwable) {

                        // As in V1, the underlying Throwable is not forwarded; observers only get
                        // this fixed message.
                        observer?.onError(Throwable("The configuration could not be loaded"))
                    }
                })

            } catch (_: Exception) {

                val responseValue = CameraConfiguration()
                responseValue.blackList = ArrayList()
                responseValue.generalConfig = CameraConfigurationGeneral()
                responseValue.optimization = ArrayList()

                observer?.onNext(responseValue)
                observer?.onComplete()
            }
        }

        /**
         * Uses a client from `getOkHttpClient` and the mobile-config base URL rather than the APK
         * URL. Every failure path, including a null body, ends in `onError`. A success emits a
         * single `onNext`.
         */
        fun getFeatures(observer: Observer<JsonObject>? = null) {
            try {
                val okHttpClient: OkHttpClient = getOkHttpClient(15, 3)

                val url = UrlUtil.getMobileConfigUrl(environment)

                val gsonBuilder = GsonBuilder()
                // `FeatureDeserializer` is registered for the `String` type, not for `JsonObject`.
                gsonBuilder.registerTypeAdapter(String::class.java, FeatureDeserializer())
                val gson = gsonBuilder.create()

                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(url)
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                retrofitBuilder.client(okHttpClient)

                val configurationService = retrofitBuilder.build().create(ConfigurationService::class.java)
                configurationService.features().enqueue(object : Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        if (response.isSuccessful) {

                            // A 2xx response with an empty body is reported through onError.
                            val body = response.body()
                            if (body != null) {
                                observer?.onNext(body.asJsonObject)
                            } else {
                                // For example, an empty 200 reply yields "Failure Response: (200)
                                // - OK", with the reason phrase depending on the server.
                                observer?.onError(Throwable("Failure Response: (" + response.code() + ") - " + response.message()))
                            }
                        } else {
                            if (!response.isSuccessful) {

                                observer?.onError(Throwable("Failure Response: (" + response.code() + ") - " + response.message()))
                            }
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        // `localizedMessage` may be null, which yields the text "Failure Throwable
                        // -> null".
                        observer?.onError(Throwable("Failure Throwable -> " + t.localizedMessage))
                    }
                })
            } catch (e3: Exception) {
                // Setup errors are logged under the "Poseidon" tag before being passed on.
                InstrumentInjector.log_e("Poseidon", "Features :: Response Error (3) = " + e3.message)
                observer?.onError(Throwable(e3.message))
            }
        }
    }
}
