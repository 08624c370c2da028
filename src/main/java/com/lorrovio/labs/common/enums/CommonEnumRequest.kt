/*
 * Holds a single named request code, exposed as a read-only integer.
 */
package com.lorrovio.labs.common.enums

internal enum class CommonEnumRequest constructor(val code:Int) {
    CONTACT_SUPPORT(5739)
}
