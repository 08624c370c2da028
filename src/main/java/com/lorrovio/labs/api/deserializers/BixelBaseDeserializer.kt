/*
 * Reads a JSON element as a plain String: a primitive such as a number or boolean comes back as
 * its text, while an object or array makes Gson throw, which is rethrown as JsonParseException.
 */
package com.lorrovio.labs.api.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class BixelBaseDeserializer : JsonDeserializer<String> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext
    ): String {
        return try {
            Gson().fromJson(jsonElement, String::class.java)
        } catch (e: Exception) {
            throw JsonParseException("TrialDetailsDeserializer failed", e)
        }
    }
}
