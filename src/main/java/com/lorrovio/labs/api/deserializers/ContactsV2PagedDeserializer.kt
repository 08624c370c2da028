/*
 * Maps a bare JSON array to Array<Contact>, where the list is the whole body rather than nested
 * under "info" as ContactsPagedDeserializer expects. Failures become JsonParseException.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.Contact
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class ContactsV2PagedDeserializer : JsonDeserializer<Array<Contact>> {
    @Throws(JsonParseException::class)
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Array<Contact>? {
        return try {
            Gson().fromJson(je.asJsonArray, Array<Contact>::class.java)
        } catch (e: Exception) {
            throw JsonParseException("GetContactsPagedDeserializer failed", e)
        }
    }
}
