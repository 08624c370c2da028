/*
 * This is the list form of the snippet parser: the "data" member must be a JSON array, and its
 * elements are mapped to Snippet entries with a default Gson. Errors propagate wrapped in
 * JsonParseException rather than as an empty result.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.Snippet
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class SnippetsDeserializer : JsonDeserializer<Array<Snippet>> {

    @Throws(JsonParseException::class)
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Array<Snippet> {

        try {
            // A "data" member that is an object or a primitive fails this cast and ends up wrapped
            // in the JsonParseException below.
            val jsonArr = je.asJsonObject.getAsJsonArray("data")
            return Gson().fromJson(jsonArr, Array<Snippet>::class.java)
        } catch (exc: Exception) {
            throw JsonParseException("SnippetsDeserializer::failed", exc)
        }

    }

}
