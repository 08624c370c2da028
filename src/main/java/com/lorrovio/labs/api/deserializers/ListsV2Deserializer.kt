/*
 * Like the "info" variant, but the response body itself must be the JSON array of List entries. An
 * object body fails asJsonArray and surfaces as a JsonParseException that wraps the cause.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.List
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ListsV2Deserializer : JsonDeserializer<Array<List>> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Array<List>? {
        try {
            val ja = je.asJsonArray
            return Gson().fromJson(ja, Array<List>::class.java)
        } catch (exc: Exception) {
            throw JsonParseException("GetListsDeserializer failed", exc)
        }

    }
}
