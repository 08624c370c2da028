/*
 * Gson deserializer that returns the element unchanged when it is a JSON object; for anything
 * else, such as an array or primitive, the failure is rethrown as a JsonParseException that keeps
 * the original message and cause.
 */
package com.lorrovio.labs.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class FeatureDeserializer : JsonDeserializer<JsonObject> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jdc: JsonDeserializationContext
    ): JsonObject {
        return try {
            jsonElement.asJsonObject
        } catch (e: Exception) {
            throw JsonParseException("FeaturesDeserializer failed :: " + e.message, e)
        }
    }
}
