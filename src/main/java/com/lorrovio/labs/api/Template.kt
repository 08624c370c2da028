/*
 * Holds one template record, with JSON keys mapped through SerializedName, and is delivered in
 * arrays to the observers and callbacks of Templates. Most of its flags and counts are kept as
 * strings.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

class Template: BaseObject() {

  var errorCode: Int = 0

  var errorMessage: String? = null

  @SerializedName("id")
  var id: String? = null

  @SerializedName("composer_themes")
  var composerThemes = ""

  @SerializedName("title")
  var title = ""

  @SerializedName("composer")
  var composer = ""

  @SerializedName("private")
  var isPrivate = ""

  @SerializedName("quicksendReady")
  var quicksendReady = "0"

  @SerializedName("clientgroups")
  var clientGroups = ""

  @SerializedName("clientgroupcount")
  var clientGroupCount = ""

  @SerializedName("tags")
  var tags = ""

  @SerializedName("userisowner")
  var userIsOwner = ""

  @SerializedName("thumb_url")
  var thumbUrl = ""

  /**
   * This is a nullable number, unlike the string flags above, and it starts at 0 until a value is
   * set.
   */
  @SerializedName("isDefault")
  var isDefault: Int? = 0

}
