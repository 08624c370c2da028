/*
 * Reads one Snippet from the object under the "data" key of the response, parsing with a fresh
 * default Gson. The outer context's adapters are not applied.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.Snippet
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class SnippetDeserializer : JsonDeserializer<Snippet> {

    @Throws(JsonParseException::class)
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Snippet {

        try {
            // getAsJsonObject casts the member, so a "data" holding an array or a primitive throws
            // here and is rethrown below as JsonParseException.
            val jo = je.asJsonObject.getAsJsonObject("data")
            return Gson().fromJson(jo, Snippet::class.java)
        } catch (exc: Exception) {
            throw JsonParseException("SnippetDeserializer::failed", exc)
        }

    }
}
