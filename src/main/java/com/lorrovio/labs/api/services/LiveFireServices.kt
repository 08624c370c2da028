/*
 * Fetches event arrays for one client, either all events or from a timestamp onward. Both the type
 * and client id form the host-root path, and a JWT goes in the "bb-jwt" header instead of an
 * authorization header.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.LiveFireEvent
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface LiveFireServices {
    /**
     * The path ends in "/", so it differs from the timestamp variant with an empty last segment.
     */
    @GET("/{type}/{clientId}/")
    fun getLiveFire(@Path("type")  type: String,
                    @Path("clientId") clientId: String,
                    @Header("bb-jwt") jwt: String)
            : Call<Array<LiveFireEvent>>

    /**
     * The Long timestamp is written into the path as its decimal text.
     */
    @GET("/{type}/{clientId}/{timestamp}")
    fun getLiveFireFromTimestamp(@Path("type")  type: String,
                                 @Path("clientId") clientId: String,
                                 @Path("timestamp") timestamp: Long,
                                 @Header("bb-jwt") jwt: String) : Call<Array<LiveFireEvent>>
}
