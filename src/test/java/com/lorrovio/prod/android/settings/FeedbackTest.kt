/*
 * Checks the feedback dialog two ways. First it is opened from the Settings menu, where an empty
 * text and a 251-character text are both refused and the form is cancelled. Then it is opened
 * directly through MainActivity.showFeedbackForm with mockSend set, and a 250-character text with
 * a star rating goes through to the confirmation panel. Both tests use form to wait for a laid-out
 * dialog and showing to tell the entry panel from the confirmation panel. Each ends by waiting
 * until no DialogFragment is left in the fragment manager.
 */
package com.lorrovio.prod.android.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.fragments.DialogFragment
import com.lorrovio.prod.android.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Settings → Feedback: the form with its 250-character limit. A sent form goes to a fixed
 * chat webhook with no LOCAL switch, so no form here is sent for real: the one from Settings is
 * checked and cancelled, and a form is sent only with the code's own mock switch.
 */
class FeedbackTest : SettingsTestBase() {

    /**
     * Waits for the edit text itself to be shown, not just for the fragment to exist, since a
     * fragment can be attached before its view is laid out. The `!!` relies on that wait having
     * seen a view.
     */
    private fun form(main: MainActivity): View {
        val dialog = SettingsTestSupport.shown<DialogFragment>(main)
        StartDriver.waitUntil("the feedback form") { dialog.view?.findViewById<View>(R.id.editText)?.isShown == true }
        return dialog.view!!
    }

    /**
     * Visibilities in the order content, confirmation. [VISIBLE, GONE] means the form is still
     * open for input, and [GONE, VISIBLE] means it was sent.
     */
    private fun showing(form: View) =
        listOf(form.findViewById<View>(R.id.content).visibility, form.findViewById<View>(R.id.confirmation).visibility)

    @Test
    fun theFormFromSettingsTakesNoEmptyOrOverlongText() {
        val (main, settings) = SettingsTestSupport.openSettings()
        SettingsTestSupport.tap(settings.view, R.id.menuItemFeedback)
        val form = form(main)
        assertEquals("Send feedback", form.findViewById<TextView>(R.id.title).text.toString())
        // This opening passes no star rating, so the star row stays hidden, unlike the direct call
        // below with showStarRating = true.
        assertEquals(View.GONE, form.findViewById<View>(R.id.starLayout).visibility)
        val counter = form.findViewById<TextView>(R.id.charLength)
        assertEquals("0/250", counter.text.toString())

        // Empty, and 251 characters: the send button does nothing and the form stays.
        SettingsTestSupport.tap(form, R.id.sendButton)
        assertEquals(listOf(View.VISIBLE, View.GONE), showing(form))
        form.findViewById<EditText>(R.id.editText).setText("x".repeat(251))
        // The counter does not clamp at the limit: 251 characters read "251/250", and the send
        // button refuses them.
        assertEquals("251/250", counter.text.toString())
        SettingsTestSupport.tap(form, R.id.sendButton)
        assertEquals(listOf(View.VISIBLE, View.GONE), showing(form))

        SettingsTestSupport.tap(form, R.id.cancelButton)
        StartDriver.waitUntil("the form to close") { main.supportFragmentManager.fragments.none { it is DialogFragment } }
    }

    @Test
    fun aFormOfAtMost250CharactersWithStarsIsSentAndConfirmed() {
        val (main, _) = SettingsTestSupport.openSettings()
        // The list is shared across tests, so it is cleared here so that only requests made while
        // sending this form count in the emptiness check below.
        SettingsTestSupport.outsideRequests.clear()
        var completed = false
        // mockSend keeps the form from posting anywhere. The observer's onComplete is the only way
        // `completed` becomes true, so it proves the send path ran to its end.
        main.showFeedbackForm("Rate the app", "Tell us more", showStarRating = true, mockSend = true,
            observer = object : BaseObserver<Boolean>() { override fun onComplete() { completed = true } })
        val form = form(main)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.starLayout).visibility)
        SettingsTestSupport.tap(form, R.id.star4)
        form.findViewById<EditText>(R.id.editText).setText("y".repeat(250))
        // 250 is the largest length the form accepts, which checks that the limit is inclusive.
        assertEquals("250/250", form.findViewById<TextView>(R.id.charLength).text.toString())
        SettingsTestSupport.tap(form, R.id.sendButton)

        assertEquals(listOf(View.GONE, View.VISIBLE), showing(form))
        assertTrue(completed)
        // No request reached a host other than the local ones, so the mock send made no outside
        // call.
        assertTrue(SettingsTestSupport.outsideRequests.isEmpty())
        SettingsTestSupport.tap(form, R.id.confirmationOkButton)
        StartDriver.waitUntil("the form to close") { main.supportFragmentManager.fragments.none { it is DialogFragment } }
    }
}
