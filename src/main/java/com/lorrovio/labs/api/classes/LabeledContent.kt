/*
 * Links one tagged item to a tag through three nullable JSON strings.
 */
package com.lorrovio.labs.api.classes

import com.google.gson.annotations.SerializedName

class LabeledContent {
    @SerializedName("tagged_id")
    var taggedId: String? = null

    @SerializedName("content_type")
    var contentType: String? = null

    @SerializedName("tag_id")
    var tagId: String? = null
}
