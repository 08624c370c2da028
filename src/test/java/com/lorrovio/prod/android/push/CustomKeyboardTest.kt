/*
 * Drives the CustomKeyboard input method service under Robolectric, bound to a plain EditText, so
 * any text the keyboard commits lands in that field where the test can read it. Each test gets a
 * fresh service and input view from attach, then acts through the view binding: folder rows, the
 * copy button, the top bar and the splash screens. It checks the adapter, view visibility, the
 * field's text, or the next activity the application was asked to start. Work posted to the main
 * looper only runs when the test idles it, and PushTestSupport.waitFor polls for results that
 * arrive asynchronously.
 */
package com.lorrovio.prod.android.push

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.tapAsUser
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.adapters.VideoAdapter
import com.lorrovio.prod.android.base.getVideoUrl
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.keyboard.CustomKeyboard
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.managers.FolderManager
import com.lorrovio.prod.android.managers.FolderManagerState
import com.lorrovio.prod.android.views.CustomFolderDropDown
import com.lorrovio.prod.android.views.CustomFolderDropDownState
import com.lorrovio.prod.android.views.CustomFolderDropDownStateObject
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The keyboard lists the account's videos, filters them by folder, inserts a link and opens the app to record. */
@RunWith(RobolectricTestRunner::class)
class CustomKeyboardTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = PushTestSupport.startServer()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var keyboard: CustomKeyboard
    private lateinit var view: View
    /**
     * Built lazily on first use in attach; every test reads the committed text back from this
     * field.
     */
    private val editor by lazy { EditText(context) }

    /** The IME created by the system and attached to the focused field of some app. */
    @Before
    fun attach() {
        // create() runs the service's onCreate before the input view is requested.
        keyboard = Robolectric.buildService(CustomKeyboard::class.java).create().get()
        view = keyboard.onCreateInputView()!!
        val info = EditorInfo()
        val connection = editor.onCreateInputConnection(info)
        // The private connection field is set before onStartInput, so that when the keyboard
        // starts it already sees the editor's connection as its current one.
        ReflectionHelpers.setField(keyboard, "mStartedInputConnection", connection)
        keyboard.onStartInput(info, false)
        keyboard.onStartInputView(info, false)
    }

    /**
     * Re-reads the binding on each access; the !! fails if the input view was never created.
     */
    private val list get() = keyboard.binding!!.recyclerView

    /**
     * Idling first applies pending adapter updates; the exact 1080x1600 measure and layout then
     * make the RecyclerView create its child rows, without which getChildAt(0) returns null.
     */
    private fun layOut() {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1600)
    }

    private fun tapFolder(name: String) {
        val folders = view.findViewById<ViewGroup>(R.id.customFolderDropdownListLayout)
        // Waits until the list holds more than one row, so the folders have arrived beyond a
        // single entry.
        PushTestSupport.waitFor("the folder list") { folders.childCount > 1 }
        (0 until folders.childCount).map { folders.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.customFolderDropdownItemTitle).text == name }.performClick()
    }

    @Test
    fun listsTheVideosFiltersByFolderAndInsertsTheDefaultMessageWithALink() {
        PushTestSupport.signIn()
        CompoundAccount.account!!.keyboardDefaultMessage = "Take a look:"
        CompoundAccount.account!!.defaultTextMessageEnabled = true
        // A window being shown is what makes the keyboard load; the account holds exactly one
        // video, in the Customers folder.
        keyboard.onWindowShown()
        PushTestSupport.waitFor("the account's videos") { list.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, keyboard.binding!!.content.visibility)

        tapFolder("Mobile")
        // Waits on the no-results flag instead of an item count of 0, because 0 is also the count
        // before the folder's results arrive.
        PushTestSupport.waitFor("the Mobile folder's videos") { keyboard.binding!!.showNoResults == true }
        assertEquals(0, list.adapter!!.itemCount)
        tapFolder("Customers")
        PushTestSupport.waitFor("the Customers folder's videos") { list.adapter!!.itemCount == 1 }

        layOut()
        list.getChildAt(0).findViewById<View>(R.id.copyButton).performClick()
        val link = (list.adapter as VideoAdapter).tappedVideo!!.getVideoUrl()
        assertTrue(link.isNotEmpty())
        // The message and the link are joined by a newline: "Take a look:" plus link L gives "Take
        // a look:\nL".
        assertEquals("Take a look:\n$link", editor.text.toString())
        // The cursor stands after the inserted message, where the user goes on typing.
        assertEquals(editor.text.length, editor.selectionEnd)
    }

    @Test
    fun theFolderDropdownHearsEachFolderUpdateOnceAndNoneOnceItLeavesTheWindow() {
        PushTestSupport.signIn()
        // The view is put in an activity's window so that it is attached, which the detach step at
        // the end of the test relies on.
        val window = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().apply { setContentView(view) }
        val dropdown = view.findViewById<CustomFolderDropDown>(R.id.keyboardDropdown)
        val updates = AtomicInteger()
        val counter = object : BaseObserver<CustomFolderDropDownStateObject>() {
            // Counts only Updated states and ignores every other state the dropdown emits.
            override fun onNext(next: CustomFolderDropDownStateObject) { if (next.state == CustomFolderDropDownState.Updated) updates.incrementAndGet() }
        }
        // Loaded twice, as a second sign-in in the keyboard loads it again.
        dropdown.load(window, counter)
        dropdown.load(window, counter)
        PushTestSupport.waitFor("the folder list") { updates.get() > 0 }
        // Both loads' answers are in once no further update comes for a second.
        var seen: Int
        // Samples the count, waits a second with the looper idled, and repeats until a full second
        // passes without a new update.
        do {
            seen = updates.get()
            Thread.sleep(1000)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        } while (seen != updates.get())

        // Resets the count, so that exactly one update is expected despite the two load calls
        // above.
        updates.set(0)
        FolderManager.stateManager!!.subject().onNext(FolderManagerState.Updated)
        assertEquals(1, updates.get())
        (view.parent as ViewGroup).removeView(view)
        FolderManager.stateManager!!.subject().onNext(FolderManagerState.Updated)
        // Once the view is out of the window, a second folder update leaves the count at 1.
        assertEquals(1, updates.get())
    }

    @Test
    fun signedOutKeyboardShowsTheLoginSplash() {
        // Signed out, showing the window brings up the login splash, and its button starts
        // MainActivity.
        PushTestSupport.signOut()
        keyboard.onWindowShown()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, keyboard.binding!!.loginSplashContent.visibility)
        keyboard.binding!!.loginSplashButton.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(keyboard.application).nextStartedActivity.component!!.className)
    }

    @Test
    fun theTopBannerOpensTheApp() {
        // The keyboard's view in a window of its own, as the input method's window holds it.
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(view)
        // Idled so that the attach work posted to the looper runs before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        tapAsUser(keyboard.binding!!.topbar.findViewById(R.id.standard))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(keyboard.application).nextStartedActivity.component!!.className)
    }

    @Test
    fun recordOpensTheAppAndCanAlwaysDoSo() {
        val record = keyboard.binding!!.topbar.findViewById<View>(R.id.recordButtonLayout)
        record.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // On the first tap the record button shows the camera splash with "always" unchecked, and
        // no activity is started yet.
        assertEquals(View.VISIBLE, keyboard.binding!!.cameraSplashContent.visibility)
        assertFalse(keyboard.binding!!.cameraSplashCheckbox.isChecked)

        keyboard.binding!!.cameraSplashCheckbox.isChecked = true
        keyboard.binding!!.cameraSplashButton.performClick()
        val opened = shadowOf(keyboard.application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // not from an activity.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Once "always record in the app" is saved, the record tab goes straight to the app.
        record.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(keyboard.application).nextStartedActivity.component!!.className)
    }
}
