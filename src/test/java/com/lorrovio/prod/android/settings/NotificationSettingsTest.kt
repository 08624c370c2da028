/*
 * Walks the notification settings page, opened from the settings menu. The push toggle's outcome
 * depends on whether the system reports notifications as enabled and whether the permission is
 * granted. Three event checkboxes are written to the stored account and must read back the same
 * after a restart.
 */
package com.lorrovio.prod.android.settings

import android.Manifest
import android.app.NotificationManager
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.database.AccountRoom
import com.lorrovio.prod.android.databinding.NotificationSettingsFragmentBinding
import com.lorrovio.prod.android.fragments.settings.NotificationSettingsFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Settings → Notifications: the push toggle and the e-mail event toggles kept in the account. */
class NotificationSettingsTest : SettingsTestBase() {

    @Test
    fun pushAsksForThePermissionOrOpensTheAppsSettingsAndTheEventTogglesOutliveARestart() {
        val (main, settings) = SettingsTestSupport.openSettings()
        SettingsTestSupport.tap(settings.view, R.id.menuItemNotifications)
        // Declared var because it is reassigned to the page that is shown after the restart.
        var page = SettingsTestSupport.shown<NotificationSettingsFragment>(main)

        // Notifications off: the toggle asks for the permission (code 9294).
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        // The shadow makes NotificationManager report notifications as disabled.
        notifications.setNotificationsEnabled(false)
        SettingsTestSupport.tap(page.view, R.id.pushToggle)
        // Holds the most recent requestPermissions call made by the activity.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(9294, asked.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions)

        // Allowed, but turned off in the system's settings: the dialog can't turn it on, the settings open.
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        SettingsTestSupport.tap(page.view, R.id.pushToggle)
        // nextStartedActivity removes the intent it returns, so the next check sees only the
        // intent started after it.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).nextStartedActivity.action)

        // Notifications on: it opens this app's notification settings instead.
        notifications.setNotificationsEnabled(true)
        // allowButton is tapped here rather than the toggle.
        SettingsTestSupport.tap(page.view, R.id.allowButton)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        // The app's own package is passed as an extra, so the system opens this app's page.
        assertEquals(main.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // The three event toggles start on and are stored off in the account.
        var binding = DataBindingUtil.getBinding<NotificationSettingsFragmentBinding>(page.view!!)!!
        assertEquals(listOf(true, true, true), listOf(binding.isEmailOpensEnabled, binding.isVideoPlaysEnabled, binding.isLinkClickEnabled))
        SettingsTestSupport.tap(page.view, R.id.emailCheckbox)
        SettingsTestSupport.tap(page.view, R.id.videoCheckbox)
        SettingsTestSupport.tap(page.view, R.id.linkCheckbox)
        // The link checkbox is tapped twice and so ends where it began: starting from on, on, on,
        // the three taps leave email off, video off and link on.
        SettingsTestSupport.tap(page.view, R.id.linkCheckbox)
        // Read from storage, not from the binding, to show that each tap was saved.
        val stored = AccountRoom.get()
        assertEquals(listOf(false, false, true), listOf(stored.notifyOnEmailOpen, stored.notifyOnVideoPlay, stored.notifyOnClickLink))

        val (again, settingsAgain) = SettingsTestSupport.restart()
        SettingsTestSupport.tap(settingsAgain.view, R.id.menuItemNotifications)
        page = SettingsTestSupport.shown<NotificationSettingsFragment>(again)
        // A new binding is taken from the recreated page; the old one belongs to the view from
        // before the restart.
        binding = DataBindingUtil.getBinding(page.view!!)!!
        assertEquals(listOf(false, false, true), listOf(binding.isEmailOpensEnabled, binding.isVideoPlaysEnabled, binding.isLinkClickEnabled))
    }
}
