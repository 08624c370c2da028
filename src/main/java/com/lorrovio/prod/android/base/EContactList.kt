/*
 * Distinguishes nothing, a single contact, or a list.
 */
package com.lorrovio.prod.android.base

enum class EContactList {
    None,
    Contact,
    List
}
