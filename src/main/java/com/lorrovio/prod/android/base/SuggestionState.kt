/*
 * Enumerates the visibility and tap events a suggestion can emit.
 */
package com.lorrovio.prod.android.base

enum class SuggestionState {
    Show,
    Hide,
    Tap
}
