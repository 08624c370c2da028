/*
 * Reads the whole response as one JSON boolean and returns it as is. Input that Gson cannot read
 * as a boolean is rethrown as JsonParseException with the original cause.
 */
package com.lorrovio.labs.api.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class EmailVerificationDeserializer : JsonDeserializer<Boolean> {
  @Throws(JsonParseException::class)
  override fun deserialize(jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext): Boolean {
      return try {
          Gson().fromJson(jsonElement, Boolean::class.java)
      } catch (e: Exception) {
          throw JsonParseException("EmailVerificationDeserializer failed", e)
      }
  }
}
