/*
 * Declares quick-send and resend as form posts to /app/api/api.php at the host root, where the
 * caller's "method" query value picks the operation. All the other values, from addresses to
 * subject, travel in the form body.
 */
package com.lorrovio.labs.api.services

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface QuickSendServices {
    /**
     * Every field is a non-null String, so all seven are always sent, an empty value going out as
     * "key=".
     */
    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun send(@Query("method") method: String,
             @Field("email_addresses") emails: String,
             @Field("recipients") recipients: String,
             @Field("videoId") videoId: String,
             @Field("list_id") listId: String,
             @Field("subject") subject: String,
             @Field("mobile_message") message: String,
             @Field("xsrc") xsrc: String,
             @Header("authorization") auth: String): Call<Void>

    /**
     * Same fields as send plus templateId, which names the template to use.
     */
    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun sendWithTemplate(@Query("method") method: String,
                         @Field("email_addresses") emails: String,
                         @Field("recipients") recipients: String,
                         @Field("videoId") videoId: String,
                         @Field("list_id") listId: String,
                         @Field("templateId") templateId: String,
                         @Field("subject") subject: String,
                         @Field("mobile_message") message: String,
                         @Field("xsrc") xsrc: String,
                         @Header("authorization") auth: String): Call<Void>

    /**
     * Resends an existing email by email_id to the given addresses; it sends no xsrc or message
     * field.
     */
    @POST("/app/api/api.php")
    @FormUrlEncoded
    fun resend(@Query("method") method: String,
               @Field("email_id") emailId: String,
               @Field("email_addresses") emailAddresses: String,
               @Field("list_id") listId: String,
               @Field("subject") subject: String,
               @Header("authorization") auth: String): Call<Void>
}
