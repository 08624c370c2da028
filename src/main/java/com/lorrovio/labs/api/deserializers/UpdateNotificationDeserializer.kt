/*
 * Turns a response object into UpdateNotificationResponse by reflective mapping with a separate
 * default Gson. The element must be a JSON object, and any exception is rethrown as a
 * JsonParseException so that the calling Gson reports it.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.UpdateNotificationResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class UpdateNotificationDeserializer : JsonDeserializer<UpdateNotificationResponse> {

    override fun deserialize(jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext): UpdateNotificationResponse {
        return try {
            val jo = jsonElement.asJsonObject
            // A new Gson carries none of the caller's adapters, so nested fields use default
            // reflective mapping.
            val gson = Gson()
            gson.fromJson(jo, UpdateNotificationResponse::class.java)
        } catch (e: Exception) {
            throw JsonParseException("UpdateNotificationDeserializer failed", e)
        }

    }
}
