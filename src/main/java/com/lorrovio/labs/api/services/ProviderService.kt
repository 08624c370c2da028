/*
 * Looks up provider details for an email and DNS data for a host, each value placed in a host-root
 * path.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.ProviderDetails
import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ProviderService {
    @GET("/provider/{email}")
    fun providerForEmail(@Path("email") email: String) : Call<ProviderDetails>

    /**
     * The host is percent-encoded as the whole path; the reply is left as a raw JsonArray.
     */
    @GET("/{host}")
    fun dnsForHost(@Path("host") host: String) : Call<JsonArray>
}
