package com.lorrovio.prod.android.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.lorrovio.labs.api.AccountDetails
import com.lorrovio.labs.api.AccountLoginResponse
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.prod.android.base.AccountStatus
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.database.AccountRoom
import com.lorrovio.prod.android.fragments.AccountStatusFragment
import com.lorrovio.prod.android.notifications.NotificationObject
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInServer
import java.time.Duration

/**
 * The app's screens as the app opens them, against the stand-in server (the app runs on
 * Environment.LOCAL through the lorrovio.server property, set before the application starts).
 * Retrofit hands its answers to the main looper, as on a device: it picks its Android platform only
 * on a "Dalvik" VM, so the test sets that name while Retrofit first loads in this class's own
 * sandbox (instrumenting retrofit2 keeps it apart from the sandbox other test classes share). The
 * messaging service can't be reached, so its token never arrives (ShadowMessagingToken).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "com.google.firebase.messaging"], shadows = [ActivitiesTest.ShadowMessagingToken::class])
class ActivitiesTest {

    /** Stands in for the messaging service in these tests: the token request stays open, as offline. */
    @Implements(FirebaseMessaging::class)
    class ShadowMessagingToken {
        /**
         * The task of a TaskCompletionSource that is never completed stays open, so token
         * listeners are never called.
         */
        @Implementation
        fun getToken(): Task<String> = TaskCompletionSource<String>().task
    }

    companion object {
        /**
         * Shared by every test; lateinit because it exists only after startServer has run.
         */
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server choose a free port, and url() then gives the actual address.
            server = StandInServer.start(0)
            // @BeforeClass runs before any test's application is created, so every test's app
            // reads this property.
            System.setProperty("lorrovio.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The property is cleared before the server stops, so later code in this JVM does not
            // read the stopped server's address.
            System.clearProperty("lorrovio.server")
            server.stop()
        }
    }

    @Before
    fun startAsANewProcess() {
        // The loading dots animate until the loading screen goes; frames run only as the tests
        // advance the clock, or an idle main looper would never be reached.
        ShadowChoreographer.setPaused(true)
        // The VM name is swapped only while retrofit2.Platform is initialised, and finally
        // restores it even if loading throws.
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            // initialize=true forces the class's static setup now, through this class's loader,
            // where retrofit2 is instrumented.
            Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        } finally {
            System.setProperty("java.vm.name", vmName)
        }
        // On a device Firebase's init provider starts it before the application; Robolectric starts no
        // providers.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // Each test starts as a new process would: the app's singletons outlive one test in the
        // same sandbox, and observers of earlier activities would still get the account's updates.
        resetField(CompoundAccount, "stateManager", null)
        (readField(BaseController, "navigationStack") as MutableList<*>).clear()
        // Reset to None so that the test's first navigation starts from the state of a fresh
        // process.
        resetField(BaseController, "currentNavigationState", ENavigationState.None)
        val dao = BaseController.appDB.accountDao()
        // Deleting every stored account makes each test start signed out unless it calls signIn.
        dao.getAllAccounts().forEach { dao.deleteAccount(it) }
        // Called after the deletions, so whatever it reloads comes from the emptied table.
        CompoundAccount.reloadAccount()
    }

    @Test
    fun appRunsOnTheStandInServer() {
        // Both the app's controller and Api must have picked LOCAL.
        assertEquals(Environment.LOCAL, BaseController.appEnvironment)
        assertEquals(Environment.LOCAL, Api.environment)
    }

    @Test
    fun withoutAnAccountTheLauncherOpensTheGateway() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling lets posted work, such as starting the next screen, run.
        idle()

        // nextStartedActivityForResult sees only launches made through startActivityForResult, so
        // this also checks how the gateway is started.
        val started = shadowOf(main).nextStartedActivityForResult
        assertNotNull("MainActivity starts the gateway", started)
        assertEquals(GatewayActivity::class.java.name, started.intent.component?.className)
    }

    @Test
    fun gatewayTradesTheLoginCodeAndReturnsLoginResult() {
        val controller = Robolectric.buildActivity(GatewayActivity::class.java).setup()
        val gateway = controller.get()
        val webView = findWebView(gateway)
        val authorize = Uri.parse(shadowOf(webView).lastLoadedUrl)
        // Only scheme, authority and path are compared, because the query carries per-request
        // values.
        assertEquals(server.url() + "/oauth/authorize", authorize.scheme + "://" + authorize.encodedAuthority + authorize.path)

        // The login host's form, submitted as a user would, answers with the redirect.
        val redirect = submitLoginForm(authorize, "demo@example.com", "demo-pass")
        // True means the client consumed the redirect itself instead of letting the WebView load
        // it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(redirect)))

        // Both conditions must hold: a stored, non-empty access token and at least one fragment on
        // the gateway.
        waitUntil { AccountRoom.get()?.accessToken?.isNotEmpty() == true && gateway.supportFragmentManager.fragments.isNotEmpty() }
        assertEquals("demo@example.com", AccountRoom.get()?.username)
        assertEquals(AccountRoom.get()?.accessToken, CompoundAccount.accessToken)

        // Called directly instead of going through the onboarding screens.
        gateway.handleOnOnboardingFinished()
        assertEquals(Activity.RESULT_OK, shadowOf(gateway).resultCode)
        assertTrue(shadowOf(gateway).resultIntent.getBooleanExtra(GatewayActivity.LOGIN_RESULT, false))
        assertTrue(gateway.isFinishing)
    }

    @Test
    fun aLoginAnswerForAnotherRequestIsRefused() {
        val gateway = Robolectric.buildActivity(GatewayActivity::class.java).setup().get()
        val webView = findWebView(gateway)
        val authorize = Uri.parse(shadowOf(webView).lastLoadedUrl)
        // The rebuilt request keeps the client and redirect URI but carries a state the gateway
        // never issued, so the server's redirect returns that state.
        val forged = authorize.buildUpon().clearQuery()
            .appendQueryParameter("client_id", authorize.getQueryParameter("client_id"))
            .appendQueryParameter("redirect_uri", authorize.getQueryParameter("redirect_uri"))
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("state", "another-request").build()
        val redirect = submitLoginForm(forged, "demo@example.com", "demo-pass")

        // The return value is ignored; only the absence of any effect is checked.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(redirect))
        // Idle, a real-time pause for work on other threads, then idle again, so a token exchange
        // that did start would have had time to land before the checks.
        idle()
        Thread.sleep(300)
        idle()
        // A missing account and an empty token both count as not signed in.
        assertEquals("", AccountRoom.get()?.accessToken ?: "")
        // The gateway stays open instead of finishing with a login result.
        assertFalse(gateway.isFinishing)
    }

    @Test
    fun aSignedInAccountIsValidatedAndGoesHome() {
        // Signing in before the activity exists means MainActivity starts with a stored account.
        signIn("demo@example.com", "demo-pass")
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // The wait covers the server round trips that the launch triggers; the status is checked
        // once navigation reaches Home.
        waitUntil { BaseController.navigationState == ENavigationState.Home }
        assertEquals(AccountStatus.Valid, CompoundAccount.accountStatus)
    }

    @Test
    fun anExpiredTrialStopsAtTheAccountStatusScreen() {
        signIn("trial@example.com", "trial-pass")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        waitUntil { main.supportFragmentManager.fragments.any { it is AccountStatusFragment } }
        assertEquals(AccountStatus.TrialExpired, CompoundAccount.accountStatus)
    }

    @Test
    fun everyScreenOpensWithTheExtrasTheAppPasses() {
        signIn("demo@example.com", "demo-pass")
        // Any video of the signed-in user serves as the id extra that the video screens need.
        val videoId = server.videoIds("demo@example.com").first()

        // Each open builds the activity through resume and then idles, so an exception from a
        // screen's setup fails this test.
        open(GatewayActivity::class.java)
        open(PushNotificationPromptActivity::class.java)
        open(InterstitialActivity::class.java) { putExtra("url", server.url() + "/") }
        open(QuickPreviewActivity::class.java) {
            putExtra("id", videoId)
            // The notification object is passed in serialised form, with only its category set.
            putExtra("notification_object", NotificationObject().also { it.category = "interaction" }.serialize())
        }
        open(VideoStatsActivity::class.java) {
            putExtra("videoId", videoId)
            putExtra("hasCTA", false)
            putExtra("isFromShareScreen", false)
        }
        open(FoldersActivity::class.java) { putExtra("videoId", videoId) }
        open(ListActivity::class.java) {
            putExtra("listName", "List")
            putExtra("listId", "1")
            putExtra("totalContacts", 1)
        }
        // Both of these screens must already be finishing right after opening.
        assertTrue(open(UploaderServiceActivity::class.java).get().isFinishing)
        assertTrue(open(ScreenRecorderActivity::class.java).get().isFinishing)
    }

    // region helpers

    private fun <T : Activity> open(type: Class<T>, extras: Intent.() -> Unit = {}): ActivityController<T> {
        // apply(extras) runs the caller's lambda with the Intent as receiver, so the extras are in
        // place before the activity is built.
        val intent = Intent(RuntimeEnvironment.getApplication(), type).apply(extras)
        val controller = Robolectric.buildActivity(type, intent).setup()
        idle()
        return controller
    }

    /** Signs in by password and stores the account the way the gateway does. */
    private fun signIn(user: String, password: String) {
        // The access token is set on Api before getDetails, so that call runs as the signed-in
        // user.
        val tokens = await<AccountLoginResponse> { Api.account.v2.login(user, password, it) }
        Api.accessToken = tokens.access_token
        // signIn returns only once AccountDetailsObserver has passed a result to the observer, and
        // it fails if an error was passed; expires_in counts as 0 when absent.
        await<Boolean> { observer ->
            Api.account.v2.getDetails(AccountDetailsObserver(tokens.refresh_token, tokens.access_token, tokens.expires_in ?: 0L, observer))
        }
    }

    /**
     * Turns an observer-based call into a blocking one by pumping the looper until onNext or
     * onError fires. An error is rethrown as an AssertionError that keeps its cause, and a timeout
     * comes from waitUntil.
     */
    private fun <T : Any> await(call: (BaseObserver<T>) -> Unit): T {
        var value: T? = null
        var error: Throwable? = null
        call(object : BaseObserver<T>() {
            override fun onNext(next: T) { value = next }
            override fun onError(e: Throwable) { error = e }
        })
        waitUntil { value != null || error != null }
        error?.let { throw AssertionError(it.message, it) }
        // value is non-null here, because the wait ended and no error was recorded.
        return value!!
    }

    private fun submitLoginForm(authorize: Uri, user: String, password: String): Uri {
        val form = FormBody.Builder()
        // Only the authorize parameters that are present are copied, so a request without state
        // posts none.
        for (name in listOf("client_id", "redirect_uri", "response_type", "state")) {
            authorize.getQueryParameter(name)?.let { form.add(name, it) }
        }
        form.add("username", user).add("password", password)
        // Redirects are not followed, so the 302 and its Location header come back to the test
        // instead of being fetched.
        val client = OkHttpClient.Builder().followRedirects(false).build()
        // use closes the response even when the assertion throws.
        client.newCall(Request.Builder().url(server.url() + "/oauth/authorize").post(form.build()).build()).execute().use {
            assertEquals(302, it.code())
            return Uri.parse(it.header("Location"))
        }
    }

    /**
     * A minimal request that describes a main-frame redirect, the form in which the WebView hands
     * a URL to its client.
     */
    private fun request(url: Uri) = object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun findWebView(activity: GatewayActivity): WebView {
        // Idling first lets the gateway add its WebView to login_frame; first() throws if there is
        // none.
        idle()
        val frame = activity.findViewById<android.view.ViewGroup>(com.lorrovio.prod.android.R.id.login_frame)
        return (0 until frame.childCount).map { frame.getChildAt(it) }.filterIsInstance<WebView>().first()
    }

    /** Runs the main looper for 100 ms of its clock, frames included. */
    private fun readField(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(owner)

    /**
     * Only the field declared by owner's own class is found, so inherited fields are not reachable
     * this way.
     */
    private fun resetField(owner: Any, name: String, value: Any?) =
        owner.javaClass.getDeclaredField(name).also { it.isAccessible = true }.set(owner, value)

    /**
     * idleFor advances the looper's clock by 100 ms and runs everything due by then, independent
     * of real time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun waitUntil(condition: () -> Boolean) {
        // The 15-second limit is wall time, since background threads answer in real time.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            // The looper is idled before each check so that work posted from other threads runs
            // first.
            idle()
            if (condition()) return
            // A short real sleep gives background threads time to post before the next idle.
            Thread.sleep(20)
        }
        // The message includes the navigation state and account status to show where the flow
        // stopped.
        throw AssertionError("condition not reached in time (navigation ${BaseController.navigationState}, account ${CompoundAccount.accountStatus})")
    }

    // endregion
}
