/*
 * Plays a whole app start under Robolectric, one step per method, each step running the paused
 * main looper by hand with idle. launchMain builds MainActivity from a launch intent. openGateway
 * waits for the activity MainActivity starts for a result and builds it. signIn fetches and posts
 * the login form over real HTTP and offers the redirect to the web view's client. finishOnboarding
 * taps through the pager, and returnResult feeds the gateway's result back. logIn chains these in
 * that order, which the steps need: the gateway exists only once MainActivity asks for it, and its
 * result is complete only once it is finishing; mainController is overwritten by every launchMain.
 */
package com.lorrovio.prod.android.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.idName
import com.lorrovio.prod.android.tapAsUser
import com.lorrovio.prod.android.activities.GatewayActivity
import com.lorrovio.prod.android.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * Drives the start as a user and the system would under Robolectric: launches the launcher, opens
 * the activity it starts for a result and hands the result back, and plays the login host's web
 * page over HTTP (a WebView does not run pages here) before giving the redirect to the app's own
 * WebViewClient.
 */
object StartDriver {

    /** The loading screen animates for as long as it shows: frames then run only as the clock moves on. */
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Moves the paused main looper's clock on by ms (50 by default) and runs everything that falls
     * due by then, paused frames included.
     */
    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until the condition holds, letting answers from the server come in. */
    fun waitUntil(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        // The deadline is wall-clock time, not the looper's: each round moves the looper 50 ms,
        // checks, then sleeps 20 ms of real time so other threads (HTTP answers) can progress;
        // with the default 15000 ms that is at most about 750 rounds.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            // Checked before the deadline, so even a timeoutMs of 0 gives the condition one round
            // after one idle.
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The launcher activity of the last launchMain, to pause and resume it as the system would. */
    lateinit var mainController: ActivityController<MainActivity>

    fun launchMain(launch: Intent? = null): MainActivity {
        // Paused before the activity exists, so its very first frames already follow the looper's
        // clock.
        pauseFrames()
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // Without an intent, the package's own launcher intent is used; the !! throws when the app
        // has no launcher activity.
        val intent = launch ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // setup() drives the activity through create, start and resume, and makes it visible.
        mainController = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return mainController.get()
    }

    /** The gateway MainActivity started for its result, opened as the system would open it. */
    fun openGateway(main: MainActivity): Pair<Intent, ActivityController<GatewayActivity>> {
        var started: Intent? = null
        waitUntil("the gateway to be started") {
            // nextStartedActivityForResult takes the intent off the shadow's list, so it is kept
            // in started once seen.
            started = shadowOf(main).nextStartedActivityForResult?.intent
            started != null
        }
        val intent = started!!
        // Fails, naming what was started instead, when MainActivity started anything but
        // GatewayActivity for its result.
        check(intent.component?.className == GatewayActivity::class.java.name) { "started ${intent.component}" }
        // Built from the very intent MainActivity started, so the gateway reads the same extras it
        // would on a device.
        val controller = Robolectric.buildActivity(GatewayActivity::class.java, intent).setup()
        idle()
        // The intent goes back too: receiveResult uses it to find the request code MainActivity
        // started it with.
        return intent to controller
    }

    /** Hands the result the gateway set back to MainActivity, as the system does when it finishes. */
    fun returnResult(main: MainActivity, request: Intent, gateway: Activity) {
        val shadow = shadowOf(gateway)
        // Delivers the gateway's setResult code and data to MainActivity's result handling; the
        // idle then runs what that posts.
        shadowOf(main).receiveResult(request, shadow.resultCode, shadow.resultIntent)
        idle()
    }

    /**
     * The login web view is taken as the first child of login_frame; the cast fails if anything
     * else sits there first.
     */
    fun loginWebView(gateway: GatewayActivity): WebView =
        (gateway.findViewById<ViewGroup>(R.id.login_frame)).getChildAt(0) as WebView

    /**
     * Signs in on the page the login web view shows: reads the form, posts it with the user's name
     * and password, and follows the answer as the web view would: a redirect goes to the app's
     * WebViewClient first (and is loaded when the client lets it through), any other page is shown.
     * Returns the page shown, or null when the client took the redirect.
     */
    fun signIn(gateway: GatewayActivity, userName: String, password: String): String? {
        val webView = loginWebView(gateway)
        // Robolectric's WebView records this URL but fetches nothing, so the page is fetched here
        // over HTTP instead.
        val pageUrl = shadowOf(webView).lastLoadedUrl
        val form = read(URL(pageUrl).openConnection() as HttpURLConnection)
        val fields = LinkedHashMap<String, String>()
        // Only hidden inputs written in exactly this attribute order and quoting are picked up;
        // values are unescaped, e.g. value="a&amp;b" gives a&b. The LinkedHashMap keeps them in
        // page order for the body.
        Regex("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").findAll(form).forEach {
            fields[it.groupValues[1]] = unescape(it.groupValues[2])
        }
        // Set after the hidden fields, so a hidden field of the same name is overwritten but keeps
        // its place in the body.
        fields["username"] = userName
        fields["password"] = password
        val action = Regex("<form method=\"post\" action=\"([^\"]*)\"").find(form)?.groupValues?.get(1)
            ?: throw AssertionError("no sign-in form at $pageUrl")
        val post = URL(URL(pageUrl), unescape(action)).openConnection() as HttpURLConnection
        // The redirect is not followed, so its Location can be offered to the app's client the way
        // a WebView offers it.
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { out ->
            out.write(fields.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
        }
        val status = post.responseCode
        // Any 3xx status counts as a redirect; the connection is closed once its Location is read.
        if (status in 300..399) {
            val location = post.getHeaderField("Location")
            post.disconnect()
            val client = shadowOf(webView).webViewClient
            // true means the client handled the URL itself (the app's redirect URI), so the web
            // view does not load it.
            if (client.shouldOverrideUrlLoading(webView, request(location))) {
                idle()
                return null
            }
            // The client let it through: the web view is told to load it (Robolectric fetches
            // nothing), and its URL is returned as the page.
            webView.loadUrl(location)
            return location
        }
        val page = read(post)
        // A non-redirect answer, e.g. the form shown again, is put in the web view under the
        // post's URL so its relative links resolve there.
        webView.loadDataWithBaseURL(post.url.toString(), page, "text/html", "utf-8", null)
        idle()
        return page
    }

    /**
     * Taps the view as a user would: scrolls it into sight in the page that holds it, touches its
     * centre (tapAsUser) and lets the looper run. Fails when the view shows nothing or another view
     * takes the touch.
     */
    fun tap(view: View, ms: Long = 300) {
        // Idles first so layout is done and width and height are current before the rectangle is
        // built from them.
        idle()
        // Asks the parents to scroll the whole view into sight at once (true: no animation), so
        // the centre touch lands on it.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val taker = tapAsUser(view)
        // Walks up from the view that took the touch; it passes when that view is the target or
        // lies inside it. A null taker gives an empty sequence and fails.
        check(generateSequence(taker) { it.parent as? View }.any { it === view }) {
            "a tap on ${idName(view)} was taken by ${taker?.let { idName(it) }}"
        }
        // Then runs the looper ms more (300 by default, 500 from finishOnboarding) so what the
        // click posts gets done.
        idle(ms)
    }

    /**
     * The user has allowed the camera and the microphone: Home's permission dialog, which covers every
     * page until both are allowed, closes as soon as it opens and the camera page shows.
     */
    fun allowCameraAndMicrophone() {
        // Grants both on the application's shadow, so the app's later permission checks see them
        // as granted without any prompt.
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** Taps each onboarding page's button in turn, the last one ("Get Started") ends the onboarding. */
    fun finishOnboarding(gateway: GatewayActivity) {
        // Pages 1 and 2 are awaited by their Next button, page 3 by Get Started, whose tap ends
        // the onboarding.
        for (page in 1..3) {
            var button: Button? = null
            // As a user waits for the page to settle before tapping its button.
            waitUntil("onboarding page $page") {
                // Only buttons actually in the window count, since the neighbouring pages also
                // hold Next buttons.
                button = gateway.findViewById<View>(R.id.onboarding_frame)?.let { visibleButtons(it) }
                    ?.firstOrNull { it.text == (if (page < 3) "Next" else "Get Started") }
                // It also waits for the pager to stop scrolling, so the tap does not land mid-turn
                // on the page sliding away.
                button != null && gateway.findViewById<ViewPager2>(R.id.onboardingViewpager)?.scrollState == ViewPager2.SCROLL_STATE_IDLE
            }
            tap(button!!, 500)
        }
    }

    /** The buttons on screen: shown, and (the pager's other pages lying beside it) inside the window. */
    private fun visibleButtons(view: View): List<Button> {
        // isShown needs this view and every parent visible; getGlobalVisibleRect is false when the
        // view lies wholly outside the window, as the pager's side pages do.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
        if (view is Button) return listOf(view)
        if (view !is ViewGroup) return emptyList()
        // Depth-first in child order, so firstOrNull in finishOnboarding takes the first matching
        // button in layout order.
        return (0 until view.childCount).flatMap { visibleButtons(view.getChildAt(it)) }
    }

    /**
     * Launches the app (from the launcher, or with the intent given), signs in on the gateway and
     * finishes the onboarding; MainActivity then goes on by itself.
     */
    fun logIn(userName: String, password: String, launch: Intent? = null): MainActivity {
        val main = launchMain(launch)
        val (request, controller) = openGateway(main)
        val gateway = controller.get()
        // signIn gives null only when the app's client took the redirect; a shown page means the
        // login host answered with a page instead.
        check(signIn(gateway, userName, password) == null) { "the login host refused $userName" }
        finishOnboarding(gateway)
        // The result is handed back only once the gateway is finishing, when its setResult is
        // final, as the system would deliver it.
        waitUntil("the gateway to finish") { gateway.isFinishing }
        returnResult(main, request, gateway)
        return main
    }

    /**
     * A request like the one a WebView gives for a server redirect of the main frame: GET, no
     * headers, no user gesture.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun read(connection: HttpURLConnection): String {
        // Status 400 and up keeps its body on errorStream, which may be null; then nothing is read
        // and the text is empty.
        val stream = if (connection.responseCode >= 400) connection.errorStream else connection.inputStream
        val out = ByteArrayOutputStream()
        stream?.use { it.copyTo(out) }
        connection.disconnect()
        return out.toString("UTF-8")
    }

    /**
     * &amp; is replaced last, so &amp;lt; becomes &lt; and not <.
     */
    private fun unescape(s: String) =
        s.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
}
