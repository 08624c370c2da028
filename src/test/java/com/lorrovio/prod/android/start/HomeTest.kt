/*
 * Checks Home after sign-in. The nav bar shows one page at a time, Settings' log out returns to
 * the gateway, and the permissions dialog asks for camera, microphone and notifications and passes
 * the grants back to MainActivity. tapAsUser taps the nav bar buttons and StartDriver.tap the
 * others. The first test grants camera and microphone before login. Without those grants the
 * dialog opens after login, as the second test shows.
 */
package com.lorrovio.prod.android.start

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.tapAsUser
import com.lorrovio.prod.android.activities.GatewayActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.database.AccountRoom
import com.lorrovio.prod.android.fragments.PermissionDialogFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Home's nav bar and its four pages, the permissions dialog, and the settings' log out. */
class HomeTest : StartTestBase() {

    @Test
    fun theNavBarShowsEachPageAndSettingsLogsOut() {
        StartDriver.allowCameraAndMicrophone()
        val main = StartDriver.logIn("demo@example.com", "demo-pass")
        StartDriver.waitUntil("Home") { BaseController.navigationState == ENavigationState.Home }
        // Taps need the buttons laid out; a width of 0 means layout has not happened yet.
        StartDriver.waitUntil("the nav bar laid out") { main.findViewById<View>(R.id.videosButton).width > 0 }

        // Each triple holds a button, the navigation state it leads to and the frame that must
        // then be the only one shown. The state is used only in the wait's label.
        val pages = listOf(
            Triple(R.id.videosButton, ENavigationState.Videos, R.id.video_library_frame_layout),
            Triple(R.id.trackingButton, ENavigationState.Tracking, R.id.tracking_frame_layout),
            Triple(R.id.settingsButton, ENavigationState.Settings, R.id.settings_frame_layout))
        for ((button, state, frame) in pages) {
            tapAsUser(main.findViewById(button))
            // For Tracking, for example, the tracking frame must be visible while the video
            // library and settings frames are not shown.
            StartDriver.waitUntil("$state alone") {
                main.findViewById<View>(frame).visibility == View.VISIBLE &&
                    pages.filter { it.third != frame }.none { main.findViewById<View>(it.third).isShown }
            }
        }

        // Settings' log out clears the stored account and shows the gateway again.
        tapAsUser(main.findViewById(R.id.settingsButton))
        StartDriver.waitUntil("Settings") { main.findViewById<View>(R.id.settings_frame_layout).visibility == View.VISIBLE }
        StartDriver.tap(main.findViewById(R.id.logout))
        // Log out removes the stored account before the gateway starts.
        assertNull(AccountRoom.get())
        assertEquals(GatewayActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun thePermissionsDialogAsksForEachPermissionAndTheGrantsReachMain() {
        val main = StartDriver.logIn("demo@example.com", "demo-pass")
        StartDriver.waitUntil("the permissions dialog") {
            main.supportFragmentManager.fragments.any { it is PermissionDialogFragment && it.isVisible }
        }
        val asked = mutableListOf<String>()
        // Each toggle requests its own permission; the permissions are collected in tap order.
        for (toggle in listOf(R.id.camera_permission_group_button, R.id.microphone_permission_group_button, R.id.notification_permission_group_button)) {
            main.findViewById<View>(toggle).performClick()
            StartDriver.idle()
            val request = shadowOf(main).lastRequestedPermission
            // All three requests use code 222, and the grant below is sent back to MainActivity
            // with the same code.
            assertEquals(222, request.requestCode)
            asked += request.requestedPermissions.toList()
        }
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS), asked)

        // The user grants camera and microphone: the result reaches MainActivity, the dialog closes.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        main.onRequestPermissionsResult(222, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        StartDriver.waitUntil("the dialog to close") {
            main.supportFragmentManager.fragments.none { it is PermissionDialogFragment && it.isVisible }
        }
        // Success opens the camera page (CameraX itself needs a device: no preview is bound here).
        StartDriver.waitUntil("the camera page") { main.findViewById<View>(R.id.camera_frame_layout).visibility == View.VISIBLE }

        // Away on Videos, Record on the nav bar comes back to the camera, though the storage permissions
        // checkPermissions also asks for are never granted on API 33+.
        tapAsUser(main.findViewById(R.id.videosButton))
        StartDriver.waitUntil("Videos") { main.findViewById<View>(R.id.video_library_frame_layout).visibility == View.VISIBLE }
        tapAsUser(main.findViewById<View>(R.id.navbar_frame_layout).findViewById(R.id.recordButton))
        StartDriver.waitUntil("the camera page again") {
            BaseController.navigationState == ENavigationState.Camera &&
                main.findViewById<View>(R.id.camera_frame_layout).visibility == View.VISIBLE
        }
        // The library is hidden again once the camera page returns.
        assertFalse(main.findViewById<View>(R.id.video_library_frame_layout).isShown)
    }
}
