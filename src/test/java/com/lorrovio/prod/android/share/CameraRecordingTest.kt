/*
 * Records video on Home's camera page under Robolectric, with shadows for the camera's input
 * surface and a camera service that stands for the device. Stand is started once per class and
 * signIn runs before each test. cameraPage grants the camera permissions and waits until the
 * camera fragment has opened its camera. The tests then drive the record, pause and resume
 * controls and follow the fragment's private fields through the field helper. The first test
 * follows a finished recording through the uploader service to the share screen, comparing
 * uploaded bytes with the server's copy. The second checks the timer, pause and resume, and camera
 * flips.
 */
package com.lorrovio.prod.android.share

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.camera.cams.XCam
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.tapAsUser
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.fragments.CameraFragment
import com.lorrovio.prod.android.fragments.ShareFragment
import com.lorrovio.prod.android.services.UploaderService
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import android.widget.TextView
import com.lorrovio.labs.camera.CameraState
import com.lorrovio.labs.camera.CameraStateObject
import com.lorrovio.labs.camera.classes.getRecordRunningTime
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.AdvancedCameraControlsMode

/** Record on the camera page from Home; the recording uploads in parts and its share screen shows the server's video. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.lorrovio.labs.camera.PersistentInputSurfaceShadow::class, CameraDevice.CameraService::class],
    instrumentedPackages = ["androidx.camera.lifecycle"])
/**
 * The Config instruments androidx.camera.lifecycle so that Robolectric can apply shadows to
 * classes in that package as well.
 */
class CameraRecordingTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Stand.start()
        @AfterClass @JvmStatic fun stop() = Stand.stop()
    }

    /**
     * Every test starts signed in, before cameraPage reaches Home.
     */
    @Before fun setUp() = signIn()

    /** Home, the camera permissions granted, the camera page with its camera open (up to the camera service). */
    private fun cameraPage(): Triple<ActivityController<MainActivity>, CameraFragment, XCam> {
        // Frames run only as the clock moves on: the camera page's views would otherwise keep the looper busy.
        ShadowChoreographer.setPaused(true)
        val home = Device.home()
        val main = home.get()
        val camera = main.fragment<CameraFragment>()!!
        // The permissions are granted on the shadow, then their result is fed straight into the
        // activity as the system would deliver it after its dialog, since no dialog runs here.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        main.onRequestPermissionsResult(222, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // needsFirstLoad turning false is the sign that the page has opened its camera.
        waitUntil("the camera") { !field<Boolean>(camera, "needsFirstLoad") }
        return Triple(home, camera, field(camera, "camera"))
    }

    @Test
    fun aRecordingUploadsInPartsAndIsSharedAsACameraVideo() {
        val (home, camera, cam) = cameraPage()
        val main = home.get()

        // Record: the countdown, then recording; stop from the recording controls.
        tapAsUser(main.findViewById(R.id.cameraControlsRecordButton))
        // Both the camera and the page must report recording, so the countdown is over before the
        // controls are checked.
        waitUntil("the recording") { cam.isRecording() && field<Boolean>(camera, "isRecording") }
        assertEquals(View.GONE, camera.requireView().findViewById<View>(R.id.camera_controls_simple).visibility)
        // While recording, the advanced record layout stops; the camera reports it stopped at
        // once.
        main.findViewById<View>(R.id.cameraControlsAdvancedRecordLayout).performClick()
        assertTrue(!cam.isRecording())

        // The device's recorder writes its file; the rest runs as it does on a device.
        val (file, uri) = deviceVideo("recording.mp4", padTo = 6_000_000)
        // The camera service reports the file as finalized. Robolectric does not run started
        // services by itself, so the uploader's start request is run explicitly.
        CameraDevice.recordingFinalized(cam, uri)
        Device.startRequested(UploaderService::class.java)
        waitUntil("the share screen") { BaseController.navigationState == ENavigationState.Share && main.fragment<ShareFragment>()?.isVisible == true }
        val share = main.fragment<ShareFragment>()!!
        // Shared as a camera recording: re-record stays offered after the upload.
        assertEquals(EVideoType.Camera, field<EVideoType>(main, "currentVideoType"))
        assertTrue(field<Boolean>(share, "canRerecordAfterUpload"))
        waitUntil("the uploaded video on the share screen") { field<Video?>(share, "currentVideo") != null }
        val video = field<Video>(share, "currentVideo")
        // Byte-for-byte equality with the server's copy shows the parts arrived complete and in
        // order.
        assertArrayEquals(file.readBytes(), Stand.server.videoBytes(video.id))
        assertTrue(video.id in Stand.server.videoIds("demo@example.com"))
    }

    @Test
    fun theTimerPauseResumeAndFlipFollowTheCamerasEvents() {
        val (home, camera, cam) = cameraPage()
        val main = home.get()
        tapAsUser(main.findViewById(R.id.cameraControlsRecordButton))
        waitUntil("the recording") { field<Boolean>(camera, "isRecording") }

        // Each second of recording reaches the time label.
        val time = field<View>(camera, "cameraControlTimeLayout").findViewById<TextView>(R.id.camera_controls_advanced_time_text)
        waitUntil("a second recorded") { field<Int>(camera, "lastDuration") >= 1 }
        // The label shows lastDuration formatted by getRecordRunningTime, so both come from the
        // same count.
        assertEquals(field<Int>(camera, "lastDuration").getRecordRunningTime(), time.text.toString())

        // Pause from the controls: the camera and the page are paused and the record button now resumes.
        main.findViewById<View>(R.id.camera_controls_advanced_pause).performClick()
        assertTrue(cam.isPaused() && field<Boolean>(camera, "isPaused"))
        assertEquals(AdvancedCameraControlsMode.Paused, field<AdvancedCameraControlsMode>(field(camera, "cameraAdvancedControls"), "currentMode"))
        // Recorded so the wait below can prove the timer goes on past the pause instead of
        // restarting.
        val pausedAt = field<Int>(camera, "lastDuration")

        // Resume: unless the account skips the countdown after a pause, the controls hide while it runs.
        main.findViewById<View>(R.id.cameraControlsAdvancedRecordLayout).performClick()
        // Straight after the tap the controls are Hidden while the resume countdown runs, which
        // holds only when the account does not skip that countdown.
        assertEquals(AdvancedCameraControlsMode.Hidden, field<AdvancedCameraControlsMode>(field(camera, "cameraAdvancedControls"), "currentMode"))
        waitUntil("the resumed recording") { !cam.isPaused() && !field<Boolean>(camera, "isPaused") }
        waitUntil("the timer going on") { field<Int>(camera, "lastDuration") > pausedAt }

        // Each flip the camera reports toggles the camera the page last used.
        val before = field<Int>(camera, "lastUsedCameraId")
        cam.notifyStateChange(CameraStateObject(CameraState.CameraFlipped))
        // 1 - before maps 0 to 1 and 1 to 0, which assumes the page's camera id is always 0 or 1.
        // A second flip must return to where it started.
        assertEquals(1 - before, field<Int>(camera, "lastUsedCameraId"))
        cam.notifyStateChange(CameraStateObject(CameraState.CameraFlipped))
        assertEquals(before, field<Int>(camera, "lastUsedCameraId"))
    }
}
