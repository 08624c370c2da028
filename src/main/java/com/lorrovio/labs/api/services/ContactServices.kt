/*
 * Declares the older contact endpoints, all sent to /app/api/api.php at the host root, where the
 * caller's "method" query value picks the operation. Add-or-update and paging send their data as a
 * form body, while lookup, search and delete put it in the query string. Every call carries the
 * authorization header.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.Contact
import com.lorrovio.labs.api.ContactFull
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ContactServices {
    /**
     * Every field is a non-null String, so all fourteen form fields are always sent, an empty
     * value becoming "key=" in the body.
     */
    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun addOrUpdate(@Query("method") method: String, @Field("eml") email: String,
                    @Field("firstname") firstName: String, @Field("lastname") lastName: String,
                    @Field("phone_number") phone: String, @Field("address_line_1") address1: String,
                    @Field("address_line_2") address2: String, @Field("city") city: String,
                    @Field("state") state: String, @Field("country") country: String,
                    @Field("postal_code") postal: String, @Field("company") company: String,
                    @Field("position") position: String, @Field("comments") comments: String,
                    @Header("authorization") auth: String): Call<Void>

    /**
     * POST with no body: the id goes in the query string.
     */
    @POST("/app/api/api.php")
    fun contactById(@Query("method") method: String, @Query("id") id: String,
                                  @Header("authorization") auth: String): Call<ContactFull>

    /**
     * Page number and size are typed as String, so the caller formats them; the response is
     * decoded as an array of Contact.
     */
    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun contactsPaged(@Query("method") method: String, @Field("pageNum") pageNum: String,
                      @Field("pageSize") pageSize: String, @Header("authorization") auth: String): Call<Array<Contact>>

    /**
     * Uses GET, unlike the other calls here, so the search text is URL-encoded into the query
     * string.
     */
    @GET("/app/api/api.php")
    fun contactsSearch(@Query("method") method: String, @Query("queryText") queryText: String,
                       @Header("authorization") auth: String): Call<Array<Contact>>

    /**
     * Deletes through a POST; Call<Void> means only the response status reports the outcome.
     */
    @POST("/app/api/api.php")
    fun delete(@Query("method") method: String, @Query("id") id: String,
               @Header("authorization") auth: String): Call<Void>
}
