/*
 * Takes the array under "info" in a paged response and maps it to Array<Contact>, ignoring the
 * other envelope fields. A missing or non-array "info" value ends in JsonParseException.
 */
package com.lorrovio.labs.api.deserializers

import com.lorrovio.labs.api.Contact
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class ContactsPagedDeserializer : JsonDeserializer<Array<Contact>> {
  @Throws(JsonParseException::class)
  override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Array<Contact>? {
      return try {
          val info = je.asJsonObject["info"].asJsonArray
          Gson().fromJson(info, Array<Contact>::class.java)
      } catch (e: Exception) {
          throw JsonParseException("GetContactsPagedDeserializer failed", e)
      }
  }
}
