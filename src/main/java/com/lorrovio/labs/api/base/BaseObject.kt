package com.lorrovio.labs.api.base

import com.google.gson.Gson

/**
 * This class is intended to serve as a base pojo for all the `.api` level business objects.  It provides a wrapper
 * for serializing pojos in a standard way.
 */
open class BaseObject {
    /**
     * Method to use GSON to render the objects in Json.
     * The method currently returns a string.
     */
    fun asJson():String {
        // A fresh Gson serializes the runtime subclass's fields by reflection, not just those
        // declared here.
        val gson = Gson()
        return gson.toJson(this)
    }
}
