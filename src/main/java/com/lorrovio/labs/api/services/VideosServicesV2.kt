/*
 * Defines the newer video endpoints for listing, fetching, deleting, tracking, page settings,
 * thumbnail upload and recording metadata. Paths without a leading slash resolve against the base
 * URL, while saveRecordingInformation's leading slash resolves from the host root.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.VideoPageSettings
import com.lorrovio.labs.api.VideoTracking

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VideosServicesV2 {

    /**
     * Every query value is marked encoded, so it is inserted as given, and the caller must
     * percent-encode searchTerm, for example turning "red car" into "red%20car".
     */
    @GET("videos")
    fun getVideos(@Query(value = "searchTerm", encoded = true) searchTerm: String,
                  @Query(value = "pageNumber", encoded = true) pageNumber: Int,
                  @Query(value = "detailed", encoded = true) detailed: Boolean,
                  @Query(value = "thumbnailDetails", encoded = true) thumbnailDetails: Boolean,
                  @Header("authorization") authorization: String): Call<Array<Video>>

    /**
     * fixThumbnail goes in the query, and Retrofit percent-encodes videoId into the path.
     */
    @GET("videos/{videoId}")
    fun getVideo(@Path("videoId") videoId: String,
                 @Query("fixThumbnail") fixThumbnail: Boolean,
                 @Header("authorization") authorization: String): Call<Video>

    /**
     * The id travels as an unencoded query parameter, not as a path segment.
     */
    @DELETE("videos")
    fun delete(@Query(value = "videoId", encoded = true) videoId: String,
               @Header("authorization") authorization: String): Call<Void>

    @GET("videos/{videoId}/tracking")
    fun getTracking(@Path("videoId") videoId: String,
                    @Header("authorization") accessToken: String): Call<VideoTracking>

    @GET("video/page_settings")
    fun getPageSettings(@Header("authorization") accessToken: String): Call<VideoPageSettings>

    /**
     * Takes the same parameters as the legacy thumbnail upload but targets the videos/thumbnail
     * route.
     */
    @POST("videos/thumbnail")
    fun updateThumbnail(@Query("name") videoIdWithJpgExtension: String,
                        @Query("custom") custom: Boolean,
                        @Header("Authorization") encodedAuth: String,
                        @Header("content-length") contentLength: String,
                        @Header("cache-control") cache: String,
                        @Header("Content-Type") contentType: String,
                        @Body imageBody: RequestBody): Call<Void>

    /**
     * The configured converter serializes the map as the request body, and encoded = true inserts
     * videoId into the path without escaping, so it must not contain slashes or reserved
     * characters.
     */
    @POST("/videos/{videoId}/recording_information")
    fun saveRecordingInformation(@Path(value = "videoId", encoded = true) videoId: String,
                                 @Body recordingInfo: HashMap<String, String>,
                                 @Header("authorization") authorization: String): Call<Void>
}
