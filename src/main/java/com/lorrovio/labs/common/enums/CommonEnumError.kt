/*
 * Holds user-facing error messages, each paired with a numeric id from 0 to 7 in declaration
 * order. One entry covers a rejected login and the other seven cover network or account validation
 * failures. Both id and text are read-only constructor properties.
 */
package com.lorrovio.labs.common.enums

internal enum class CommonEnumError constructor(val id:Int, val text:String) {
    LOGIN_BADCOMBO(0, "The username/password you provided is invalid. Please try your request again"),
    VALIDATE_NONETWORK(1, "No network detected or connection is too weak to continue. Please check your network connection and try your request again."),
    VALIDATE_NOMOBILE(2, "Your account does not have access to the LorroVio mobile apps. Please contact support and try your request again."),
    VALIDATE_NOTVALID(3, "Your account is not valid. Please contact support and try your request again."),
    VALIDATE_MISSINGINFO(4, "Your account is missing vital information. Please contact support and try your request again."),
    VALIDATE_CLOSED(5, "Your account is closed. Please contact support and try your request again."),
    VALIDATE_EXPIRED(6, "Your account is expired. Please contact support and try your request again."),
    VALIDATE_SUSPENDED(7, "Your account is suspended. Please contact support and try your request again.")
}
