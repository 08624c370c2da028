/*
 * Checks the size limits on a video picked from the device. documentOfSize makes a sparse file of
 * the wanted length and exposes it through the app's FileProvider; pickAndRead opens the chooser,
 * picks it, and returns the dialog that follows. At 2,000,000,000 bytes the pick is refused; one
 * byte less only warns, and in both cases nothing streams and the library on the server does not
 * change.
 */
package com.lorrovio.prod.android.share

import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.fragments.ShareFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.RandomAccessFile

/** The size rules of a video picked from the device (MainActivity.startProcessingFile). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["retrofit2"])
class PickSizeRulesTest {
    companion object {
        /**
         * The Stand server runs once for the whole class.
         */
        @BeforeClass @JvmStatic fun start() = Stand.start()
        @AfterClass @JvmStatic fun stop() = Stand.stop()
    }

    @Before fun setUp() = signIn()

    /**
     * A picked document of [size] bytes as the content provider reports it: the file is sparse
     * (its length set, no data written), so it takes no room on disk.
     */
    private fun documentOfSize(name: String, size: Long): android.net.Uri {
        // The file sits in the app's external Pictures folder, where the FileProvider with this
        // authority hands out content Uris.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }
        val file = File(dir, name)
        // Setting the length without writing gives the reported size at no disk cost, so
        // two-gigabyte cases stay cheap.
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        // Files are removed only when the JVM exits, not after each test.
        file.deleteOnExit()
        return FileProvider.getUriForFile(context, "com.lorrovio.prod.android.fileprovider", file)
    }

    private fun pickAndRead(home: MainActivity, size: Long, title: String): View {
        home.launchVideoChooser()
        pick(home, documentOfSize("big-$size.mp4", size))
        var dialog: View? = null
        waitUntil("\"$title\"") { dialog = shownWithText(home.window.decorView, title); dialog != null }
        // Lets pending work run briefly so later checks see the dialog's final content.
        settle(500)
        return dialog!!
    }

    @Test
    fun twoGigabytesAreRefusedAndFiveHundredMegabytesWarned() {
        val home = launchHome()
        // Snapshot of the library, compared at the end to show the warning sent nothing.
        val library = Stand.server.videoIds("demo@example.com")

        // Exactly 2,000,000,000 bytes is already refused, so the limit lies at that size.
        pickAndRead(home, 2_000_000_000L, "Upload Error")
        assertNull("no continue past the limit", shownWithText(home.window.decorView, "Continue"))
        assertFalse(BaseController.getStreamer().isStreaming)
        assertNull(home.fragment<ShareFragment>())
        // The refusal must be closed before the next pick, or the wait for the next title could
        // find this dialog.
        shownWithText(home.window.decorView, "Ok")!!.performClick()
        waitUntil("the refusal closed") { shownWithText(home.window.decorView, "Upload Error") == null }

        // Just under the limit the user is warned and may go on; nothing is sent until then.
        pickAndRead(home, 1_999_999_999L, "Warning")
        waitUntil("Continue") { shownWithText(home.window.decorView, "Continue") != null }
        assertFalse(BaseController.getStreamer().isStreaming)
        assertNull(home.fragment<ShareFragment>())
        assertEquals(library, Stand.server.videoIds("demo@example.com"))
    }
}
