/*
 * Converts the whole response object to QuickSendResponse with a fresh default Gson. Anything that
 * is not a JSON object, or that fails field mapping, is rethrown as JsonParseException with the
 * original cause attached.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.QuickSendResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class QuickSendResponseDeserializer : JsonDeserializer<QuickSendResponse> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): QuickSendResponse? {
        try {
            val jo = je.asJsonObject

            return Gson().fromJson(jo, QuickSendResponse::class.java)
        } catch (exc: Exception) {
            throw JsonParseException("QuickSendDeserializer::Exc -> ", exc)
        }

    }
}
