/*
 * States that CompoundAccount sends to its state manager's subscribers.
 */
package com.lorrovio.prod.android.compound

enum class CompoundAccountState {
    READY,
    BUILD,
    UPDATE
}
