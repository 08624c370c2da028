/*
 * Enumerates the states that an email preview can be placed in.
 */
package com.lorrovio.prod.android.base

enum class EmailPreviewState {
    Close,
    Show,
    Hide
}
