/*
 * Maps the whole JSON object onto VideoPageSettings with a default Gson. Failures, such as a root
 * that is not an object, are logged at debug level under the "Api" tag, and the method returns
 * null instead of throwing.
 */
package com.lorrovio.labs.api.deserializers

import android.util.Log
import com.lorrovio.labs.api.VideoPageSettings
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class VideoPageSettingsDeserializer : JsonDeserializer<VideoPageSettings> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): VideoPageSettings? {

        return try {
            val gson = Gson()
            gson.fromJson(je.asJsonObject, VideoPageSettings::class.java)
        } catch (e: Exception) {
            Log.d("Api", "VideoPageSettingsDeserializer::Exc -> ${e.message}")
            null
        }

    }
}
