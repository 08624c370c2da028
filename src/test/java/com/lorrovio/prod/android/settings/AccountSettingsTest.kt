/*
 * Walks Settings → Account for a signed-in user against the local server. openSettings returns the
 * main activity and the settings fragment. tap clicks a view by id, and shown returns the
 * displayed fragment of a given type. The first test checks the profile fields, the purchase
 * launch and the help-desk hand-off. The second drives Delete account through its rationale,
 * confirmation and success phases and checks that the server sees a deletion request only for the
 * account's own address.
 */
package com.lorrovio.prod.android.settings

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.databinding.DeleteAccountFragmentBinding
import com.lorrovio.prod.android.fragments.settings.AccountFragment
import com.lorrovio.prod.android.fragments.settings.DeleteAccountFragment
import com.lorrovio.prod.android.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Settings → Account and Delete account, against the stand-in. */
class AccountSettingsTest : SettingsTestBase() {

    @Test
    fun accountShowsTheSignedInUserAndItsButtonsReachPurchaseAndHelpDesk() {
        val (main, settings) = SettingsTestSupport.openSettings()
        SettingsTestSupport.outsideRequests.clear()
        SettingsTestSupport.tap(settings.view, R.id.menuItemAccount)
        val account = SettingsTestSupport.shown<AccountFragment>(main)
        val view = account.view!!

        // Name and e-mail come from the account the server described at sign-in.
        StartDriver.waitUntil("the account's name") { view.findViewById<TextView>(R.id.usernameText).text.toString() == "Dana Demo" }
        assertEquals("demo@example.com", view.findViewById<TextView>(R.id.emailText).text.toString())

        // The subscription name is the api host's name for the account's plan: an unpaid account's trial.
        StartDriver.waitUntil("the subscription name") { view.findViewById<TextView>(R.id.subscriptionTypeText).text.toString() == "Free trial" }

        // Buy now opens the stand-in's purchase page for a result.
        SettingsTestSupport.tap(view, R.id.buyNowButton)
        // Buy now launches the purchase page for a result, so the launch is read from the record
        // of starts-for-result, and its URL is the server address plus the form path.
        val purchase = shadowOf(main).nextStartedActivityForResult
        assertEquals(5372, purchase.requestCode)
        assertEquals(Intent.ACTION_VIEW, purchase.intent.action)
        assertEquals(server.url() + "/app/modules/users/purchase_form.php", purchase.intent.dataString)

        // Contact us hands the help desk its help centre with the three engines.
        ShadowLog.clear()
        SettingsTestSupport.tap(view, R.id.footer)
        assertTrue(ShadowLog.getLogsForTag("Zendesk").any { it.msg == "help center requested with 3 engine(s), 1 section(s)" })
    }

    @Test
    fun deleteAccountAsksForTheUsersOwnEmailBeforeTheServerIsAsked() {
        val (main, settings) = SettingsTestSupport.openSettings()
        SettingsTestSupport.tap(settings.view, R.id.menuItemAccount)
        val account = SettingsTestSupport.shown<AccountFragment>(main)
        SettingsTestSupport.tap(account.view, R.id.delete_account_btn)
        val delete = SettingsTestSupport.shown<DeleteAccountFragment>(main)
        val binding = DataBindingUtil.getBinding<DeleteAccountFragmentBinding>(delete.view!!)!!
        // The page starts on its rationale, and the wait covers the binding being filled in after
        // the fragment attaches.
        StartDriver.waitUntil("the rationale") { binding.isShowingRationale == true }
        // One phase shows at a time.
        val phases = listOf(R.id.continueButton, R.id.confirmation_submit_button, R.id.success_done_button)
        // isShown is true only when a view and all its ancestors are visible, so each phase leaves
        // exactly one of the three buttons shown.
        fun shownPhases() = phases.map { delete.view!!.findViewById<View>(it).isShown }
        assertEquals(listOf(true, false, false), shownPhases())

        SettingsTestSupport.tap(delete.view, R.id.continueButton)
        assertEquals(true, binding.isShowingConfirmation)
        assertEquals(listOf(false, true, false), shownPhases())
        val email = delete.view!!.findViewById<EditText>(R.id.confirmation_edit_text)

        // Another valid address, and text that is no address, are refused.
        for (wrong in listOf("someone@example.com", "demo")) {
            email.setText(wrong)
            SettingsTestSupport.tap(delete.view, R.id.confirmation_submit_button)
            assertEquals("Oops!", shadowOf(ShadowDialog.getLatestDialog()).title)
            ShadowDialog.getLatestDialog().dismiss()
            assertEquals(true, binding.isShowingConfirmation)
            assertFalse(server.isDeletionRequested("demo@example.com"))
            // Resetting the dialog record makes the next getLatestDialog return the new dialog,
            // not the one just dismissed.
            ShadowDialog.reset()
        }

        email.setText("demo@example.com")
        SettingsTestSupport.tap(delete.view, R.id.confirmation_submit_button)
        // The matching address reaches the server, and the success phase shows only after the
        // reply arrives.
        StartDriver.waitUntil("the request to succeed") { binding.isShowingSuccess == true }
        assertTrue(server.isDeletionRequested("demo@example.com"))

        // Done closes the child and leaves the account page.
        SettingsTestSupport.tap(delete.view, R.id.success_done_button)
        // Done removes the delete fragment; the wait passes once no DeleteAccountFragment is left
        // in the manager.
        StartDriver.waitUntil("the delete page to close") { main.supportFragmentManager.fragments.none { it is DeleteAccountFragment } }
    }
}
