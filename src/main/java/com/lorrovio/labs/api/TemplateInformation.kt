/*
 * Holds one template's HTML, title and flags, which Templates.V2.getInfoForTemplate delivers to
 * its observer.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

class TemplateInformation: BaseObject() {

  var errorCode: Int = 0

  var errorMessage: String? = null

  @SerializedName("html")
  var html = ""

  @SerializedName("isDefault")
  var isDefault: Boolean? = false

  @SerializedName("title")
  var title = ""

  /**
   * It is read from the key quickSendReady, which is spelled differently from the quicksendReady
   * key that Template uses.
   */
  @SerializedName("quickSendReady")
  var quickSendReady = ""

  @SerializedName("thumb_url")
  var thumbUrl = ""

}
