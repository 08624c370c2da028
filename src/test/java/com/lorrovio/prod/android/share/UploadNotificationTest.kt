/*
 * Drives one video upload through the upload service under Robolectric and checks the service's
 * notification at each streamer state, then the notification's Cancel and Close buttons. Stand is
 * started once before all tests and stopped after them, and each test begins signed in. The test
 * picks a padded device video from Home and holds the streamer paused until the service has been
 * started. It then registers an observer that records the notification's text and progress at
 * every state, and resumes the upload. Once the complete notification shows, the test checks its
 * buttons, progress and ongoing flag, the server-side label, and that both buttons stop the
 * service.
 */
package com.lorrovio.prod.android.share

import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.app.Notification
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.streamer.StreamerState
import com.lorrovio.labs.streamer.StreamerStateAction
import com.lorrovio.prod.android.activities.UploaderServiceActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.services.UploaderService
import com.lorrovio.prod.android.services.UploaderServiceNotificationType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/** An upload started from Home runs through the upload service, its notification and its buttons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["retrofit2"])
class UploadNotificationTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Stand.start()
        @AfterClass @JvmStatic fun stop() = Stand.stop()
    }

    @Before fun setUp() = signIn()

    /**
     * Body text from the extras, or null when the notification carries none.
     */
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
    /**
     * A notification without a progress value gives -1, which fails both the 1..96 and the 100
     * checks below.
     */
    private fun Notification.progress() = extras.getInt(Notification.EXTRA_PROGRESS, -1)
    /**
     * Button titles in order; a notification with no actions gives an empty list, so the
     * assertEquals calls always compare lists.
     */
    private fun Notification.buttons() = actions?.map { it.title.toString() } ?: emptyList()

    @Test
    fun theServiceShowsTheUploadsProgressAndItsButtonsDoWhatTheySay() {
        val home = Device.home()
        val main = home.get()
        // The video is padded so the upload goes through several UploadPart states and
        // intermediate progress can be seen.
        val (_, uri) = deviceVideo(padTo = 12_000_000)
        main.launchVideoChooser()
        pick(main, uri)
        // A loopback upload outruns the service's start: it waits (the streamer's own pause) until the service runs.
        BaseController.pauseStream()
        // The service is kept so it can be destroyed after the Close tap, which only requests a
        // stop.
        val service = Device.startRequested(UploaderService::class.java)

        // Progress as the parts go up, then the finished upload with Close and View: the notification as the
        // service left it for each state of the upload (the service's observer is served first).
        val seen = Collections.synchronizedList(mutableListOf<Pair<String?, Int>>())
        // Holds the notification as it stood at the last UploadPart state; its Cancel button is
        // tapped after the upload has finished.
        var uploading: Notification? = null
        // The observer is registered while the stream is paused, so no state is missed. The list
        // is synchronized because onNext may run on a thread other than the test's.
        BaseController.connectToStreamerStateManager(object : BaseObserver<StreamerState>() {
            override fun onNext(next: StreamerState) {
                // States that arrive before the service has posted its notification are skipped.
                val n = Device.notification(UploaderService.notificationId) ?: return
                seen += n.text() to n.progress()
                if (next.action == StreamerStateAction.UploadPart) uploading = n
            }
        })
        // Releases the paused upload; from here each state reaches the service and then this
        // observer.
        BaseController.resumeStream()
        waitUntil("the finished upload's notification") {
            Device.notification(UploaderService.notificationId)?.text() == UploaderServiceNotificationType.COMPLETE.message
        }
        assertEquals(listOf("Cancel", "View"), uploading!!.buttons())
        val partProgress = seen.filter { it.first == UploaderServiceNotificationType.UPLOADING.message }.map { it.second }
        // Only UPLOADING entries count, and at least one must fall in 1..96. For example, a
        // recorded 40 passes, but entries of only 0 and 100 fail.
        assertTrue("progress while uploading: $seen", partProgress.any { it in 1..96 })
        val done = Device.notification(UploaderService.notificationId)!!
        assertEquals(100, done.progress())
        assertEquals(listOf("Close", "View"), done.buttons())
        // The finished notification is no longer ongoing, so the user can dismiss it.
        assertEquals(0, done.flags and Notification.FLAG_ONGOING_EVENT)

        // The uploaded video is the server's, labelled with the account's mobile folder.
        val videoId = BaseController.getStreamer().finalVideoId
        // Polled, because the label may reach the server after the complete notification shows.
        waitUntil("the mobile label") { "Mobile" in Stand.server.labelsOf("demo@example.com", videoId) }

        // Cancel (MainActivity) and Close (UploaderServiceActivity) both stop the service and take the notification away.
        home.newIntent(Device.tapped(Device.action(uploading!!, "Cancel")))
        assertTrue(Device.stopRequested(UploaderService::class.java))
        assertNull(Device.notification(UploaderService.notificationId))

        // Close starts UploaderServiceActivity, which asks for the stop and finishes at once.
        val close = Robolectric.buildActivity(UploaderServiceActivity::class.java, Device.tapped(Device.action(done, "Close"))).setup()
        assertTrue(close.get().isFinishing)
        assertTrue(Device.stopRequested(UploaderService::class.java))
        // The stop is only recorded as requested, so the service is destroyed by hand before
        // checking that the notification is gone.
        service.destroy()
        assertNull(Device.notification(UploaderService.notificationId))
        // Closing from the notification leaves Home running.
        assertFalse(main.isFinishing)
    }
}
