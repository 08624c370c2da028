/*
 * A Gson deserializer that returns the element as-is when it is a JSON array. Any other element
 * raises a `JsonParseException` that wraps the cause.
 */
package com.lorrovio.labs.api

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class DNSDeserializer : JsonDeserializer<JsonArray> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jdc: JsonDeserializationContext,
    ): JsonArray {
        try {
            // `asJsonArray` throws `IllegalStateException` for objects, primitives and null.
            return jsonElement.asJsonArray
        } catch (e: Exception) {
            throw JsonParseException("ProviderDeserializer failed", e)
        }

    }
}
