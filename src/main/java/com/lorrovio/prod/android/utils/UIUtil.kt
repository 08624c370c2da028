/*
 * Reads night mode from a context's current configuration, as a static helper on the companion
 * object.
 */
package com.lorrovio.prod.android.utils

import android.content.Context
import android.content.res.Configuration

class UIUtil {
    companion object {
        /**
         * True when the system is in night mode, read from the context's current configuration.
         */
        fun isDarkMode(context: Context): Boolean {
            // The mask drops the UI-type bits, so an undefined night mode reads as false.
            return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }
}
