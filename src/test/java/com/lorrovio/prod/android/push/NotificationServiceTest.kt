/*
 * Feeds push data maps to a freshly created NotificationService and inspects what Robolectric's
 * NotificationManager shadow recorded: channel, layouts, title and text, and the intent inside the
 * content PendingIntent. Web-hook URLs in the data point at PushTestSupport's server, and its
 * webhookCalls list shows which ones the service requested. The tests cover interaction pushes,
 * the other categories, signed-out and opted-out users, legacy INTERACTION_ALERT pushes, and
 * whether an older notification's tap still works after a newer one.
 */
package com.lorrovio.prod.android.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.notifications.NotificationObject
import com.lorrovio.prod.android.notifications.NotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A push message handed to NotificationService becomes the notification its category says. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = PushTestSupport.startServer()

        /** A data message as the push service delivers it. */
        fun message(vararg data: Pair<String, String>): RemoteMessage =
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = context.getSystemService(NotificationManager::class.java)
    /**
     * Non-null only once startServer has run in the class setup.
     */
    private val server get() = PushTestSupport.server!!

    /**
     * A new service instance per message, so no state carries over in the instance between
     * messages.
     */
    private fun receive(message: RemoteMessage) =
        Robolectric.buildService(NotificationService::class.java).create().get().onMessageReceived(message)

    /**
     * A URL on the test server whose path gets recorded. For example, hook("received-1") is
     * recorded as "/webhook/received-1".
     */
    private fun hook(name: String) = "${server.url()}/webhook/$name"

    @Test
    fun interactionPushBecomesTheCustomNotificationAndCallsItsWebHooks() {
        PushTestSupport.signIn()
        receive(message("category" to "interaction", "type" to "video", "details" to "like",
            "title" to "New like", "summary" to "Sam liked your video", "url" to "${server.url()}/v/abc",
            "uid" to "push-1", "receivingWebhook" to hook("received-1"), "userNotifiedWebhook" to hook("notified-1"),
            "completionWebhook" to hook("completed-1")))

        // single also proves that one push posts exactly one notification.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Interaction", notification.channelId)
        assertEquals(R.layout.push_notification_small, notification.contentView.layoutId)
        assertEquals(R.layout.push_notification_large, notification.bigContentView.layoutId)
        // savedIntent is the intent the PendingIntent would start on a tap.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The tap carries the pushed data as a serialized NotificationObject in the
        // "notification_object" extra.
        val carried = NotificationObject.deserialize(tap.getStringExtra("notification_object"))
        assertEquals("video", carried.type)
        assertEquals("${server.url()}/v/abc", carried.url)

        // The web-hooks are called asynchronously, hence the wait. The completion hook must stay
        // uncalled because nothing was tapped.
        PushTestSupport.waitFor("the receipt and user-notified web-hooks") {
            server.webhookCalls().containsAll(listOf("/webhook/received-1", "/webhook/notified-1"))
        }
        assertFalse(server.webhookCalls().contains("/webhook/completed-1"))
    }

    @Test
    fun eachCategoryPostsOnItsChannelWithTitleAndText() {
        PushTestSupport.signIn()
        val channels = mapOf("training" to "Training", "promotion" to "Promotions", "product" to "Product",
            "general" to "General")
        // Notifications pile up across iterations, so each one is found by its title.
        for ((category, channel) in channels) {
            receive(message("category" to category, "type" to "link", "title" to "T $category", "summary" to "S $category"))
            val posted = shadowOf(manager).allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == "T $category" }
            assertEquals(channel, posted.channelId)
            assertEquals("S $category", posted.extras.getString(Notification.EXTRA_TEXT))
        }
        // An interaction this app does not picture falls back to a plain notification on General.
        receive(message("category" to "interaction", "details" to "open", "title" to "Opened", "summary" to "Sam opened your email"))
        assertEquals("General", shadowOf(manager).allNotifications.first {
            it.extras.getString(Notification.EXTRA_TITLE) == "Opened" }.channelId)
    }

    @Test
    fun signedOutOrOptedOutUserGetsNoNotificationButTheReceiptIsReported() {
        PushTestSupport.signOut()
        // Signed out, nothing is posted, yet the receipt web-hook is still called.
        receive(message("category" to "general", "summary" to "Hello", "receivingWebhook" to hook("received-2"),
            "userNotifiedWebhook" to hook("notified-2")))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        PushTestSupport.waitFor("the receipt web-hook") { server.webhookCalls().contains("/webhook/received-2") }

        PushTestSupport.signIn()
        // With email-open notices turned off, the "open" interaction posts nothing. The
        // user-notified hook from the signed-out push was never called either.
        CompoundAccount.account!!.notifyOnEmailOpen = false
        receive(message("category" to "interaction", "details" to "open", "summary" to "Sam opened your email"))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        assertFalse(server.webhookCalls().contains("/webhook/notified-2"))
    }

    @Test
    fun legacyPushShowsAToastAndATrackingNotification() {
        PushTestSupport.signIn()
        // The flag is reset first, so the later assertion shows that this push set it.
        BaseController.trackingNeedsUpdate = false
        // A legacy push carries its text under "message", not "summary".
        receive(message("category" to "INTERACTION_ALERT", "title" to "Tracking", "message" to "Sam played your video"))
        PushTestSupport.waitFor("the legacy notification") { shadowOf(manager).allNotifications.isNotEmpty() }

        assertEquals("Sam played your video", ShadowToast.getTextOfLatestToast())
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("General", notification.channelId)
        assertEquals("Tracking", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertTrue(BaseController.trackingNeedsUpdate)
    }

    @Test
    fun anEarlierNotificationsTapStillOpensWhatItShowed() {
        PushTestSupport.signIn()
        // Two promotions with different uid and url. The first must keep its own url after the
        // second is posted.
        receive(message("category" to "promotion", "type" to "link", "title" to "First", "summary" to "One", "uid" to "p-1",
            "url" to "${server.url()}/one"))
        receive(message("category" to "promotion", "type" to "link", "title" to "Second", "summary" to "Two", "uid" to "p-2",
            "url" to "${server.url()}/two"))
        val first = shadowOf(manager).allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == "First" }
        assertEquals("${server.url()}/one",
            NotificationObject.deserialize(shadowOf(first.contentIntent).savedIntent.getStringExtra("notification_object")).url)

        // Legacy tracking notifications (NotifUtil): the first one's tap still opens the app after a second is posted.
        receive(message("category" to "INTERACTION_ALERT", "title" to "Tracking 1", "message" to "Sam played your video"))
        receive(message("category" to "INTERACTION_ALERT", "title" to "Tracking 2", "message" to "Kim played your video"))
        PushTestSupport.waitFor("both legacy notifications") {
            shadowOf(manager).allNotifications.count { it.extras.getString(Notification.EXTRA_TITLE)!!.startsWith("Tracking") } == 2
        }
        val legacy = shadowOf(manager).allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == "Tracking 1" }
        // The first legacy notification's PendingIntent is still live, and sending it starts
        // MainActivity from the application.
        assertFalse(shadowOf(legacy.contentIntent).isCanceled)
        legacy.contentIntent.send()
        assertEquals(MainActivity::class.java.name,
            shadowOf(context as android.app.Application).nextStartedActivity.component!!.className)
    }
}
