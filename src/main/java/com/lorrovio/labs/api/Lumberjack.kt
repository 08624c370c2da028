/*
 * Sends one log entry as JSON to an environment-specific endpoint through Retrofit,
 * asynchronously, with an optional callback told the outcome. `log` builds a fresh client on each
 * call and picks one of two `buildLogJson` overloads depending on whether `details` is present. It
 * then enqueues the request. `appVersion` travels only inside `details`, so when `details` is null
 * it is not sent.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.callbacks.LumberjackCallback
import com.lorrovio.labs.api.services.LumberjackService
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.labs.common.utils.UrlUtil
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Lumberjack
{
    companion object
    {
        // Returns immediately, and the outcome reaches `callback` later from Retrofit's callback
        // thread; a null `callback` discards the outcome.
        fun log(environment: Environment, clientId: String, appVersion: String, session: String, message: String,
                details: HashMap<String, String>?, callback: LumberjackCallback? = null) : Unit
        {
            // Build Retrofit instance with the Lumberjack URL for the given environment
            val builder = Retrofit.Builder()
                .baseUrl(UrlUtil.getLumberjackUrl(environment))
            // The Gson converter is what lets the `JsonObject` request body be serialized.
            builder.addConverterFactory(GsonConverterFactory.create())
            // A new Retrofit instance and service proxy are created on every call, so no client
            // state is shared between calls.
            val instance = builder.build().create(LumberjackService::class.java)

            val body: JsonObject =
                if (details == null)
                {
                    buildLogJson(environment, clientId, session, message)
                } else {
                    // This writes into the caller's map, so the caller sees the added key
                    // afterwards; any existing "AppVersion" entry is overwritten.
                    details["AppVersion"] = appVersion
                    buildLogJson(environment, clientId, session, message, details)
                }

            instance.send(body).enqueue(object: Callback<Void> {
                override fun onResponse(call: Call<Void>, baseResponse: Response<Void>)
                {
                    // Retrofit calls `onResponse` for any HTTP status, error codes included, so
                    // "success" here means a response arrived. The string is the raw response's
                    // `toString`, not a body.
                    val response =  baseResponse.raw().toString()
                    callback?.onLumberjackSuccess(response)
                }

                override fun onFailure(call: Call<Void>, t: Throwable)
                {
                    // Falls back to the throwable's `toString` when it has no message, so the
                    // callback always gets a non-null string.
                    callback?.onLumberjackFailure(t.message ?: t.toString())
                }
            })
        }

        /**
         * Build the standard Json
         * {
         *      "bbsession":"<Session_ID>",
         *      "message":"<Error_Message>",
         *      "environment": "<Environment_Value>",
         *      "xsrc": "Android",
         *      "clientId": "<Client_ID>"
         * }
         */
        private fun buildLogJson(environment: Environment, clientId: String, session: String, message: String): JsonObject
        {
            val json = JsonObject()
            json.addProperty("bbsession", session)
            json.addProperty("message", message)
            json.addProperty("environment", environment.value)
            json.addProperty("xsrc", "Android")
            json.addProperty("clientId", clientId)
            return json
        }

        /**
         * Build the standard Json and add details to it
         * {
         *      "bbsession":"<Session_ID>",
         *      "message":"<Error_Message>",
         *      "environment": "<Environment_Value>",
         *      "xsrc": "Android",
         *      "clientId": "<Client_ID>",
         *      "details": {
         *          "AppVersion": <App_Version>, (added to the map by log)
         *          <Key>: <Value>,
         *          <Key>: <Value>,
         *      }
         * }
         */
        private fun buildLogJson(environment: Environment, clientId: String, session: String, message: String,
                                 details: HashMap<String, String>): JsonObject
        {
            val json = JsonObject()
            json.addProperty("bbsession", session)
            json.addProperty("message", message)
            json.addProperty("environment", environment.value)
            json.addProperty("xsrc", "Android")
            json.addProperty("clientId", clientId)
            // Nests the details as a sub-object under "details" rather than merging them into the
            // top level.
            json.add("details", buildLogDetailsJson(details))
            return json
        }

        /**
         * Creates the nested Json object containing the additional details
         * {
         *      "AppVersion": <App_Version>, (added to the map by log)
         *      <Key>: <Value>,
         *      <Key>: <Value>,
         * }
         */
        private fun buildLogDetailsJson(details: HashMap<String, String>): JsonObject
        {
            val json = JsonObject()
            // Key order in the output follows `HashMap` iteration order, which is not insertion
            // order.
            for (property in details) {
                json.addProperty(property.key, property.value)
            }
            return json
        }
    }
}
