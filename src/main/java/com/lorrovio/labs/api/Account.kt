package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.callbacks.AccountDetailsCallback
import com.lorrovio.labs.api.callbacks.AccountLoginCallback
import com.lorrovio.labs.api.callbacks.AccountPasswordResetCallback
import com.lorrovio.labs.api.callbacks.BixelBaseUrlCallback
import com.lorrovio.labs.api.callbacks.RefreshTokenCallback
import com.lorrovio.labs.api.callbacks.TrialStatusCallback
import com.lorrovio.labs.api.callbacks.UpdateNotificationTokenCallback
import com.lorrovio.labs.api.callbacks.UserTagsCallback
import com.lorrovio.labs.api.deserializers.AccountConfigDeserializer
import com.lorrovio.labs.api.deserializers.AccountDeletionVerificationDeserializer
import com.lorrovio.labs.api.deserializers.AccountDetailsDeserializer
import com.lorrovio.labs.api.deserializers.AccountDetailsV2Deserializer
import com.lorrovio.labs.api.deserializers.BixelBaseDeserializer
import com.lorrovio.labs.api.deserializers.EmailVerificationDeserializer
import com.lorrovio.labs.api.deserializers.MobileAccountDetailsDeserializer
import com.lorrovio.labs.api.deserializers.OneTimeTokenDeserializer
import com.lorrovio.labs.api.deserializers.TrialStatusDeserializer
import com.lorrovio.labs.api.deserializers.UpdateNotificationDeserializer
import com.lorrovio.labs.api.deserializers.UserTagsDeserializer
import com.lorrovio.labs.api.extensions.getOkHttpClient
import com.lorrovio.labs.api.services.AccountServices
import com.lorrovio.labs.api.services.AccountServicesV2
import com.lorrovio.labs.common.utils.UrlUtil
import com.google.gson.GsonBuilder
import io.reactivex.Observer
import java.util.HashMap
import java.util.UUID
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Methods and utilities for dealing with a user's Lorrovio account.
 *
 */
@Suppress("unused")
class Account : BaseClass() {

    /**
     * V1 and V2 are inner classes, so they read clientId, accessToken and environment from this
     * Account every time a method runs. Values set after construction are still picked up.
     */
    val v2 = V2()
    val v1 = V1()

    /**
     * An empty string means the value has not been set yet. The login methods check for exactly
     * this and refuse to send a request while either value is empty.
     */
    private var clientId = ""
    private var clientSecret = ""

    /**
     * Set the client Id and client Secret of your LorroVio Labs account.
     *
     * @param clientId The client Id assigned to your Labs account
     * @param clientSecret The client secret assigned to your Labs account
     */
    fun setClient(clientId: String, clientSecret: String) {
        // No validation happens here. Empty values are accepted, and login later rejects them.
        this.clientId = clientId
        this.clientSecret = clientSecret
    }

    /**
     * Internal list of method names against which to base your API requests.
     */
    private enum class MethodName constructor(val value: String) {
        ResetPassword("RequestPasswordReset"),
        Details("AccountDetails"),
        UpdateNotification("UpdateMobileDevicePushToken"),
        UserTags("getUserTags"),
    }

    /**
     * This suppresses the warnings that the deprecated V1 members would otherwise raise when they
     * refer to one another.
     */
    @Suppress("DEPRECATION")
    inner class V1 {

        /**
         * Login to an existing LorroVio account.
         *
         * The result or any error is delivered to the callback.
         *
         * @param username Username to log user in with
         * @param password Password to log user in with
         * @param callback Callback to deliver the response to
         */
        @Deprecated(
            message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method " +
                    "will be removed in a future build."
        )
        fun login(callback: AccountLoginCallback, username: String, password: String) {
            // Both values must be non-empty, which means setClient has to run first. When the
            // check fails, the error goes to the callback and no request is made.
            if (this@Account.clientId.isEmpty() || this@Account.clientSecret.isEmpty()) {
                callback.onAccountLoginError(
                    "Client Id and/or Client Secret not set. Call 'Poseidon.build(String, String)' before calling this method"
                )
            } else {
                // A new Retrofit instance is built on each call, so any change to environment
                // takes effect on the very next request.
                val retrofit = Retrofit.Builder().apply {
                    baseUrl(UrlUtil.getUrl(environment))
                    addConverterFactory(GsonConverterFactory.create())
                }.build()

                val service = retrofit.create(AccountServices::class.java)
                // The grant type is "password" and the scope "all:manage". The body is sent with
                // whatever clientId and clientSecret are stored at the time of the call.
                val body = AccountLoginBody().apply {
                    grant_type = "password"
                    client_id = this@Account.clientId
                    client_secret = this@Account.clientSecret
                    scope = "all:manage"
                    this.username = username
                    this.password = password
                }
                service.login(body).enqueue(AccountV1LoginCallback(callback))
            }
        }

        /**
         * Get a user's account details.
         *
         * Delivers [AccountDetails] to the callback if the access token is set, otherwise an error.
         */
        @Deprecated(
            message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method " +
                    "will be removed in a future build."
        )
        fun details(callback: AccountDetailsCallback) {
            // An empty accessToken short-circuits to the error callback without any network call.
            // A token that is present but stale is still sent.
            if (this@Account.accessToken.isEmpty()) {
                callback.onAccountDetailsError("API key is missing or invalid. Please check your data and try again.")
            } else {
                val httpClient = getOkHttpClient(15L, 3)

                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(AccountDetails::class.java, AccountDetailsDeserializer())
                val gson = gsonBuilder.create()
                val retrofit = Retrofit.Builder().apply {
                    baseUrl(UrlUtil.getUrl(environment))
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }.build()

                val service = retrofit.create(AccountServices::class.java)

                service.details(
                    MethodName.Details.value,
                    this@Account.accessToken
                ).enqueue(AccountV1DetailsCallback(callback))
            }
        }

        /**
         * Get the user's tags
         *
         */
        @Deprecated(
            message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method " +
                    "will be removed in a future build."
        )
        fun getTags(callback: UserTagsCallback) {
            if (this@Account.accessToken.isEmpty()) {
                callback.onUserTagsError("API key is missing or invalid. Please check your data and try again.")
            } else {
                val httpClient = getOkHttpClient(15L, 3)

                val gsonBuilder = GsonBuilder()
                // The adapter is keyed on Array<UserTag>::class.java, so it only takes effect when
                // the service declares its return type as exactly that array type. A List<UserTag>
                // return would bypass it.
                gsonBuilder.registerTypeAdapter(Array<UserTag>::class.java, UserTagsDeserializer())
                val gson = gsonBuilder.create()

                val retrofit = Retrofit.Builder().apply {
                    baseUrl(UrlUtil.getUrl(environment))
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }.build()

                val service = retrofit.create(AccountServices::class.java)
                service.tags(
                    MethodName.UserTags.value,
                    this@Account.accessToken
                ).enqueue(AccountV1GetTagsCallback(callback))
            }
        }

        /**
         * Get the user's access token.
         *
         * @param authCode The auth code delivered to the redirect uri.
         * @param clientId The client Id assigned to your Labs account
         * @param clientSecret The client secret assigned to your Labs account
         * @param redirectUri The redirect uri registered for the client.
         * @param callback The callback to use to deliver the refresh response
         */
        @Deprecated(
            message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method " +
                    "will be removed in a future build."
        )
        @Throws(JSONException::class)
        fun getRefreshToken(
            authCode: String,
            clientId: String,
            clientSecret: String,
            redirectUri: String,
            callback: RefreshTokenCallback,
        ) {
            // An empty authCode skips the request and reports a failure to the callback. The
            // clientId, clientSecret and redirectUri parameters are not checked, and empty values
            // are sent as they are.
            if (authCode.isEmpty()) {
                callback.onRefreshTokenFailure("API key is missing or invalid. Please check your data and try again.")
            } else {
                // generate json payload
                val json = JSONObject()
                json.put("grant_type", "authorization_code")
                // A new random UUID becomes the code_verifier on every call. Nothing keeps it
                // after the request is built.
                json.put("code_verifier", UUID.randomUUID().toString())
                // The clientId and clientSecret here come from the parameters, not from the values
                // stored by setClient.
                json.put("client_id", clientId)
                json.put("client_secret", clientSecret)
                json.put("code", authCode)
                json.put("redirect_uri", redirectUri)

                // generate request and upload payload
                val client = OkHttpClient()
                val body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
                // The endpoint is formed by appending "/auth/access_token" to
                // UrlUtil.getUrl(environment). Because the base comes from getUrl rather than
                // getApiUrl, it targets the same host as login, not the getApiUrl host used by the
                // V2 detail calls.
                val request = Request.Builder()
                    .url("${UrlUtil.getUrl(environment)}/auth/access_token")
                    .addHeader("Content-Type", "application/json")
                    .post(body)
                    .build()

                client.newCall(request).enqueue(AccountV1GetRefreshTokenCallback(callback))
            }
        }

        /**
         * Access tokens will expire over time. In order to refresh tokens and get new,
         * valid access tokens, you will need to call this method.
         *
         * @param refreshToken The refresh token that was delivered with an original request for authorization code and tokens
         * @param clientId The client Id assigned to your Labs account
         * @param clientSecret The client secret assigned to your Labs account
         * @param redirectUri The redirect uri registered for the client.
         *
         */
        @Deprecated(
            message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method " +
                    "will be removed in a future build."
        )
        @Throws(JSONException::class)
        fun refreshAccessToken(
            refreshToken: String,
            clientId: String,
            clientSecret: String,
            redirectUri: String,
            callback: RefreshTokenCallback,
        ) {
            if (refreshToken.isEmpty()) {
                callback.onRefreshTokenFailure("Auth code not set. Please supply an auth code in order to get a refresh token")
            } else {
                // generate json payload
                val json = JSONObject()
                json.put("grant_type", "refresh_token")
                // As in getRefreshToken, a new UUID is generated per request as the code_verifier
                // and is not stored.
                json.put("code_verifier", UUID.randomUUID().toString())
                json.put("client_id", clientId)
                json.put("client_secret", clientSecret)
                json.put("refresh_token", refreshToken)
                json.put("redirect_uri", redirectUri)

                // generate request and upload payload
                val client = OkHttpClient()
                val body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
                val request = Request.Builder()
                    .url("${UrlUtil.getUrl(environment)}/auth/access_token")
                    .addHeader("Content-Type", "application/json")
                    .post(body)
                    .build()

                // The original refreshToken is passed into the callback together with the
                // response, so the handler has it as well as whatever the server returns.
                client.newCall(request)
                    .enqueue(AccountV1RefreshAccessTokenCallback(callback, refreshToken))
            }
        }

        /**
         * If a user forgets their account password, they can initiate a system email to reset it.
         * This method will trigger that process.
         *
         * @param callback Callback to deliver the result to
         * @param emailAddress The email address of the LorroVio user
         */
        @Deprecated(
            message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method " +
                    "will be removed in a future build."
        )
        fun resetPassword(callback: AccountPasswordResetCallback, emailAddress: String) {
            // No access token or client check is made, so the request is sent for any
            // emailAddress, even an empty one.
            val retrofit = Retrofit.Builder().apply {
                baseUrl(UrlUtil.getUrl(environment))
                addConverterFactory(GsonConverterFactory.create())
            }.build()

            val service = retrofit.create(AccountServices::class.java)
            service.passwordReset(
                MethodName.ResetPassword.value, emailAddress
            ).enqueue(AccountV1ResetPasswordCallback(callback))
        }

        /**
         * Update the current notification token for the given device.
         *
         * @param callback The instance to deliver the response to
         * @param deviceId The device identifier that will be provided when making mobile app related calls
         * @param token The notification token related to this message
         * @param mobileAppId The mobile app identifier that will be provided when making mobile app related calls
         * @param deviceName The friendly name of the device.
         * @param authToken Your Api access token used to verify this request
         */
        @Deprecated(
            message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method " +
                    "will be removed in a future build."
        )
        fun updateNotificationToken(
            callback: UpdateNotificationTokenCallback?,
            deviceId: String,
            token: String,
            mobileAppId: String,
            deviceName: String,
            authToken: String,
        ) {
            // No token check is made here; authToken is passed through unchanged as a request
            // argument.
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(
                UpdateNotificationResponse::class.java,
                UpdateNotificationDeserializer()
            )
            val gson = gsonBuilder.create()

            val retrofit = Retrofit.Builder().apply {
                baseUrl(UrlUtil.getUrl(environment))
                addConverterFactory(GsonConverterFactory.create(gson))
            }.build()
            val service = retrofit.create(AccountServices::class.java)

            service.updateNotificationToken(
                MethodName.UpdateNotification.value,
                deviceId,
                token,
                mobileAppId,
                deviceName,
                authToken
            ).enqueue(AccountV1UpdateNotificationTokenCallback(callback))
        }


        /**
         * Gets details about a user's trial
         *
         * @param accessToken This user's access token
         * @param callback Callback to deliver the [TrialStatus] or an error message to
         */
        @Deprecated(
            message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method " +
                    "will be removed in a future build."
        )
        fun getTrialDetails(
            accessToken: String,
            callback: TrialStatusCallback,
        ) {
            // This checks the accessToken parameter, not the one stored on Account.
            if (accessToken.isEmpty()) {
                callback.onTrialStatusFailure("API key is missing or invalid. Please check your data and try again.")
            } else {
                val httpClient = getOkHttpClient(15L, 3)

                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(TrialStatus::class.java, TrialStatusDeserializer())
                val gson = gsonBuilder.create()

                val retrofit = Retrofit.Builder().apply {
                    // The base URL comes from getApiUrl(environment, true) rather than getUrl,
                    // unlike the other V1 calls, so trialStatus is resolved against the API host.
                    baseUrl(UrlUtil.getApiUrl(environment, true))
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }.build()

                val service = retrofit.create(AccountServices::class.java)

                // The token is passed in as the parameter, independent of Account.accessToken.
                service.trialStatus(accessToken)
                    .enqueue(AccountV1TrialDetailsCallback(callback))
            }
        }

        /**
         * Gets base URL for Bixel uploads
         *
         * @param accessToken This user's access token
         * @param callback Callback to deliver the base url or an error message to
         */
        @Deprecated(
            message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method " +
                    "will be removed in a future build."
        )
        /**
         * This call makes no accessToken check, so an empty token is sent to the server as it is.
         */
        fun getBixelBaseUrl(accessToken: String, callback: BixelBaseUrlCallback) {
            val httpClient = getOkHttpClient(15L, 3)
            // This V1 variant calls getApiUrl with only the environment, while the V2
            // getBixelBaseUrl passes true as a second argument.
            val baseUrl = UrlUtil.getApiUrl(environment)

            val gsonBuilder = GsonBuilder()
            // Registering an adapter for String::class.java makes this Gson instance route every
            // String it deserializes through BixelBaseDeserializer, not only the top-level result.
            // Any String field in this response type is therefore affected.
            gsonBuilder.registerTypeAdapter(String::class.java, BixelBaseDeserializer())
            val gson = gsonBuilder.create()

            val retrofit = Retrofit.Builder().apply {
                baseUrl(baseUrl)
                addConverterFactory(GsonConverterFactory.create(gson))
                client(httpClient)
            }.build()

            val service = retrofit.create(AccountServices::class.java)

            service.getBixelBaseUrl(accessToken)
                .enqueue(AccountV1BixelBaseUrlCallback(callback))

        }
    }

    inner class V2 {

        /**
         * If a user forgets their account password, they can initiate a system email to reset it.
         * This method will trigger that process.
         *
         * @param emailAddress The email address of the LorroVio user
         * @param observer Observer to deliver the result to
         */
        fun resetPassword(
            emailAddress: String,
            observer: Observer<AccountPasswordResetResponse>? = null,
        ) {
            // No token or email check is made before the request is sent.
            val retrofit = Retrofit.Builder().apply {
                baseUrl(UrlUtil.getUrl(environment))
                addConverterFactory(GsonConverterFactory.create())
            }.build()

            val service = retrofit.create(AccountServices::class.java)
            service.passwordReset(
                MethodName.ResetPassword.value, emailAddress
            ).enqueue(AccountV2ResetPasswordCallback(observer))
        }

        /**
         * Update the current notification token for the given device.
         *
         * @param deviceId The device identifier that will be provided when making mobile app related calls
         * @param token The notification token related to this message
         * @param mobileAppId The mobile app identifier that will be provided when making mobile app related calls
         * @param deviceName The friendly name of the device.
         * @param authToken Your Api access token used to verify this request
         * @param observer The instance to deliver the response to
         */
        fun updateNotificationToken(
            deviceId: String,
            token: String,
            mobileAppId: String,
            deviceName: String,
            authToken: String,
            observer: Observer<UpdateNotificationResponse>? = null,
        ) {
            // There is no check on authToken, and all of the arguments are forwarded as they are.
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(
                UpdateNotificationResponse::class.java,
                UpdateNotificationDeserializer()
            )
            val gson = gsonBuilder.create()

            val retrofit = Retrofit.Builder().apply {
                baseUrl(UrlUtil.getUrl(environment))
                addConverterFactory(GsonConverterFactory.create(gson))
            }.build()
            val service = retrofit.create(AccountServices::class.java)

            service.updateNotificationToken(
                MethodName.UpdateNotification.value,
                deviceId,
                token,
                mobileAppId,
                deviceName,
                authToken
            ).enqueue(AccountV2UpdateNotificationTokenCallback(observer))
        }

        /**
         * Get the user's tags
         *
         */
        fun getTags(observer: Observer<Array<UserTag>>? = null) {
            // When no access token is set, onError is called only if an observer was passed. With
            // a null observer the call does nothing at all.
            if (this@Account.accessToken.isEmpty()) {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            } else {
                val httpClient = getOkHttpClient(15L, 3)

                val gsonBuilder = GsonBuilder()
                // The adapter is keyed on Array<UserTag>, so the service's return type must be
                // that exact array type for UserTagsDeserializer to be used.
                gsonBuilder.registerTypeAdapter(Array<UserTag>::class.java, UserTagsDeserializer())
                val gson = gsonBuilder.create()

                val retrofit = Retrofit.Builder().apply {
                    baseUrl(UrlUtil.getUrl(environment))
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }.build()

                val service = retrofit.create(AccountServices::class.java)
                service.tags(
                    MethodName.UserTags.value,
                    this@Account.accessToken
                ).enqueue(AccountV2TagsCallback(observer))
            }
        }

        /**
         * Login to an existing LorroVio account.
         *
         * The result or any error is delivered to the observer.
         *
         * @param username Username to log user in with
         * @param password Password to log user in with
         * @param observer Observer to deliver the response to
         */
        fun login(
            username: String,
            password: String,
            observer: Observer<AccountLoginResponse>? = null,
        ) {
            // Both the client id and the client secret must have been set through setClient. When
            // either is missing, onError is delivered to the observer (if one is present) and no
            // network call is made.
            if (this@Account.clientId.isEmpty() || this@Account.clientSecret.isEmpty()) {
                observer?.onError(Throwable("Client Id and/or Client Secret not set. Call 'Poseidon.build(String, String)' before calling this method"))
            } else {
                val retrofit = Retrofit.Builder().apply {
                    baseUrl(UrlUtil.getUrl(environment))
                    addConverterFactory(GsonConverterFactory.create())
                }.build()

                val service = retrofit.create(AccountServicesV2::class.java)
                val body = AccountLoginBody().apply {
                    grant_type = "password"
                    client_id = this@Account.clientId
                    client_secret = this@Account.clientSecret
                    scope = "all:manage"
                    this.username = username
                    this.password = password
                }
                service.login(body).enqueue(AccountV2LoginCallback(observer))
            }
        }

        /**
         * Get a user's account details.
         *
         * Delivers [AccountDetails] to the observer if the access token is set, otherwise an error.
         */
        fun getDetails(observer: Observer<AccountDetails>? = null) {
            if (this@Account.accessToken.isEmpty()) {
                // With no token and a null observer this returns silently, because the error is
                // delivered only through observer?.
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            } else {
                val httpClient = getOkHttpClient(15L, 3)

                val gsonBuilder = GsonBuilder()
                // This uses AccountDetailsV2Deserializer, not the V1 AccountDetailsDeserializer,
                // because this request goes to the getApiUrl host through AccountServicesV2.
                gsonBuilder.registerTypeAdapter(AccountDetails::class.java, AccountDetailsV2Deserializer())
                val gson = gsonBuilder.create()
                val retrofit = Retrofit.Builder().apply {
                    // Here the base URL is UrlUtil.getApiUrl(environment, true), not getUrl, so
                    // the AccountServicesV2 paths are resolved against that host.
                    baseUrl(UrlUtil.getApiUrl(environment, true))
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }.build()

                val service = retrofit.create(AccountServicesV2::class.java)

                service.getDetails(this@Account.accessToken).enqueue(AccountV2GetDetailsCallback(observer))
            }
        }

        /**
         * Gets details about a user's trial
         *
         * @param observer Observer to deliver the [TrialStatus] or an error to
         */
        fun getTrialStatus(observer: Observer<TrialStatus>? = null) {
            if (this@Account.accessToken.isEmpty()) {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            } else {
                val httpClient = getOkHttpClient(15L, 3)

                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(TrialStatus::class.java, TrialStatusDeserializer())
                val gson = gsonBuilder.create()

                val retrofit = Retrofit.Builder().apply {
                    baseUrl(UrlUtil.getApiUrl(environment, true))
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }.build()

                val service = retrofit.create(AccountServicesV2::class.java)

                service.getTrialStatus(this@Account.accessToken).enqueue(AccountV2TrialStatusCallback(observer))
            }
        }

        fun getRefreshToken(
            authCode: String, clientId: String, clientSecret: String, redirectUri: String,
            extendedExpiration: Boolean? = true,
            observer: Observer<RefreshTokenResponse>? = null,
        ) {
            // Only authCode is checked. Empty clientId, clientSecret or redirectUri values are
            // sent unchanged.
            if (authCode.isEmpty()) {
                observer?.onError(Throwable("Auth code not set. Please supply an auth code in order to get a refresh token"))
            } else {
                // generate json payload
                val json = JSONObject()
                json.put("grant_type", "authorization_code")
                // A fresh random UUID is generated for every call and used as the code_verifier.
                // It is never stored or reused, so no two requests share a verifier.
                json.put("code_verifier", UUID.randomUUID().toString())
                // This uses the clientId and clientSecret parameters rather than the values stored
                // on Account.
                json.put("client_id", clientId)
                json.put("client_secret", clientSecret)
                json.put("code", authCode)
                json.put("redirect_uri", redirectUri)
                // The "mobile_authorization" flag is added only when extendedExpiration is exactly
                // true. Both false and null leave the key out of the payload entirely, so the
                // server applies its own default rather than receiving an explicit false. With the
                // default argument, the body carries "mobile_authorization": true.
                if (extendedExpiration == true) json.put("mobile_authorization", extendedExpiration)

                // generate request and upload payload
                val client = OkHttpClient()
                val body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
                val request = Request.Builder()
                    .url("${UrlUtil.getUrl(environment)}/auth/access_token")
                    .addHeader("Content-Type", "application/json")
                    .post(body)
                    .build()

                client.newCall(request).enqueue(AccountV2RefreshTokenCallback(observer))
            }
        }

        /**
         * Access tokens will expire over time. In order to refresh tokens and get new,
         * valid access tokens, you will need to call this method.
         *
         * @param refreshToken The refresh token that was delivered with an original request for authorization code and tokens
         * @param clientId The client Id assigned to your Labs account
         * @param clientSecret The client secret assigned to your Labs account
         * @param redirectUri The redirect uri registered for the client.
         */
        fun refreshAccessToken(
            refreshToken: String, clientId: String, clientSecret: String, redirectUri: String,
            extendedExpiration: Boolean? = true,
            observer: Observer<RefreshTokenResponse>? = null,
        ) {
            // Only refreshToken is checked for emptiness before the request is built.
            if (refreshToken.isEmpty()) {
                observer?.onError(Throwable("Auth code not set. Please supply an auth code in order to get a refresh token"))
            } else {
                // generate json payload
                val json = JSONObject()
                json.put("grant_type", "refresh_token")
                // A new UUID is generated per request as the code_verifier and is not kept
                // afterwards.
                json.put("code_verifier", UUID.randomUUID().toString())
                json.put("client_id", clientId)
                json.put("client_secret", clientSecret)
                json.put("refresh_token", refreshToken)
                json.put("redirect_uri", redirectUri)
                // This follows the same rule as getRefreshToken: the "mobile_authorization" key is
                // sent only when extendedExpiration is true, and false or null omit it rather than
                // sending false.
                if (extendedExpiration == true) json.put("mobile_authorization", extendedExpiration)

                // generate request and upload payload
                val client = OkHttpClient()
                val body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
                val request = Request.Builder()
                    .url("${UrlUtil.getUrl(environment)}/auth/access_token")
                    .addHeader("Content-Type", "application/json")
                    .post(body)
                    .build()

                // The refreshToken is handed to the callback along with the response, so the
                // handler receives both.
                client.newCall(request)
                    .enqueue(AccountV2RefreshAccessTokenCallback(observer, refreshToken))
            }
        }

        /**
         * Gets base URL for Bixel uploads
         *
         * @param accessToken This user's access token
         * @param observer Observer to deliver the base url or an error to
         */
        fun getBixelBaseUrl(accessToken: String, observer: Observer<String>? = null) {
            // There is no accessToken check here; an empty token still produces a request.
            val httpClient = getOkHttpClient(15L, 3)
            // getApiUrl is called with true here, in the same way as the other V2 calls.
            val baseUrl = UrlUtil.getApiUrl(environment, true)

            val gsonBuilder = GsonBuilder()
            // Registering the adapter for String means every String this Gson instance reads goes
            // through BixelBaseDeserializer. The Gson is built per call, so the change stays local
            // to this request.
            gsonBuilder.registerTypeAdapter(String::class.java, BixelBaseDeserializer())
            val gson = gsonBuilder.create()

            val retrofit = Retrofit.Builder().apply {
                baseUrl(baseUrl)
                addConverterFactory(GsonConverterFactory.create(gson))
                client(httpClient)
            }.build()

            val service = retrofit.create(AccountServicesV2::class.java)

            service.getBixelBaseUrl(accessToken)
                .enqueue(AccountV2GetBixelBaseUrlCallback(observer))
        }

        /**
         * Gets the email verification status for a given customer
         *
         * @param emailAddress The email address of the LorroVio user
         * @param observer Receives true if email is verified, false otherwise
         */
        fun getEmailVerificationStatus(
            emailAddress: String,
            observer: Observer<Boolean>? = null,
        ) {
            // The check is on the Account accessToken, while the email address is sent without
            // being checked.
            if (accessToken.isNullOrEmpty()) {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            } else {
                val httpClient = getOkHttpClient(15L, 3)
                val baseUrl = UrlUtil.getApiUrl(environment, true)

                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(Boolean::class.javaObjectType, EmailVerificationDeserializer())
                val gson = gsonBuilder.create()

                val retrofit = Retrofit.Builder().apply {
                    baseUrl(baseUrl)
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }.build()

                val service = retrofit.create(AccountServicesV2::class.java)

                service.getEmailVerificationStatus(accessToken, emailAddress)
                    .enqueue(AccountV2GetEmailVerificationStatusCallback(observer))
            }
        }

        /**
         * Triggers a LorroVio email verification message to be sent to supplied emailAddress.
         *
         * @param emailAddress The email address of the LorroVio user
         * @param observer Receives true if the verification request was triggered successfully (not necessarily sent), false otherwise
         */
        fun triggerEmailVerification(
            emailAddress: String,
            observer: Observer<Boolean>? = null,
        ) {
            if (accessToken.isEmpty()) {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            } else {
                val httpClient = getOkHttpClient(15L, 3)
                val baseUrl = UrlUtil.getApiUrl(environment, true)

                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(Boolean::class.javaObjectType, EmailVerificationDeserializer())
                val gson = gsonBuilder.create()

                val retrofit = Retrofit.Builder().apply {
                    baseUrl(baseUrl)
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }.build()

                val service = retrofit.create(AccountServicesV2::class.java)

                // The map's values are Strings, so the flag is sent as the text "true", not as a
                // JSON boolean.
                val postBodyMap = HashMap<String, String>()
                postBodyMap["emailAddress"] = emailAddress
                // requireVerification is always "true" on this call; there is no parameter to
                // change it.
                postBodyMap["requireVerification"] = "true"

                service.triggerEmailVerification(accessToken, postBodyMap)
                    .enqueue(AccountV2TriggerEmailVerificationCallback(observer))
            }
        }

        /**
         * Gets a one-time token from the LorroVio service.
         *
         * @param destination Destination for final redirect
         * @param observer Receives the [OneTimeTokenClass] or an error
         */
        fun getOneTimeToken(
            destination: String,
            observer: Observer<OneTimeTokenClass>? = null,
        ) {
            if (accessToken.isEmpty()) {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            } else {
                val httpClient = getOkHttpClient(15L, 3)
                val baseUrl = UrlUtil.getApiUrl(environment, true)
                // The platform value sent with the one-time token request is fixed to "android".
                val platform = "android"

                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(OneTimeTokenClass::class.java, OneTimeTokenDeserializer())
                val gson = gsonBuilder.create()

                val retrofit = Retrofit.Builder().apply {
                    baseUrl(baseUrl)
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }.build()

                val service = retrofit.create(AccountServicesV2::class.java)

                // The destination is passed both to the server and to the callback, so the result
                // can be paired with the redirect it was requested for.
                service.getOneTimeToken(accessToken, destination, platform)
                    .enqueue(AccountV2OneTimeTokenCallback(destination, observer))
            }
        }


        /**
         * Requests verification of account deletion by email.
         *
         */
        fun requestAccountDeletion(observer: Observer<String>? = null) {
            if (accessToken.isEmpty()) {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            } else {
                val httpClient = getOkHttpClient(15L, 3)
                val baseUrl = UrlUtil.getApiUrl(environment, true)

                val gsonBuilder = GsonBuilder()
                // A String adapter applies to all String values read by this Gson. That is why it
                // is built fresh here and never shared with other calls.
                gsonBuilder.registerTypeAdapter(String::class.java, AccountDeletionVerificationDeserializer())
                val gson = gsonBuilder.create()

                val retrofit = Retrofit.Builder().apply {
                    baseUrl(baseUrl)
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }.build()

                val service = retrofit.create(AccountServicesV2::class.java)

                service.requestAccountDeletion(accessToken)
                    .enqueue(AccountV2RequestAccountDeletionCallback(observer))
            }
        }

        /**
         * Get a user's account config details.
         *
         */
        fun getConfig(observer: Observer<AccountConfig>? = null) {
            if (this@Account.accessToken.isEmpty()) {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            } else {
                val httpClient = getOkHttpClient(15L, 3)

                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(AccountConfig::class.java, AccountConfigDeserializer())
                val gson = gsonBuilder.create()
                val retrofit = Retrofit.Builder().apply {
                    baseUrl(UrlUtil.getApiUrl(environment, true))
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }.build()

                val service = retrofit.create(AccountServicesV2::class.java)

                service.getConfig(this@Account.accessToken).enqueue(AccountV2GetConfigCallback(observer))
            }
        }

        /**
         * Gets details about a user's mobile account
         *
         * @param observer Observer to deliver the [MobileAccountDetails] or an error to
         */
        fun getMobileAccountDetails(observer: Observer<MobileAccountDetails>? = null) {
            if (this@Account.accessToken.isEmpty()) {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            } else {
                val httpClient = getOkHttpClient(15L, 3)

                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(MobileAccountDetails::class.java, MobileAccountDetailsDeserializer())
                val gson = gsonBuilder.create()
                val retrofit = Retrofit.Builder().apply {
                    baseUrl(UrlUtil.getApiUrl(environment, true))
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }.build()

                val service = retrofit.create(AccountServicesV2::class.java)

                service.getMobileAccountDetails(accessToken)
                    .enqueue(AccountV2MobileAccountDetailsCallback(observer))
            }
        }
    }
}
