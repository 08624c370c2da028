/*
 * Maps a bare JSON array to Array<EmailTags>. On any failure, such as a non-array body, it returns
 * an empty array instead of throwing, so a bad payload looks the same as one with no tags.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.EmailTags
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class EmailsTagsV2Deserializer : JsonDeserializer<Array<EmailTags>> {
    override fun deserialize(
        je: JsonElement,
        type: Type,
        jdc: JsonDeserializationContext
    ): Array<EmailTags>? {
        return try {
            Gson().fromJson(je.asJsonArray, Array<EmailTags>::class.java)
        } catch (e: Exception) {
            emptyArray()
        }
    }
}
