/*
 * Checks the size choices of XCam and the camera disposition that BaseCamera reads from the camera
 * service, under Robolectric. XCam is built with PersistentInputSurfaceShadow so that its
 * constructor gets a codec surface. The size tests pass fixed arrays and trace which entry each
 * rule picks. The disposition test first reads a device with no cameras, then registers two shadow
 * cameras with different hardware levels and reads again.
 */
package com.lorrovio.labs.camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.lorrovio.labs.camera.base.BaseCamera
import com.lorrovio.labs.camera.cams.XCam
import com.lorrovio.labs.camera.classes.CameraDisposition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersistentInputSurfaceShadow::class])
class CameraSizesTest {
    private val sizes = arrayOf(Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(3840, 2160), Size(1280, 960))

    @Test
    fun optimalSizeIsTheSmallestOfTheRatioThatCoversTheView() {
        val cam = XCam()
        // At 16:9 the candidates are 1920x1080, 1280x720 and 3840x2160; all cover 1000x500, and
        // the smallest, 1280x720, is chosen. No entry is 1:1, so the second case gives the first
        // entry, and an empty array gives 0x0.
        assertEquals(Size(1280, 720), cam.chooseOptimalSize(choices = sizes, width = 1000, height = 500, aspectRatio = Size(16, 9)))
        assertEquals(Size(1920, 1080), cam.chooseOptimalSize(choices = sizes, width = 1000, height = 1000, aspectRatio = Size(1, 1)))
        assertEquals(Size(0, 0), cam.chooseOptimalSize(choices = emptyArray(), width = 100, height = 100, aspectRatio = Size(16, 9)))
    }

    @Test
    fun videoSizeIsTheLastOfTheRatioAtLeast640Wide() {
        val cam = XCam()
        // The 16:9 entries at least 640 wide are 1920, 1280 and 3840 wide, in that order, so the
        // last one, 3840x2160, wins. With 4:3, 320x240 is too narrow.
        assertEquals(Size(3840, 2160), cam.chooseVideoSize(Size(16, 9), sizes))
        assertEquals(Size(640, 480), cam.chooseVideoSize(Size(4, 3), arrayOf(Size(640, 480), Size(320, 240))))
        // Neither entry is 4:3, so the last entry of the array, 320x180, comes back. Without an
        // array the answer is 640x480.
        assertEquals(Size(320, 180), cam.chooseVideoSize(Size(4, 3), arrayOf(Size(1280, 720), Size(320, 180))))
        assertEquals(Size(640, 480), cam.chooseVideoSize(Size(16, 9)))
    }

    @Test
    fun commonSizesAreTheSizesBothCamerasHaveByWidth() {
        val disposition = CameraDisposition(3, 1, listOf(Size(1920, 1080), Size(640, 480), Size(1280, 720)),
            listOf(Size(1280, 720), Size(320, 240), Size(1920, 1080), Size(1280, 720)))
        // The widths both lists share are 1280 and 1920; the result follows the second list's
        // order and drops its repeated 1280x720.
        assertEquals(listOf(Size(1280, 720), Size(1920, 1080)), disposition.getCommonSizes())
    }

    @Test
    fun dispositionReadsBothCamerasAndFallsBackToZeroWithoutThem() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // With no camera registered, both levels read 0 and no error is thrown.
        val none = BaseCamera.getDisposition(context)
        assertEquals(0, none.frontLevel)
        assertEquals(0, none.rearLevel)

        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Camera "0" is registered as FULL and camera "1" as LIMITED. getDisposition reports "1"
        // as the front camera and "0" as the rear.
        for ((id, level) in listOf("0" to CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL, "1" to CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, level)
            shadowOf(manager).addCamera(id, characteristics)
        }
        val both = BaseCamera.getDisposition(context)
        assertEquals(CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED, both.frontLevel)
        assertEquals(CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL, both.rearLevel)
        // The characteristics set only the hardware level, so both lists of video sizes come back
        // empty.
        assertTrue(both.frontVideoSizes.isEmpty() && both.rearVideoSizes.isEmpty())
    }
}
