/*
 * Event sent to the adapter's observer: a state, an optional error and an item.
 */
package com.lorrovio.prod.android.adapters

class WaysToUseVideoItemState(
    val state: WaysToUseVideoEnum,
    val error: Error? = null,
    val item: WaysToUseVideoItemModel? = null
) {
}
