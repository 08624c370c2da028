/*
 * Reads a team's associations, videos and mobile settings through three authorized GET endpoints,
 * with paths resolved against the Retrofit base URL.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.classes.TeamAssociations
import com.lorrovio.labs.api.classes.TeamMobileSettings

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface TeamsV2 {

    /**
     * encoded = true puts clientId into the query unchanged, so the caller must percent-encode
     * reserved characters itself.
     */
    @GET("team/associations/")
    fun getTeamAssociations(@Query(value = "clientId", encoded = true) clientId: String,
                            @Header("authorization") authorization: String): Call<TeamAssociations>

    /**
     * Because encoded is not set, Retrofit percent-encodes teamId into the path segment.
     */
    @GET("team/{teamId}/videos")
    fun getTeamVideos(@Path("teamId") teamId: String,
                      @Header("authorization") authorization: String): Call<Array<Video>>

    /**
     * As in getTeamVideos, teamId fills the path here.
     */
    @GET("mobile/team/{teamId}/settings")
    fun getTeamMobileSettings(@Path("teamId") teamId: String,
                              @Header("authorization") authorization: String): Call<TeamMobileSettings>

}
