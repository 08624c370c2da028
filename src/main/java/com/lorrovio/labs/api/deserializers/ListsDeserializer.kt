/*
 * Maps the "info" array of a response object to List entries. List here is the imported api type,
 * not Kotlin's collection. Any failure is rethrown as JsonParseException with the cause kept.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.List
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ListsDeserializer : JsonDeserializer<Array<List>> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Array<List>? {
        try {
            val ja = je.asJsonObject.get("info").asJsonArray
            return Gson().fromJson(ja, Array<List>::class.java)
        } catch (exc: Exception) {
            throw JsonParseException("GetListsDeserializer failed", exc)
        }

    }
}
