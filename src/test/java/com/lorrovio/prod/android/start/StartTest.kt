/*
 * A single Robolectric test of a logged-out launch: MainActivity binds its own layout, starts the
 * gateway for a result, and the gateway's login web view is pointed at the test server's authorize
 * endpoint with an authorization-code request back to the app's redirect URI.
 */
package com.lorrovio.prod.android.start

import android.net.Uri
import android.view.View
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The launcher starts against the stand-in and, logged out, hands over to the gateway's login. */
class StartTest : StartTestBase() {

    @Test
    fun loggedOutLauncherOpensTheLoginHostOfTheStandIn() {
        val main = StartDriver.launchMain()
        // The launcher's own layout is bound (its nav bar frame is there) while it waits for the login.
        assertNotNull(main.findViewById<View>(R.id.navbar_frame_layout))

        val (_, gateway) = StartDriver.openGateway(main)
        val loaded = Uri.parse(shadowOf(StartDriver.loginWebView(gateway.get())).lastLoadedUrl)
        // The query is cut off, so only scheme, host, port and path are compared with the server's
        // address.
        assertEquals(server.url() + "/oauth/authorize", loaded.toString().substringBefore("?"))
        assertEquals("code", loaded.getQueryParameter("response_type"))
        assertEquals(BaseApplication.oAuthClientRedirect, loaded.getQueryParameter("redirect_uri"))
        // state is only checked to be non-empty; its value is not compared.
        assertTrue(loaded.getQueryParameter("state")!!.isNotEmpty())
        assertEquals(View.VISIBLE, gateway.get().findViewById<View>(R.id.login_frame).visibility)
    }
}
