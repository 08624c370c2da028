/*
 * Maps the array under "info" to Folder entries with a fresh default Gson, so adapters registered
 * on the outer Gson, this one included, are not applied to the elements.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.classes.Folder
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class FoldersDeserializer : JsonDeserializer<Array<Folder>> {

    @Throws(JsonParseException::class)
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Array<Folder>? {
        try {
            val ja = je.asJsonObject.get("info").asJsonArray
            return Gson().fromJson(ja, Array<Folder>::class.java)
        } catch (ignore: Exception) {
            // Any failure, such as "info" missing or holding an object instead of an array, gives
            // an empty array.
            return arrayOf()
        }

    }

}
