/*
 * Lists navigation targets, each with an Int id, a title and a kind from ENavigationType. The ids
 * skip 9, and Ready reuses None's title, so a title does not single out a value. Logout is typed
 * as a Page rather than an Action. The kind groups values into states, actions, pages and
 * fragments.
 */
package com.lorrovio.prod.android.base

enum class ENavigationState(val value: Int, val title: String, val type: ENavigationType) {
    None(0, "None", ENavigationType.State),
    Ready(1, "None", ENavigationType.State),

    Launch(2, "Launch", ENavigationType.State),
    Validating(3, "Validating", ENavigationType.State),
    TrialExpired(4, "TrialExpired", ENavigationType.State),

    Back(5, "Back", ENavigationType.Action),
    Refresh(6, "Refresh", ENavigationType.Action),
    Logout(7, "Logout", ENavigationType.Page),
    Home(8, "Home", ENavigationType.Page),

    Camera(10, "Camera", ENavigationType.Page),
    Videos(11, "Videos", ENavigationType.Page),
    Tracking(12, "Tracking", ENavigationType.Page),
    Settings(13, "Settings", ENavigationType.Page),

    Playback(14, "Playback", ENavigationType.Fragment),
    Share(15, "Share", ENavigationType.Fragment),
    Edit(16, "Edit", ENavigationType.Fragment),
    QuickSend(17, "QuickSend", ENavigationType.Fragment)

}
