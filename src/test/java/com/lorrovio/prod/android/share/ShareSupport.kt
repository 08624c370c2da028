/*
 * Shared helpers for the share tests: Stand owns one server per test class, and signIn resets the
 * app's process-wide singletons through reflection before logging in as the login screen would.
 * Nearly every wait goes through waitUntil or the same loop, which idles Robolectric's main looper
 * in 50 ms steps with short real sleeps between them, so answers posted from network threads
 * arrive while the test thread waits. launchHome, libraryShareScreen and shareScreenWithUpload
 * build on one another to bring the app to a known screen. field reads private state by name up
 * the class hierarchy.
 */
package com.lorrovio.prod.android.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.fragments.video.VideoFragment
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.lorrovio.labs.api.AccountLoginResponse
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.activities.AccountDetailsObserver
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.labs.api.Video
import com.lorrovio.prod.android.fragments.ShareFragment
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.tapAsUser
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** The stand-in server for a test class; started before Robolectric creates the Application. */
object Stand {
    lateinit var server: StandInServer
    /**
     * Port 0 lets the system pick a free port; the server's URL goes into a system property that
     * must be set before Robolectric creates the Application.
     */
    fun start() { server = StandInServer.start(0); System.setProperty("lorrovio.server", server.url()) }
    fun stop() { server.stop() }
}

/**
 * Robolectric's application context for the running test, read anew on every access since each
 * test gets a new Application.
 */
val context: Context get() = ApplicationProvider.getApplicationContext()

/**
 * The share classes run with native graphics and Retrofit instrumented, in a sandbox of their own.
 *
 * The account object and FileProvider's cache outlive a test's activity in this JVM; a new process starts without the last
 * activity's observers, so each test drops them before it starts its own.
 */
fun freshProcess() {
    // Retrofit answers on the main looper, as on a device, where the class's @Config instruments it: it picks its
    // Android platform only on a "Dalvik" VM, so that name is set while it first loads in the sandbox.
    val platform = Class.forName("retrofit2.Platform", false, Stand::class.java.classLoader)
    // When the system class loader holds Platform, the sandbox is not instrumenting it and the
    // swap is skipped. Otherwise the first forName above only loaded the class, and the second one
    // initializes it, which is when its platform choice is made. The VM name is therefore swapped
    // just around that call and restored in finally, even if initialization throws.
    if (platform.classLoader !== ClassLoader.getSystemClassLoader()) {
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform", true, Stand::class.java.classLoader) } finally { System.setProperty("java.vm.name", vmName) }
    }
    // BaseController's managers are rebuilt by the Application each test; the account's is built on first use.
    CompoundAccount.javaClass.getDeclaredField("stateManager").apply { isAccessible = true }.set(CompoundAccount, null)
    // Nor has it navigated anywhere yet.
    BaseController.javaClass.getDeclaredField("currentNavigationState").apply { isAccessible = true }.set(BaseController, ENavigationState.None)
    // A new process has not yet learnt whether the account's sending address is verified.
    BaseController.javaClass.getDeclaredField("emailVerified").apply { isAccessible = true }.set(BaseController, false)
    // The state the app reads back is the top of its navigation stack: no earlier test's screen stands there.
    (BaseController.javaClass.getDeclaredField("navigationStack").apply { isAccessible = true }.get(BaseController) as MutableList<*>).clear()
    // On a device Firebase's init provider starts it before the application (Home's last step asks it for the token).
    if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
    // FileProvider keeps the roots it resolved for the last test's files directory.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** Signs in as GatewayActivity does: password login, then the details stored by AccountDetailsObserver. */
fun signIn(user: String = "demo@example.com", password: String = "demo-pass") {
    // Resets the process-wide state first, so the login's results land in a fresh account state.
    freshProcess()
    val latch = CountDownLatch(1)
    // The details request is chained inside onNext, after the new access token has been set on
    // Api.
    Api.account.v2.login(user, password, object : BaseObserver<AccountLoginResponse>() {
        override fun onNext(next: AccountLoginResponse) {
            Api.accessToken = next.access_token
            // A missing refresh token, access token or expiry becomes an empty string or 0; the
            // latch counts down only when the details observer reports its Boolean.
            Api.account.v2.getDetails(AccountDetailsObserver(next.refresh_token ?: "", next.access_token ?: "", next.expires_in ?: 0L,
                object : BaseObserver<Boolean>() { override fun onNext(next: Boolean) { latch.countDown() } }))
        }
    })
    // Waits with the main looper running, so answers handed to it come in too.
    waitUntil("sign-in", 10_000) { latch.count == 0L }
    // A non-empty token shows that the details observer stored the account.
    assertTrue(CompoundAccount.accessToken.isNotEmpty())
}

/** Runs the main looper (and the background threads' posts to it) until [done] or the timeout. */
fun waitUntil(what: String, timeoutMillis: Long = 30000, done: () -> Boolean) {
    // Timed by the wall clock, not the looper's clock, because server answers arrive on real
    // threads.
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        // Each step runs what falls due in the next 50 ms of main-looper time, then sleeps 20 ms
        // of real time. With the 30-second default, at most 1500 steps run, moving the looper
        // clock by up to 75 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(20)
    }
    // One last check after the deadline, so a condition that became true during the final sleep
    // still passes.
    assertTrue("timed out waiting for $what", done())
}

/** The last launchHome's activity, to pause and resume it as the system would. */
lateinit var homeController: ActivityController<MainActivity>

/** Runs the main looper for [ms] of the clock and of real time (answers from the server come in meanwhile). */
fun settle(ms: Long = 1500) {
    // Unlike waitUntil, it never returns early and always runs for the full ms of real time.
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
}

/** Starts the launcher activity, lets the account validate and Home come up, makes it visible and answers its permission dialog. */
fun launchHome(): MainActivity {
    // create, start and resume run in order; visible comes only after Home has launched.
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
    homeController = controller
    // Waits on MainActivity's private homeHasLaunched field, which gives the account validation
    // time to answer first.
    waitUntil("home") { field<Boolean>(controller.get(), "homeHasLaunched") }
    controller.visible()
    // Home is up once its first screen shows: the permission dialog (no camera permission is granted here).
    waitUntil("the permission dialog") { field<Boolean>(controller.get(), "showingPermissions") }
    // It stands over every screen until the user allows the camera and the microphone, as they do here.
    val home = controller.get()
    for (id in listOf(R.id.camera_permission_group_button, R.id.microphone_permission_group_button)) {
        // The request seen before the tap is compared by identity, so only a new request object
        // ends the wait.
        val before = shadowOf(home).lastRequestedPermission
        tap(home.findViewById(id))
        waitUntil("the permission request") { shadowOf(home).lastRequestedPermission.let { it != null && it !== before } }
        val asking = shadowOf(home).lastRequestedPermission
        // Grants whatever the tap asked for, then hands the result back as the system dialog
        // would, with a grant array of matching size.
        shadowOf(home.application).grantPermissions(*asking.requestedPermissions)
        home.onRequestPermissionsResult(asking.requestCode, asking.requestedPermissions,
            IntArray(asking.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }
    waitUntil("the permission dialog to close") { !field<Boolean>(home, "showingPermissions") }
    return home
}

/**
 * Reads a private field by name, whatever class in the hierarchy declares it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> field(owner: Any, name: String): T {
    // Starts at the runtime class and walks up the superclasses, so fields declared on a base
    // fragment or activity are found too; a name missing all the way up throws
    // NoSuchFieldException.
    var c: Class<*>? = owner.javaClass
    while (c != null) {
        // The cast is unchecked under erasure, so a wrong T fails only where the caller uses the
        // value.
        try { return c.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T } catch (_: NoSuchFieldException) { c = c.superclass }
    }
    throw NoSuchFieldException(name)
}

/**
 * A small real video: an MP4 (QuickTime) file holding one motion-JPEG frame, written where the
 * app's FileProvider serves files; returns its content Uri as a document picker would.
 */
fun deviceVideo(name: String = "clip.mp4", padTo: Int = 300_000): Pair<File, android.net.Uri> {
    // The external pictures directory is created if missing; the !! fails the test when
    // getExternalFilesDir returns null.
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }
    val file = File(dir, name)
    file.writeBytes(Mp4.oneFrame(padTo))
    // The authority must match a FileProvider the app declares, or getUriForFile throws.
    return file to FileProvider.getUriForFile(context, "com.lorrovio.prod.android.fileprovider", file)
}

/** Answers the activity's pending document-picker request with [uri]. */
fun pick(activity: Activity, uri: android.net.Uri) {
    // Takes the pending for-result start off the queue; the document picker's intent is read as
    // the chooser's EXTRA_INTENT.
    val request = shadowOf(activity).nextStartedActivityForResult
    val chooser = request.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertTrue(chooser.action == Intent.ACTION_OPEN_DOCUMENT && chooser.type == "video/*")
    // The result goes to the chooser intent that was started, carrying the uri and a read grant as
    // a picker's answer would.
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
        Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
}

/**
 * The first fragment of type T in the activity's own manager, or null; fragments nested inside
 * other fragments are not searched.
 */
inline fun <reified T> FragmentActivity.fragment(): T? =
    supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

/**
 * The share screen as a user sees it: the ShareFragment whose view shows in [home]'s window. A fragment
 * that exists is not enough: its view may not stand in the window yet, or may have been taken down again.
 */
fun shownShareScreen(home: MainActivity): ShareFragment {
    // Requires the fragment's view to be shown, not merely present; a fragment without a view is
    // skipped.
    fun shown() = home.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().firstOrNull { it.view?.isShown == true }
    val end = System.currentTimeMillis() + 30000
    while (shown() == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    // On timeout, the error carries the navigation state and the fragment classes present, to show
    // where the app stopped.
    return shown() ?: throw AssertionError("timed out waiting for the share screen: navigation state " +
        "${BaseController.navigationState}, fragments ${home.supportFragmentManager.fragments.map { it.javaClass.simpleName }}")
}

/** Taps [view] as a user would (see [tapAsUser]): scrolled into sight first, as a user scrolls to it, then the click runs. */
fun tap(view: View) {
    // Passing true asks the parents to scroll at once, so the view is in sight before the tap.
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    tapAsUser(view)
    // 200 ms of looper time lets the work the click posted run before the caller checks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
}

/** From Home: pick a device video, let it upload, wait for the share screen to hold the server's video. */
fun shareScreenWithUpload(): Triple<MainActivity, ShareFragment, ByteArray> {
    val home = launchHome()
    // Padded to 1,200,000 bytes, four times deviceVideo's default of 300,000.
    val (file, uri) = deviceVideo(padTo = 1_200_000)
    // launchVideoChooser starts the picker for a result, which pick answers at once.
    home.launchVideoChooser()
    pick(home, uri)
    val share = shownShareScreen(home)
    waitUntil("the uploaded video on the share screen") { field<Video?>(share, "currentVideo") != null }
    // The share actions wait for the streamer to let go of the upload and for sharing to be on.
    waitUntil("the upload's end") { !BaseController.getStreamer().isStreaming && field<Boolean>(share, "sharingEnabled") }
    // The file's bytes are returned so tests can compare them with what the server received.
    return Triple(home, share, file.readBytes())
}

/** The shown view under [root] whose text is [text] (a button, a row's title), or null. */
fun shownWithText(root: View, text: String): View? {
    // A hidden subtree is pruned at once, so a match under a hidden parent is never returned.
    if (!root.isShown) return null
    if (root is TextView && root.text.toString() == text) return root
    if (root !is ViewGroup) return null
    // Depth first, with children in order; the first match found is returned.
    for (i in 0 until root.childCount) shownWithText(root.getChildAt(i), text)?.let { return it }
    return null
}

/**
 * The share screen of the library video named [name], opened as a tap on its row in the Videos tab
 * opens it (VideoFragment hands the row's video to MainActivity.onVideoTapped).
 */
fun libraryShareScreen(name: String): Pair<MainActivity, ShareFragment> {
    val home = launchHome()
    home.onNavBarVideosTapped()
    waitUntil("the library") { home.fragment<VideoFragment>()?.view != null }
    // first throws when the account has no video of that name on the server.
    val id = Stand.server.videoIds("demo@example.com").first { Stand.server.videoName(it) == name }
    val video = awaitLooping<Video> { Api.videos.v2.getVideo(id, it) }
    // Calls the activity's handler directly instead of tapping the row, with null as the second
    // argument.
    home.onVideoTapped(video, null)
    val share = shownShareScreen(home)
    waitUntil("the library video on the share screen") { field<Video?>(share, "currentVideo") != null }
    // The screen's own calls (engagement, call-to-action, verification status) answer before a user taps.
    settle()
    // The title view must be shown before the screen counts as ready for taps.
    waitUntil("the share screen's title") { home.findViewById<View>(R.id.videoTitleText)?.isShown == true }
    return home to share
}

/** Runs a call that reports to an observer and waits for its value, running the main looper meanwhile. */
fun <T : Any> awaitLooping(call: (BaseObserver<T>) -> Unit): T {
    var value: T? = null
    var error: Throwable? = null
    // onError is overridden too, so a failed call ends the wait at once instead of running to the
    // timeout.
    call(object : BaseObserver<T>() {
        override fun onNext(next: T) { value = next }
        override fun onError(e: Throwable) { error = e }
    })
    waitUntil("an answer", 10_000) { value != null || error != null }
    // A reported error becomes a test failure with the original error as its cause.
    error?.let { throw AssertionError(it.message, it) }
    // With no error, the wait can only have ended through onNext, so value is set here.
    return value!!
}
