/*
 * Takes the object under the response's "info" key and maps it to AccountDetails, dropping the
 * outer envelope and keeping no raw JSON.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.AccountDetails
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class AccountDetailsDeserializer : JsonDeserializer<AccountDetails> {
  @Throws(JsonParseException::class)
  override fun deserialize(jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext): AccountDetails {
      return try {
          // A missing "info" key yields null, so the chained asJsonObject throws and the catch
          // turns that into JsonParseException.
          val info = jsonElement.asJsonObject["info"].asJsonObject
          Gson().fromJson(info, AccountDetails::class.java)
      } catch (e: Exception) {
          throw JsonParseException("AccountDetailsDeserializer failed", e)
      }
  }
}
