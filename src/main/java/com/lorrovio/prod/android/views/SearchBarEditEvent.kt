/*
 * Marks which TextWatcher callback produced a search bar text event.
 */
package com.lorrovio.prod.android.views

enum class SearchBarEditEvent {
    BEFORE,
    AFTER,
    ON,
}
