/*
 * Reads a single Folder from the object nested under "info". It parses with a new default Gson
 * rather than jdc, which could route back into this deserializer if it is registered for Folder.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.classes.Folder
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class FolderDeserializer : JsonDeserializer<Folder> {

    @Throws(JsonParseException::class)
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Folder? {
        try {
            val jo = je.asJsonObject.get("info").asJsonObject
            return Gson().fromJson(jo, Folder::class.java)
        } catch (ignore: Exception) {
            // A missing or null "info", a non-object value, or a mapping error all fall back to a
            // default-constructed Folder instead of an exception.
            return Folder()
        }

    }

}
