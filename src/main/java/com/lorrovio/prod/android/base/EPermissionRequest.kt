/*
 * Permission request codes 0 to 4, including a Success entry.
 */
package com.lorrovio.prod.android.base

enum class EPermissionRequest(val code: Int) {
    Camera(0),
    Microphone(1),
    Contacts(2),
    Notifications(3),
    Success(4)
}
