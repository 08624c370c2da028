/*
 * Sets every Advanced setting, checks the values written to the account row, restarts, and checks
 * that the page reads them back. Toggles and spinners change the row as they are used, while the
 * Save button writes one default message to three fields. With offline mode on, save to device
 * reads on and refuses changes, but the stored choice is kept and shows again once offline mode is
 * off. The second test opens each info pop-up in the Camera section and closes it with that
 * pop-up's own button.
 */
package com.lorrovio.prod.android.settings

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.database.AccountRoom
import com.lorrovio.prod.android.databinding.FragmentSettingsAdvancedBinding
import com.lorrovio.prod.android.fragments.DialogFragment
import com.lorrovio.prod.android.fragments.settings.AdvancedSettingsFragment
import com.lorrovio.prod.android.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings → Advanced: each setting stored in the account and read back after a restart; the info pop-ups. */
class AdvancedSettingsTest : SettingsTestBase() {

    /**
     * Selecting a position can post work to the main looper. The idle lets that work run before
     * the next step reads or changes the account.
     */
    private fun select(page: AdvancedSettingsFragment, spinner: Int, position: Int) {
        page.view!!.findViewById<Spinner>(spinner).setSelection(position)
        StartDriver.idle(300)
    }

    @Test
    fun theSettingsAreStoredAndReadBackAfterARestart() {
        val (main, settings) = SettingsTestSupport.openSettings()
        SettingsTestSupport.tap(settings.view, R.id.menuItemAdvanced)
        var page = SettingsTestSupport.shown<AdvancedSettingsFragment>(main)
        var binding = DataBindingUtil.getBinding<FragmentSettingsAdvancedBinding>(page.view!!)!!

        // As sign-in stores the account: save to device and the countdowns on, the default text
        // message off.
        assertEquals(listOf(true, true, true, false),
            listOf(binding.saveVideosToDevice, binding.countdownEnabled, binding.countdownAfterPauseEnabled, binding.defaultTextMessageEnabled == true))
        SettingsTestSupport.tap(page.view, R.id.saveToDeviceToggle)
        // The Camera and Video headers open their sections.
        SettingsTestSupport.tap(page.view, R.id.cameraSettings)
        SettingsTestSupport.tap(page.view, R.id.videoSettings)
        SettingsTestSupport.tap(page.view, R.id.cameraCountdownToggle)
        SettingsTestSupport.tap(page.view, R.id.countdownPauseToggle)
        // Positions 2, 1 and 3 come back below as the stored engine, duration and resolution, so
        // the row keeps the spinner positions themselves.
        select(page, R.id.camera_engine_spinner, 2)
        select(page, R.id.countdown_duration_spinner, 1)
        select(page, R.id.resolution_spinner, 3)
        SettingsTestSupport.tap(page.view, R.id.defaultTextMessageToggle)
        page.view!!.findViewById<EditText>(R.id.defaultTextMessageEditText).setText("Here is my video")
        // Save writes the one message into the text, keyboard and quick-send subject fields, as
        // the asserts below show.
        SettingsTestSupport.tap(page.view, R.id.saveButton)
        assertEquals("Default text message saved!", ShadowToast.getTextOfLatestToast())

        var stored = AccountRoom.get()
        // Each tap inverted its setting. The pause toggle turns countdown-after-pause off, and the
        // row stores that as ignorePauseCountdown true.
        assertEquals(false, stored.saveLocalCopy)
        assertEquals(false, stored.countdownEnabled)
        assertEquals(true, stored.ignorePauseCountdown)
        assertEquals(listOf(2, 1, 3), listOf(stored.cameraEngine, stored.countdownDuration, stored.videoResolution))
        assertEquals(true, stored.defaultTextMessageEnabled)
        assertEquals(listOf("Here is my video", "Here is my video", "Here is my video"),
            listOf(stored.textDefaultMessage, stored.keyboardDefaultMessage, stored.quickSendDefaultSubject))

        // Offline mode keeps a copy on the device: save to device reads on and can't be changed.
        SettingsTestSupport.tap(page.view, R.id.offlineToggle)
        assertEquals(true, AccountRoom.get().offlineMode)
        // With offline mode on, tapping save to device opens an explaining dialog instead; the
        // stored false stays.
        SettingsTestSupport.tap(page.view, R.id.saveToDeviceToggle)
        assertEquals("Save To Device", org.robolectric.Shadows.shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).title)
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(false, AccountRoom.get().saveLocalCopy)

        // restart yields a new main activity and settings fragment, so the page and its binding
        // are looked up again.
        val (again, settingsAgain) = SettingsTestSupport.restart()
        SettingsTestSupport.tap(settingsAgain.view, R.id.menuItemAdvanced)
        page = SettingsTestSupport.shown<AdvancedSettingsFragment>(again)
        binding = DataBindingUtil.getBinding(page.view!!)!!
        // Countdown-after-pause reads false here because the row holds ignorePauseCountdown true.
        assertEquals(listOf(true, false, false, true),
            listOf(binding.offlineModeEnabled, binding.countdownEnabled, binding.countdownAfterPauseEnabled, binding.defaultTextMessageEnabled))
        // Offline mode off again: save to device shows the stored choice.
        SettingsTestSupport.tap(page.view, R.id.offlineToggle)
        // Shows false, the stored choice, and not the on state that offline mode forced.
        assertEquals(false, binding.saveVideosToDevice)
        val view = page.view!!
        assertEquals(listOf(2, 1, 3), listOf(R.id.camera_engine_spinner, R.id.countdown_duration_spinner, R.id.resolution_spinner)
            .map { view.findViewById<Spinner>(it).selectedItemPosition })
        assertEquals("Here is my video", view.findViewById<EditText>(R.id.defaultTextMessageEditText).text.toString())
    }

    @Test
    fun eachInfoButtonExplainsItsSetting() {
        val (main, settings) = SettingsTestSupport.openSettings()
        SettingsTestSupport.tap(settings.view, R.id.menuItemAdvanced)
        val page = SettingsTestSupport.shown<AdvancedSettingsFragment>(main)
        SettingsTestSupport.tap(page.view, R.id.cameraSettings)
        // Each pop-up closes by Done or by its X.
        for ((button, title, close) in listOf(Triple(R.id.infoCameraEngine, "Engine", R.id.doneButton),
                Triple(R.id.infoCameraCountdown, "Countdown Enabled", R.id.closeButton),
                Triple(R.id.infoCameraCountdownPause, "Countdown after pause", R.id.doneButton))) {
            SettingsTestSupport.tap(page.view, button)
            val dialog = SettingsTestSupport.shown<DialogFragment>(main)
            // The pop-up's view arrives after the tap, so a missing view or title counts as not
            // yet shown, and the title must be both visible and correct.
            StartDriver.waitUntil("the $title pop-up") {
                dialog.view?.findViewById<TextView>(R.id.title)?.let { it.isShown && it.text.toString() == title } == true
            }
            SettingsTestSupport.tap(dialog.view, close)
            // Waits until no DialogFragment remains, so that in the next pass shown finds the new
            // pop-up and not the old one.
            StartDriver.waitUntil("the pop-up to close") { main.supportFragmentManager.fragments.none { it is DialogFragment } }
        }
    }
}
