package com.lorrovio.labs.api.base

import com.lorrovio.labs.api.extensions.getOkHttpClient
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.labs.common.utils.UrlUtil
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This class centralizes the construction of Retrofit objects through its `.Companion`.
 */
internal class BaseRetrofit {
    companion object {
        /**
         * Centralizes the calls to the Retrofit builder with all the parameters it must receive in order to have a
         * client which can contact the API endpoints.
         *
         * @param environment Environment information is provided due to possible differences in the endpoint url
         * @param apiLevel Identifies which `ApiVersion` the call should reference
         * @param deserializer Json deserializer implementation to process response data into value class objects
         * @param type Value class type identifying the result to which the data should be put
         * @param timeout preferred timeout, defaults to 30
         * @param retryMax Maximum number of retries, defaults to 3
         * @param baseUrlModifier Identifies which base path is used to compose the url for the call
         * @param useBaseModifierPrefix: The `api.` prefix to the url is defaulted to use, except when specifically identified that it should not be used
         */
        fun createRequest(environment:Environment, apiLevel:Int? = 1, deserializer:JsonDeserializer<*>?=null
                          , type: Type?=null, timeout:Long? = null, retryMax:Int?=null, baseUrlModifier:BaseRetrofitUrlModifier?= BaseRetrofitUrlModifier.None
                          , useBaseModifierPrefix: Boolean? = true) : Retrofit {

            // Deserializer is registered only when one is given, so type matters only alongside a
            // deserializer.
            val gsonb = GsonBuilder()
            if (deserializer != null)
                gsonb.registerTypeAdapter(type, deserializer)
            // Null timeout falls back to 30 and null retryMax to 3; both go to the shared OkHttp
            // client.
            val oktimeout = (timeout ?: 30.toLong())
            val oktries = retryMax ?: 3
            val okc = getOkHttpClient(oktimeout, oktries)
            // Null modifier is treated as None, so it takes the API-level branch below.
            val burlmod = baseUrlModifier ?: BaseRetrofitUrlModifier.None

            // Each named modifier picks its own host and ignores apiLevel. Bixel is fixed and
            // ignores environment too. Under None, only apiLevel 2 uses getApiUrl with the prefix
            // flag (null means true). Null, 1 or any other level uses getUrl.
            val uri = when(burlmod) {
                BaseRetrofitUrlModifier.Bixel -> "https://tracker.example"
                BaseRetrofitUrlModifier.Livefire -> UrlUtil.getLiveFireUrl(environment)
                BaseRetrofitUrlModifier.Snippets -> UrlUtil.getSnippetUrl(environment)
                BaseRetrofitUrlModifier.Provider -> UrlUtil.getProviderUrl(environment)
                BaseRetrofitUrlModifier.Lumberjack -> UrlUtil.getLumberjackUrl(environment)
                else -> if (apiLevel == 2) {
                    UrlUtil.getApiUrl(environment, useBaseModifierPrefix ?: true)
                }
                else {
                    UrlUtil.getUrl(environment)
                }
            }

            // Every request built here parses responses with the same Gson, including any
            // deserializer registered above.
            val builder = Retrofit.Builder()
                .baseUrl(uri)
                .client(okc)
                .addConverterFactory(GsonConverterFactory.create(gsonb.create()))
            return builder.build()
        }
    }
}
