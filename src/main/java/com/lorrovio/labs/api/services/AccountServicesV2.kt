/*
 * Declares the newer account endpoints as a Retrofit interface, all on paths relative to the base
 * URL. Every method except login sends its access token as a per-call header. Header names appear
 * as both "authorization" and "Authorization"; HTTP treats them alike. Each method returns an
 * unexecuted Call.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.AccountConfig
import com.lorrovio.labs.api.AccountDetails
import com.lorrovio.labs.api.AccountLoginBody
import com.lorrovio.labs.api.AccountLoginResponse
import com.lorrovio.labs.api.MobileAccountDetails
import com.lorrovio.labs.api.OneTimeTokenClass
import com.lorrovio.labs.api.TrialStatus
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountServicesV2 {
    /**
     * The response is read as a String, so the Retrofit instance needs a converter that yields
     * String.
     */
    @GET("accounts/bixel")
    fun getBixelBaseUrl(@Header("authorization") accessToken: String): Call<String>

    /**
    Used for loggin in to the account
    body - AccountLoginBody
    @returns AccountLoginResponse - object if successful
    Call Failure if failure
     */
    @POST("auth/access_token")
    @Headers("Content-type: application/json")
    fun login(@Body body: AccountLoginBody) : Call<AccountLoginResponse>

    @GET("user/trial/pvp")
    fun getTrialStatus(@Header("authorization") accessToken: String) : Call <TrialStatus>

    @GET("accounts")
    fun getDetails(@Header("authorization") authorization: String): Call<AccountDetails>

    @GET("users/config")
    fun getConfig(@Header("authorization") authorization: String): Call<AccountConfig>

    @POST("accounts/requestAccountDeletion")
    fun requestAccountDeletion(@Header("Authorization") accessToken: String): Call<String>

    @GET("mobile/account")
    fun getMobileAccountDetails(@Header("authorization") authorization: String): Call<MobileAccountDetails>

    @GET("clients/sending_address/verificationStatus")
    fun getEmailVerificationStatus(@Header("Authorization") accessToken: String, @Query("emailAddress") emailAddress: String): Call<Boolean>

    /**
     * The map is serialized as the request body by the Retrofit converter, so its keys become the
     * body's field names.
     */
    @POST("clients/sending_addresses")
    fun triggerEmailVerification(@Header("Authorization") accessToken: String, @Body body: HashMap<String, String>): Call<Boolean>

    /**
     * Both query values are URL-encoded by Retrofit; the result is decoded into OneTimeTokenClass.
     */
    @POST("onetimetoken")
    fun getOneTimeToken(@Header("Authorization") accessToken: String, @Query("destination") destination: String, @Query("source") source: String): Call<OneTimeTokenClass>
}
