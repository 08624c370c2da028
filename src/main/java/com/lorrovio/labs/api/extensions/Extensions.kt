package com.lorrovio.labs.api.extensions

import com.fullstory.instrumentation.InstrumentInjector
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/*
* Constants for error messages
* */
const val errorMessageAccessToken = "API key is missing or invalid. Please check your data and try again."
const val errorMessageAuthCode = "Auth code not set. Please supply an auth code in order to get a refresh token"
const val errorMessageUnknownReason = "Unknown reason"
const val errorMessageResponseNotFound = "Response not found"
const val deprecatedWarningString = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build."
/**
 * Carries a charset, unlike refreshContentTypeValue below.
 */
const val refreshTokenMediaType = "application/json; charset=utf-8"
const val refreshContentTypeKey = "Content-Type"
const val refreshContentTypeValue = "application/json"

/**
Provides a quick method to append the part number to a file.
Example: video_recording.mp4 with part number 0 becomes video_recording_Part_1.mp4

@param: File the file to clean up
@param: Int the part number. @Note: Zero based index.
@returns: String the cleaned up file path.
 */
fun File.getVideoPartPath(partNumber: Int): String {
    // Every ".<extension>" in the name is removed, not just the last one. For "clip.mov" the
    // extension is "mov", which leaves "clip".
    val filePathWithoutExtension = this.name.replace(".${this.extension}", "")
    // The result always ends in .mp4 and the part number is one-based. For example, "clip.mov"
    // under /videos with partNumber 2 gives /videos/clip_Part_3.mp4.
    return this.parent + "/" + "${filePathWithoutExtension}_Part_${partNumber+1}.mp4"
}


/**
 * OKHttpClient with default values and wrapper for logging
 *
 *  @param Long timeOut in seconds
 *  @param Int number of retries should fail
 *  @return OKHttpClient
 */
fun getOkHttpClient(timeoutInSeconds: Long? = 10, retryMax : Int? = 3) : OkHttpClient {
    // The FullStory and retry interceptors are added to the builder before build(), so the built
    // client carries them. Passing null for timeoutInSeconds throws at the !! below.
    val realClient = OkHttpClient.Builder()
    // This method is code instrumented code from FullStory
    InstrumentInjector.okhttp_addNetworkInterceptor(realClient)
    // Build the client
    return realClient
            .writeTimeout(timeoutInSeconds!!, TimeUnit.SECONDS)
            .readTimeout(timeoutInSeconds,TimeUnit.SECONDS)
            .connectTimeout(timeoutInSeconds,TimeUnit.SECONDS).apply {
                try {
                    // An unsuccessful response is closed and the request sent again, up to
                    // retryMax more times.
                    this.interceptors().add(Interceptor { chain ->
                        val request = chain.request()
                        var response = chain.proceed(request) // Proceed with the request
                        var tryCount = 0
                        while (!response!!.isSuccessful && tryCount < retryMax!!) {
                            tryCount++
                            response.close()
                            response = chain.proceed(request)
                        }
                        response
                    })
                } catch (ex: Exception) {
                    // If adding fails, the client is still returned without this interceptor; the
                    // failure is only logged.
                    InstrumentInjector.log_d("Poseidon", "Could not create the interceptor :: ${ex.message}")
                }
            }.build()
}
