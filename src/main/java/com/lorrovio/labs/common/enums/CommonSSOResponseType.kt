/*
 * Maps two response types to their lowercase string values, "token" and "code".
 */
package com.lorrovio.labs.common.enums

internal enum class CommonSSOResponseType(val value: String) {
    TOKEN("token"),
    CODE("code")
}
