/*
 * Checks how VideoFile is built from a path and how it reads video metadata under Robolectric.
 * Temporary files supply a real size and extension. Metadata is registered with
 * ShadowMediaMetadataRetriever for the data source made from the file's uri. A file with nothing
 * registered shows what getVideoMetadata returns when nothing can be read.
 */
package com.lorrovio.labs.common

import android.media.MediaMetadataRetriever
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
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
        // Exactly 1234 bytes are written so the reported size can be compared exactly. The file is
        // removed when the JVM exits.
        val file = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(1234)); deleteOnExit() }
        val video = VideoFile.buildFromFilePath(ApplicationProvider.getApplicationContext(), file.path)
        assertTrue(video.isValid)
        assertEquals(1234L, video.fileSize)
        assertEquals("mp4", video.fileExtension)
    }

    @Test
    fun withoutContextNothingIsSetAndTheSizeIsZero() {
        // With a null context the path is not kept even though one is given, the file is invalid
        // and its size reads 0.
        val video = VideoFile.buildFromFilePath(null, "/tmp/clip.mp4")
        assertNull(video.filePath)
        assertFalse(video.isValid)
        assertEquals(0L, video.fileSize)
    }

    @Test
    fun aTagTheVideoLacksLeavesTheOthersRead() {
        val file = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(10)); deleteOnExit() }
        val video = VideoFile.buildFromFilePath(ApplicationProvider.getApplicationContext(), file.path)
        // The shadow returns metadata only for a matching data source, so the source is built from
        // the same uri the video exposes.
        val source = DataSource.toDataSource(ApplicationProvider.getApplicationContext(), video.uri)
        // No bit rate tag.
        mapOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "1280", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "720",
            MediaMetadataRetriever.METADATA_KEY_DURATION to "4000", MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to "90")
            .forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(source, key, value) }
        val metadata = video.getVideoMetadata()
        assertEquals(Size(1280, 720), metadata.size)
        // The duration tag of 4000 reads back as 4, so duration is given in whole seconds.
        assertEquals(4, metadata.duration)
        // A 1280x720 size with rotation 90 is not landscape: the size keeps its stored width and
        // height, while the rotation decides the orientation.
        assertFalse(metadata.isLandscape)
    }

    @Test
    fun unreadableVideoGivesTheBlankMetadata() {
        val file = File.createTempFile("broken", ".mp4").apply { writeBytes(ByteArray(10)); deleteOnExit() }
        val metadata = VideoFile.buildFromFilePath(ApplicationProvider.getApplicationContext(), file.path).getVideoMetadata()
        // Nothing is registered for this file, so the blank metadata has width 640 and duration 0.
        assertEquals(640, metadata.size?.width)
        assertEquals(0, metadata.duration)
    }
}
