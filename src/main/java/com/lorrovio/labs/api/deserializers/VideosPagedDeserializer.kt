/*
 * Unwraps the "info" object of a paged video response and maps it onto VideoListInfo with a
 * default Gson. Any exception is rethrown as a JsonParseException wrapping the cause.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.VideoListInfo
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class VideosPagedDeserializer : JsonDeserializer<VideoListInfo> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): VideoListInfo? {
        // Only set inside the try; the failure path rethrows, so the return always hands back
        // Gson's result.
        var videoPageModel: VideoListInfo? = null

        try {
            val jo = je.asJsonObject
            // A missing "info" key makes get return null and this cast throw; a value that is not
            // an object throws too.
            val jsonInfo = jo.get("info").asJsonObject

            val gson = Gson()
            videoPageModel = gson.fromJson(jsonInfo, VideoListInfo::class.java)

        } catch (e: Exception) {
            throw JsonParseException("VideosPagedDeserializer::Exc -> ", e)
        }

        return videoPageModel
    }
}
