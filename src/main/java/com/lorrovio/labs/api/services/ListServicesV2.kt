/*
 * Reads lists and the contacts of one list from paths relative to the base URL, with the
 * authorization header on each call.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.ContactFull
import com.lorrovio.labs.api.List
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ListServicesV2 {
    /**
     * The listId is percent-encoded into the path, while pageNumber is sent unescaped.
     */
    @GET("lists/{listId}/contacts")
    fun getContactsForList(@Path("listId") listId: String, @Query(value = "pageNumber", encoded = true) pageNumber: Int, @Header("authorization") authorization: String): Call<Array<ContactFull>>
    /**
     * The trailing slash in "lists/" is kept in the request URL.
     */
    @GET("lists/")
    fun getLists(@Header("authorization") authorization: String): Call<Array<List>>
}
