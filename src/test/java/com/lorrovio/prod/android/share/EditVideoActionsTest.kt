/*
 * Drives the edit-video screen of a library video against the Stand test server under Robolectric.
 * editScreen adds a video on the server, opens its share screen from Home and taps edit; each test
 * then works the form and checks what reached the server, which activities or downloads were
 * started, and how the fragments ended up. Stand runs once for the class, every test signs in
 * afresh, and the choreographer stays paused so frames advance only with the clock.
 */
package com.lorrovio.prod.android.share

import org.robolectric.annotation.Config
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import com.lorrovio.labs.api.CTAObject
import com.lorrovio.labs.api.Video
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.FoldersActivity
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.activities.QuickPreviewActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.fragments.EditVideoFragment
import com.lorrovio.prod.android.fragments.ShareFragment
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Edit video, opened from the share screen of a library video: thumbnail, call-to-action, labels, download, delete, play. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["retrofit2"])
class EditVideoActionsTest {
    companion object {
        /**
         * One server for all tests of the class, so data added by an earlier test can still be
         * there.
         */
        @BeforeClass @JvmStatic fun start() = Stand.start()
        @AfterClass @JvmStatic fun stop() = Stand.stop()
    }

    /**
     * Videos are added to and counted in this account's library.
     */
    private val user = "demo@example.com"

    // With native graphics the loading dots animate without end: frames run only as the clock moves on.
    @Before fun setUp() { ShadowChoreographer.setPaused(true); signIn() }

    /**
     * Checking the share screen's currentVideo against the new id makes sure every later server
     * lookup by id concerns the video being edited.
     */
    private fun editScreen(name: String): Triple<MainActivity, String, View> {
        val id = Stand.server.addVideo(user, name)
        val (home, share) = libraryShareScreen(name)
        assertEquals(id, field<Video>(share, "currentVideo").id)
        home.findViewById<View>(R.id.editButton).performClick()
        waitUntil("edit") { home.fragment<EditVideoFragment>()?.view?.isShown == true }
        return Triple(home, id, home.fragment<EditVideoFragment>()!!.requireView())
    }

    /**
     * Waiting for the old edit screen to close first means the fragment found after the click is
     * the newly opened one, not the closing one.
     */
    private fun reopenEdit(home: MainActivity): View {
        waitUntil("edit closed") { home.fragment<EditVideoFragment>()?.view?.isShown != true }
        home.findViewById<View>(R.id.editButton).performClick()
        waitUntil("edit") { home.fragment<EditVideoFragment>()?.view?.isShown == true }
        return home.fragment<EditVideoFragment>()!!.requireView()
    }

    private fun tap(root: View, text: String) {
        // Held outside the lambda so the view found during the wait can be clicked after it.
        var v: View? = null
        waitUntil("\"$text\"") { v = shownWithText(root, text); v != null }
        v!!.performClick()
    }

    /**
     * A 64 by 48 solid red image encoded by ImageIO stands as the camera's photo.
     */
    private fun jpeg(): ByteArray {
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { color = Color(0xE5, 0x39, 0x35); fillRect(0, 0, 64, 48); dispose() }
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    @Test
    fun thumbnailFromTheCameraAndTheCallToActionReachTheServer() {
        val (home, id, form) = editScreen("Product demo")
        val share = home.fragment<ShareFragment>()!!

        // Thumbnail: the camera writes the picture where the app asked, the edit screen saves it.
        form.findViewById<View>(R.id.editThumbnailButton).performClick()
        // The thumbnail choice is picked by its camera option's text in the chooser dialog.
        tap(home.window.decorView, home.getString(R.string.edit_video_edit_thumbnail_rationale_camera_text))
        // Pops the activity Home started for a result, so it must be read right after the tap.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(2346, request.requestCode)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // The output location is handed to the camera as a content Uri rather than a file path.
        assertTrue(request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.toString().startsWith("content://"))
        // The camera app writes its picture to the file behind that content Uri.
        field<java.io.File>(home, "currentPhotoFile").writeBytes(jpeg())
        // RESULT_OK with no data is how a camera that wrote to EXTRA_OUTPUT answers; the app then
        // reads currentPhotoFile.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null)
        // The chooser must close before Save, or the save tap could land while the dialog still
        // covers the form.
        waitUntil("the choice closed") { shownWithText(home.window.decorView, home.getString(R.string.edit_video_edit_thumbnail_rationale_camera_text)) == null }
        tap(form.findViewById(R.id.saveButton))
        waitUntil("the thumbnail on the server") { Stand.server.thumbnailBytes(id) != null }
        val stored = Stand.server.thumbnailBytes(id)!!
        // The first two stored bytes are the JPEG start-of-image marker, so what arrived is a
        // JPEG.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), stored.copyOf(2))

        // Call-to-action: switched on, saved only once its link is a link.
        var edit = reopenEdit(home)
        // The toggle switches the call-to-action on, showing the title and link fields.
        edit.findViewById<View>(R.id.toggle).performClick()
        edit.findViewById<EditText>(R.id.titleEdit).setText("Book a call")
        edit.findViewById<EditText>(R.id.linkEdit).setText("not a link")
        tap(edit.findViewById(R.id.saveButton))
        settle()
        // An invalid link blocks the save, so after letting the app run the server still holds no
        // call-to-action.
        assertNull(Stand.server.cta(id))
        edit.findViewById<EditText>(R.id.linkEdit).setText("https://example.com/book")
        tap(edit.findViewById(R.id.saveButton))
        waitUntil("the call-to-action on the server") { Stand.server.cta(id) != null }
        // The server keeps the call-to-action as title then link.
        assertEquals(listOf("Book a call", "https://example.com/book"), Stand.server.cta(id)!!.toList())
        // The open share screen picks up the saved call-to-action too, not only the server.
        waitUntil("the share screen's call-to-action") { field<CTAObject?>(share, "currentCTAObject")?.link == "https://example.com/book" }

        // Changed: the change is confirmed first.
        edit = reopenEdit(home)
        // Reopening preloads the saved link, which makes the next save a change.
        assertEquals("https://example.com/book", edit.findViewById<EditText>(R.id.linkEdit).text.toString())
        edit.findViewById<EditText>(R.id.linkEdit).setText("https://example.com/meet")
        tap(edit.findViewById(R.id.saveButton))
        waitUntil("the confirmation") { home.findViewById<View>(R.id.confirmationButton)?.isShown == true }
        // Until the confirmation is tapped the server keeps the old link.
        assertEquals("https://example.com/book", Stand.server.cta(id)!![1])
        tap(home.findViewById(R.id.confirmationButton))
        waitUntil("the updated call-to-action") { Stand.server.cta(id)?.get(1) == "https://example.com/meet" }
        waitUntil("the share screen's call-to-action") { field<CTAObject?>(share, "currentCTAObject")?.link == "https://example.com/meet" }

        // Switched off: confirmed, then saved, the server drops it.
        edit = reopenEdit(home)
        // Switching an existing call-to-action off asks first; after confirming, the editor fields
        // hide and Save deletes it on the server.
        edit.findViewById<View>(R.id.toggle).performClick()
        waitUntil("the confirmation") { home.findViewById<View>(R.id.confirmationButton)?.isShown == true }
        tap(home.findViewById(R.id.confirmationButton))
        waitUntil("the editor off") { edit.findViewById<View>(R.id.informationLayout).visibility != View.VISIBLE }
        tap(edit.findViewById(R.id.saveButton))
        waitUntil("the call-to-action gone") { Stand.server.cta(id) == null }
    }

    @Test
    fun labelsDownloadAndDeleteFromTheEditScreen() {
        val (home, id, form) = editScreen("Old pitch")

        // Labels open FoldersActivity with the video's server id as extra.
        form.findViewById<View>(R.id.addEditLabelsButton).performClick()
        val labels = shadowOf(home).nextStartedActivity
        assertEquals(FoldersActivity::class.java.name, labels.component!!.className)
        assertEquals(id, labels.getStringExtra("videoId"))

        tap(form.findViewById(R.id.editVideoBottomBarDownload))
        val downloads = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitUntil("the download") { downloads.requestCount == 1 }
        // DownloadManager ids are not known here, so the first id up to 100 with a request is
        // taken; the count check above ensures there is exactly one.
        val download = shadowOf((0L..100L).firstNotNullOf { downloads.getRequest(it) })
        assertTrue(download.uri.toString().endsWith("/${id}_H264Main.mp4"))
        // The saved file is named after the video's title with .mp4.
        assertEquals("Old pitch.mp4", download.destination.lastPathSegment)

        tap(form.findViewById(R.id.editVideoBottomBarDelete))
        // Delete needs its confirmation button, found by its text on the whole window.
        tap(home.window.decorView, home.getString(R.string.share_confirmation_button_delete))
        waitUntil("the video gone from the server") { id !in Stand.server.videoIds(user) }
        waitUntil("Success!") { shownWithText(home.window.decorView, "Success!") != null }
        // Returning to the library comes last and takes a longer wait than the other steps.
        waitUntil("back to the library", 10_000) { BaseController.navigationState == ENavigationState.Videos }
    }

    @Test
    fun playFromEditReturnsToASingleEditScreen() {
        val (home, id, form) = editScreen("Walkthrough")
        // Tapping the thumbnail plays the video in QuickPreviewActivity, passed by id.
        form.findViewById<View>(R.id.thumbnailImage).performClick()
        val play = shadowOf(home).nextStartedActivity
        assertEquals(QuickPreviewActivity::class.java.name, play.component!!.className)
        assertEquals(id, play.getStringExtra("id"))

        // Back from the preview, edit shows again, once.
        homeController.pause().resume()
        // Pausing and resuming Home stands in for coming back from the preview.
        waitUntil("edit again") { home.fragment<EditVideoFragment>()?.view?.isShown == true }
        settle()
        // Resuming must not add a second edit fragment over the one already there.
        assertEquals(1, home.supportFragmentManager.fragments.filterIsInstance<EditVideoFragment>().size)
    }
}
