/*
 * Maps a whole JSON object, with no wrapper key, onto TemplateInformation through a separate
 * default Gson. Any exception is rethrown as a JsonParseException whose text includes the cause's
 * message.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.TemplateInformation
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class TemplateInformationDeserializer : JsonDeserializer<TemplateInformation> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): TemplateInformation? {
        val templateInformation: TemplateInformation?
        try {
            // asJsonObject throws for arrays, primitives and JSON null, and the catch then turns
            // that into a JsonParseException.
            val jo = je.asJsonObject
            val jsonTemplateInfo = jo
            val gson = Gson()
            templateInformation = gson.fromJson(jsonTemplateInfo, TemplateInformation::class.java)
        } catch (e: Exception) {
            throw JsonParseException("TemplateInformationDeserializer failed: " + e.message, e)
        }

        return templateInformation
    }
}
