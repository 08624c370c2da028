/*
 * Declares account endpoints as a Retrofit interface, so Retrofit generates the implementation and
 * each method only returns a Call that the caller must execute or enqueue. Methods whose path
 * starts with "/" go to /app/api/api.php at the host root whatever path the base URL has, and pick
 * the server operation through the "method" query value the caller passes. The relative paths are
 * resolved against the base URL instead. The authorization value is passed on every call as a
 * header, since nothing here stores it.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.AccountDetails
import com.lorrovio.labs.api.AccountLoginBody
import com.lorrovio.labs.api.AccountLoginResponse
import com.lorrovio.labs.api.AccountPasswordResetResponse
import com.lorrovio.labs.api.TrialStatus
import com.lorrovio.labs.api.UpdateNotificationResponse
import com.lorrovio.labs.api.UserTag
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountServices {
    /**
     * POST with no body: the operation and credentials travel only in the query string and header.
     */
    @POST("/app/api/api.php")
    fun details(@Query("method") method: String,
                @Header("authorization") auth: String): Call<AccountDetails>

    /**
     * The body is decoded as String, so the Retrofit instance needs a converter able to produce a
     * String.
     */
    @GET("v2/accounts/bixel")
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

    /**
     * No authorization header is sent; the email address goes in the query string, which Retrofit
     * URL-encodes.
     */
    @GET("/app/api/api.php")
    @Headers("Content-type: application/json")
    fun passwordReset(@Query("method") method: String, @Query("emailAddress") emailAddress: String) : Call<AccountPasswordResetResponse>

    @POST("/app/api/api.php")
    fun tags(@Query("method") method: String,
             @Header("authorization") auth: String): Call<Array<UserTag>>

    @GET("user/trial/pvp")
    fun trialStatus(@Header("authorization") accessToken: String) : Call <TrialStatus>

    @FormUrlEncoded
    @POST("/app/api/api.php")
    fun updateNotificationToken(@Query("method") method: String,
                                @Field("deviceId") deviceId: String,
                                @Field("pushToken") pushToken: String,
                                @Field("mobileAppId") mobileAppId: String,
                                @Field("deviceName") deviceName: String,
                                @Header("authorization") auth: String): Call<UpdateNotificationResponse>
}
