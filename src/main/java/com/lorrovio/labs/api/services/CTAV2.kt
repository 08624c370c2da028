/*
 * Reads, creates, replaces and deletes a video's call-to-action through one resource path keyed by
 * video id, and checks the related user feature. Every videoId is inserted with encoded = true, so
 * the caller must pass an already path-safe value.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.CTAFeatureObject
import com.lorrovio.labs.api.CTAObject
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CTAV2 {
    /**
     * The only method here that sends no authorization header.
     */
    @GET("videos/{videoId}/call_to_action")
    fun getCTA(@Path(value = "videoId", encoded = true) videoId: String): Call<CTAObject>

    /**
     * Same path and arguments as updateCTA; only the HTTP verb differs, POST here and PUT there.
     */
    @POST("videos/{videoId}/call_to_action")
    fun createCTA(@Path(value = "videoId", encoded = true) videoId: String, @Body body: HashMap<String, String>, @Header("authorization") authorization: String): Call<CTAObject>

    @PUT("videos/{videoId}/call_to_action")
    fun updateCTA(@Path(value = "videoId", encoded = true) videoId: String, @Body body: HashMap<String, String>, @Header("authorization") authorization: String): Call<CTAObject>

    /**
     * Call<Void> discards any body, so success is read from the response status alone.
     */
    @DELETE("videos/{videoId}/call_to_action")
    fun deleteCTA(@Path(value = "videoId", encoded = true) videoId: String, @Header("authorization") authorization: String): Call<Void>

    @GET("users/features/VideoCallsToAction")
    fun getFeature(@Header("authorization") authorization: String): Call<CTAFeatureObject>
}
