/*
 * Takes the object under the "info" key of a paged response and maps it to EmailListInfo, so only
 * the contents of "info" reach the result and sibling keys are dropped. Failures become
 * JsonParseException.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.EmailListInfo
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class EmailsPagedDeserializer : JsonDeserializer<EmailListInfo> {
  @Throws(JsonParseException::class)
  override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): EmailListInfo {
      return try {
          val info = je.asJsonObject["info"].asJsonObject
          Gson().fromJson(info, EmailListInfo::class.java)
      } catch (e: Exception) {
          throw JsonParseException("EmailsPagedDeserializer failed", e)
      }
  }
}
