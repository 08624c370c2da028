/*
 * Looks up provider details for an email address and DNS data for a host over HTTP, through two
 * parallel APIs on a Provider instance. v1 reports results to ProviderCallback or DNSCallback
 * methods with a string message, while v2 pushes them to an optional RxJava Observer. Every method
 * follows the same path: reject an empty input at once, build a Gson converter and Retrofit
 * service against the URL UrlUtil derives from environment, enqueue the request, then map the
 * asynchronous response to a success or a failure signal. Nothing is cached between calls. A
 * provider lookup counts as successful only when the body carries a non-empty provider string.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.callbacks.DNSCallback
import com.lorrovio.labs.api.callbacks.ProviderCallback
import com.lorrovio.labs.api.extensions.getOkHttpClient
import com.lorrovio.labs.api.services.ProviderService
import com.lorrovio.labs.common.utils.UrlUtil
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provider
 */
class Provider : BaseClass() {

    ////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  Public Methods
    //
    //////////////////////////////////////////////////////////////////////////////////////////

    inner class V1 {
        /**
         * Reports each outcome through a ProviderCallback method: onProviderReturned for a usable
         * body, and onProviderFailed with a readable string for an empty email, an HTTP error or a
         * transport failure.
         */
        @Deprecated("This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun getProvider(email: String, callback: ProviderCallback) {
            // An empty email fails synchronously on the caller's thread, before any client is
            // built or request sent.
            if (email.length > 0) {

                // Each call builds its own client, converter and Retrofit instance, so concurrent
                // lookups share none of them.
                val okHttpClient = getOkHttpClient(15L, 3)

                val gsonBuilder = GsonBuilder()
                val deserializer = ProviderDeserializer()
                // Binding ProviderDeserializer to ProviderDetails makes the converter route every
                // response body of that type through it.
                gsonBuilder.registerTypeAdapter(ProviderDetails::class.java, deserializer)
                val gson = gsonBuilder.create()

                // The base URL depends on the environment seen through the enclosing Provider,
                // which is why V1 is an inner class.
                val polBuilder = Retrofit.Builder()
                        .baseUrl(UrlUtil.getProviderUrl(environment))
                polBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                polBuilder.client(okHttpClient)

                val retrofit = polBuilder.build()
                val service = retrofit.create(ProviderService::class.java)
                val mc = service.providerForEmail(email)
                InstrumentInjector.log_d("Poseidon", "Getting provider for email: " + email)
                // enqueue runs the request asynchronously, so the methods below fire later, after
                // getProvider has already returned.
                mc.enqueue(object : Callback<ProviderDetails> {
                    override fun onResponse(call: Call<ProviderDetails>, response: Response<ProviderDetails>) {
                        InstrumentInjector.log_d("Poseidon", "Provider for email response returned")
                        if (response.isSuccessful) {
                            InstrumentInjector.log_d("Poseidon", "Provider for email success=true: " + response.raw())
                            val providerResponse = response.body()!!
                            // The HTTP status code and message are stored on the parsed body, so
                            // onProviderReturned receives them together with the provider data.
                            providerResponse.responseCode = response.code()
                            providerResponse.responseMessage = response.message()
                            // A null or empty provider counts as failure even with a 2xx status;
                            // for example, a body of {"provider": ""} goes to onProviderFailed
                            // with the response's message.
                            if (providerResponse.provider?.isNotEmpty() == true) {
                                callback.onProviderReturned(providerResponse)
                            } else {
                                callback.onProviderFailed(response.message() ?: "Unknown error occurred - No provider object")
                            }
                        } else if (!response.isSuccessful) {
                            // Any non-2xx status, such as 404, reaches this branch, and the
                            // response's message is passed on as the failure text.
                            InstrumentInjector.log_d("Poseidon", "Provider for email success=false: (" + response.code() + ") " + response.raw())
                            callback.onProviderFailed(response.message() ?: "Unknown error occurred - response was unsuccessful (" + response.code() + ")")
                        }
                    }

                    override fun onFailure(call: Call<ProviderDetails>, t: Throwable) {
                        InstrumentInjector.log_d("Poseidon", "Provider for email failure: " + t.message)
                        // Transport errors such as a timeout land here, and so do conversion
                        // errors, for example a JsonParseException from ProviderDeserializer; the
                        // localized message is preferred, with toString used when it is null.
                        callback.onProviderFailed(t.localizedMessage ?: t.toString())
                    }
                })

            } else {
                callback.onProviderFailed("Email is empty or null. Please provide an email before attempting to get the provider object.")
            }
        }

        /**
         * Mirrors getProvider, but it registers DNSDeserializer for JsonArray and accepts any
         * non-null body as success without looking at its contents.
         */
        @Deprecated("This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun getDNS(host: String, callback: DNSCallback) {
            if (host.length > 0) {

                val okHttpClient = getOkHttpClient(15L, 3)

                val gsonBuilder = GsonBuilder()
                val deserializer = DNSDeserializer()
                gsonBuilder.registerTypeAdapter(JsonArray::class.java, deserializer)
                val gson = gsonBuilder.create()

                val polBuilder = Retrofit.Builder()
                        .baseUrl(UrlUtil.getProviderUrl(environment))
                polBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                polBuilder.client(okHttpClient)

                val retrofit = polBuilder.build()
                val service = retrofit.create(ProviderService::class.java)
                val mc = service.dnsForHost(host)
                InstrumentInjector.log_d("Poseidon", "Getting dns for host: " + host)
                mc.enqueue(object : Callback<JsonArray> {
                    override fun onResponse(call: Call<JsonArray>, response: Response<JsonArray>) {
                        InstrumentInjector.log_d("Poseidon", "DNS for host response returned")
                        if (response.isSuccessful) {
                            InstrumentInjector.log_d("Poseidon", "DNS for host success=true: " + response.raw())
                            val dnsResponse = response.body()
                            // Only a null body fails here; an empty JSON array still goes to
                            // onDNSReturned.
                            if (dnsResponse != null) {
                                callback.onDNSReturned(dnsResponse)
                            } else {
                                callback.onDNSFailed(response.message() ?: "Unknown error occurred - No dns object")
                            }
                        } else if (!response.isSuccessful) {
                            InstrumentInjector.log_d("Poseidon", "DNS for host success=false: (" + response.code() + ") " + response.raw())
                            callback.onDNSFailed(response.message() ?: "Unknown error occurred - response was unsuccessful (" + response.code() + ")")
                        }
                    }

                    override fun onFailure(call: Call<JsonArray>, t: Throwable) {
                        InstrumentInjector.log_d("Poseidon", "DNS for host failure: " + t.message)
                        callback.onDNSFailed(t.localizedMessage ?: t.toString())
                    }
                })

            } else {
                callback.onDNSFailed("DNS is empty or null. Please provide a host before attempting to get the provider object.")
            }
        }
    }

    /**
     * Sends the same requests as V1, but results go to an optional Observer: onNext followed by
     * onComplete on success, and onError otherwise; response outcomes are not logged.
     */
    inner class V2 {
        /**
         * observer defaults to null; in that case the request is still sent, but its result is
         * dropped, since every observer call is null-safe.
         */
        fun getProvider(email: String, observer: Observer<ProviderDetails>? = null) {
            if (email.isNotEmpty()) {
                val okHttpClient = getOkHttpClient(15L, 3)

                val gsonBuilder = GsonBuilder()
                val deserializer = ProviderDeserializer()
                gsonBuilder.registerTypeAdapter(ProviderDetails::class.java, deserializer)
                val gson = gsonBuilder.create()

                val polBuilder = Retrofit.Builder()
                        .baseUrl(UrlUtil.getProviderUrl(environment))
                polBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                polBuilder.client(okHttpClient)

                val retrofit = polBuilder.build()
                val service = retrofit.create(ProviderService::class.java)
                val mc = service.providerForEmail(email)
                InstrumentInjector.log_d("Poseidon", "Getting provider for email: " + email)
                mc.enqueue(object : Callback<ProviderDetails> {
                    override fun onResponse(call: Call<ProviderDetails>, response: Response<ProviderDetails>) {
                        if (response.isSuccessful) {
                            val providerResponse = response.body()!!
                            providerResponse.responseCode = response.code()
                            providerResponse.responseMessage = response.message()
                            if (providerResponse.provider?.isNotEmpty() == true) {
                                // onNext and onComplete are delivered together, so a subscriber
                                // sees exactly one item for each successful lookup.
                                observer?.onNext(providerResponse)
                                observer?.onComplete()
                            } else {
                                // Failures are wrapped in a plain Throwable carrying the same
                                // messages V1 passes to its callback, so the message text is the
                                // only detail available.
                                observer?.onError(Throwable(response.message() ?: "Unknown error occurred - No provider object"))
                            }
                        } else {
                            observer?.onError(Throwable(response.message() ?: "Unknown error occurred - response was unsuccessful (" + response.code() + ")"))
                        }
                    }

                    override fun onFailure(call: Call<ProviderDetails>, t: Throwable) {
                        // Unlike V1, the original Throwable is forwarded unchanged, keeping its
                        // type and cause.
                        observer?.onError(t)
                    }
                })

            } else {
                // As in V1, the empty check runs before any network work, so onError is called
                // synchronously, before getProvider returns.
                observer?.onError(Throwable("Email is empty or null. Please provide an email before attempting to get the provider object."))
            }
        }


        /**
         * Mirrors V2 getProvider for hosts, with DNSDeserializer bound to JsonArray; host.length >
         * 0 is the same test as isNotEmpty.
         */
        fun getDNS(host: String, observer: Observer<JsonArray>? = null) {
            if (host.length > 0) {

                val okHttpClient = getOkHttpClient(15L, 3)

                val gsonBuilder = GsonBuilder()
                val deserializer = DNSDeserializer()
                gsonBuilder.registerTypeAdapter(JsonArray::class.java, deserializer)
                val gson = gsonBuilder.create()

                val polBuilder = Retrofit.Builder()
                        .baseUrl(UrlUtil.getProviderUrl(environment))
                polBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                polBuilder.client(okHttpClient)

                val retrofit = polBuilder.build()
                val service = retrofit.create(ProviderService::class.java)
                val mc = service.dnsForHost(host)
                InstrumentInjector.log_d("Poseidon", "Getting dns for host: " + host)
                mc.enqueue(object : Callback<JsonArray> {
                    override fun onResponse(call: Call<JsonArray>, response: Response<JsonArray>) {
                        if (response.isSuccessful) {
                            val dnsResponse = response.body()
                            // An empty JSON array still counts as success; only a null body
                            // produces onError.
                            if (dnsResponse != null) {
                                observer?.onNext(dnsResponse)
                                observer?.onComplete()
                            } else {
                                observer?.onError(Throwable(response.message() ?: "Unknown error occurred - No dns object"))
                            }
                        } else {
                            observer?.onError(Throwable(response.message() ?: "Unknown error occurred - response was unsuccessful (" + response.code() + ")"))
                        }
                    }

                    override fun onFailure(call: Call<JsonArray>, t: Throwable) {
                        observer?.onError(t)
                    }
                })

            } else {
                observer?.onError(Throwable("DNS is empty or null. Please provide a host before attempting to get the provider object."))
            }
        }
    }

    /**
     * v1 and v2 are created once per Provider and share its environment, so callers reach the
     * endpoints as provider.v1 or provider.v2.
     */
    val v1 = V1()

    val v2 = V2()
}
