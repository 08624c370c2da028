/*
 * Converts a JSON object into VideoTracking through a separate default Gson. If the root is not an
 * object or mapping throws, the message is logged at debug level under the "Api" tag and null is
 * returned.
 */
package com.lorrovio.labs.api.deserializers

import android.util.Log
import com.lorrovio.labs.api.VideoTracking
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class VideoTrackingDeserializer : JsonDeserializer<VideoTracking> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): VideoTracking? {
        return try{
            val gson = Gson()
            gson.fromJson(je.asJsonObject, VideoTracking::class.java)
        }
        catch (e: Exception) {
            Log.d("Api", "Video Tracking Deserializer :: Exc -> ${e.message}")
            null
        }
    }
}
