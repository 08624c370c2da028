/*
 * Maps a JSON object onto AccountConfig and stores the object's compact JSON text in rawJson, so
 * callers keep the unparsed payload alongside the mapped fields.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.AccountConfig
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class AccountConfigDeserializer : JsonDeserializer<AccountConfig> {
  @Throws(JsonParseException::class)
  override fun deserialize(jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext): AccountConfig {
      return try {
          val info = jsonElement.asJsonObject
          // A plain Gson has no custom adapters registered, so it maps fields by reflection
          // instead of calling this deserializer again.
          val ret: AccountConfig = Gson().fromJson(info, AccountConfig::class.java)
          ret.rawJson = info.toString()
          ret
      } catch (e: Exception) {
          throw JsonParseException("AccountConfigDeserializer failed", e)
      }
  }
}
