/*
 * Pairs a contact with whether it is being selected or deselected.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.prod.android.compound.CompoundContact

data class CompoundContactObject(val state: CompoundContactState, val contact: CompoundContact)
