/*
 * Parses a top-level JSON array into LiveFireEvent entries with a fresh default Gson. A non-array
 * body or an element that cannot be mapped is wrapped in JsonParseException, so callers see Gson's
 * usual parse failure type.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.LiveFireEvent
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class LiveFireDeserializer : JsonDeserializer<Array<LiveFireEvent>> {

    @Throws(JsonParseException::class)
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Array<LiveFireEvent> {
        try {
            val ja = je.asJsonArray
            return Gson().fromJson(ja, Array<LiveFireEvent>::class.java)
        } catch (exc: Exception) {
            throw JsonParseException("LFSimpleDeserializer failed", exc)
        }

    }
}
