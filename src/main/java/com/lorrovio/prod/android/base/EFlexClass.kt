/*
 * Has a single value, Recipient, as the only flex class.
 */
package com.lorrovio.prod.android.base

enum class EFlexClass {
    Recipient
}
