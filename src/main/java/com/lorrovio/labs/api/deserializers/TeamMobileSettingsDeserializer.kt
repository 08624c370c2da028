/*
 * Maps the entire response object to TeamMobileSettings using a fresh default Gson, with no
 * wrapper key. A non-object input or a mapping error is rethrown as JsonParseException carrying
 * the cause.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.classes.TeamMobileSettings
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class TeamMobileSettingsDeserializer : JsonDeserializer<TeamMobileSettings> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): TeamMobileSettings? {

        try {
            val jo = je.asJsonObject

            return Gson().fromJson(jo, TeamMobileSettings::class.java)
        } catch (exc: Exception) {
            throw JsonParseException("TeamMobileSettingsDeserializer failed", exc)
        }

    }

}
