/*
 * Three manager states, each constant holding one shared, mutable notification object.
 */
package com.lorrovio.prod.android.notifications

enum class NotificationManagerState {
    Ready,
    Error,
    UserInitiated;

    var notificationObject: NotificationObject? = null

}
