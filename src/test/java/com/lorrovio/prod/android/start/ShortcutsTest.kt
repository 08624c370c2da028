/*
 * Reads the dynamic shortcuts the app registers and launches each one: New Screen Recording from a
 * cold start, and New Video while the app is open on Videos. No permission is granted, so the
 * checks end at the requests the app makes. Those are the overlay settings screen for the screen
 * recorder and the permission dialog for the camera.
 */
package com.lorrovio.prod.android.start

import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.fragments.PermissionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The app shortcuts, read back from the shortcut manager and launched, open what their labels say.
 * No camera permission is granted, so the camera page asks for it and the camera itself never opens here.
 */
class ShortcutsTest : StartTestBase() {

    @Test
    fun newScreenRecordingStartsTheScreenRecorderAndNewVideoOpensTheCamera() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Keyed by long label, so a duplicate label would keep only the last shortcut with it.
        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.associateBy { it.longLabel.toString() }
        assertEquals(setOf("New Video", "New Screen Recording"), shortcuts.keys)

        // Launched with the app closed, "New Screen Recording" signs in, goes to the camera page and starts its
        // screen recorder, whose first step asks for the draw-over-apps permission.
        val main = StartDriver.logIn("demo@example.com", "demo-pass", shortcuts.getValue("New Screen Recording").intent)
        var asked: Intent? = null
        StartDriver.waitUntil("the screen recorder's permission request") {
            // nextStartedActivity consumes each started intent, so the overlay request is kept
            // once it is seen and not lost on a later poll.
            asked = shadowOf(main).nextStartedActivity?.takeIf { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION } ?: asked
            asked != null && BaseController.navigationState == ENavigationState.Camera
        }
        // The overlay request names this app's own package.
        assertEquals(Uri.parse("package:" + app.packageName), asked!!.data)

        // With the app open on Videos, "New Video" goes to the camera, which first asks for its permissions.
        main.onNavBarVideosTapped()
        StartDriver.waitUntil("Videos") { BaseController.navigationState == ENavigationState.Videos }
        // The shortcut reaches the running activity as a new intent, not as a new launch.
        StartDriver.mainController.newIntent(shortcuts.getValue("New Video").intent)
        StartDriver.waitUntil("the camera's permissions") {
            BaseController.navigationState == ENavigationState.Camera &&
                main.supportFragmentManager.fragments.any { it is PermissionDialogFragment && it.isVisible }
        }
        // Drains the remaining started intents; New Video must not have asked for the overlay
        // permission.
        assertNull(generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION })
    }
}
