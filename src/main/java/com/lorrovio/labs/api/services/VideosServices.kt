/*
 * Wraps the legacy video endpoints. Most go through /app/api/api.php, with the operation named in
 * the method query parameter. Status and tracking instead use relative v2 paths, and the thumbnail
 * upload posts raw image bytes. Every path with a leading slash resolves from the host root rather
 * than from the base URL's path.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.Delete
import com.lorrovio.labs.api.VideoListInfo
import com.lorrovio.labs.api.VideoMetadata
import com.lorrovio.labs.api.VideoStatus
import com.lorrovio.labs.api.VideoTracking

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VideosServices {
    /**
     * Retrofit leaves a null searchTerm or tagId out of the form body, so null means no filter,
     * while page and pageSize pick the slice.
     */
    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun videosPaged(
            @Query("method") method: String,
            @Field("version") version: Int,
            @Field("page") pageNumber: Int,
            @Field("pageSize") pageSize: Int,
            @Field("search") searchTerm: String?,
            @Field("tagId") tagId: String?,
            @Field("includeTags") includeTags: Boolean,
            @Header("authorization") auth: String): Call<VideoListInfo>

    /**
     * The video id rides in the query string, while the new title is a form field.
     */
    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun updateTitle(
            @Query("method") method: String,
            @Query("video_id") videoId: String,
            @Field("video_name") newTitle: String,
            @Header("authorization") auth: String): Call<Void>

    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun deleteVideo(
            @Query("method") method: String,
            @Field("videoId") id: String,
            @Header("authorization") auth: String): Call<Delete>

    /**
     * No authorization header is sent, and the caller supplies the cache-control value.
     */
    @GET("/app/api/api.php")
    fun getMetaData(
            @Query("method") method: String,
            @Query("videoId") videoId: String,
            @Header("cache-control") cacheControl: String): Call<VideoMetadata>

    /**
     * Like getTracking, this path has no leading slash, so it is appended to the base URL's path.
     */
    @GET("v2/videos/{videoId}/status")
    fun getStatus(
            @Header("authorization") authorization: String,
            @Path("videoId") videoId: String): Call<VideoStatus>

    @GET("v2/videos/{videoId}/tracking")
    fun getTracking(
            @Header("authorization") accessToken: String,
            @Path("videoId") videoId: String): Call<VideoTracking>

    /**
     * Every header value, including content-length, is passed in by the caller as a string rather
     * than derived from imageBody.
     */
    @POST("/app/include/hdfvr/jpg_encoder_download.php")
    fun updateThumbnail(
            @Query("name") videoIdWithJpgExtension: String,
            @Query("custom") custom: Boolean,
            @Header("Authorization") encodedAuth: String,
            @Header("content-length") contentLength: String,
            @Header("cache-control") cache: String,
            @Header("Content-Type") contentType: String,
            @Body imageBody: RequestBody): Call<Void>

}
