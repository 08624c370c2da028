/*
 * Two nullable strings that Gson fills from the status and methodName keys; each stays null when
 * the answer lacks that key.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

/**
 * Answer of an /app/api/api.php method: its status and the method name.
 */
class Delete : BaseObject() {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("methodName")
    var methodName: String? = null
}
