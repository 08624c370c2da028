/*
 * A contact's id, email, first name and last name, filled by Gson from the matching keys; a key
 * that is absent leaves its property null.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

class Contact : BaseObject() {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null
}
