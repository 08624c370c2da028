/*
 * Parses an account-details object with a default Gson, then stores the object's own JSON text on
 * the result. The unparsed payload stays available alongside the mapped fields, and any failure
 * becomes a JsonParseException.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.MobileAccountDetails
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class MobileAccountDetailsDeserializer : JsonDeserializer<MobileAccountDetails> {

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext): MobileAccountDetails {

        try {
            val jsonObject = jsonElement.asJsonObject

            val accounts: MobileAccountDetails = Gson().fromJson(jsonObject, MobileAccountDetails::class.java)
            // Set after fromJson, so a "rawJson" member in the payload cannot replace it; toString
            // gives the compact JSON of the whole object.
            accounts.rawJson = jsonObject.toString()

            return accounts
        } catch (exc: Exception) {
            throw JsonParseException("AccountCompactDeserializer failed", exc)
        }

    }
}
