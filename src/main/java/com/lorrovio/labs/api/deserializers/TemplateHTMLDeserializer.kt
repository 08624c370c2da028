/*
 * Takes the object stored under the "info" key of a response and maps it onto TemplateHTML with a
 * fresh default Gson. Any exception is rethrown as a JsonParseException whose message includes the
 * cause's message.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.TemplateHTML
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class TemplateHTMLDeserializer : JsonDeserializer<TemplateHTML> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): TemplateHTML? {
        val html: TemplateHTML?

        try {
            val jo = je.asJsonObject
            // A missing "info" key gives null here, so this call throws, and so does a value that
            // is not an object; the catch below reports both.
            val json = jo.get("info").asJsonObject

            // A new Gson has none of the caller's registered adapters, so it maps the fields by
            // default reflection and does not call back into this deserializer.
            val gson = Gson()
            html = gson.fromJson(json, TemplateHTML::class.java)

        } catch (e: Exception) {
            throw JsonParseException("TemplateHTMLDeserializer failed: " + e.message, e)
        }

        return html
    }
}
