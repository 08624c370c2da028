/*
 * Posts JSON payloads for feature usage, logs and metrics to host-root paths. Each call returns
 * Call<Void>, so only the status reports success.
 */
package com.lorrovio.labs.api.services

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MetroService {
    /**
     * The payload is serialized by the Retrofit converter; the explicit header labels it as JSON.
     */
    @POST("/featureUsage")
    @Headers("Content-type: application/json")
    fun sendFeatureUsage(@Body payload: JsonObject) : Call<Void>

    @POST("/log")
    @Headers("Content-type: application/json")
    fun sendLog(@Body payload: JsonObject) : Call<Void>

    @POST("/metric")
    @Headers("Content-type: application/json")
    fun sendMetric(@Body payload: JsonObject) : Call<Void>

}
