/*
 * Lists request method names with their string forms.
 */
package com.lorrovio.labs.common.enums

internal enum class MethodType (value: String) {
    POST("POST"),
    GET("GET"),
    PUT("PUT"),
    DELETE("DELETE"),
    VIEW("VIEW")
    ;

    /**
     * Filled in init from the constructor argument; value() returns the same string.
     */
    internal var value: String = ""


    init {
        this.value = value
    }

    fun value(): String {
        return value
    }
}
