/*
 * Exercises the Settings pages that need no server account data: keyboard onboarding, e-mail
 * provider, do not disturb, help centre, privacy and the update alert. Each test opens Settings
 * through SettingsTestSupport, taps a row and waits for the matching fragment to show or leave the
 * fragment manager. System state the pages depend on (enabled keyboards, installed packages) is
 * changed through Robolectric shadows between openings. The pages' effects are then read from
 * started intents, toasts, logs or the stored account.
 */
package com.lorrovio.prod.android.settings

import android.content.Intent
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.database.AccountRoom
import com.lorrovio.prod.android.fragments.DialogFragment
import com.lorrovio.prod.android.fragments.email.EmailProviderFragment
import com.lorrovio.prod.android.fragments.settings.DoNotDisturbFragment
import com.lorrovio.prod.android.fragments.settings.KeyboardOnboardingFragment
import com.lorrovio.prod.android.keyboard.CustomKeyboard
import com.lorrovio.prod.android.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The Settings pages that hold no account data of the server: do not disturb, keyboard
 * onboarding, the e-mail provider, help centre, privacy and the app-update
 * alert.
 */
class SettingsPagesTest : SettingsTestBase() {

    /** The row's subtitle as shown (only the keyboard row shows one). */
    private fun subtitle(settings: View?, row: Int) =
        settings!!.findViewById<View>(row).findViewById<TextView>(R.id.subtitle).takeIf { it.isShown }?.text.toString().trim()

    @Test
    fun keyboardOnboardingFollowsWhetherTheAppsKeyboardIsEnabled() {
        val (main, settings) = SettingsTestSupport.openSettings()
        // Before the app's keyboard is enabled, the row's subtitle reads "Disabled".
        assertEquals("Disabled", subtitle(settings.view, R.id.menuItemKeyboard))
        SettingsTestSupport.tap(settings.view, R.id.menuItemKeyboard)
        val onboarding = SettingsTestSupport.shown<KeyboardOnboardingFragment>(main)
        val page1 = onboarding.view!!.findViewById<View>(R.id.page1)
        val page2 = onboarding.view!!.findViewById<View>(R.id.page2)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(page1.visibility, page2.visibility))

        // "Enable" opens the system's keyboard settings; the user enables this app's keyboard there.
        SettingsTestSupport.tap(onboarding.view, R.id.contentEnableKeyboardButton)
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(main).nextStartedActivity.action)
        // The tap cannot enable a keyboard. The test acts for the user by giving the
        // InputMethodManager shadow an enabled list holding this app's CustomKeyboard service.
        val keyboard = InputMethodInfo(main.packageName, CustomKeyboard::class.java.name, "Keyboard", null)
        shadowOf(main.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(keyboard))
        // Pausing and resuming the activity makes the page re-check the enabled keyboards, as on
        // returning from system settings. The 300 ms idle lets the switch from page1 to page2
        // finish.
        StartDriver.mainController.pause().resume()
        StartDriver.idle(300)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(page1.visibility, page2.visibility))
        // The Settings row picks up the change too, through the same resume.
        assertEquals("Enabled", subtitle(settings.view, R.id.menuItemKeyboard))

        SettingsTestSupport.tap(onboarding.view, R.id.keyboardOnboardingCloseButton)
        StartDriver.waitUntil("the onboarding to close") { main.supportFragmentManager.fragments.none { it is KeyboardOnboardingFragment } }
    }

    @Test
    fun theEmailProviderOffersInstalledAppsAndTheChoiceIsKept() {
        val (main, settings) = SettingsTestSupport.openSettings()
        SettingsTestSupport.tap(settings.view, R.id.menuItemEmail)
        // On a fresh device no mail package is installed, which is why the first opening offers
        // only otherButton.
        var page = SettingsTestSupport.shown<EmailProviderFragment>(main)
        // Neither Gmail nor Outlook is installed: only "Other" is offered.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            listOf(R.id.gmailButton, R.id.outlookButton, R.id.otherButton).map { page.view!!.findViewById<View>(it).visibility })
        // Closed before installing packages, so the next opening builds the page anew and
        // re-checks what is installed.
        SettingsTestSupport.tap(page.view, R.id.closeButton)
        StartDriver.waitUntil("the page to close") { main.supportFragmentManager.fragments.none { it is EmailProviderFragment } }

        for (app in listOf("com.google.android.gm", "com.microsoft.office.outlook")) {
            // Registering a PackageInfo with just the package name is enough for the page to treat
            // that app as installed.
            shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = app })
        }
        SettingsTestSupport.tap(settings.view, R.id.menuItemEmail)
        page = SettingsTestSupport.shown<EmailProviderFragment>(main)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE),
            listOf(R.id.gmailButton, R.id.outlookButton).map { page.view!!.findViewById<View>(it).visibility })
        SettingsTestSupport.tap(page.view, R.id.outlookButton)
        SettingsTestSupport.tap(page.view, R.id.saveButton)
        assertEquals("Your changes have been saved!", ShadowToast.getTextOfLatestToast())
        // After choosing outlookButton, the account stores the provider as 1.
        assertEquals(1, AccountRoom.get().defaultEmailProvider)
        StartDriver.waitUntil("the page to close") { main.supportFragmentManager.fragments.none { it is EmailProviderFragment } }

        // Opened again, the saved provider is the one chosen.
        SettingsTestSupport.tap(settings.view, R.id.menuItemEmail)
        page = SettingsTestSupport.shown<EmailProviderFragment>(main)
        // The reopened page reads its selection back from the account, giving the same 1 and
        // showing the check mark on that choice.
        assertEquals(1, page.getCurrentSelection())
        assertEquals(View.VISIBLE, page.view!!.findViewById<View>(R.id.outlook_icon_check).visibility)
    }

    @Test
    fun doNotDisturbHelpCentrePrivacyAndTheUpdateAlert() {
        val (main, settings) = SettingsTestSupport.openSettings()
        SettingsTestSupport.tap(settings.view, R.id.menuItemDND)
        val dnd = SettingsTestSupport.shown<DoNotDisturbFragment>(main)
        SettingsTestSupport.tap(dnd.view, R.id.closeBtn)
        StartDriver.waitUntil("do not disturb to close") { main.supportFragmentManager.fragments.none { it is DoNotDisturbFragment } }
        // Confirms the do-not-disturb page closed back onto Settings before the next rows are
        // tapped.
        assertTrue(settings.view!!.findViewById<View>(R.id.menuItemHelpCenter).isShown)

        // The help centre is the help desk's, with its three engines.
        ShadowLog.clear()
        SettingsTestSupport.tap(settings.view, R.id.menuItemHelpCenter)
        // The help centre leaves no view or intent to inspect here, so its request is recognised
        // by an exact log line under the help desk's tag.
        assertTrue(ShadowLog.getLogsForTag("Zendesk").any { it.msg == "help center requested with 3 engine(s), 1 section(s)" })

        SettingsTestSupport.tap(settings.view, R.id.menuItemPrivacy)
        val privacy = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // Privacy is opened as an ACTION_VIEW intent on a fixed web address.
        assertEquals("https://vendor.example/privacy", privacy.dataString)

        // No store answers here, so no update is known: the alert says the app is up to date.
        SettingsTestSupport.tap(settings.view, R.id.alertButton)
        val alert = SettingsTestSupport.shown<DialogFragment>(main)
        // Waits for the title text and not just the dialog, because the update check answers later
        // and the title changes once it does.
        StartDriver.waitUntil("the alert") {
            alert.binding?.dialogLayoutTitle?.let { it.isShown && it.text.toString() == "You are up to date" } == true
        }
        // This button is found by its text, since no view id for it is used here.
        withText(alert.view!!, "Check again").performClick()
        StartDriver.waitUntil("the alert to close") { main.supportFragmentManager.fragments.none { it is DialogFragment } }
    }

    /**
     * Depth-first search for the first TextView whose text equals `text`, including buttons, which
     * extend TextView. A branch that fails throws NoSuchElementException, which is swallowed so
     * the next child is tried. The exception escapes only when no branch matches.
     */
    private fun withText(view: View, text: String): View {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) {
            try { return withText(view.getChildAt(i), text) } catch (e: NoSuchElementException) {}
        }
        throw NoSuchElementException(text)
    }
}
