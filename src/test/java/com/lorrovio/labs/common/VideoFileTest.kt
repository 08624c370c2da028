/*
 * Checks how VideoFile.buildFromFilePath reads a file: its size and extension for a real file,
 * nothing at all without a context, and default metadata when the video cannot be parsed.
 */
package com.lorrovio.labs.common

import androidx.test.core.app.ApplicationProvider
import com.lorrovio.labs.common.classes.VideoFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoFileTest {
    @Test
    fun fileOnDiskGivesItsSizeAndExtension() {
        // The temporary file holds exactly 1234 bytes and the ".mp4" suffix, which gives the size
        // and the extension checked below.
        val file = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(1234)); deleteOnExit() }
        val video = VideoFile.buildFromFilePath(ApplicationProvider.getApplicationContext(), file.path)
        assertTrue(video.isValid)
        assertEquals(1234L, video.fileSize)
        assertEquals("mp4", video.fileExtension)
    }

    @Test
    fun withoutContextNothingIsSetAndTheSizeIsZero() {
        // With a null context even the path is left unset, so the result is invalid with size 0,
        // although the path was given.
        val video = VideoFile.buildFromFilePath(null, "/tmp/clip.mp4")
        assertNull(video.filePath)
        assertFalse(video.isValid)
        assertEquals(0L, video.fileSize)
    }

    @Test
    fun unreadableVideoGivesTheBlankMetadata() {
        val file = File.createTempFile("broken", ".mp4").apply { writeBytes(ByteArray(10)); deleteOnExit() }
        // Ten zero bytes cannot be read as a video, so the metadata falls back to width 640 and
        // duration 0.
        val metadata = VideoFile.buildFromFilePath(ApplicationProvider.getApplicationContext(), file.path).getVideoMetadata()
        assertEquals(640, metadata.size?.width)
        assertEquals(0, metadata.duration)
    }
}
