/*
 * Notification kinds with type codes in steps of 100 from 100 to 600.
 */
package com.lorrovio.prod.android.base

enum class ENotifType(val type: Int) {
    Default(100),
    SentMessage(200),
    Tracking(300),
    FirebaseTest(400),
    Nudge(500),
    CameraRoll(600),
}
