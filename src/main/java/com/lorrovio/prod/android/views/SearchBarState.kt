/*
 * The kinds of state a search bar reports to its observer.
 */
package com.lorrovio.prod.android.views

enum class SearchBarState {
    READY,
    TEXT_CHANGED,
}
