package com.lorrovio.prod.android.share

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.camera.cams.XCam
import com.lorrovio.prod.android.R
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

/** Job 6: record on the camera page from Home; the recording uploads in parts and its share screen shows the server's video. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.lorrovio.labs.camera.PersistentInputSurfaceShadow::class, CameraDevice.CameraService::class],
    instrumentedPackages = ["androidx.camera.lifecycle"])
class CameraRecordingTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Stand.start()
        @AfterClass @JvmStatic fun stop() = Stand.stop()
    }

    @Before fun setUp() = signIn()

    @Test
    fun aRecordingUploadsInPartsAndIsSharedAsACameraVideo() {
        // Frames run only as the clock moves on: the camera page's views would otherwise keep the looper busy.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val home = Device.home()
        val main = home.get()
        val camera = main.fragment<CameraFragment>()!!
        CameraDevice.backgroundFetched(field(camera, "customBackgroundUrl"))

        // The user grants camera and microphone: Home opens the camera page and the camera.
        shadowOf(main.application as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        main.onRequestPermissionsResult(222, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        waitUntil("the camera") { !field<Boolean>(camera, "needsFirstLoad") }
        val cam = field<XCam>(camera, "camera")

        // Record: the countdown, then recording; stop from the recording controls.
        main.findViewById<View>(R.id.cameraControlsRecordButton).performClick()
        waitUntil("the recording") { cam.isRecording() && field<Boolean>(camera, "isRecording") }
        assertEquals(View.GONE, camera.requireView().findViewById<View>(R.id.camera_controls_simple).visibility)
        main.findViewById<View>(R.id.cameraControlsAdvancedRecordLayout).performClick()
        assertTrue(!cam.isRecording())

        // The device's recorder writes its file; the rest runs as it does on a device.
        val (file, uri) = deviceVideo("recording.mp4", padTo = 6_000_000)
        CameraDevice.recordingFinalized(cam, uri)
        Device.startRequested(UploaderService::class.java)
        waitUntil("the share screen") { BaseController.navigationState == ENavigationState.Share && main.fragment<ShareFragment>()?.isVisible == true }
        val share = main.fragment<ShareFragment>()!!
        // Shared as a camera recording: re-record stays offered after the upload.
        assertEquals(EVideoType.Camera, field<EVideoType>(main, "currentVideoType"))
        assertTrue(field<Boolean>(share, "canRerecordAfterUpload"))
        waitUntil("the uploaded video on the share screen") { field<Video?>(share, "currentVideo") != null }
        val video = field<Video>(share, "currentVideo")
        assertArrayEquals(file.readBytes(), Stand.server.videoBytes(video.id))
        assertTrue(video.id in Stand.server.videoIds("demo@example.com"))
    }
}
