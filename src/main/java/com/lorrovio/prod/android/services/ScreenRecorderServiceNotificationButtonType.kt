/*
 * Buttons offered on the screen recorder notification, each with a code, label, icon, activity to
 * open and request ID.
 */
package com.lorrovio.prod.android.services

import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.activities.ScreenRecorderActivity

/**
 * Each code equals its ordinal, 0 to 3. All four buttons share the same icon, and each has its own
 * request ID.
 */
enum class ScreenRecorderServiceNotificationButtonType(val code: Int, val title: String, val icon: Int, val clazz: Class<*>, val requestId: Int) {
    CANCEL(0, "Cancel", R.drawable.app_icon_orange, ScreenRecorderActivity::class.java, 74623),
    UPLOAD(1, "Upload", R.drawable.app_icon_orange, MainActivity::class.java, 92747),
    CLOSE(2, "Close", R.drawable.app_icon_orange, ScreenRecorderActivity::class.java, 12421),
    RESTART(3, "Restart", R.drawable.app_icon_orange, MainActivity::class.java, 55432);
}
