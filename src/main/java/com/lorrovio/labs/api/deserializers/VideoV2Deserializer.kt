/*
 * Serializes the incoming element back to text, renames a fixed set of quoted snake_case keys to
 * camelCase, reparses the text into a JsonObject and maps that onto Video. Any exception at any
 * step yields null rather than an error.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.enums.ReplacementObject
import com.lorrovio.labs.common.extensions.replace
import com.lorrovio.labs.common.extensions.toJson
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class VideoV2Deserializer : JsonDeserializer<Video> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Video? {
        return try {
            // The let block runs only when toJson returns a non-null string; otherwise jsonString
            // stays null.
            var jsonString = je.toJson()?.let {
                // Each key keeps its surrounding quotes, so "\"thumb_url\"" cannot match inside
                // "\"thumb_url_orig\"", and unrelated keys that merely contain these words are
                // left alone.
                it.replace(listOf(
                    ReplacementObject("\"animated_thumb_url\"", "\"animatedThumbUrl\""),
                    ReplacementObject("\"thumb_url\"", "\"thumbUrl\""),
                    ReplacementObject("\"thumb_url_orig\"", "\"thumbUrlOrig\""),

                    ReplacementObject("\"short_url\"", "\"shortUrl\""),

                    ReplacementObject("\"video_urls\"", "\"videoUrls\""),
                    ReplacementObject("\"available_formats\"", "\"availableFormats\""),

                    ReplacementObject("\"upload_date\"", "\"uploadDate\""),
                    ReplacementObject("\"updated_date\"", "\"updatedDate\""),
                ))
            }

            // Reparsing turns the edited text back into a tree that Gson can map by the new
            // camelCase names.
            val jsonObject = Gson().fromJson(
                jsonString,
                JsonObject::class.java
            )

            // A fresh Gson maps the renamed object onto Video by reflection, without the caller's
            // adapters.
            Gson().fromJson(
                jsonObject,
                Video::class.java
            )
        } catch (e: Exception) {
            null
        }
    }
}
