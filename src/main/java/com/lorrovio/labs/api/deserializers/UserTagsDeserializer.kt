/*
 * Pulls the "info" array out of a response object and maps its entries to UserTag objects with a
 * default Gson. Any exception is rethrown as a JsonParseException.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.UserTag
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class UserTagsDeserializer : JsonDeserializer<Array<UserTag>> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext) : Array<UserTag>? {

        // Stays null only if the try throws, and the catch then rethrows, so the value returned is
        // whatever Gson produced.
        var usertags: Array<UserTag>? = null

        try {
            val jo = je.asJsonObject
            // A value under "info" that is not an array throws here and is rethrown below.
            val usertagArray = jo.getAsJsonArray("info")

            val gson = Gson()
            usertags = gson.fromJson(usertagArray, Array<UserTag>::class.java)

        } catch (e: Exception) {
            throw JsonParseException("UserTagDeserializer::failed", e)
        }

        return usertags
    }
}
