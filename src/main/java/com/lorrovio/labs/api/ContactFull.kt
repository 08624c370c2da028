/*
 * Extends the basic contact's four fields with a phone number, postal address, business, position
 * and comments. Every property is a nullable String that starts null.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

/**
 * A contact with every field the contact forms send; the property names are the JSON keys.
 */
class ContactFull : BaseObject() {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    /**
     * These carry no SerializedName, so their keys are the snake_case names as written; the key
     * for phone_number is phone_number, not phoneNumber.
     */
    var phone_number: String? = null
    var address_line_1: String? = null
    var address_line_2: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var postal_code: String? = null
    var business_name: String? = null
    var position: String? = null
    var comments: String? = null
}
