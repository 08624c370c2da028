/*
 * Walks the app as a user would and saves what it shows, as its own description sets out. The work
 * runs in three stages: launch, with an optional sign-in through the gateway; a loop over the
 * requested taps; and a capture of the window shown at the end. The loop keeps three pieces of
 * state. shown is the activity that takes taps, below is the stack of activities under it, and
 * answered is the last permission request that was handled. After every step, settle lets the
 * looper and the server's answers catch up before the next state is read. found walks the view
 * tree to collect every view with a given id.
 */
package com.lorrovio.prod.android

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.lorrovio.labs.camera.PersistentInputSurfaceShadow
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.share.CameraDevice
import com.lorrovio.prod.android.start.StartDriver
import com.lorrovio.prod.android.start.StartTestBase
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import java.io.File
import java.io.FileOutputStream

/**
 * The start (README): starts the stand-in server, points the app at it with the `lorrovio.server` setting
 * (StartTestBase),
 * launches the launcher activity (and the gateway it hands over to when logged out), lets the main
 * looper run and saves the window shown as a PNG (`-Dscreenshot.out`, default target/launch.png).
 * With `-Dlaunch.login=user:password` it signs in first and saves Home (or the account-status screen of a
 * blocked account). From there, `-Dlaunch.taps=id,id,...` taps the views of those id names in turn as a
 * finger would, at their centre (the shown one where a name stands more than once), letting the looper run
 * after each; a permission request a tap leaves is answered as a user tapping "Allow" would, and `-Dlaunch.pick=file.mp4` answers the app's video chooser with that
 * file, served through the app's FileProvider as a document picker would. Not a test: its name keeps it
 * out of the test run. The device's camera parts stand as in the camera tests: the camera service never
 * answers and the codec gives its persistent input surface.
 */
@Config(shadows = [PersistentInputSurfaceShadow::class, CameraDevice.CameraService::class], instrumentedPackages = ["androidx.camera.lifecycle"])
class LaunchApp : StartTestBase() {
    @Test
    fun launch() {
        val login = System.getProperty("launch.login")
        val main = StartDriver.launchMain()
        settle()
        var shown: Activity = main
        // Logged out, the launcher hands over to the gateway: open it as the system would.
        if (shadowOf(main).peekNextStartedActivityForResult() != null) {
            // openGateway returns both the launcher's request and the controller of the gateway,
            // so that its result can later be handed back under that same request.
            val (request, gateway) = StartDriver.openGateway(main)
            shown = gateway.get()
            println("The gateway's login web view loads ${shadowOf(StartDriver.loginWebView(gateway.get())).lastLoadedUrl}")
            if (login != null) {
                // -Dlaunch.login=user:password signs in on the login host's form as a new user would,
                // goes through the onboarding and back to the launcher, which then goes Home.
                val (user, password) = login.split(":", limit = 2)
                // signIn returns non-null only when the login host refuses, and the run stops
                // there.
                if (StartDriver.signIn(gateway.get(), user, password) != null) error("The login host refused $user")
                StartDriver.finishOnboarding(gateway.get())
                StartDriver.waitUntil("the gateway to finish") { gateway.get().isFinishing }
                // The gateway's result goes back to the launcher under the original request, which
                // lets the launcher move on.
                StartDriver.returnResult(main, request, gateway.get())
                // A blocked account stops at the account-status screen instead of Home.
                StartDriver.waitUntil("Home or the account-status screen") {
                    BaseController.navigationState == ENavigationState.Home ||
                        main.findViewById<View>(R.id.account_status_frame_layout).visibility == View.VISIBLE
                }
                shown = main
            }
        }
        settle()
        val pick = System.getProperty("launch.pick")
        // lastRequestedPermission keeps returning the same request, so it is compared by identity
        // with the one already answered, and no request is answered twice.
        var answered: ShadowActivity.PermissionsRequest? = null
        val below = ArrayList<Activity>()
        // The names are split on commas, trimmed, and stripped of blanks, so an unset or empty
        // setting means no taps at all.
        for (name in System.getProperty("launch.taps").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
            // The id is looked up by field name on R.id, so an unknown name throws before any view
            // is searched.
            val id = R.id::class.java.getField(name).getInt(null)
            val views = ArrayList<View>().also { found(shown.window.decorView, id, it) }
            // A shown view is preferred over one hidden with the same id; if there is no view at
            // all, the run stops.
            val view = views.firstOrNull { it.isShown } ?: views.firstOrNull() ?: error("No view $name on ${shown.javaClass.simpleName}")
            // Starts left over from earlier steps are drained, so that only what this tap starts
            // is looked at below.
            while (shadowOf(shown).nextStartedActivity != null) { /* what was started before this tap */ }
            println("Tapping $name (taken by ${tapAsUser(view)?.let { idName(it) }})")
            settle()
            // The system's permission dialog: answered as a user tapping "Allow" would.
            val asking = shadowOf(shown).lastRequestedPermission
            if (asking != null && asking !== answered) {
                answered = asking
                println("Allowing ${asking.requestedPermissions.contentToString()}")
                shadowOf(shown.application).grantPermissions(*asking.requestedPermissions)
                // Each requested permission is granted on the application, and the activity then
                // gets a result array of the same length with every entry PERMISSION_GRANTED.
                shown.onRequestPermissionsResult(asking.requestCode, asking.requestedPermissions,
                    IntArray(asking.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                settle()
            }
            val request = shadowOf(shown).peekNextStartedActivityForResult()
            // A chooser carries the real request inside EXTRA_INTENT, and only an
            // ACTION_OPEN_DOCUMENT request inside it is answered with the picked file.
            val asked = request?.intent?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            if (pick != null && asked?.action == Intent.ACTION_OPEN_DOCUMENT) {
                // The picker hands back a content Uri: the file is copied where the app's FileProvider serves it.
                val file = File(shown.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }, File(pick).name)
                File(pick).copyTo(file, overwrite = true)
                // getUriForFile throws unless the authority and the directory match a provider
                // that the app declares.
                val uri = FileProvider.getUriForFile(shown, "com.lorrovio.prod.android.fileprovider", file)
                println("Picking $pick as $uri")
                // Taking the started request with nextStartedActivityForResult also removes it, so
                // it is not opened again as an activity below.
                shadowOf(shown).receiveResult(shadowOf(shown).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                    Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                // Five rounds give the app ten seconds of looper time to read the file it was
                // handed.
                repeat(5) { settle() }
            }
            // An activity of the app's own that the tap started opens as the system would and shows; when it
            // finishes, the one below it shows again.
            val next = shadowOf(shown).nextStartedActivity
            // Names that do not resolve to a class, such as system targets, come out as null, so
            // only the app's own activities are opened.
            val type = next?.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
            if (type != null && Activity::class.java.isAssignableFrom(type)) {
                below += shown
                @Suppress("UNCHECKED_CAST")
                shown = Robolectric.buildActivity(type as Class<Activity>, next).setup().get()
                println("Opened ${type.simpleName}")
                settle()
            } else if (shown.isFinishing && below.isNotEmpty()) {
                // The finished activity is dropped, and the one under it takes the taps again.
                shown = below.removeAt(below.size - 1)
                settle()
            }
        }
        val view = shown.window.decorView
        // The bitmap takes the decor view's laid-out size, and draw renders the whole view tree
        // into it.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File(System.getProperty("screenshot.out") ?: "target/launch.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of ${shown.javaClass.simpleName} (navigation state ${BaseController.navigationState}): ${out.absolutePath}")
    }

    private fun found(view: View, id: Int, into: MutableList<View>) {
        // The walk is depth-first, parent before children, so the list follows the order of the
        // view tree.
        if (view.id == id) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) found(view.getChildAt(i), id, into)
    }

    /** Lets the main looper run for two seconds of app time, with real time for the server's answers. */
    private fun settle() = repeat(20) {
        StartDriver.idle(100)
        // Twenty rounds of 100 ms looper time and 50 ms of real time give the server's threads one
        // real second to answer.
        Thread.sleep(50)
    }
}
