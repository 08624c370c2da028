/*
 * Reads a JSON boolean and returns its text, such as "true" or "false", so the response can be
 * typed as a String.
 */
package com.lorrovio.labs.api.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class AccountDeletionVerificationDeserializer : JsonDeserializer<String> {
    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext): String {
        return try {
            // Input that Gson cannot read as a boolean throws here, and the catch below rethrows
            // it as JsonParseException with the cause attached.
            Gson().fromJson(jsonElement, Boolean::class.java).toString()
        } catch (e: Exception) {
            throw JsonParseException("EmailVerificationDeserializer failed", e)
        }
    }
}
