package com.lorrovio.prod.android.start

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 26: the app shortcuts, read back from the shortcut manager and launched, open what their labels say. */
class ShortcutsTest : StartTestBase() {

    @Test
    fun newScreenRecordingStartsTheScreenRecorderAndNewVideoOpensTheCamera() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.associateBy { it.longLabel.toString() }
        assertEquals(setOf("New Video", "New Screen Recording"), shortcuts.keys)

        // Launched with the app closed, "New Screen Recording" signs in, then starts the camera page's screen
        // recorder: its first step asks for the draw-over-apps permission.
        val main = StartDriver.logIn("demo@example.com", "demo-pass", shortcuts.getValue("New Screen Recording").intent)
        var asked: Intent? = null
        StartDriver.waitUntil("the screen recorder's permission request") {
            asked = shadowOf(main).nextStartedActivity?.takeIf { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION } ?: asked
            asked != null && BaseController.navigationState == ENavigationState.Camera
        }
        assertEquals(Uri.parse("package:" + app.packageName), asked!!.data)

        // With the app open on Videos, "New Video" opens the camera.
        main.findViewById<View>(R.id.videosButton).performClick()
        StartDriver.waitUntil("Videos") { BaseController.navigationState == ENavigationState.Videos }
        StartDriver.mainController.newIntent(shortcuts.getValue("New Video").intent)
        StartDriver.waitUntil("the camera page") {
            BaseController.navigationState == ENavigationState.Camera &&
                main.findViewById<View>(R.id.camera_frame_layout).visibility == View.VISIBLE
        }
        assertEquals(null, shadowOf(main).nextStartedActivity?.takeIf { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION })
    }
}
