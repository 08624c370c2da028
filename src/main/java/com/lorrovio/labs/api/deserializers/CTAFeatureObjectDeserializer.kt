/*
 * Maps a JSON object to CTAFeatureObject, but does not pass failures on: it logs the exception
 * message at debug level and returns null, so a bad payload gives a missing value instead of
 * failing the whole response.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.CTAFeatureObject
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class CTAFeatureObjectDeserializer : JsonDeserializer<CTAFeatureObject?> {
    override fun deserialize(
        je: JsonElement,
        type: Type,
        jdc: JsonDeserializationContext
    ): CTAFeatureObject? {
        return try {
            val info = je.asJsonObject
            Gson().fromJson(info, CTAFeatureObject::class.java)
        } catch (e: Exception) {
            InstrumentInjector.log_d("Api", "Video Tracking Deserializer :: Exc -> " + e.message)
            null
        }
    }
}
