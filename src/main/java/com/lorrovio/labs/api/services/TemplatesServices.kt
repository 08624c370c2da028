/*
 * Calls the legacy api.php endpoint to list templates or fetch one template's HTML, and the method
 * query parameter chooses the server operation.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.Template
import com.lorrovio.labs.api.TemplateHTML

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TemplatesServices {
    /**
     * The leading slash makes Retrofit resolve /app/api/api.php from the host root, ignoring any
     * path in the base URL, and this POST carries no form fields.
     */
    @POST("/app/api/api.php")
    fun getTemplates(
            @Query("method") method: String,
            @Header("authorization") auth: String): Call<Array<Template>>

    /**
     * userId and templateId go in the form body, while method stays in the query string.
     */
    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun getTemplatesForUser(
            @Query("method") method: String,
            @Field("userId") userId: String,
            @Header("authorization") auth: String): Call<Array<Template>>

    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun getHTMLForTemplate(
            @Query("method") method: String,
            @Field("templateId") id: String,
            @Header("authorization") auth: String): Call<TemplateHTML>
}
