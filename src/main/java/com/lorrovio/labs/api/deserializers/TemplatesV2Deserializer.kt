/*
 * Converts a bare top-level JSON array into Array<Template>. Unlike the wrapped "info" variant, it
 * never throws: it logs the failure at debug level under the "Api" tag and returns an empty array.
 */
package com.lorrovio.labs.api.deserializers

import android.util.Log
import com.lorrovio.labs.api.Template
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TemplatesV2Deserializer : JsonDeserializer<Array<Template>> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext) : Array<Template> {
        return try {
            // An object or primitive at the root makes asJsonArray throw, which lands in the
            // catch.
            Gson().fromJson(je.asJsonArray, Array<Template>::class.java)
        } catch (e: Exception) {
            Log.d("Api", "TemplatesV2Deserializer failed : ${e.message}")
            arrayOf<Template>()
        }
    }
}
