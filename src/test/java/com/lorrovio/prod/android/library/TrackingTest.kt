/*
 * Runs the Tracking tab against the local test server. The test seeds a video with two views and a
 * CTA, opens the tab and waits for the LiveFire fragment's WebView to record a loaded URL. It
 * checks that URL and its authorization header, fetches the page itself with the same token and
 * pulls out the entry link for the video. That link goes to the WebViewClient as a tapped request,
 * and the test checks the VideoStatsActivity it starts against the seeded numbers. Last, it pushes
 * LivefireState events into the fragment's observer to check the empty-state, error and close
 * paths.
 */
package com.lorrovio.prod.android.library

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.CTAObject
import com.lorrovio.labs.common.fragments.LivefireFragment
import com.lorrovio.labs.common.fragments.LivefireState
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.VideoStatsActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.fragments.TrackingFragment
import com.lorrovio.prod.android.library.LibraryTestSupport.server
import com.lorrovio.prod.android.library.LibraryTestSupport.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.lorrovio.prod.android.start.StartTestBase
import java.net.HttpURLConnection
import java.net.URL

/**
 * Tracking (nav "Tracking"): the LiveFire feed page from the stand-in, its events, and the video
 * stats screen a feed entry opens, showing the server's numbers for a video the run added.
 * A WebView runs no page under Robolectric: the test reads the page the fragment loads over HTTP and
 * hands a link from it to the fragment's WebViewClient, as a tap would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "com.google.firebase.messaging", "com.android.volley.toolbox"], shadows = [StartTestBase.ShadowMessagingToken::class])
class TrackingTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = LibraryTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = LibraryTestSupport.stopServer()
    }

    @Before fun device() = LibraryTestSupport.asOnADevice()

    private val user = "demo@example.com"

    /**
     * Polls until the current LiveFire fragment's WebView records a loaded URL, then returns that
     * fragment and its WebView. It is called again after an error reload to reach the replacement
     * fragment.
     */
    private fun feed(tracking: TrackingFragment): Pair<LivefireFragment, WebView> {
        var webView: WebView? = null
        waitUntil("the feed loaded") {
            // The fragment is looked up on every poll because it may still be missing or be
            // replaced while the feed loads.
            webView = tracking.livefireFragment?.view?.findViewById(R.id.webView)
            webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        return tracking.livefireFragment!! to webView!!
    }

    /**
     * A request shaped like a user's tap: main frame, with a gesture, not a redirect, GET and no
     * headers.
     */
    private fun tap(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun feedEntryOpensTheVideosStatsFromTheServer() {
        val clip = server.addVideo(user, "Tracked clip")
        // With views of 50 and 81 the stats screen is expected to show 2 plays and 65%, which is
        // the mean of 50 and 81 (65.5) with its fraction dropped.
        server.addView(clip, "grace@example.com", 50)
        server.addView(clip, "alan@example.com", 81)
        LibraryTestSupport.signIn()
        // This CTA is what makes the stats screen's shareCTABadge visible.
        LibraryTestSupport.await<CTAObject> { Api.videos.v2.cta.create(clip, "Book a call", "https://example.com/call", it) }

        val main = LibraryTestSupport.freshMainAt(ENavigationState.Tracking)
        waitUntil("tracking") { main.supportFragmentManager.fragments.any { it is TrackingFragment && it.view != null } }
        val tracking = main.supportFragmentManager.fragments.filterIsInstance<TrackingFragment>().first()
        val (livefire, webView) = feed(tracking)

        // The page comes from the stand-in (LOCAL), with the account's token.
        val loaded = shadowOf(webView).lastLoadedUrl
        // The loaded URL is the assertion's message, so a failure shows where the page came from.
        assertTrue(loaded, loaded.startsWith(server.url()))
        val token = CompoundAccount.account!!.accessToken!!
        // The header name is lower-case, as the fragment passes it in its extra headers.
        assertEquals(token, shadowOf(webView).lastAdditionalHttpHeaders["authorization"])
        // The WebView runs no page, so the test fetches the same URL with the same token to get
        // the HTML the feed would show.
        val page = (URL(loaded).openConnection() as HttpURLConnection).run {
            setRequestProperty("authorization", token)
            inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        }
        // The href must contain this video's id. Ampersands are escaped inside the HTML attribute,
        // so "a?x=1&amp;videoId=c" becomes "a?x=1&videoId=c" before use.
        val link = Regex("href=\"([^\"]*videoId=$clip[^\"]*)\"").find(page)!!.groupValues[1].replace("&amp;", "&")

        // Tapping the entry opens the stats of its video.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, tap(link)))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(VideoStatsActivity::class.java.name, started.component!!.className)
        assertEquals(clip, started.getStringExtra("videoId"))

        val stats = Robolectric.buildActivity(VideoStatsActivity::class.java, started).setup().get()
        // The stats load asynchronously, so the wait is on the plays text and the other fields are
        // read once it has arrived.
        waitUntil("the server's numbers") { stats.findViewById<TextView>(R.id.videoPlaysText).text == "2 plays" }
        assertEquals("0 comments", stats.findViewById<TextView>(R.id.videoCommentsText).text)
        assertEquals("65%", stats.findViewById<TextView>(R.id.averageWatchPercentText).text)
        assertEquals("Tracked clip", stats.findViewById<TextView>(R.id.videoTitle).text)
        // The badge gets its own wait because it may appear after the numbers.
        waitUntil("the CTA flag") { stats.findViewById<View>(R.id.shareCTABadge).visibility == View.VISIBLE }

        // The empty state's button goes to the camera; an error's button reloads the feed.
        livefire.observer!!.onNext(livefire.makeState(LivefireState.EmptyStateClick))
        waitUntil("camera") { BaseController.navigationState == ENavigationState.Camera }
        // After ErrorClick the feed reloads, and feed waits until a new fragment has loaded its
        // URL.
        livefire.observer!!.onNext(livefire.makeState(LivefireState.ErrorClick))
        val (reloaded, _) = feed(tracking)
        // A different instance shows the fragment was rebuilt and not merely refreshed.
        assertNotSame(livefire, reloaded)
        reloaded.observer!!.onNext(reloaded.makeState(LivefireState.Closed))
        // After Closed the tab must show yet another fragment with a view.
        waitUntil("reopened") { tracking.livefireFragment.let { it != null && it !== reloaded && it.view != null } }
    }
}
