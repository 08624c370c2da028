/*
 * Maps a whole JSON object onto Delete using a default Gson, with no wrapper key. Any exception,
 * including a root that is not an object, is rethrown as a JsonParseException that wraps the
 * cause.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.Delete
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class VideoDeleteDeserializer : JsonDeserializer<Delete> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Delete? {
        // Assigned only inside the try; when the try throws, the catch rethrows, so the failure
        // path never returns this initial null.
        var videoDelete: Delete? = null

        try {
            val jo = je.asJsonObject

            val gson = Gson()
            videoDelete = gson.fromJson(jo, Delete::class.java)

        } catch (e: Exception) {
            throw JsonParseException("VideosPagedDeserializer::Exc -> ", e)
        }

        return videoDelete
    }
}
