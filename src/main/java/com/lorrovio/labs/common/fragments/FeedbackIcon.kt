/*
 * Holds an icon as either an integer resource or a parsed URI. Each setter fills only its own
 * field and leaves the other unchanged.
 */
package com.lorrovio.labs.common.fragments

import android.net.Uri

class FeedbackIcon {
    var iconResAsInt: Int = 0
    var iconResAsUrl: Uri? = null

    fun setIcon(icon: Int) {
        this.iconResAsInt = icon
    }

    fun setIcon(url: String) {
        this.iconResAsUrl = Uri.parse(url)
    }
}
