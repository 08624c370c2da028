/*
 * Extracts the "items" array from a response object into Array<Video>. A missing key, the wrong
 * shape or a mapping error is swallowed without logging and gives an empty array.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.Video
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class VideosPagedV2Deserializer : JsonDeserializer<Array<Video>> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Array<Video> {
        return try {
            // A root that is not an object, or an "items" value that is not an array, throws here
            // and falls to the empty-array catch.
            val json = je.asJsonObject.get("items").asJsonArray

            val gson = Gson()
            gson.fromJson(json, Array<Video>::class.java)
        } catch (e: Exception) {
            arrayOf()
        }
    }
}
