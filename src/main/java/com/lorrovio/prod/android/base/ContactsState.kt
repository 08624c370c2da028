/*
 * Contact picker states, including error and a chosen result.
 */
package com.lorrovio.prod.android.base

enum class ContactsState {
    Show,
    Hide,
    Close,
    Error,
    Chosen
}
