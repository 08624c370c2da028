/*
 * Enumerates settings sections a navigation redirect can name, plus None.
 */
package com.lorrovio.prod.android.base

enum class SettingsNavigationRedirect {
    None,
    Account,
    Advanced,
    Camera,
    DND,
    Email,
    Keyboard,
    Notification,
    Video
}
