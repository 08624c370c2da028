/*
 * Drives two flows from the share screen of a freshly uploaded video, through Home's activity and
 * the server Stand starts for the class. In quick send, the recipient, subject, message and a
 * non-default template are filled in, previewed and sent. In the edit form, the saved title must
 * reach both the server and the library list. Each test gets its screen from
 * shareScreenWithUpload, reads the video from the share fragment's private currentVideo field, and
 * checks the server's records against that video's id. setUp signs in again for every test and
 * marks the account's sending address verified, because an unverified address gets a pop-up in
 * place of quick send.
 */
package com.lorrovio.prod.android.share

import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Video
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.fragments.EditVideoFragment
import com.lorrovio.prod.android.fragments.QuickSendFragment
import com.lorrovio.prod.android.fragments.TemplatesFragment
import com.lorrovio.prod.android.managers.TemplateManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Quick send and edit, each from the share screen of a video just picked and uploaded from Home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["retrofit2"])
class QuickSendEditTest {
    /**
     * One server serves the whole class: it starts before the first test and stops after the last,
     * while signIn in setUp resets the app's process-wide state for each test.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = Stand.start()
        @AfterClass @JvmStatic fun stop() = Stand.stop()
    }

    @Before fun setUp() { signIn(); Stand.server.setEmailVerified("demo@example.com", "demo@example.com", true) }

    @Test
    fun quickSendDeliversTheVideoToTheTypedRecipientWithTheChosenTemplate() {
        val (home, share, _) = shareScreenWithUpload()
        val video = field<Video>(share, "currentVideo")
        tap(home.findViewById(R.id.lorrovioButtonLayout))
        waitUntil("quick send") { home.fragment<QuickSendFragment>()?.view != null }
        val quickSend = home.fragment<QuickSendFragment>()!!

        val form = quickSend.requireView()
        val recipient = form.findViewById<EditText>(R.id.fragment_quick_send_recipient_edit_text)
        recipient.setText("pat@example.com")
        // Sends the keyboard's Done action on the recipient field, as a user finishing the address
        // would.
        recipient.onEditorAction(EditorInfo.IME_ACTION_DONE)
        form.findViewById<EditText>(R.id.fragment_quick_send_subject_edit_text).setText("Our call")
        form.findViewById<EditText>(R.id.fragment_quick_send_message_edit_text).setText("Have a look")
        // The list must hold more than one template so that a non-default one exists; first then
        // picks the first template whose isDefault is not 1.
        waitUntil("templates") { TemplateManager.templates.size > 1 }
        val template = TemplateManager.templates.first { it.isDefault != 1 }
        field<TemplatesFragment>(quickSend, "templatesFragment").onTemplateTapped(template)

        tap(form.findViewById(R.id.sendButton))
        // Send first shows a preview, and only the preview's own send button posts the e-mail.
        waitUntil("the preview") { form.findViewById<View>(R.id.previewAndSendSendButton).isShown }
        tap(form.findViewById(R.id.previewAndSendSendButton))
        // Matched by video id, so e-mails sent by earlier tests to the same server do not count.
        waitUntil("the sent e-mail") { Stand.server.sentEmails().any { it.videoId == video.id } }
        val sent = Stand.server.sentEmails().first { it.videoId == video.id }
        assertEquals(listOf("pat@example.com"), sent.recipients)
        assertEquals("Our call", sent.subject)
        assertEquals(template.id, sent.templateId)
        // The app closes quick send two seconds after "Email Sent!" (a timer off the main thread): waited for here,
        // so that late step cannot land in a later test's screen.
        waitUntil("quick send to close", 10_000) { home.fragment<QuickSendFragment>() == null }
    }

    @Test
    fun editedTitleReachesTheServerAndTheLibrary() {
        val (home, share, _) = shareScreenWithUpload()
        val video = field<Video>(share, "currentVideo")
        home.findViewById<View>(R.id.editButton).performClick()
        waitUntil("edit") { home.fragment<EditVideoFragment>()?.view != null }

        val form = home.fragment<EditVideoFragment>()!!.requireView()
        form.findViewById<EditText>(R.id.title_edit_text).setText("Quarterly update")
        tap(form.findViewById(R.id.saveButton))
        waitUntil("the new title on the server") { Stand.server.videoName(video.id) == "Quarterly update" }
        // Reads the library through the same Api the app uses, so the check covers what a library
        // listing would return and not only the server's record.
        val library = awaitLooping<Array<Video>> { Api.videos.get(observer = it) }
        assertEquals("Quarterly update", library.first { it.id == video.id }.name)
    }
}
