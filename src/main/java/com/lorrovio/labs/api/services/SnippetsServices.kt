/*
 * Declares the Retrofit endpoints for creating, reading, editing, deleting and favoriting
 * snippets. Each method returns an unexecuted Call, which the caller must execute or enqueue, and
 * every request carries an authorization header. Create and edit send the same five form fields,
 * so a change to the snippet form belongs in both.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.Snippet

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SnippetsServices {
    @Headers("Content-type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("snippet")
    fun addSnippet(
            @Header("authorization") authToken: String,
            @Field("template") templateId: String,
            @Field("title") title: String,
            @Field("subject") subject: String,
            @Field("rank") rank: String,
            @Field("tags") tags: String): Call<Snippet>

    /**
     * methodName becomes the whole relative path, so getSnippets("snippets", token) requests
     * "snippets" under the base URL.
     */
    @GET("{methodName}")
    fun getSnippets(
            @Path("methodName") methodName: String,
            @Header("authorization") accessToken: String): Call<Array<Snippet>>

    @GET("{methodName}/{id}")
    fun getSnippet(
            @Path("methodName") methodName: String,
            @Path("id") snippetId: String,
            @Header("authorization") accessToken: String): Call<Snippet>

    @Headers("Content-type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @PUT("snippet/{snippetId}")
    fun editSnippet(
            @Path("snippetId") id: String,
            @Header("authorization") authToken: String,
            @Field("template") templateId: String,
            @Field("title") title: String,
            @Field("subject") subject: String,
            @Field("rank") rank: String,
            @Field("tags") tags: String): Call<Snippet>

    /**
     * Unlike the other snippet routes, this path segment is plural, and the token comes first in
     * the parameter list.
     */
    @DELETE("snippets/{id}")
    fun deleteSnippet(@Header("authorization") authToken: String,
                      @Path("id") snippetId: String): Call<Void>

    /**
     * Favorite and unfavorite put the id in the path and send no body, and Call<Void> means only
     * the status matters.
     */
    @PUT("snippet/favorite/{id}")
    fun favoriteSnippet(
            @Path("id") id: String,
            @Header("authorization") jwtoken: String): Call<Void>

    @PUT("snippet/unfavorite/{id}")
    fun unfavoriteSnippet(
            @Path("id") id: String,
            @Header("authorization") jwtoken: String): Call<Void>

    @GET("snippets/favorites")
    fun favorites(@Header("authorization") jwToken: String): Call<Array<Snippet>>
}
