/*
 * Runs the device-video flow on Home under Robolectric against the Stand test server: a picked
 * file is uploaded in parts and the share screen offers its link. The first test checks that the
 * server holds the very bytes sent, then that text share and system share start intents carrying
 * the video's link. The second pauses the streamer mid-upload to reach the upload panel and cancel
 * from it, and always resumes the stream so no upload outlives the test.
 */
package com.lorrovio.prod.android.share

import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.lorrovio.labs.api.Video
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.getVideoUrl
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.fragments.ShareFragment
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pick a device video from Home, upload it in parts, share it from the share screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["retrofit2"])
class PickUploadShareTest {
    companion object {
        /**
         * The Stand server runs once for the whole class.
         */
        @BeforeClass @JvmStatic fun start() = Stand.start()
        @AfterClass @JvmStatic fun stop() = Stand.stop()
    }

    @Before fun setUp() = signIn()

    @Test
    fun pickedVideoIsUploadedInPartsAndShownOnTheShareScreen() {
        val (home, share, bytes) = shareScreenWithUpload()
        val video = field<Video>(share, "currentVideo")
        // The server must hold exactly the uploaded bytes under the id the share screen shows.
        assertArrayEquals(bytes, Stand.server.videoBytes(video.id))
        assertTrue(video.id in Stand.server.videoIds("demo@example.com"))
        // The title shown is the name the server gave the video.
        assertEquals(Stand.server.videoName(video.id), home.findViewById<android.widget.TextView>(R.id.videoTitleText).text.toString())

        // Text and system share start the intents built with the video's link.
        val link = video.getVideoUrl()
        assertTrue(link.startsWith("http"))
        // Text share starts ACTION_SEND whose text ends with the link, and copies text containing
        // the link to the clipboard.
        tap(home.findViewById(R.id.shareButtonTextLayout))
        val text = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, text.action)
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
        val clip = (home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains(link))

        // System share wraps an intent whose text is exactly the link in a chooser.
        tap(home.findViewById(R.id.shareButtonShareLayout))
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun cancelUploadOnTheUploadSheetLeavesForTheLibrary() {
        val home = launchHome()
        // A file padded to 1,200,000 bytes is large enough to need several upload parts, leaving
        // time to catch it mid-upload.
        val (_, uri) = deviceVideo(padTo = 1_200_000)
        home.launchVideoChooser()
        pick(home, uri)
        // Held mid-upload (the streamer's own pause): the sheet shows the upload's panel, not "Upload complete".
        BaseController.pauseStream()
        try {
            shownShareScreen(home)
            // The upload panel is itself the cancel control.
            val cancel = home.findViewById<View>(R.id.uploading_progress_layout)
            waitUntil("the upload's panel") { cancel.isShown }
            // The completion title stays hidden, proving the upload had not finished.
            assertFalse(home.findViewById<View>(R.id.uploading_complete_title).isShown)
            tap(cancel)
            // Both must hold: navigation back at Videos and the share fragment removed.
            waitUntil("the library") { BaseController.navigationState == ENavigationState.Videos && home.fragment<ShareFragment>() == null }
        } finally {
            // Resuming in finally lets the paused upload run out even when the test fails, and the
            // wait keeps it from reaching the next test.
            BaseController.resumeStream()
            waitUntil("the upload's end") { !BaseController.getStreamer().isStreaming }
        }
    }
}
