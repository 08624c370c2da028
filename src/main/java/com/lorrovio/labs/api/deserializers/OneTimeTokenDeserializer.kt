/*
 * Maps the response object straight to OneTimeTokenClass with a default Gson. The asJsonObject
 * step rejects arrays and primitives before mapping, and every failure is rethrown as
 * JsonParseException with its cause.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.OneTimeTokenClass
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class OneTimeTokenDeserializer : JsonDeserializer<OneTimeTokenClass> {

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext): OneTimeTokenClass {
        try {
            val jsonObject = jsonElement.asJsonObject

            // A new Gson is used rather than jdc, which could re-enter this same deserializer if
            // it is registered for this type.
            return Gson().fromJson(jsonObject, OneTimeTokenClass::class.java)
        } catch (exc: Exception) {
            throw JsonParseException("OneTimeTokenDeserializer failed", exc)
        }

    }
}
