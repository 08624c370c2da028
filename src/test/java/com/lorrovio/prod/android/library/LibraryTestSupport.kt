/*
 * Shared helpers for the library tests: the server, sandbox setup, sign-in through the real Api,
 * building MainActivity at a given navigation state, and driving the main looper. waitUntil does
 * all the waiting: each round runs 100 ms of looper time, checks the condition, and sleeps 20 ms
 * of real time, for up to 15 s. await, tap and firstCard wait through it, and mainAt builds on
 * signIn. startServer has to run before any Api call, since it publishes the server's URL as a
 * system property.
 */
package com.lorrovio.prod.android.library

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrovio.labs.api.AccountLoginResponse
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.activities.AccountDetailsObserver
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.ENavigationState
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.idName
import com.lorrovio.prod.android.start.StartDriver
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInServer
import java.time.Duration

/** The stand-in server and the app's sign-in, shared by this package's tests. */
object LibraryTestSupport {
    /**
     * Set by startServer and imported by the test classes; reading it before startServer throws.
     */
    lateinit var server: StandInServer

    fun startServer() {
        server = StandInServer.start(0)
        System.setProperty("lorrovio.server", server.url())
    }

    fun stopServer() {
        // The property is cleared before the server stops, so no later request is aimed at it.
        System.clearProperty("lorrovio.server")
        server.stop()
    }

    /**
     * As on a device: Retrofit hands its answers to the main looper when it finds an Android VM as
     * it first loads in the sandbox, and Firebase is started before the application; the test class
     * takes the library's @Config (retrofit2, messaging and volley instrumented, StartTestBase's
     * messaging token that never comes): a sandbox of the library's tests alone, so no other class
     * meets their shadows or the state they leave.
     * Call from @Before.
     */
    fun asOnADevice() {
        val vmName = System.getProperty("java.vm.name")
        // Retrofit checks the VM name to decide whether it is on Android, so the name has to read
        // Dalvik while its Platform class initialises.
        System.setProperty("java.vm.name", "Dalvik")
        try {
            // initialize = true runs Platform's static setup now, while the name still reads
            // Dalvik.
            Class.forName("retrofit2.Platform", true, LibraryTestSupport::class.java.classLoader)
        } finally {
            // Put back in finally, so the name returns even if loading the class throws.
            System.setProperty("java.vm.name", vmName)
        }
        // Frames run only as the looper clock moves, so drawing cannot keep the looper busy.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // Initialised only once, since the application object stays alive in the sandbox across
        // tests.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    /** Signs in by password and stores the account the way the gateway does. */
    fun signIn(user: String = "demo@example.com", password: String = "demo-pass") {
        // Clears stored accounts first, so only the newly signed-in account remains.
        signOut()
        val tokens = await<AccountLoginResponse> { Api.account.v2.login(user, password, it) }
        // The access token is set before getDetails, which needs it.
        Api.accessToken = tokens.access_token
        await<Boolean> { observer ->
            Api.account.v2.getDetails(AccountDetailsObserver(tokens.refresh_token, tokens.access_token, tokens.expires_in ?: 0L, observer))
        }
        // Reloads the account object from the database after it has been stored.
        CompoundAccount.reloadAccount()
    }

    fun signOut() {
        val dao = BaseController.appDB.accountDao()
        // Deletes every stored account, one at a time, through the account DAO.
        dao.getAllAccounts().forEach { dao.deleteAccount(it) }
        CompoundAccount.reloadAccount()
    }

    /**
     * mainAt for a new start after other tests of the class: the app's objects live on in the
     * sandbox, so it begins with no navigation state, without the observers of earlier activities
     * (as StartTestBase does) and with the library still to load.
     */
    fun freshMainAt(state: ENavigationState): MainActivity {
        // Clears the static stateManager by reflection, because the app's objects outlive the
        // previous activity.
        CompoundAccount::class.java.getDeclaredField("stateManager").apply { isAccessible = true }.set(null, null)
        // Starting from None means the next navigation state is treated as a change.
        BaseController::class.java.getDeclaredField("currentNavigationState").apply { isAccessible = true }.set(null, ENavigationState.None)
        BaseController.videoLibraryNeedsUpdate = true
        return mainAt(state)
    }

    /**
     * MainActivity signed in, validated and at Home (Home's setupFragments builds the library,
     * settings and tracking pages), then the nav state given; its window shows, so taps land as on a screen.
     * The user allows camera and microphone in Home's permission dialog first, as the system's dialog
     * answers, so the dialog no longer covers the pages.
     */
    fun mainAt(state: ENavigationState): MainActivity {
        signIn()
        // visible() attaches the window, so views get a size and can receive taps.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        waitUntil("home") { BaseController.navigationState == ENavigationState.Home }
        val allowed = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        shadowOf(main.application).grantPermissions(*allowed)
        // Answers the permission request as granted, as the system dialog would, so the dialog
        // closes.
        main.onRequestPermissionsResult(222, allowed, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // The camera page showing marks Home's setup as finished.
        waitUntil("the camera page") { main.findViewById<View>(R.id.camera_frame_layout).visibility == View.VISIBLE }
        // force makes the state change even if the app is already in that state.
        BaseController.setNavigationState(state, force = true)
        return main
    }

    /** Taps a view as a user does once it shows on the screen (it must take the touch), then lets the click run. */
    fun tap(view: View) {
        // Waits until the view is shown and has a size, since a view without a size cannot take a
        // touch.
        waitUntil("${idName(view)} on the screen") { view.isShown && view.width > 0 && view.height > 0 }
        // Sends the touch through StartDriver instead of performClick, so it arrives as a user's
        // touch would.
        StartDriver.tap(view, 0)
        idle()
    }

    /** The library's first video card, once the list has laid it out on the screen. */
    fun firstCard(grid: RecyclerView): View {
        // The first card counts as laid out once it has a width.
        waitUntil("a video card") { grid.childCount >= 1 && grid.getChildAt(0).width > 0 }
        return grid.getChildAt(0)
    }

    fun <T : Any> await(call: (BaseObserver<T>) -> Unit): T {
        // Set by the observer callbacks and read by waitUntil on the same thread, since answers
        // arrive through the main looper.
        var value: T? = null
        var error: Throwable? = null
        call(object : BaseObserver<T>() {
            override fun onNext(next: T) { value = next }
            override fun onError(e: Throwable) { error = e }
        })
        waitUntil { value != null || error != null }
        // A server error fails the test with the error's message and keeps the error as the cause.
        error?.let { throw AssertionError(it.message, it) }
        // Reached only once waitUntil has seen a value or an error, and an error has thrown above.
        return value!!
    }

    /** Runs the main looper for 100 ms of its clock (the splash pre-draw listener keeps the queue busy). */
    fun idle() {
        try {
            // A fixed 100 ms of looper time instead of idling until empty, because the splash
            // listener keeps the queue busy.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } catch (e: IllegalStateException) {
            // Home's last step uploads the FCM token, which needs a FirebaseApp set up from Google's
            // servers; no test reaches them, so that step fails here after the pages are built.
            if (e.message?.contains("FirebaseApp") != true) throw e
        }
    }

    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        // A 15 s wall-clock deadline; a condition still false after it fails with the given
        // description.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("$what not reached in time")
    }
}
