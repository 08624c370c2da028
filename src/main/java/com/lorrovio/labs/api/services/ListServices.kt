/*
 * Fetches the account's lists with a POST to /app/api/api.php at the host root, where the caller's
 * "method" query value picks the operation.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.List
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * List here is com.lorrovio.labs.api.List, not Kotlin's collection type.
 */
interface ListServices {
    /**
     * No body is sent; the reply decodes into an array of List.
     */
    @POST("/app/api/api.php")
    fun getLists(@Query("method") method: String,
                           @Header("authorization") auth: String): Call<Array<List>>
}
