/*
 * Opens the hidden panel for the app's URLs on the gateway with the four corner taps. It saves
 * every URL as the address of a second server started for this test, then checks the saved row,
 * the login reloading on that host, a full sign-in there, and the fields shown when the panel
 * opens again. The second server is stopped in finally whatever the outcome.
 */
package com.lorrovio.prod.android.start

import android.view.View
import android.widget.EditText
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.fragments.LocalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The four-corner combination opens the LOCAL-URL panel; the URLs it saves are the ones the app then uses. */
class LocalPanelTest : StartTestBase() {

    /**
     * Taps the corner views in the order given, since the combination depends on that order.
     */
    private fun tap(gateway: android.app.Activity, vararg corners: Int) {
        corners.forEach { StartDriver.tap(gateway.findViewById(it), 50) }
    }

    /**
     * The panel counts as open while a LocalFragment is attached to the gateway.
     */
    private fun panelOpen(gateway: androidx.fragment.app.FragmentActivity) =
        gateway.supportFragmentManager.fragments.any { it is LocalFragment }

    @Test
    fun theCornerComboOpensThePanelAndTheSavedUrlsAreUsed() {
        val other = StandInServer.start(0)
        try {
            val main = StartDriver.launchMain()
            // openGateway returns a pair, and only its controller's activity is needed here.
            val gateway = StartDriver.openGateway(main).second.get()

            // Out of order, nothing opens; upper left, upper right, lower left, lower right does.
            tap(gateway, R.id.upperRight, R.id.upperLeft, R.id.lowerLeft, R.id.lowerRight)
            assertFalse(panelOpen(gateway))
            tap(gateway, R.id.upperLeft, R.id.upperRight, R.id.lowerLeft, R.id.lowerRight)
            StartDriver.waitUntil("the panel") { panelOpen(gateway) }

            val apiHost = other.url().replace("127.0.0.1", "localhost")
            val values = mapOf(R.id.baseUrlEdit to other.url(), R.id.loginUrlEdit to other.url(), R.id.apiUrlEdit to apiHost,
                R.id.outlookUrlEdit to other.url(), R.id.moduleUrlEdit to other.url())
            values.forEach { (id, url) -> gateway.findViewById<EditText>(id).setText(url) }
            StartDriver.tap(gateway.findViewById(R.id.saveChangesButton))
            StartDriver.waitUntil("the panel to close") { !panelOpen(gateway) }
            // The saved URLs land in the single row of the local table.
            val row = BaseController.appDB.localDao().get()!!
            assertEquals(other.url(), row.baseUrl)
            assertEquals(apiHost, row.apiUrl)

            // The login starts again on the saved host, and signing in there works end to end.
            StartDriver.waitUntil("the login on the saved host") {
                shadowOf(StartDriver.loginWebView(gateway)).lastLoadedUrl.startsWith(other.url() + "/oauth/authorize")
            }
            // signIn returns null when the login succeeds, and the page text when it does not.
            assertNull(StartDriver.signIn(gateway, "demo@example.com", "demo-pass"))

            // Opened again, the panel shows each saved URL in its own field.
            tap(gateway, R.id.upperLeft, R.id.upperRight, R.id.lowerLeft, R.id.lowerRight)
            StartDriver.waitUntil("the panel again") { panelOpen(gateway) && gateway.findViewById<EditText>(R.id.baseUrlEdit) != null }
            // Every field, the API one included, shows exactly what was saved.
            values.forEach { (id, url) -> assertEquals(url, gateway.findViewById<EditText>(id).text.toString()) }
            assertTrue(gateway.findViewById<View>(R.id.local_frame).visibility == View.VISIBLE)
        } finally {
            other.stop()
        }
    }
}
