/*
 * Runs the Streamer upload end to end against a local server. startStreamer builds and starts a
 * streamer with a fixed sequence of setup calls. Every state the streamer publishes is appended to
 * states and handed to onState, which a test can set to act in the middle of an upload, for
 * example to start again or to cancel. waitFor polls the recorded actions until the wanted one
 * appears. The test then checks the action sequence, the streamer's final fields and the bytes the
 * server stored. server.failStreamParts makes the server reject parts, which drives the retry and
 * terminate paths.
 */
package com.lorrovio.labs.streamer

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.await
import com.lorrovio.labs.api.logIn
import com.lorrovio.labs.api.startStandIn
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.classes.VideoFile
import com.lorrovio.labs.common.enums.Environment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import java.io.File
import java.util.Collections
import java.util.UUID
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class StreamerTest {
    private lateinit var server: StandInServer
    private lateinit var token: String
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * States arrive on upload threads while the test thread polls, so the list is synchronized,
     * and actions() copies it under the same lock.
     */
    private val states: MutableList<StreamerState> = Collections.synchronizedList(mutableListOf())
    /**
     * JUnit creates a new instance for each test, so this no-op hook and the states list start
     * fresh every time.
     */
    private var onState: (Streamer, StreamerState) -> Unit = { _, _ -> }

    @Before
    fun setUp() {
        server = startStandIn()
        // The access token goes into Streamer.build. The !! fails setup if sign-in returned no
        // token.
        token = logIn().access_token!!
    }

    @After
    fun tearDown() { server.stop() }

    private fun recording(size: Int): File =
        File.createTempFile("video", ".mp4").apply { writeBytes(Random(size).nextBytes(size)); deleteOnExit() }

    /** Builds and starts the streamer in the order BaseController.startStreamer does. */
    private fun startStreamer(file: File, videoId: String): Streamer {
        val streamer = Streamer()
        streamer.build(Environment.LOCAL, "com.lorrovio.prod.android", context, UUID.randomUUID().toString(), token)
        streamer.setInstanceName("BaseController")
        streamer.connectToStateManager(object : BaseObserver<StreamerState>() {
            override fun onNext(next: StreamerState) {
                states.add(next)
                onState(streamer, next)
            }
        })
        streamer.setSaveLocalCopy(false)
        streamer.setUseThumbnailVersion(2)
        streamer.start(VideoFile.buildFromFilePath(context, file.path), videoId)
        streamer.setIsFromDevice(true)
        streamer.setDoThumbnailWorkAfterUpload(false)
        return streamer
    }

    /**
     * Mapping under the lock keeps a state added from another thread from breaking the iteration.
     */
    private fun actions() = synchronized(states) { states.map { it.action } }

    private fun waitFor(action: StreamerStateAction, timeoutMillis: Long = 30000) {
        val end = System.currentTimeMillis() + timeoutMillis
        // Polls every 20 ms until the deadline. The assertion after the loop prints the recorded
        // actions if the one wanted never came.
        while (action !in actions() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("no $action in ${actions()}", action in actions())
    }

    @Test
    fun deviceFileUploadsInPartsAndBecomesALibraryVideo() {
        // Twelve million bytes are enough for the test to expect at least three UploadPart states.
        val file = recording(12_000_000)
        val videoId = UUID.randomUUID().toString()
        val streamer = startStreamer(file, videoId)

        waitFor(StreamerStateAction.Complete)
        val actions = actions()
        assertTrue(actions.count { it == StreamerStateAction.UploadPart } >= 3)
        // Each of these later steps must appear at least once. Their order is not checked.
        for (step in listOf(StreamerStateAction.Finalizing, StreamerStateAction.Finalize,
                StreamerStateAction.MarkLive, StreamerStateAction.UpdateTitle, StreamerStateAction.Encoding))
            assertTrue("$step", step in actions)
        assertFalse(streamer.isStreaming)
        assertEquals(100, streamer.progress)
        assertEquals(videoId, streamer.finalVideoId)

        // The server's stored bytes must equal the file, which shows the parts were joined in
        // order.
        assertArrayEquals(file.readBytes(), server.videoBytes(videoId))
        val video = await<Video> { Api.videos.v2.getVideo(videoId, it) }
        assertEquals(streamer.getTitleForUpdate(), video.name)
        assertTrue(await<Array<Video>> { Api.videos.get(observer = it) }.any { it.id == videoId })
    }

    @Test
    fun aFailedPartRestartsTheUploadUnderANewId() {
        // The server rejects one part. The streamer then retries under a new id, so the first id
        // ends with no stored bytes and finalVideoId differs from it.
        server.failStreamParts(1)
        val file = recording(6_000_000)
        val videoId = UUID.randomUUID().toString()
        val streamer = startStreamer(file, videoId)

        waitFor(StreamerStateAction.Complete)
        val actions = actions()
        assertTrue(actions.indexOf(StreamerStateAction.UploadPartError) < actions.indexOf(StreamerStateAction.Retry))
        assertNotEquals(videoId, streamer.finalVideoId)
        assertArrayEquals(file.readBytes(), server.videoBytes(streamer.finalVideoId))
        assertNull(server.videoBytes(videoId))
    }

    @Test
    fun aSecondStartWhileStreamingLeavesTheRunningUploadAlone() {
        val file = recording(6_000_000)
        val videoId = UUID.randomUUID().toString()
        val other = VideoFile.buildFromFilePath(context, recording(1000).path)
        // When Start is seen, a second upload is started on the same streamer. It must be refused
        // with an Error whose reason is "Streamer already started", while the first upload
        // continues to the end.
        onState = { streamer, state -> if (state.action == StreamerStateAction.Start) streamer.start(other, UUID.randomUUID().toString()) }
        val streamer = startStreamer(file, videoId)

        waitFor(StreamerStateAction.Complete)
        assertEquals("Streamer already started", states.first { it.action == StreamerStateAction.Error }.error?.reason)
        assertEquals(videoId, streamer.finalVideoId)
        assertArrayEquals(file.readBytes(), server.videoBytes(videoId))
    }

    @Test
    fun partsThatKeepFailingTerminateTheUpload() {
        // With 1000 failures queued, every attempt on part 0 fails. The streamer stops after 51
        // part errors with Terminate, reports retries=51 and currentPart=0, and flags needsReset.
        server.failStreamParts(1000)
        val streamer = startStreamer(recording(100_000), UUID.randomUUID().toString())

        waitFor(StreamerStateAction.Terminate)
        assertEquals(51, actions().count { it == StreamerStateAction.UploadPartError })
        assertEquals("Video parts failed to upload :: retries=51 currentPart=0",
            states.first { it.action == StreamerStateAction.Terminate }.error?.reason)
        assertFalse(streamer.isStreaming)
        assertTrue(streamer.needsReset)
    }

    @Test
    fun cancelStopsTheUploadAfterThePartInFlight() {
        val file = recording(12_000_000)
        val videoId = UUID.randomUUID().toString()
        // cancel is called on the first UploadPart state, so only that one part is counted and
        // Finalizing never follows.
        onState = { streamer, state -> if (state.action == StreamerStateAction.UploadPart) streamer.cancel("test") }
        val streamer = startStreamer(file, videoId)

        waitFor(StreamerStateAction.Canceled)
        // The 1.5 s wait lets any late state arrive, so the absence checks below mean something.
        Thread.sleep(1500)
        val actions = actions()
        assertEquals(1, actions.count { it == StreamerStateAction.UploadPart })
        assertFalse(StreamerStateAction.Finalizing in actions)
        assertFalse(streamer.isStreaming)
        assertNull(server.videoBytes(videoId))
        // The cancelled upload leaves neither stored bytes nor a library entry for its id.
        assertFalse(server.videoIds("demo@example.com").contains(videoId))
    }
}
