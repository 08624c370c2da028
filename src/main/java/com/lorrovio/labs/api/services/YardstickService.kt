/*
 * Reports feature-usage metrics in two ways: by posting JSON to increment-counter paths built from
 * path arguments, or by form-posting a feature name to the legacy api.php endpoint.
 */
package com.lorrovio.labs.api.services

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface YardstickService {
    @Headers("Content-type: application/json")
    @POST("/feature/{feature}/{key}/increment/")
    fun sendMetric(
            @Body fullJson: JsonObject,
            @Path("feature") feature: String,
            @Path("key") key: String): Call<Void>

    /**
     * The counter name is built from dotted segments, so source "android", version "2", feature
     * "record" and key "count" give /feature/mobile.android.2.record/count/increment/.
     */
    @Headers("Content-type: application/json")
    @POST("/feature/mobile.{source}.{version}.{feature}/{key}/increment/")
    fun send(
            @Body fullJson: JsonObject,
            @Path("source") source: String,
            @Path("version") version: String,
            @Path("feature") feature: String,
            @Path("key") key: String): Call<Void>

    /**
     * sendMetricFeatureUsage and featureUsage declare identical requests, and in both the method
     * query value selects the server operation.
     */
    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun sendMetricFeatureUsage(
            @Query("method") method: String,
            @Header("authorization") auth: String,
            @Field("feature") feature: String): Call<Void>

    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun featureUsage(
            @Query("method") method: String,
            @Header("authorization") auth: String,
            @Field("feature") feature: String): Call<Void>
}
