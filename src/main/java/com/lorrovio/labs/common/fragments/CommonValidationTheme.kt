/*
 * Pairs a dark theme and a light theme with the integer codes 0 and 1.
 */
package com.lorrovio.labs.common.fragments

enum class CommonValidationTheme(val theme: Int) {
    DARK(0),
    LIGHT(1)
}
