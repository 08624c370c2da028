/*
 * Reads the "info" object into VideoMetadata, then fills animatedThumbnailUrl from thumbUrl. Both
 * steps log failures at debug level under the "Api" tag instead of throwing. A bad response gives
 * null, and a failure in the second step still returns the parsed metadata.
 */
package com.lorrovio.labs.api.deserializers

import android.util.Log
import com.lorrovio.labs.api.VideoMetadata
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class VideoMetaDataDeserializer : JsonDeserializer<VideoMetadata> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): VideoMetadata? {
        var metadata: VideoMetadata? = null

        try {
            val jo = je.asJsonObject
            var json = jo.get("info").asJsonObject

            val gson = Gson()
            metadata = gson.fromJson(json, VideoMetadata::class.java)

        } catch (e: Exception) {
            Log.d("Api", "VideoMetaDataDeserializer::Exc -> ${e.message}")
        }

        // Returns null when parsing failed; past this line, metadata is smart-cast to non-null.
        metadata ?: return metadata


        try {
            // Every ".jpg" in the URL becomes ".gif", so "a/b.jpg" gives "a/b.gif". A null
            // thumbUrl falls through both elvis operators to "".
            metadata.animatedThumbnailUrl =
                metadata.thumbUrl?.replace(".jpg", ".gif") ?: metadata.thumbUrl ?: ""
        } catch (e: Exception) {
            Log.d("Api", "VideoMetaDataDeserializer::Exc -> ${e.message}")
        }

        return metadata
    }
}
