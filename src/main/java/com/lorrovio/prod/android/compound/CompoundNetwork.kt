/*
 * Pairs an availability flag with an optional Android Network.
 */
package com.lorrovio.prod.android.compound

import android.net.Network

class CompoundNetwork(
        private val isAvailable: Boolean,
        val network: Network? = null
) {

    fun isAvailable() = isAvailable

}
