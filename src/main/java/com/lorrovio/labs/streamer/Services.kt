/*
 * Declares three HTTP endpoints as a Retrofit interface, and each method returns an unexecuted
 * Call that the caller must execute or enqueue.
 */
package com.lorrovio.labs.streamer

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Services {

    /**
     * Uploads one request body to a path built from the stream id and chunk number, sending length
     * and cache headers explicitly, and reads no response body.
     */
    @POST("stream/{streamId}/{chunkNumber}")
    fun streamPart(
            @Header("Content-Type") contentType: String,
            @Header("Content-Length") contentLength: String,
            @Header("cache-control") cacheControl: String,
            @Path("streamId") streamId: String,
            @Path("chunkNumber") chunkNumber: String,
            @Body file: RequestBody
    ): Call<Void>

    /**
     * Parses the response body into VideoStatus.
     */
    @GET("videos/{videoId}/status")
    fun pollVideoStatus(
            @Path("videoId") videoId: String,
            @Header("authorization") authorization: String
    ): Call<VideoStatus>

    /**
     * Sends its fields as query parameters alongside a separate request body and an authorization
     * header.
     */
    @POST("app/api/api.php")
    fun markLive(
            @Query("method") method: String,
            @Query("videoId") videoId: String,
            @Query("title") title: String,
            @Query("filename") filename: String,
            @Query("xsrc") xsrc: String,
            @Header("authorization") authorization: String,
            @Body params: RequestBody
    ): Call<Void>
}
