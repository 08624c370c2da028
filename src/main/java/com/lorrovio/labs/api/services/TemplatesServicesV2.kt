/*
 * Lists templates, fetches one template's details and sets the default quick-send template, with
 * every path relative to the base URL.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.Template
import com.lorrovio.labs.api.TemplateInformation

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TemplatesServicesV2 {

    @GET("templates")
    fun getTemplates(@Header("authorization") authorization: String): Call<Array<Template>>

    @GET("templates/{templateId}")
    fun getTemplateInfo(@Path("templateId") templateId: String,
                        @Header("authorization") authorization: String): Call<TemplateInformation>

    /**
     * Sets the template used for quick-send emails, and only the HTTP status comes back.
     */
    @FormUrlEncoded
    @POST("emails/quicksend/templates/default")
    fun setDefault(@Field("templateId") templateId: String,
                   @Header("authorization") auth: String): Call<Void>
}
