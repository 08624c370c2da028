/*
 * Maps the entire response object to TeamAssociations with a new default Gson, with no unwrapping
 * key. A non-object body or a field that fails to map is rethrown as JsonParseException with its
 * cause.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.classes.TeamAssociations
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class TeamAssociationsDeserializer : JsonDeserializer<TeamAssociations> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): TeamAssociations? {
        try {
            val jo = je.asJsonObject
            return Gson().fromJson(jo, TeamAssociations::class.java)
        } catch (exc: Exception) {
            throw JsonParseException("TeamAssociationsDeserializer failed", exc)
        }

    }

}
