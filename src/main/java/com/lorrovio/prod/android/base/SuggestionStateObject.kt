/*
 * Pairs a SuggestionState with an optional CompoundContactFlexComponent, null by default.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.prod.android.compound.CompoundContactFlexComponent

data class SuggestionStateObject (
    val state: SuggestionState,
    val data: CompoundContactFlexComponent? = null
)
