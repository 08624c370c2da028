/*
 * Turns a JSON response body into ProviderDetails for Provider's converter; the element must be a
 * JSON object, and any error is rethrown as JsonParseException.
 */
package com.lorrovio.labs.api

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * ProviderDeserializer
 */
class ProviderDeserializer : JsonDeserializer<ProviderDetails> {

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext): ProviderDetails {

        try {
            val jsonObject = jsonElement.asJsonObject
            // A fresh Gson without this adapter is used, because deserializing through jdc would
            // call this deserializer again.
            return Gson().fromJson(jsonObject, ProviderDetails::class.java)
        } catch (ex: Exception) {
            throw JsonParseException("ProviderDeserializer failed", ex)
        }

    }
}
