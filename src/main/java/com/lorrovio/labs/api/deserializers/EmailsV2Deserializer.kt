/*
 * Unwraps the array under the "items" key of a response object and maps it to Email entries with a
 * fresh default Gson. A missing key, a non-object body or a bad element yields an empty array, not
 * an error.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.Email
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class EmailsV2Deserializer : JsonDeserializer<Array<Email>> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Array<Email>? {
        try {
            val ja = je.asJsonObject.get("items").asJsonArray
            return Gson().fromJson(ja, Array<Email>::class.java)
        } catch (ignore: Exception) {
            return arrayOf()
        }

    }
}
