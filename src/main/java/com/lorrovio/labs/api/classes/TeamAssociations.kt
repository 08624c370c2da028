/*
 * Groups teams by relation; memberOf starts null while adminOf starts as an empty array.
 */
package com.lorrovio.labs.api.classes

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

class TeamAssociations : BaseObject() {

    @SerializedName("memberOf")
    var memberOf: Array<Team>? = null

    @SerializedName("adminOf")
    var adminOf: Array<Team>? = arrayOf()
}
