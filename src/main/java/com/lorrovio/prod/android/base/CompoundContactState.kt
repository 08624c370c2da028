/*
 * Two-way selection flag carried by CompoundContactObject.
 */
package com.lorrovio.prod.android.base

enum class CompoundContactState {
    Select,
    Deselect
}
