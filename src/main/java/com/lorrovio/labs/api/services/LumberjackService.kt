/*
 * Posts a whole JsonObject as the body to the host root and ignores any response body.
 */
package com.lorrovio.labs.api.services

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LumberjackService {
    @POST("/")
    fun send(@Body fullJson: JsonObject) : Call<Void>
}
