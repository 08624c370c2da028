/*
 * Defines the notification action buttons, each giving createNotification a label, an icon, a
 * target activity and a distinct PendingIntent request code.
 */
package com.lorrovio.prod.android.services

import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.activities.UploaderServiceActivity

enum class UploaderServiceNotificationButtonType(val code: Int, val title: String, val icon: Int, val clazz: Class<*>, val requestId: Int) {
    /**
     * CLOSE opens UploaderServiceActivity, while VIEW and CANCEL both open MainActivity and are
     * told apart by the type extra.
     */
    CLOSE(0, "Close", R.drawable.app_icon_orange, UploaderServiceActivity::class.java, 90001),
    VIEW(0, "View", R.drawable.app_icon_orange, MainActivity::class.java, 90002),
    CANCEL(0, "Cancel", R.drawable.app_icon_orange, MainActivity::class.java, 90003)
}
