/*
 * Declares contact paging, search, lookup and delete against paths relative to the base URL. Query
 * values use encoded = true, so Retrofit inserts them unescaped and callers must pre-encode any
 * reserved characters.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.Contact
import com.lorrovio.labs.api.ContactFull
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ContactsServicesV2 {
    /**
     * Shares the path with search but names the page parameter "pageNum", where search uses
     * "pageNumber".
     */
    @GET("contacts/paged")
    fun getContacts(@Query(value = "pageNum", encoded = true) pageNum: Int, @Query(value = "pageSize", encoded = true) pageSize: Int, @Header("authorization") authorization: String): Call<Array<Contact>>

    @GET("contacts/paged")
    fun search(@Query(value = "searchTerm", encoded = true) searchTerm: String, @Query(value = "pageNumber", encoded = true) pageNumber: Int, @Query(value = "pageSize", encoded = true) pageSize: Int, @Header("authorization") authorization: String): Call<Array<Contact>>

    /**
     * Same path as getContactById; only the query parameter name tells the server which lookup to
     * do.
     */
    @GET("contacts")
    fun getContactByEmail(@Query(value = "emailAddress", encoded = true) emailAddress: String, @Header("authorization") authorization: String): Call<ContactFull>

    @GET("contacts")
    fun getContactById(@Query(value = "id", encoded = true) id: String, @Header("authorization") authorization: String): Call<ContactFull>

    /**
     * The path value is not marked encoded, so Retrofit percent-encodes it, including any "/".
     */
    @DELETE("contacts/{contactId}")
    fun delete(@Path("contactId") contactId: String, @Header("authorization") authorization: String): Call<Void>
}
