/*
 * Declares the older email listing and tracking endpoints as form posts to /app/api/api.php at the
 * host root. The caller's "method" query value picks the operation. The remaining values travel in
 * the form body.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.EmailListInfo
import com.lorrovio.labs.api.EmailTracking
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface EmailServices {
    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun emailSearchPaged(@Query("method") method: String,
                         @Field("version") version: Int?,
                         @Field("search") searchTerm: String,
                         @Field("page") page: Int,
                         @Field("pageSize") pageSize: Int,
                         @Header("authorization") auth: String): Call<EmailListInfo>

    /**
     * Looks up tracking for one email by its id and decodes the reply into EmailTracking.
     */
    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun emailTracking(@Query("method") method: String,
                                    @Field("emailId") id: String,
                                    @Header("authorization") auth: String): Call<EmailTracking>

    /**
     * All three numeric fields are nullable; each one passed as null is omitted from the form
     * body.
     */
    @POST("/app/api/api.php")
    @FormUrlEncoded
    fun emailsPaged(@Query("method") method: String,
                    @Field("version") version: Int?,
                    @Field("page") page: Int?,
                    @Field("pageSize") pageSize: Int?,
                    @Header("authorization") auth: String): Call<EmailListInfo>
}
