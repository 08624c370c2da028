/*
 * The states a push notification nudge sends to its observer.
 */
package com.lorrovio.prod.android.views

enum class PushNotificationNudgeState {
    READY,
    STARTED,
    ENABLED,
    DISABLED,
}
