/*
 * One search bar event: its state, the watcher phase, and the text.
 */
package com.lorrovio.prod.android.views

data class SearchBarStateObject(val state: SearchBarState, val event: SearchBarEditEvent, val text: String)
