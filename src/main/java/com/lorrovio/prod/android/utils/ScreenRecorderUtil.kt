/*
 * Reports whether the app may currently draw overlay windows above other apps.
 */
package com.lorrovio.prod.android.utils

import android.content.Context
import android.provider.Settings

object ScreenRecorderUtil {
    fun hasDrawOnTopPermissions(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }
}
