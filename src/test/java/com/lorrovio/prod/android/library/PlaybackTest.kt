/*
 * Checks which media the quick preview hands its player: the MP4 when the playlist check answers
 * 404, the HLS playlist when it answers 200, and the file path for a video still uploading.
 * ContentHostCheck replaces Volley's queue factory, so the check is answered from an in-memory set
 * of playlist URLs and each URL asked is recorded. noOutsideHosts installs a proxy selector that
 * records every non-local URI, and restore puts the old selector back after each test. Both shadow
 * collections live in a companion and are cleared before each test. previewFromLibrary walks from
 * the library grid to the preview, and playing reads the URI the player got.
 */
package com.lorrovio.prod.android.library

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HttpResponse
import com.android.volley.toolbox.NoCache
import com.android.volley.toolbox.Volley
import com.android.volley.Request
import com.google.android.exoplayer2.ui.PlayerView
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.QuickPreviewActivity
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.fragments.video.VideoFragment
import com.lorrovio.prod.android.library.LibraryTestSupport.server
import com.lorrovio.prod.android.library.LibraryTestSupport.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.lorrovio.prod.android.start.StartTestBase
import com.lorrovio.prod.android.tapAsUser
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * Playback of a library video in QuickPreviewActivity. The media comes from the content host
 * BaseMedia names (BaseMedia.kt:95-101), a fixed outside host with no LOCAL switch, so no test may
 * reach it: the playlist check (Volley) gets its answer here from the test's list of playlists, and
 * any other connection to a non-local host goes to a closed local port. What is checked is the media
 * the code hands the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi", shadows = [PlaybackTest.ContentHostCheck::class, StartTestBase.ShadowMessagingToken::class],
    instrumentedPackages = ["com.android.volley.toolbox", "retrofit2", "com.google.firebase.messaging"])
class PlaybackTest {

    /** The HLS check's request queue: answers 200 for the playlists listed, 404 otherwise, with no network. */
    @Implements(Volley::class)
    class ContentHostCheck {
        companion object {
            /**
             * URLs that answer 200. It lives in the companion so the static shadow method and the
             * tests share it, and a test adds to it before building the activity that runs the
             * check.
             */
            val playlists = mutableSetOf<String>()
            /**
             * Every URL the queue executed, in order. Volley runs requests on its network thread,
             * so adds are synchronized, and tests read it only after a waitUntil has seen the
             * result.
             */
            val asked = mutableListOf<String>()

            @JvmStatic
            @Implementation
            fun newRequestQueue(context: Context): RequestQueue {
                // NoCache makes every check reach executeRequest, so every request is recorded.
                // BasicNetwork over this BaseHttpStack answers without opening a socket.
                val queue = RequestQueue(NoCache(), BasicNetwork(object : BaseHttpStack() {
                    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
                        synchronized(asked) { asked.add(request.url) }
                        // The 7 is the byte length of "#EXTM3U", the body of a 200 answer. Any URL
                        // not in playlists gets 404 with no body.
                        return if (request.url in playlists) HttpResponse(200, emptyList(), 7, "#EXTM3U".byteInputStream())
                        else HttpResponse(404, emptyList())
                    }
                }))
                // The queue is started here because a queue that is never started never dispatches
                // its requests, and the check would wait forever.
                queue.start()
                return queue
            }
        }
    }

    companion object {
        /**
         * One server serves every test in the class; it starts before the first test and stops
         * after the last.
         */
        @BeforeClass @JvmStatic fun start() = LibraryTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = LibraryTestSupport.stopServer()
    }

    /**
     * Non-local URIs the selector was asked to route. Connections open on any thread, so reads and
     * writes are synchronized.
     */
    private val outside = mutableListOf<String>()
    /**
     * The JVM-wide selector in place before the test, restored in restore so other test classes
     * connect as usual.
     */
    private var previous: ProxySelector? = null

    @Before
    fun noOutsideHosts() {
        LibraryTestSupport.asOnADevice()
        previous = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                // Loopback goes direct, so the test server stays reachable.
                if (uri.host == "127.0.0.1" || uri.host == "localhost") return listOf(Proxy.NO_PROXY)
                synchronized(outside) { outside.add(uri.toString()) }
                // The connection goes through a proxy on a local port and fails there instead of
                // leaving the machine, while the URI is kept for the final assertion.
                return listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))
            }
            // Failures here are expected, so they are ignored.
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        // The companion keeps its contents across tests in the same JVM, so leftovers from an
        // earlier test are cleared.
        ContentHostCheck.playlists.clear()
        ContentHostCheck.asked.clear()
    }

    @After
    fun restore() = ProxySelector.setDefault(previous)

    /**
     * The base of every expected media URL. For a video id X the MP4 is X_H264Main.mp4 and the
     * playlist is HLS/X/pls.m3u8, both under this host.
     */
    private val host = "https://dev.content.sampleapp.example"

    /** Library -> the video's share screen -> its preview, as a user taps through. */
    private fun previewFromLibrary(name: String): Pair<String, QuickPreviewActivity> {
        // The server returns the new video's id, which the preview intent must carry as its "id"
        // extra.
        val id = server.addVideo("demo@example.com", name)
        val main = LibraryTestSupport.freshMainAt(ENavigationState.Videos)
        // The grid is read only once the fragment has a view.
        waitUntil("library") { main.supportFragmentManager.fragments.any { it is VideoFragment && it.view != null } }
        val f = main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().first()
        val grid = f.requireView().findViewById<RecyclerView>(R.id.fragment_videos_recycler)
        // Tapping the first card opens the video's share screen, which holds the preview
        // intercept.
        LibraryTestSupport.tap(LibraryTestSupport.firstCard(grid))
        var started: Intent? = null
        waitUntil("the preview") { main.findViewById<View?>(R.id.shareVideoPreviewIntercept) != null }
        LibraryTestSupport.tap(main.findViewById(R.id.shareVideoPreviewIntercept))
        // nextStartedActivity pops the next started intent or gives null, so the lambda polls
        // until an intent appears and keeps it in started.
        waitUntil("the preview started") { started = shadowOf(main).nextStartedActivity; started != null }
        assertEquals(QuickPreviewActivity::class.java.name, started!!.component!!.className)
        assertEquals(id, started!!.getStringExtra("id"))
        // Robolectric does not launch started activities itself, so the preview is built from that
        // same intent.
        return id to Robolectric.buildActivity(QuickPreviewActivity::class.java, started).setup().get()
    }

    /**
     * Null until the player exists and has a media item, so it serves both as the wait condition
     * and as the answer.
     */
    private fun playing(preview: QuickPreviewActivity): String? =
        preview.findViewById<PlayerView>(R.id.exoPlayer)?.player?.currentMediaItem?.playbackProperties?.uri?.toString()

    @Test
    fun hlsWhenThePlaylistExistsElseMp4AndBackCloses() {
        // No playlist on the content host: the check answers 404 and the MP4 plays.
        val (hlsId, withPlaylist) = previewFromLibrary("Streamed clip")
        waitUntil("the MP4") { playing(withPlaylist) != null }
        assertEquals("$host/${hlsId}_H264Main.mp4", playing(withPlaylist))
        // Exactly one check was made, and it was for this video's playlist URL.
        assertEquals(listOf("$host/HLS/$hlsId/pls.m3u8"), ContentHostCheck.asked.toList())

        // With the playlist on the content host the same video plays HLS.
        ContentHostCheck.playlists.add("$host/HLS/$hlsId/pls.m3u8")
        // A new activity from the same intent runs the check again, and this time the check
        // answers 200.
        val again = Robolectric.buildActivity(QuickPreviewActivity::class.java, withPlaylist.intent).setup().get()
        waitUntil("the playlist") { playing(again) != null }
        assertEquals("$host/HLS/$hlsId/pls.m3u8", playing(again))

        // Back closes the preview.
        tapAsUser(again.findViewById(R.id.playbackBackButton))
        waitUntil("closed") { again.isFinishing }
        // Every outside connection attempt was to the content host. An empty list passes as well.
        synchronized(outside) { assertTrue(outside.all { it.startsWith(host) }) }
    }

    @Test
    fun aVideoStillUploadingPlaysItsLocalFile() {
        // The file's 16 zero bytes are never played. Only the path handed to the player is
        // checked.
        val file = java.io.File(androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>().cacheDir, "uploading.mp4")
        file.writeBytes(ByteArray(16))
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), QuickPreviewActivity::class.java)
            .putExtra("internalPath", file.path)
        val preview = Robolectric.buildActivity(QuickPreviewActivity::class.java, intent).setup().get()
        waitUntil("the local file") { playing(preview) != null }
        assertEquals(file.path, playing(preview))
        // A local path means no playlist check was made at all.
        assertTrue(ContentHostCheck.asked.isEmpty())
    }
}
