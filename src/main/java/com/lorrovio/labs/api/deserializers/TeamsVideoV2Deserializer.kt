/*
 * Unwraps the "items" array of a response object into Video entries with a new default Gson.
 * Unlike the stricter parsers, it returns an empty array on any failure.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.Video
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class TeamsVideoV2Deserializer : JsonDeserializer<Array<Video>> {

    @Throws(JsonParseException::class)
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Array<Video> {
        try {
            val ja = je.asJsonObject.get("items").asJsonArray
            return Gson().fromJson(ja, Array<Video>::class.java)
        } catch (ignore: Exception) {
            // A missing "items", a non-array value or a bad element all land here, so callers
            // cannot tell an error from an empty list.
            return arrayOf()
        }

    }
}
