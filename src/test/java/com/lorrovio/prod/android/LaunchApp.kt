package com.lorrovio.prod.android

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.start.StartDriver
import com.lorrovio.prod.android.start.StartTestBase
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * The start (README): starts the stand-in server, points the app at it with the `lorrovio.server` setting
 * (StartTestBase),
 * launches the launcher activity (and the gateway it hands over to when logged out), lets the main
 * looper run and saves the window shown as a PNG (`-Dscreenshot.out`, default target/launch.png).
 * With `-Dlaunch.login=user:password` it signs in first and saves Home. From Home, `-Dlaunch.taps=id,id,...`
 * taps the views of those id names in turn as a user would (the shown one where a name stands more than once),
 * letting the looper run after each, and `-Dlaunch.pick=file.mp4` answers the app's video chooser with that
 * file, served through the app's FileProvider as a document picker would. Not a test: its name keeps it
 * out of the test run.
 */
class LaunchApp : StartTestBase() {
    @Test
    fun launch() {
        val login = System.getProperty("launch.login")
        val main = StartDriver.launchMain()
        settle()
        var shown: Activity = main
        // Logged out, the launcher hands over to the gateway: open it as the system would.
        if (shadowOf(main).peekNextStartedActivityForResult() != null) {
            val (request, gateway) = StartDriver.openGateway(main)
            shown = gateway.get()
            println("The gateway's login web view loads ${shadowOf(StartDriver.loginWebView(gateway.get())).lastLoadedUrl}")
            if (login != null) {
                // -Dlaunch.login=user:password signs in on the login host's form as a new user would,
                // goes through the onboarding and back to the launcher, which then goes Home.
                val (user, password) = login.split(":", limit = 2)
                if (StartDriver.signIn(gateway.get(), user, password) != null) error("The login host refused $user")
                StartDriver.finishOnboarding(gateway.get())
                StartDriver.waitUntil("the gateway to finish") { gateway.get().isFinishing }
                StartDriver.returnResult(main, request, gateway.get())
                StartDriver.waitUntil("Home") { BaseController.navigationState == ENavigationState.Home }
                shown = main
            }
        }
        settle()
        val pick = System.getProperty("launch.pick")
        for (name in System.getProperty("launch.taps").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
            val id = R.id::class.java.getField(name).getInt(null)
            val views = ArrayList<View>().also { found(shown.window.decorView, id, it) }
            val view = views.firstOrNull { it.isShown } ?: views.firstOrNull() ?: error("No view $name on ${shown.javaClass.simpleName}")
            println("Tapping $name")
            view.performClick()
            settle()
            val request = shadowOf(shown).peekNextStartedActivityForResult()
            val asked = request?.intent?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            if (pick != null && asked?.action == Intent.ACTION_OPEN_DOCUMENT) {
                // The picker hands back a content Uri: the file is copied where the app's FileProvider serves it.
                val file = File(shown.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }, File(pick).name)
                File(pick).copyTo(file, overwrite = true)
                val uri = FileProvider.getUriForFile(shown, "com.lorrovio.prod.android.fileprovider", file)
                println("Picking $pick as $uri")
                shadowOf(shown).receiveResult(shadowOf(shown).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                    Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                repeat(5) { settle() }
            }
        }
        val view = shown.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File(System.getProperty("screenshot.out") ?: "target/launch.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of ${shown.javaClass.simpleName} (navigation state ${BaseController.navigationState}): ${out.absolutePath}")
    }

    private fun found(view: View, id: Int, into: MutableList<View>) {
        if (view.id == id) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) found(view.getChildAt(i), id, into)
    }

    /** Lets the main looper run for two seconds of app time, with real time for the server's answers. */
    private fun settle() = repeat(20) {
        StartDriver.idle(100)
        Thread.sleep(50)
    }
}
