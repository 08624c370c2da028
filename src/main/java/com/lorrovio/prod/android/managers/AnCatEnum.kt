/*
 * Lists analytics categories, and each constant exposes `nom`, its name lowercased with the
 * default locale; for example, Screen_Recorder gives "screen_recorder".
 */
package com.lorrovio.prod.android.managers

import java.util.Locale

// Analytics Categories
enum class AnCatEnum {
    App,
    Camera,
    CTA,
    Error,
    Keyboard,
    Folders,
    Login,
    Navbar,
    Notifications,
    Quicksend,
    Record,
    Screen_Recorder,
    Settings,
    Share,
    Thumbnail,
    Trial_Handling,
    Tracking,
    Upload,
    Video
    ;

    val nom: String = this.name.lowercase(Locale.getDefault())
}
