/*
 * Maps a top-level JSON object straight onto AccountDetails, with no "info" envelope, and stores
 * the object's compact JSON text in rawJson.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.AccountDetails
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class AccountDetailsV2Deserializer : JsonDeserializer<AccountDetails> {
  @Throws(JsonParseException::class)
  override fun deserialize(jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext): AccountDetails {
      return try {
          val info = jsonElement.asJsonObject
          val ret: AccountDetails = Gson().fromJson(info, AccountDetails::class.java)
          // Set after mapping, so any value Gson placed in rawJson from the payload is replaced by
          // the full object text.
          ret.rawJson = info.toString()
          ret
      } catch (e: Exception) {
          throw JsonParseException("AccountDetailsDeserializer failed", e)
      }
  }
}
