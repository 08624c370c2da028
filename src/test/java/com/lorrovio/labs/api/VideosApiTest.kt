/*
 * Runs the video calls of Api, both v1 and v2, against a StandInServer, and checks what the server
 * stored after each write. setUp starts the server, logs in and keeps the demo account's first
 * video as videoId; tearDown stops the server. Reads go through await, and awaitError is used
 * where the call must end in an error instead of a value. Only the thumbnail test calls the
 * deprecated v1 callback API, and it waits on a latch. One test points BaseEnvironment.apiUrl at a
 * local HttpServer of its own to feed the client an answer it cannot read.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.callbacks.VideoUpdateThumbnailCallback
import com.lorrovio.labs.common.base.BaseEnvironment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class VideosApiTest {
    private lateinit var server: StandInServer
    private lateinit var videoId: String

    @Before
    fun setUp() {
        server = startStandIn()
        logIn()
        videoId = server.videoIds("demo@example.com").first()
    }

    @After
    fun tearDown() { server.stop() }

    @Test
    fun libraryListsVideosAndFiltersByLabel() {
        val all = await<Array<Video>> { Api.videos.get(observer = it) }
        // Without filters, get returns the whole library, which here is the single demo video.
        assertEquals(listOf(videoId), all.map { it.id })
        assertEquals("Welcome video", all[0].name)
        val label = all[0].tags!!.first()
        // Filtering by the video's first tag keeps the video, while a search term that matches
        // nothing gives an empty array rather than an error.
        assertEquals(1, await<Array<Video>> { Api.videos.get(labelId = label, observer = it) }.size)
        assertEquals(0, await<Array<Video>> { Api.videos.get(searchTerm = "nothing like it", observer = it) }.size)
    }

    @Test
    fun singleVideoIsReadWithItsThumbnail() {
        val video = await<Video> { Api.videos.v2.getVideo(videoId, it) }
        // isNull() is false for a video that was actually read; its thumbnail URL is built on the
        // server's own base URL.
        assertFalse(video.isNull())
        assertEquals("Welcome video", video.name)
        assertTrue(video.getThumbnailUrl().startsWith(server.url()))
    }

    @Test
    fun unreadableVideoAnswerGivesTheEmptyVideo() {
        // Another host on the API URL answers with JSON that is no video object.
        val other = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        other.createContext("/") { ex ->
            val body = "[]".toByteArray()
            // The length is set from the body before writing; use then closes the stream, which
            // ends the exchange.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        other.start()
        try {
            // Port 0 let the system pick a free port, which is read back here. getVideo then
            // receives "[]" and yields the empty video, whose isNull() is true, instead of an
            // error.
            BaseEnvironment.apiUrl = "http://127.0.0.1:${other.address.port}"
            assertTrue(await<Video> { Api.videos.v2.getVideo(videoId, it) }.isNull())
        } finally {
            // stop(0) shuts the extra server down at once, whether the assertion held or not.
            other.stop(0)
        }
    }

    @Test
    fun renameAndDelete() {
        // The ampersand in the title must reach the server unchanged.
        assertTrue(await<Boolean> { Api.videos.v2.updateTitle(videoId, "Hello & welcome", it) })
        assertEquals("Hello & welcome", server.videoName(videoId))
        assertTrue(await<Boolean> { Api.videos.v2.delete(videoId, it) })
        assertTrue(server.videoIds("demo@example.com").isEmpty())
        // After the delete the library is empty, and getVideo on the same id must end in an error,
        // not in an empty video.
        awaitError<Video> { Api.videos.v2.getVideo(videoId, it) }
    }

    @Test
    fun thumbnailIsStoredByBothCalls() {
        val v2Bytes = byteArrayOf(1, 2, 3)
        // The v2 call reports a Boolean through the observer, and the server must hold exactly the
        // bytes that were sent.
        assertTrue(await<Boolean> { Api.videos.v2.updateThumbnail(videoId, v2Bytes, true, it) })
        assertArrayEquals(v2Bytes, server.thumbnailBytes(videoId))

        val v1Bytes = byteArrayOf(4, 5)
        // The v1 call reports through a callback instead, so the latch lets this thread wait.
        // success is read only after either callback has counted down, and the second upload must
        // replace the first bytes.
        val done = CountDownLatch(1)
        var success = false
        @Suppress("DEPRECATION")
        Api.videos.v1.updateThumbnail(object : VideoUpdateThumbnailCallback {
            override fun onVideoUpdateThumbnailSuccess(response: String) { success = true; done.countDown() }
            override fun onVideoUpdateThumbnailError(error: String) { done.countDown() }
        }, videoId, v1Bytes, false)
        // If no callback arrives within 10 seconds, await returns false and the assertion fails
        // without reading success.
        assertTrue(done.await(10, TimeUnit.SECONDS) && success)
        assertArrayEquals(v1Bytes, server.thumbnailBytes(videoId))
    }

    @Test
    fun trackingCountsViewsAndComments() {
        // One added view plus the one the demo video already carries gives totalViews 2; the
        // existing view is the one with the comment.
        server.addView(videoId, "alan@example.com", 40)
        val tracking = await<VideoTracking> { Api.videos.v2.getTracking(videoId, it) }
        assertEquals(2, tracking.totalViews)
        assertEquals("Welcome video", tracking.details?.name)
        assertEquals("Great video!", tracking.views!!.first { it.contactEmail == "ada@example.com" }.comments!![0].comment)
    }

    @Test
    fun callToActionLifecycle() {
        // At first the video has no call to action, so get ends in an error; it does so again
        // after delete.
        awaitError<CTAObject> { Api.videos.v2.cta.get(videoId, it) }
        assertEquals("Book a call", await<CTAObject> { Api.videos.v2.cta.create(videoId, "Book a call", "https://example.com/a", it) }.title)
        // The answer of update is not checked; the get that follows proves title and link were
        // replaced and tied to videoId.
        await<CTAObject> { Api.videos.v2.cta.update(videoId, "Read more", "https://example.com/b", it) }
        val cta = await<CTAObject> { Api.videos.v2.cta.get(videoId, it) }
        assertEquals(listOf("Read more", "https://example.com/b", videoId), listOf(cta.title, cta.link, cta.videoId))
        assertTrue(await<Boolean> { Api.videos.v2.cta.delete(videoId, it) })
        awaitError<CTAObject> { Api.videos.v2.cta.get(videoId, it) }
    }

    @Test
    fun recordingInformationIsSaved() {
        val model = RecordingInformationModel(videoId, RecordingInformationSource.SCREEN_RECORDING, RecordingInformationVirtualBackground.BLUR)
        assertTrue(await<Boolean> { Api.videos.v2.saveRecordingInformation(model, it) })
        // The enum values reach the server as lowercase snake-case strings under recordingType and
        // virtualBackgroundType.
        assertEquals("screen_recording", server.recordingInformation(videoId)!!["recordingType"])
        assertEquals("blur", server.recordingInformation(videoId)!!["virtualBackgroundType"])
    }
}
