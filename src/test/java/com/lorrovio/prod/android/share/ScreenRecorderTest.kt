/*
 * Walks one screen recording end to end under Robolectric. Camera permissions are granted, the
 * recorder's rationale is opened, closed and reopened, the overlay permission is refused and then
 * given, capture consent comes back, and the recorder service starts. The service's notification
 * text marks each phase (ready, recording, paused, complete), and its action buttons are turned
 * into the intents their taps would deliver through Device. Before recording stops, the test
 * writes an MP4 over the recorder's output file, so the bytes uploaded after the Upload action can
 * be compared with the server's copy. Close and Cancel must each finish ScreenRecorderActivity and
 * request the service stop before the service is destroyed.
 */
package com.lorrovio.prod.android.share

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.lorrovio.labs.api.Video
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.tapAsUser
import com.lorrovio.prod.android.activities.ScreenRecorderActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.databinding.ScreenRecorderBinding
import com.lorrovio.prod.android.fragments.CameraFragment
import com.lorrovio.prod.android.fragments.ShareFragment
import com.lorrovio.prod.android.services.ScreenRecorderManager
import com.lorrovio.prod.android.services.ScreenRecorderService
import com.lorrovio.prod.android.services.ScreenRecorderServiceNotificationType
import com.lorrovio.prod.android.services.UploaderService
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSettings
import java.io.File

/** The screen recorder from the camera page's button to the share screen of the uploaded recording. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.lorrovio.labs.camera.PersistentInputSurfaceShadow::class, CameraDevice.CameraService::class],
    instrumentedPackages = ["androidx.camera.lifecycle"])
class ScreenRecorderTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Stand.start()
        @AfterClass @JvmStatic fun stop() = Stand.stop()
    }

    @Before fun setUp() = signIn()

    /**
     * Null when the notification carries no text extra, so the waitUntil conditions compare
     * against null instead of throwing.
     */
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
    /**
     * Action titles in their order, or an empty list when the notification has no actions.
     */
    private fun Notification.buttons() = actions?.map { it.title.toString() } ?: emptyList()
    private fun recorderNotification() = Device.notification(ScreenRecorderService.notificationId)

    @Test
    fun aScreenRecordingIsUploadedAndSharedAndTheNotificationsButtonsStopTheService() {
        // With the choreographer paused, frame callbacks wait for the main looper's clock to
        // advance, which waitUntil's idleFor steps provide.
        ShadowChoreographer.setPaused(true)
        val home = Device.home()
        val main = home.get()
        val camera = main.fragment<CameraFragment>()!!
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The shadow application already holds both permissions; this hands the grant to the
        // activity the way the system dialog would.
        main.onRequestPermissionsResult(222, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // The test goes on only once the camera fragment's private needsFirstLoad field reads
        // false.
        waitUntil("the camera page") { !field<Boolean>(camera, "needsFirstLoad") }

        // The rationale's record button asks for the overlay permission first, then for the capture consent.
        val rationaleShown = { main.findViewById<View>(R.id.screenRecorderRationaleRecordButton)?.let { it.isShown && it.height > 0 } == true }
        tapAsUser(main.findViewById(R.id.cameraControlsScreenRecordButton))
        // rationaleShown asks for isShown and a non-zero height, so a record button that is
        // attached but not yet laid out does not count.
        waitUntil("the rationale") { rationaleShown() }
        // Its Close puts the camera page back; the page's button opens it again.
        tapAsUser(main.findViewById<View>(R.id.cameraScreenRecorderRationaleFrame).findViewById(R.id.closeButton))
        waitUntil("the rationale closed") { !rationaleShown() && main.findViewById<View>(R.id.cameraControlsScreenRecordButton).isShown }
        tapAsUser(main.findViewById(R.id.cameraControlsScreenRecordButton))
        waitUntil("the rationale again") { rationaleShown() }
        // With overlays refused, the record button must send the user to the overlay settings
        // instead of asking for capture consent.
        ShadowSettings.setCanDrawOverlays(false)
        tapAsUser(main.findViewById(R.id.screenRecorderRationaleRecordButton))
        // peek leaves the intent on the queue; nextStartedActivity below then takes it, so the
        // next wait sees only later starts.
        waitUntil("the overlay settings") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        tapAsUser(main.findViewById(R.id.screenRecorderRationaleRecordButton))
        waitUntil("the capture consent") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val consent = shadowOf(main).nextStartedActivityForResult
        // ProjectionConsent.granted() supplies the result data handed back as the consent screen's
        // answer.
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, ProjectionConsent.granted())

        // MainActivity starts the recorder service with the consent; it shows its controls over other apps.
        val service = Device.startRequested(ScreenRecorderService::class.java)
        val recorder = service.get()
        assertEquals(ScreenRecorderServiceNotificationType.READY.message, recorderNotification()!!.text())
        // Cancel is taken from the READY notification now, since the COMPLETE notification is
        // checked to offer only Upload and Close.
        val cancel = Device.action(recorderNotification()!!, "Cancel")
        val controls = field<ScreenRecorderBinding>(recorder, "binding")
        // A parent on the controls' root means the service has added its view to the window.
        assertTrue(controls.root.parent != null)
        waitUntil("the controls laid out") { controls.recordButton.width > 0 }

        // Record after the 3-2-1 countdown; where the encoder writes the recording, the run gives a real MP4.
        tapAsUser(controls.recordButton)
        waitUntil("the recording") { recorderNotification()?.text() == ScreenRecorderServiceNotificationType.RECORDING.message }
        // The floating Pause, shown with the timer while recording, pauses the recording and, tapped again, resumes it.
        waitUntil("Pause and the timer shown") { controls.pauseButton.width > 0 && controls.recordingDurationText.width > 0 }
        tapAsUser(controls.pauseButton)
        waitUntil("the pause") { recorderNotification()?.text() == ScreenRecorderServiceNotificationType.PAUSED.message }
        tapAsUser(controls.pauseButton)
        waitUntil("the resumed recording") { recorderNotification()?.text() == ScreenRecorderServiceNotificationType.RECORDING.message }
        // The recorder's own output path, as ScreenRecorderManager last recorded it.
        val recording = File(ScreenRecorderManager.lastUsedFilePath)
        // Known bytes written over the output before recording stops become the contents the final
        // assertion compares with the server's copy.
        recording.writeBytes(Mp4.oneFrame(6_000_000))
        tapAsUser(controls.recordButton)
        waitUntil("the finished recording") { recorderNotification()?.text() == ScreenRecorderServiceNotificationType.COMPLETE.message }
        val complete = recorderNotification()!!
        assertEquals(listOf("Upload", "Close"), complete.buttons())

        // Close and Cancel lead to ScreenRecorderActivity, which stops the service; its notification goes with it.
        for (button in listOf(Device.action(complete, "Close"), cancel)) {
            val closing = Robolectric.buildActivity(ScreenRecorderActivity::class.java, Device.tapped(button)).setup()
            assertTrue(closing.get().isFinishing)
            assertTrue(Device.stopRequested(ScreenRecorderService::class.java))
        }
        // The stop was only requested; destroying the service here runs its teardown, which must
        // cancel the notification and remove the controls from the window.
        service.destroy()
        assertNull(recorderNotification())
        assertNull(controls.root.parent)

        // Upload: MainActivity reads the button's extras, streams the file and shows the share screen.
        home.newIntent(Device.tapped(Device.action(complete, "Upload")))
        // The upload runs in UploaderService, which must have been asked to start.
        Device.startRequested(UploaderService::class.java)
        waitUntil("the share screen") { BaseController.navigationState == ENavigationState.Share && main.fragment<ShareFragment>()?.isVisible == true }
        val share = main.fragment<ShareFragment>()!!
        waitUntil("the uploaded recording on the share screen") { field<Video?>(share, "currentVideo") != null }
        val video = field<Video>(share, "currentVideo")
        // The server must hold exactly the bytes written over the recording file.
        assertArrayEquals(recording.readBytes(), Stand.server.videoBytes(video.id))
    }
}
