/*
 * Enumerates the visibility and interaction events for flex components.
 */
package com.lorrovio.prod.android.base

enum class FlexboxState {
    Show,
    Hide,
    Tap,
    Delete
}
