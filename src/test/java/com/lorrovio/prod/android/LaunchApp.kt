package com.lorrovio.prod.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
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
 * With `-Dlaunch.login=user:password` it signs in first and saves Home. Not a test: its name keeps it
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
        val view = shown.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File(System.getProperty("screenshot.out") ?: "target/launch.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of ${shown.javaClass.simpleName}: ${out.absolutePath}")
    }

    /** Lets the main looper run for two seconds of app time, with real time for the server's answers. */
    private fun settle() = repeat(20) {
        StartDriver.idle(100)
        Thread.sleep(50)
    }
}
