/*
 * Posts a caller-built body to the host-root /sanitize endpoint to clean links in text.
 */
package com.lorrovio.labs.api.services

import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface UtilsServices {
    /**
     * The header declares the body as JSON, whatever RequestBody the caller supplies.
     */
    @Headers("Content-type: application/json")
    @POST("/sanitize")
    fun sanitizeLinks(
            @Body text: RequestBody): Call<JSONObject>
}
