package com.lorrovio.prod.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File
import java.io.FileOutputStream

/**
 * The start (README): starts the stand-in server, points the app at it with the `lorrovio.server` setting,
 * launches the launcher activity, lets the main looper run and saves the window as a PNG
 * (`-Dscreenshot.out`, default target/launch.png). Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
class LaunchApp {
    companion object {
        private var server: StandInServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(0)
            System.setProperty("lorrovio.server", server!!.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }

    @Test
    fun launch() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File(System.getProperty("screenshot.out") ?: "target/launch.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of ${cls.simpleName}: ${out.absolutePath}")
    }
}
