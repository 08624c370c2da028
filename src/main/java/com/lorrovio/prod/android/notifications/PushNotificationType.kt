/*
 * String codes for push notification types; Default shares "general" with the General category's
 * code.
 */
package com.lorrovio.prod.android.notifications

enum class PushNotificationType(val value: String) {
    CheckIn("check_in"),
    Default("general"),
    Interstitial("interstitial"),
    Logout("logout"),
    Link("link"),
    PopUp("popup"),
    RealTime("real_time"),
    UpdateToken("update_token"),
    UpdatePushToken("update_push_token"),
    Update("update"),
    Video("video")
}
