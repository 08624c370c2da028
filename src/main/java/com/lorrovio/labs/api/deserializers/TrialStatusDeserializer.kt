/*
 * Maps the complete JSON object onto TrialStatus with a fresh default Gson. Any exception,
 * including a root that is not an object, is rethrown as a JsonParseException wrapping the
 * original.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.TrialStatus
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class TrialStatusDeserializer : JsonDeserializer<TrialStatus> {
    override fun deserialize(jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext): TrialStatus {
        return try {
            // Casting first rejects arrays, primitives and JSON null before Gson maps any fields.
            val jo = jsonElement.asJsonObject

            val gson = Gson()
            gson.fromJson(jo, TrialStatus::class.java)
        } catch (e: Exception) {
            throw JsonParseException("TrialDetailsDeserializer failed", e)
        }

    }
}
