/*
 * Pairs a FlexboxState with an optional BaseFlexComponent, which defaults to null.
 */
package com.lorrovio.prod.android.base

data class FlexboxStateObject (
    val state: FlexboxState,
    val data: BaseFlexComponent? = null
)
