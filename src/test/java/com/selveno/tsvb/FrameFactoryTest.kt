/*
 * Checks under Robolectric that the SDK factory's frame factory turns an ARGB_8888 bitmap into an
 * ARGB frame of the bitmap's size (64 by 36 here) and rejects an RGB_565 bitmap with an exception.
 */
package com.selveno.tsvb

import android.graphics.Bitmap
import com.selveno.tsvb.frame.ImageFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FrameFactoryTest {
    @Test
    fun onlyArgb8888BitmapsBecomeFrames() {
        val factory = SelveNo.createSDKFactory().createFrameFactory()
        val frame = factory.createARGB(Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888))
        assertEquals(ImageFormat.ARGB, frame.frameFormat())
        assertEquals(64, frame.width())
        assertEquals(36, frame.height())
        // assertThrows passes for RuntimeException or any subclass of it.
        assertThrows(RuntimeException::class.java) {
            factory.createARGB(Bitmap.createBitmap(64, 36, Bitmap.Config.RGB_565))
        }
    }
}
