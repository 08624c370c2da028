/*
 * Exercises the push-permission prompt: when it may be shown, how often, and what its three
 * buttons do. openPrompt launches the prompt through BaseApplication from a bare host, takes the
 * intent that was started and builds a fully set-up prompt from it. Every opening raises the
 * prompt count stored on the signed-in account, so the test signs in first. The shadow of the
 * system NotificationManager switches notifications on and off to show that enabled notifications
 * block the prompt.
 */
package com.lorrovio.prod.android.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.lorrovio.prod.android.activities.PushNotificationPromptActivity
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.PushNotificationPromptActivityBinding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push-permission prompt (the app shortcuts are tested in start/ShortcutsTest). */
@RunWith(RobolectricTestRunner::class)
class PushPromptTest {
    companion object {
        /**
         * Starts the shared server once; later classes reuse it.
         */
        @BeforeClass @JvmStatic fun server() = PushTestSupport.startServer()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun openPrompt(): PushNotificationPromptActivity {
        // The host serves only as the activity passed to the launcher, so get() without lifecycle
        // calls is enough.
        val host = Robolectric.buildActivity(PushNotificationPromptActivity::class.java).get()
        BaseApplication.launchPushNotificationPrompt(context, host)
        val started = shadowOf(host).nextStartedActivity
        // The prompt is rebuilt from the launch intent so that the extras and flags the launcher
        // set are kept.
        return Robolectric.buildActivity(PushNotificationPromptActivity::class.java, started).setup().get()
    }

    /** The binding the prompt set its content through (null had it not bound its layout). */
    private val PushNotificationPromptActivity.binding
        get() = DataBindingUtil.getBinding<PushNotificationPromptActivityBinding>(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    @Test
    fun promptAsksForThePermissionAtMostThreeTimesAndHonoursDontAsk() {
        PushTestSupport.signIn()
        // While the system reports notifications enabled, the prompt is refused; once they are
        // disabled, it is allowed.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        assertFalse(PushNotificationPromptActivity.canPromptUser(context))
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertTrue(PushNotificationPromptActivity.canPromptUser(context))

        val prompt = openPrompt()
        // One opening gives a count of 1, because reaching the prompt through openPrompt
        // increments it.
        assertEquals(1, CompoundAccount.account!!.pushNotificationPromptCount)
        prompt.binding.pushNotificationPromptAllowButton.performClick()
        // Allow asks for exactly POST_NOTIFICATIONS through the runtime permission request.
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(prompt).lastRequestedPermission.requestedPermissions)

        openPrompt().binding.pushNotificationPromptNotNowButton.performClick()
        // Not now leaves prompting allowed. The next opening brings the count to 3, and at that
        // point canPromptUser turns false.
        assertTrue(PushNotificationPromptActivity.canPromptUser(context))
        openPrompt()
        assertEquals(3, CompoundAccount.account!!.pushNotificationPromptCount)
        assertFalse(PushNotificationPromptActivity.canPromptUser(context))

        // Resetting the count to 0 isolates Don't ask. After it, prompting stays off although the
        // count is under the limit, and the prompt finishes itself.
        CompoundAccount.account!!.pushNotificationPromptCount = 0
        val last = openPrompt()
        last.binding.pushNotificationPromptDontAskButton.performClick()
        assertTrue(last.isFinishing)
        assertFalse(PushNotificationPromptActivity.canPromptUser(context))
    }
}
