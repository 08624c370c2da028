/*
 * Turns a JSON element into a VideoStatus by handing the object to a fresh Gson instance. Any
 * failure, including input that is not a JSON object, is rethrown as a JsonParseException with the
 * cause attached.
 */
package com.lorrovio.labs.streamer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class VideoStatusDeserializer: JsonDeserializer<VideoStatus> {

    override fun deserialize(jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext): VideoStatus {

        try {

            // asJsonObject throws when the element is an array, primitive or null. The catch below
            // turns that into the parse exception.
            val data: JsonObject = jsonElement.asJsonObject
            // This Gson is new and has no registered adapters, so it does not call back into this
            // deserializer.
            val gson = Gson()
            return gson.fromJson(data, VideoStatus::class.java)

        } catch (ex: Exception) {
            throw JsonParseException("VideoStatusDeserializer failed", ex)
        }
    }

}
