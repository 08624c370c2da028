/*
 * Takes the object under the response's "info" key and maps it to ContactFull. A missing key or a
 * non-object value makes the chained call throw, and each failure is rethrown as
 * JsonParseException with its cause.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.ContactFull
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class ContactFullDeserializer : JsonDeserializer<ContactFull> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        je: JsonElement,
        type: Type,
        jdc: JsonDeserializationContext
    ): ContactFull {
        return try {
            val info = je.asJsonObject["info"].asJsonObject
            Gson().fromJson(info, ContactFull::class.java)
        } catch (e: Exception) {
            throw JsonParseException("GetContactByIdDeserializer failed", e)
        }
    }
}
