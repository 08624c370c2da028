/*
 * Drives MainActivity through tapped pushes and checks what it starts next. Each test builds a
 * push, lets NotificationManager turn it into the intent its notification would carry, and replays
 * that intent through parseIntent. The manager then reports the push to the observer of the
 * MainActivity created in setup, and Robolectric's shadow of that activity records every activity
 * it starts. The shared local server supplies the URLs and logs web-hook calls, and the link test
 * polls that log. For the interstitial and video pushes, the recorded intent is then used to build
 * the target activity, to check what it does with the push.
 */
package com.lorrovio.prod.android.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.InterstitialActivity
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.activities.QuickPreviewActivity
import com.lorrovio.prod.android.notifications.NotificationManager
import com.lorrovio.prod.android.notifications.NotificationObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A tapped push comes back to MainActivity as its "notification_object" extra; NotificationManager
 * reports it to MainActivity's observer, which opens a link, the billing page, the interstitial page or the
 * quick preview.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationTapTest {
    /**
     * Runs once per class, but startServer returns early when the server already exists, so every
     * push test class in the JVM shares one server.
     */
    companion object {
        @BeforeClass @JvmStatic fun server() = PushTestSupport.startServer()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server get() = PushTestSupport.server!!
    private lateinit var main: MainActivity

    @Before
    fun connectMain() {
        // Order matters: the manager is flushed and restarted before the observer of the new
        // activity is connected, so each test's taps are reported to that test's own activity.
        NotificationManager.flush()
        NotificationManager.start()
        // get() returns the instance without driving its lifecycle, so these tests rely only on
        // the observer and on the shadow's record of started activities.
        main = Robolectric.buildActivity(MainActivity::class.java).get()
        NotificationManager.connectToStateManager(main.NotificationManagerStateObserver())
    }

    /** The intent the posted notification carries, as built for a push with these fields. */
    private fun tap(category: String, type: String, url: String? = null, completion: String? = null): Intent {
        val push = NotificationObject()
        push.category = category
        push.type = type
        push.url = url
        push.completionWebhook = completion
        // createPushIntent builds the notification's intent from the push fields, and parseIntent
        // plays the tap back into the manager.
        val intent = NotificationManager.createPushIntent(context, push)
        NotificationManager.parseIntent(intent)
        return intent
    }

    /**
     * Each call removes the oldest recorded start and returns it, or returns null once none
     * remain, so two taps need two calls.
     */
    private fun nextStarted(): Intent? = shadowOf(main).nextStartedActivity

    @Test
    fun linkOpensTheBrowserAndReportsCompletion() {
        tap("promotion", "link", "${server.url()}/offer", "${server.url()}/webhook/completed-3")
        val started = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("${server.url()}/offer"), started.data)
        // The completion call completes asynchronously, so the test waits until the server has
        // logged that exact path rather than asserting at once.
        PushTestSupport.waitFor("the completion web-hook") { server.webhookCalls().contains("/webhook/completed-3") }
    }

    @Test
    fun accountPushOpensItsLinkOrTheBillingPageAndClosesTheApp() {
        tap("account", "link", "${server.url()}/renew")
        assertEquals(Uri.parse("${server.url()}/renew"), nextStarted()!!.data)
        // An account push with a link does two things: it opens the link and it finishes
        // MainActivity.
        assertTrue(main.isFinishing)

        // With no URL and type "general", the account push falls back to a VIEW intent whose data
        // names the billing page.
        tap("account", "general")
        val billing = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, billing.action)
        assertTrue(billing.dataString!!.contains("page=billing"))
    }

    @Test
    fun interstitialPushShowsThePageInItsWebView() {
        tap("training", "interstitial", "${server.url()}/lesson")
        val started = nextStarted()!!
        assertEquals(InterstitialActivity::class.java.name, started.component!!.className)

        // The recorded intent is fed to a real InterstitialActivity, which shows that the URL
        // travels in the intent and is loaded with JavaScript on.
        val page = Robolectric.buildActivity(InterstitialActivity::class.java, started).setup().get()
        val webView = page.findViewById<WebView>(R.id.webview)
        assertEquals("${server.url()}/lesson", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)

        // Without a URL the page closes before loading anything.
        val empty = Robolectric.buildActivity(InterstitialActivity::class.java,
            Intent(context, InterstitialActivity::class.java)).setup().get()
        assertTrue(empty.isFinishing)
        assertNull(empty.findViewById<WebView>(R.id.webview))
    }

    @Test
    fun videoPushOpensTheQuickPreviewWithThePushsVideo() {
        tap("interaction", "video", "${server.url()}/v/xyz")
        val started = nextStarted()!!
        assertEquals(QuickPreviewActivity::class.java.name, started.component!!.className)
        // The preview receives the whole push, serialized under "notification_object", and not
        // just its URL.
        assertEquals("${server.url()}/v/xyz", NotificationObject.deserialize(started.getStringExtra("notification_object")).url)

        val preview = Robolectric.buildActivity(QuickPreviewActivity::class.java, started).setup().get()
        assertNotNull(preview.playerFragment)
        assertTrue(preview.hasLoaded)
    }

    @Test
    fun generalAndLegacyPushesOpenNothingFurther() {
        // Neither the "general" category nor the upper-case legacy category starts anything, even
        // with a link, and MainActivity stays open.
        tap("general", "link", "${server.url()}/x")
        tap("INTERACTION_ALERT", "link", "${server.url()}/y")
        assertNull(nextStarted())
        assertFalse(main.isFinishing)
    }
}
