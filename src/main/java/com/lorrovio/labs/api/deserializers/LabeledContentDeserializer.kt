/*
 * Takes the array under the "info" key and maps each element to LabeledContent using a new default
 * Gson. Type adapters registered on the calling Gson are not applied to the elements.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.classes.LabeledContent
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class LabeledContentDeserializer : JsonDeserializer<Array<LabeledContent>> {

    @Throws(JsonParseException::class)
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Array<LabeledContent>? {
        try {
            val ja = je.asJsonObject.get("info").asJsonArray
            return Gson().fromJson(ja, Array<LabeledContent>::class.java)
        } catch (ignore: Exception) {
            // Failures are swallowed: a wrong shape anywhere on the path returns an empty array
            // rather than throwing.
            return arrayOf()
        }

    }
}
