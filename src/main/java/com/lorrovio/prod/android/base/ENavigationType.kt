/*
 * Groups navigation values into states, pages, fragments and actions.
 */
package com.lorrovio.prod.android.base

enum class ENavigationType {
    State,
    Page,
    Fragment,
    Action
}
