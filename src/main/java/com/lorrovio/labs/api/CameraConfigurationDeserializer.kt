/*
 * Gson deserializer for CameraConfiguration that turns any parsing failure into a null result and
 * a debug log instead of an exception. An element that is not a JSON object also throws inside the
 * try and ends as null.
 */
package com.lorrovio.labs.api

import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class CameraConfigurationDeserializer : JsonDeserializer<CameraConfiguration> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): CameraConfiguration? {
        return try {
            val jo: JsonObject = je.asJsonObject
            // A fresh default Gson is used instead of jdc, which would call this deserializer
            // again for the same type. That default Gson also ignores @Expose.
            Gson().fromJson(jo, CameraConfiguration::class.java)
        } catch (e:Exception) {
            InstrumentInjector.log_d("Poseidon", "CameraConfigurationDeserializer::Exc -> " + e.message)
            null
        }
    }
}
