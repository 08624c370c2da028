/*
 * Tests quick send from a library video's share screen under Robolectric against the Stand test
 * server. DeviceContacts serves two fixed address-book rows under the contacts authority, and
 * setUp registers it and grants the contacts permission, so typed text can offer device contacts
 * without a prompt. The tests fill recipient chips from suggestions, the contact manager and typed
 * addresses, check the preview URL and the e-mail the server records, and confirm that closing a
 * draft asks before losing it. Each test that sends waits for quick send to close itself, so its
 * delayed step cannot reach a later test.
 */
package com.lorrovio.prod.android.share

import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import com.lorrovio.labs.api.Video
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.fragments.QuickSendFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device's address book: e-mail rows as ContactsContract serves them. */
class DeviceContacts : ContentProvider() {
    /**
     * Reports the provider as ready, so Robolectric can register it.
     */
    override fun onCreate() = true
    /**
     * Every query gets the same two rows: uri, projection, selection and sort are ignored, so any
     * filtering of what is shown happens in the app.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Email._ID, ContactsContract.CommonDataKinds.Email.ADDRESS,
            ContactsContract.CommonDataKinds.Email.DISPLAY_NAME_PRIMARY)).apply {
            addRow(arrayOf(1, "jo@device.example", "Jo Device"))
            addRow(arrayOf(2, "sam@device.example", "Sam Phone"))
        }
    override fun getType(uri: Uri): String? = null
    /**
     * Writes do nothing: insert returns null and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** Quick send from the share screen: suggestions, the contact manager, recipient chips, preview and send. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["retrofit2"])
class QuickSendContactsTest {
    companion object {
        /**
         * The Stand server runs once for the whole class.
         */
        @BeforeClass @JvmStatic fun start() = Stand.start()
        @AfterClass @JvmStatic fun stop() = Stand.stop()
    }

    /**
     * The signed-in account, whose e-mail is marked verified before each test.
     */
    private val user = "demo@example.com"

    @Before fun setUp() {
        signIn()
        Stand.server.setEmailVerified(user, user, true)
        // Registered under ContactsContract.AUTHORITY, the provider receives the app's
        // address-book queries.
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        // Granting READ_CONTACTS up front keeps a permission request from interrupting the
        // suggestions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    /** Taps the row (the nearest clickable parent) showing [text] under [root]. */
    private fun tapRow(root: View, text: String) {
        var row: View? = null
        waitUntil("the row \"$text\"") { row = shownWithText(root, text); row != null }
        // The text usually sits in a child of the row, so parents are climbed until one has a
        // click listener; the text must sit inside such a row.
        while (!row!!.hasOnClickListeners()) row = row!!.parent as View
        row!!.performClick()
    }

    /**
     * Returns Home, the share screen's current video and the open quick-send fragment, so tests
     * can compare what is sent with that video.
     */
    private fun quickSend(): Triple<MainActivity, Video, QuickSendFragment> {
        val (home, share) = libraryShareScreen("Welcome video")
        tap(home.findViewById(R.id.lorrovioButtonLayout))
        waitUntil("quick send") { home.fragment<QuickSendFragment>()?.view?.isShown == true }
        return Triple(home, field(share, "currentVideo"), home.fragment<QuickSendFragment>()!!)
    }

    /**
     * Once sent, the app shows "Email Sent!" for two seconds (a timer off the main thread), then closes quick send and
     * goes back. The test waits for that, so the app's late step cannot land in a later test's screen.
     */
    private fun quickSendClosesItself(home: MainActivity) =
        waitUntil("quick send to close", 10_000) { home.fragment<QuickSendFragment>() == null }

    @Test
    fun closingADraftLosesItOnlyOnDiscard() {
        val (home, _, quickSend) = quickSend()
        val form = quickSend.requireView()
        val screen = home.window.decorView
        form.findViewById<EditText>(R.id.fragment_quick_send_subject_edit_text).setText("Our call")
        tap(form.findViewById(R.id.closeButton))
        waitUntil("the discard question") { shownWithText(screen, "Keep editing") != null }
        // Keep editing must leave the same fragment instance with the typed subject intact.
        tap(shownWithText(screen, "Keep editing")!!)
        waitUntil("the question gone") { shownWithText(screen, "Keep editing") == null }
        assertSame(quickSend, home.fragment<QuickSendFragment>())
        assertEquals("Our call", form.findViewById<EditText>(R.id.fragment_quick_send_subject_edit_text).text.toString())

        tap(form.findViewById(R.id.closeButton))
        waitUntil("the discard question") { shownWithText(screen, "Discard") != null }
        tap(shownWithText(screen, "Discard")!!)
        // Discard closes quick send, with the same long wait the app's own close needs.
        waitUntil("quick send to close", 10_000) { home.fragment<QuickSendFragment>() == null }
    }

    /**
     * A chip shows its contact's address, or the list's name when it holds a list.
     */
    private fun chips(q: QuickSendFragment) = q.contactRecipientList.map { it.getContact()?.email ?: it.getList()?.name }

    @Test
    fun suggestionsAndTheContactManagerFillTheRecipientsTheServerSendsTo() {
        val (home, video, quickSend) = quickSend()
        val form = quickSend.requireView()
        val recipient = form.findViewById<EditText>(R.id.fragment_quick_send_recipient_edit_text)

        // Typing suggests the device's contacts.
        recipient.setText("jo")
        val suggestions = form.findViewById<View>(R.id.suggestions_layout)
        waitUntil("the suggestions") { suggestions.isShown && shownWithText(suggestions, "Jo Device") != null }
        tapRow(suggestions, "Jo Device")
        // The chip holds the device contact's address, not its display name.
        waitUntil("the device contact's chip") { chips(quickSend) == listOf("jo@device.example") }

        // "+" opens the contact manager: the account's contacts, then its lists.
        tap(form.findViewById(R.id.fragmentQuickSendRecipientAddButton))
        val manager = form.findViewById<View>(R.id.contactManagementParent)
        waitUntil("the contact manager") { manager.isShown }
        // The account's contacts come from the server, and the test expects one named Ada.
        tapRow(manager, "Ada")
        waitUntil("the contact's chip") { chips(quickSend).contains("ada@example.com") }
        tap(manager.findViewById(R.id.tabBarButtonLists))
        tapRow(manager, "Prospects")
        // Chips stay in the order they were added: device contact, account contact, then the list.
        waitUntil("the list's chip") { chips(quickSend) == listOf("jo@device.example", "ada@example.com", "Prospects") }
        tap(form.findViewById(R.id.fragmentQuickSendRecipientAddButton))

        form.findViewById<EditText>(R.id.fragment_quick_send_subject_edit_text).setText("Hello")
        waitUntil("Send") { form.findViewById<View>(R.id.sendButton).isShown }
        // Before the preview, only the form's Send button is shown.
        assertFalse("no Send of the preview before it", form.findViewById<View>(R.id.previewAndSendSendButton).isShown)
        tap(form.findViewById(R.id.sendButton))
        val preview = form.findViewById<WebView>(R.id.previewAndSendWebView)
        // The preview counts as loaded once the WebView has been asked for a URL.
        waitUntil("the preview") { shadowOf(preview).lastLoadedUrl != null }
        val url = Uri.parse(shadowOf(preview).lastLoadedUrl)
        // Scheme, authority and path must match the server's preview page; the query parameters
        // are checked one by one.
        assertEquals(Stand.server.url() + "/mobileModern/sendPreview.php", url.scheme + "://" + url.authority + url.path)
        assertEquals(video.id, url.getQueryParameter("videoId"))
        assertTrue(url.getQueryParameter("api_key")!!.isNotEmpty())
        assertTrue(url.getQueryParameter("templateId")!!.isNotEmpty())

        tap(form.findViewById(R.id.previewAndSendSendButton))
        // The last e-mail for this video is taken, since earlier tests may have sent for it too.
        waitUntil("the sent e-mail") { Stand.server.sentEmails().any { it.videoId() == video.id } }
        val sent = Stand.server.sentEmails().last { it.videoId() == video.id }
        // The Prospects list reaches the server expanded to its members, next to the two direct
        // recipients; the list itself counts once among the list ids.
        assertEquals(setOf("jo@device.example", "ada@example.com", "alan@example.com", "grace@example.com"), sent.recipients().toSet())
        assertEquals(1, sent.listIds().size)
        assertEquals("Hello", sent.subject())
        quickSendClosesItself(home)
    }

    @Test
    fun recipientChipsTakeValidAddressesOnlyOnce() {
        val (_, _, quickSend) = quickSend()
        val recipient = quickSend.requireView().findViewById<EditText>(R.id.fragment_quick_send_recipient_edit_text)
        // Each entry is confirmed with the Done action, then the app gets time to turn it into
        // chips.
        fun enter(text: String) { recipient.setText(text); recipient.onEditorAction(EditorInfo.IME_ACTION_DONE); settle(800) }

        enter("not-an-address")
        // An invalid address makes no chip and stays in the field for correction.
        assertEquals(emptyList<String>(), chips(quickSend))
        assertEquals("not-an-address", recipient.text.toString())
        enter("pat@example.com")
        assertEquals(listOf("pat@example.com"), chips(quickSend))
        // Entering an address already present adds no second chip, as the final count of 3 shows.
        enter("pat@example.com")
        // Two addresses separated by a space become two chips.
        enter("lee@example.com kim@example.com")
        assertEquals(setOf("pat@example.com", "lee@example.com", "kim@example.com"), chips(quickSend).toSet())
        assertEquals(3, chips(quickSend).size)
    }
}
