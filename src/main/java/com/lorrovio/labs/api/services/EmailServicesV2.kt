/*
 * Declares the newer email endpoints on paths relative to the base URL: tag and email listing by
 * GET, and quick-send and resend as form posts. The form and query values use encoded = true, so
 * Retrofit sends them as given and callers must pre-encode characters such as "&" or "=". Every
 * call carries the authorization header.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.Email
import com.lorrovio.labs.api.EmailTags
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface EmailServicesV2 {

    @GET("emails/tags")
    fun tags(@Header("authorization") authorization: String): Call<Array<EmailTags>>

    /**
     * The search term and page number go unescaped into the query string of "emails".
     */
    @GET("emails")
    fun getEmails(@Query(value = "searchTerm", encoded = true) searchTerm: String, @Query(value="pageNumber", encoded = true) pageNumber: Int, @Header("authorization") authorization: String): Call<Array<Email>>

    /**
     * Kotlin fills the defaults before the call reaches Retrofit, so every field is always sent;
     * an empty default goes out as "key=".
     */
    @FormUrlEncoded
    @POST("emails/quicksend")
    fun sendWithTemplate(
        @Field(value = "videoId", encoded = true) videoId: String,
        @Field(value = "emailAddresses", encoded = true) emailAddresses: String,
        @Field(value = "subject", encoded = true) subject: String = "No subject",
        @Field(value = "message", encoded = true) message: String = "",
        @Field(value = "listIds", encoded = true) listIds: String = "",
        @Field(value = "templateId", encoded = true) templateId: String = "",
        @Header("authorization") authorization: String
    ): Call<Void>

    /**
     * Identical to sendWithTemplate on the same path, except that no templateId field is sent.
     */
    @FormUrlEncoded
    @POST("emails/quicksend")
    fun send(
        @Field(value = "videoId", encoded = true) videoId: String,
        @Field(value = "emailAddresses", encoded = true) emailAddresses: String,
        @Field(value = "subject", encoded = true) subject: String = "No subject",
        @Field(value = "message", encoded = true) message: String = "",
        @Field(value = "listIds", encoded = true) listIds: String = "",
        @Header("authorization") authorization: String
    ): Call<Void>

    /**
     * Posts to "email/send", not "emails/...", sending a single address for an already existing
     * email id.
     */
    @FormUrlEncoded
    @POST("email/send")
    fun resend(
        @Field(value = "emailId", encoded = true) emailId: String,
        @Field(value = "emailAddress", encoded = true) emailAddress: String,
        @Header("authorization") authorization: String
    ): Call<Void>
}
