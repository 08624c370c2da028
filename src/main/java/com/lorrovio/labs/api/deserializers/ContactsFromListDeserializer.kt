/*
 * Maps a top-level JSON array to Array<ContactFull>, one entry per element and in order. An empty
 * array gives an empty result, while an object instead of an array fails at asJsonArray and is
 * rethrown as JsonParseException.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.ContactFull
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ContactsFromListDeserializer : JsonDeserializer<Array<ContactFull>> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        je: JsonElement,
        type: Type,
        jdc: JsonDeserializationContext
    ): Array<ContactFull> {
        return try {
            val info = je.asJsonArray
            Gson().fromJson(info, Array<ContactFull>::class.java)
        } catch (e: Exception) {
            throw JsonParseException("ContactsFromListDeserializer failed", e)
        }
    }
}
