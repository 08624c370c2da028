/*
 * Maps the top-level JSON object directly to ContactFull, with no envelope to unwrap, unlike
 * ContactFullDeserializer, which reads it from "info". Any failure, including a non-object
 * element, becomes JsonParseException.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.ContactFull
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class ContactV2Deserializer : JsonDeserializer<ContactFull> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        je: JsonElement,
        type: Type,
        jdc: JsonDeserializationContext
    ): ContactFull {
        return try {
            Gson().fromJson(je.asJsonObject, ContactFull::class.java)
        } catch (e: Exception) {
            throw JsonParseException("GetContactByIdDeserializer failed", e)
        }
    }
}
