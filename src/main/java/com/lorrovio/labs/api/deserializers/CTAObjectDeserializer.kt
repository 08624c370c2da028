/*
 * Maps a JSON object to CTAObject and swallows mapping errors: a non-object element or any Gson
 * failure is logged at debug level under the "Api" tag, and the result becomes null.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.CTAObject
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class CTAObjectDeserializer : JsonDeserializer<CTAObject?> {
    override fun deserialize(
        je: JsonElement,
        type: Type,
        jdc: JsonDeserializationContext
    ): CTAObject? {
        return try {
            val info = je.asJsonObject
            Gson().fromJson(info, CTAObject::class.java)
        } catch (e: Exception) {
            InstrumentInjector.log_d("Api", "Video Tracking Deserializer :: Exc -> " + e.message)
            null
        }
    }
}
