/*
 * Provides the shared fixtures for the settings tests. SettingsTestBase runs keepOffline once
 * before a test class and backOnline once after it, and closes the activity after each test.
 * keepOffline sends every request to a host other than loopback into a local proxy that records it
 * in outsideRequests and refuses it. openSettings signs in and navigates Home to Settings. restart
 * rebuilds the app from its stored account. tap and shown let tests act on views and wait for
 * fragments. outsideRequests lives for the whole run, so tests clear it before the part they
 * check.
 */
package com.lorrovio.prod.android.settings

import android.view.View
import androidx.fragment.app.Fragment
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.AccountStatus
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.fragments.SettingsFragment
import com.lorrovio.prod.android.start.StartDriver
import com.lorrovio.prod.android.start.StartTestBase
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.util.Collections

/**
 * Settings reached from Home as a user reaches them, and a guard that keeps every request to a host
 * other than the stand-in on this machine. The code names fixed outside hosts for the
 * ways-to-use-video thumbnails and videos and the feedback webhook, with no LOCAL switch: such a request goes to a local proxy that records what was asked
 * and refuses it, so the screens run as they do without the network.
 */
/** The settings classes: the stand-in and the app as StartTestBase starts them, no outside host, the app closed after each test. */
abstract class SettingsTestBase : StartTestBase() {
    /**
     * These class-level hooks bracket every test of a subclass, so the proxy is installed before
     * the first sign-in and removed after the last test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun offline() = SettingsTestSupport.keepOffline()

        @AfterClass
        @JvmStatic
        fun online() = SettingsTestSupport.backOnline()
    }

    /**
     * Runs after every test, so a test that fails midway still leaves no live activity for the
     * next one.
     */
    @After
    fun closeApp() = SettingsTestSupport.closeApp()
}

object SettingsTestSupport {

    /** The URLs (or proxy request lines) of requests aimed at hosts other than the stand-in. */
    val outsideRequests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * Kept so that backOnline can close it; closing makes accept throw and ends the proxy thread's
     * loop.
     */
    private var proxy: ServerSocket? = null
    private var previousSelector: ProxySelector? = null
    /**
     * Holds each property's prior value, or null when it was unset, so that backOnline can restore
     * or clear it.
     */
    private val previousProperties = mutableMapOf<String, String?>()
    private val proxyProperties = listOf("http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort")

    fun keepOffline() {
        // Port 0 lets the system pick a free port on loopback, so parallel runs do not collide.
        // Clients are then pointed at server.localPort.
        val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        proxy = server
        // Each connection is handled one at a time. Only the first line is read (the request line,
        // or CONNECT host:port for HTTPS), it is recorded, a 502 is answered, and the socket
        // closes. The 2 s timeout stops a silent client from stalling the loop. IOException is
        // swallowed so one bad connection, or the close in backOnline, does not kill the thread.
        // As a daemon thread it never keeps the JVM alive.
        Thread {
            while (!server.isClosed) {
                try {
                    server.accept().use { socket ->
                        socket.soTimeout = 2000
                        val line = socket.getInputStream().bufferedReader().readLine()
                        if (line != null) outsideRequests += line
                        socket.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                    }
                } catch (e: IOException) {
                }
            }
        }.apply { isDaemon = true }.start()
        val address = InetSocketAddress("127.0.0.1", server.localPort)
        previousSelector = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            // Loopback hosts go direct so the local server keeps answering. Any other host is
            // recorded as its full URI and routed to the proxy, so one outside request can appear
            // twice: once as the URI here and once as the proxy's request line.
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "127.0.0.1" || uri.host == "localhost") listOf(Proxy.NO_PROXY)
                else {
                    outsideRequests += uri.toString()
                    listOf(Proxy(Proxy.Type.HTTP, address))
                }

            // Left empty, so a failed proxy connection is simply reported to the caller as a
            // failure.
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        // Clients built earlier keep the JVM's own selector, which follows these settings (it
        // leaves 127.* direct).
        proxyProperties.forEach { previousProperties[it] = System.getProperty(it) }
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.localPort.toString())
        System.setProperty("https.proxyPort", server.localPort.toString())
    }

    fun backOnline() {
        // Restores the selector saved in keepOffline, which must have run first for
        // previousSelector to be set.
        ProxySelector.setDefault(previousSelector)
        proxyProperties.forEach { name ->
            previousProperties[name]?.let { System.setProperty(name, it) } ?: System.clearProperty(name)
        }
        // Closing the socket ends the accept loop in the proxy thread.
        proxy?.close()
    }

    /** Signs in as the demo user through the login host, reaches Home and opens the Settings page. */
    fun openSettings(): Pair<MainActivity, SettingsFragment> {
        StartDriver.allowCameraAndMicrophone()
        return settingsOf(StartDriver.logIn("demo@example.com", "demo-pass"))
    }

    /**
     * Waits for Home and a visible camera page before clicking, since the settings button acts
     * only once Home is up. The loop then needs exactly one SettingsFragment with a view;
     * singleOrNull returns null for two, so a leftover page would keep it waiting.
     */
    private fun settingsOf(main: MainActivity): Pair<MainActivity, SettingsFragment> {
        StartDriver.waitUntil("Home") { BaseController.navigationState == ENavigationState.Home }
        StartDriver.waitUntil("the camera page") { main.findViewById<View>(R.id.camera_frame_layout).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.settingsButton).performClick()
        var settings: SettingsFragment? = null
        StartDriver.waitUntil("Settings") {
            settings = main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().singleOrNull { it.view != null }
            main.findViewById<View>(R.id.settings_frame_layout).visibility == View.VISIBLE && settings != null
        }
        return main to settings!!
    }

    /**
     * Closes the app and starts it again on the account it stored, as after a restart: the
     * account is read back from the database, and Home and its Settings page are built anew.
     */
    fun restart(): Pair<MainActivity, SettingsFragment> {
        // Tears down the activity, then uses reflection to reset the static account and navigation
        // state to their start values. Without this the new launch would inherit the old stack and
        // status. The reset must come before reloadAccount, which then reads the account from the
        // database.
        StartDriver.mainController.pause().stop().destroy()
        CompoundAccount::class.java.getDeclaredField("stateManager").apply { isAccessible = true }.set(null, null)
        CompoundAccount::class.java.getDeclaredField("accountStatus").apply { isAccessible = true }.set(null, AccountStatus.None)
        BaseController::class.java.getDeclaredField("currentNavigationState").apply { isAccessible = true }.set(null, ENavigationState.None)
        (BaseController::class.java.getDeclaredField("navigationStack").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        CompoundAccount.reloadAccount()
        val main = StartDriver.launchMain()
        return settingsOf(main)
    }

    /** Closes the app a test opened, so that its activity does not act on the next test's account. */
    fun closeApp() {
        // An activity already destroyed, for example by a test's own close, is left alone rather
        // than driven through the lifecycle a second time.
        if (StartDriver.mainController.get().isDestroyed) return
        StartDriver.mainController.pause().stop().destroy()
        StartDriver.idle()
    }

    /** Taps the view as a user would (scrolled into sight, a touch at its centre) and lets the page it opens come up. */
    fun tap(root: View?, id: Int) {
        // A missing view fails as an assertion naming the resource entry, so the report shows the
        // id's name instead of a null pointer.
        val view = root?.findViewById<View>(id) ?: throw AssertionError("no view ${id.name()}")
        StartDriver.tap(view)
    }

    /** The one fragment of this type on screen. */
    inline fun <reified T : Fragment> shown(main: MainActivity): T {
        // Polls until exactly one fragment of type T has a view, then returns it. Fragments
        // without a view, or more than one with a view, keep it waiting.
        var found: T? = null
        StartDriver.waitUntil("${T::class.java.simpleName} to show") {
            found = main.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    /**
     * Resolves an id to its resource entry name for messages, falling back to the number when the
     * id is not a resource.
     */
    private fun Int.name() = try {
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().resources.getResourceEntryName(this)
    } catch (e: Exception) {
        toString()
    }
}
