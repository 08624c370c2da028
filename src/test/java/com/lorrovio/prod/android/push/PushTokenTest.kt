/*
 * Checks that a token update sends the messaging token to the server, keyed by the device id.
 * MessagingShadow and AdIdShadow fix both values. After sign-in, deviceId is cleared, and the
 * update stores the advertising id as the new device id. The final asserts check the server's map,
 * the stored id and the "+General" topic subscription.
 */
package com.lorrovio.prod.android.push

import com.google.firebase.messaging.MessagingShadow
import com.lorrovio.prod.android.activities.PushNotificationPromptActivity
import com.lorrovio.prod.android.compound.CompoundAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's push token reaches the server, under the device id it keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MessagingShadow::class, AdIdShadow::class])
class PushTokenTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = PushTestSupport.startServer()
    }

    @Test
    fun pushTokenIsRegisteredWithTheServer() {
        PushTestSupport.signIn()
        // Clearing deviceId means a matching id afterwards can only have been set by this update.
        CompoundAccount.account!!.deviceId = null
        val activity = Robolectric.buildActivity(PushNotificationPromptActivity::class.java).setup().get()

        CompoundAccount.triggerNotificationTokenUpdate(activity)
        val server = PushTestSupport.server!!
        // Registration is asynchronous, so the test waits for any token. It then asserts the exact
        // map, which also rules out extra or wrongly keyed entries.
        PushTestSupport.waitFor("the push token at the server") { server.pushTokens("demo@example.com").isNotEmpty() }

        assertEquals(mapOf(AdIdShadow.AD_ID to MessagingShadow.TOKEN), server.pushTokens("demo@example.com"))
        assertEquals(AdIdShadow.AD_ID, CompoundAccount.account!!.deviceId)
        assertTrue(MessagingShadow.topics.contains("+General"))
    }
}
