/*
 * All six properties start null and are set one by one after construction; the class requires none
 * of them.
 */
package com.lorrovio.labs.api

/**
 * JSON body of the password login; the field names are the JSON keys.
 */
class AccountLoginBody {
    var grant_type: String? = null
    var client_id: String? = null
    var client_secret: String? = null
    var scope: String? = null
    var username: String? = null
    var password: String? = null
}
