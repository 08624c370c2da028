/*
 * Reads the array under the "info" key and converts it into an Array<Template> with a default
 * Gson. A missing key, the wrong JSON shape or a mapping error is rethrown as a JsonParseException
 * that wraps the cause.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.Template
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class TemplatesDeserializer : JsonDeserializer<Array<Template>> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext) : Array<Template> {
        try {
            val jo = je.asJsonObject
            // An empty "info" array yields an empty result array rather than an error.
            val jsonTemplates = jo.get("info").asJsonArray

            val gson = Gson()
            return gson.fromJson(jsonTemplates, Array<Template>::class.java)
        } catch (e: Exception) {
            throw JsonParseException("TemplatesDeserializer failed", e)
        }
    }
}
