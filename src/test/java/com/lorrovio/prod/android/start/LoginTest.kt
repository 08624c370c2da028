/*
 * Walks the sign-in from MainActivity through GatewayActivity. The login page takes the
 * credentials, the tokens land in the stored account, and onboarding replaces the login frame. The
 * gateway then finishes with RESULT_OK and LOGIN_RESULT set to true, and that result is handed
 * back to MainActivity, which goes to Home. A wrong password leaves the user on the login page
 * with nothing stored.
 */
package com.lorrovio.prod.android.start

import android.app.Activity
import android.view.View
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.GatewayActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.database.AccountRoom
import com.lorrovio.prod.android.fragments.onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Login on the login host, code for tokens, stored account, onboarding, LOGIN_RESULT, Home. */
class LoginTest : StartTestBase() {

    @Test
    fun signingInStoresTheAccountShowsOnboardingAndGoesHome() {
        val main = StartDriver.launchMain()
        // request is kept so the gateway's result can be handed back to MainActivity later.
        val (request, controller) = StartDriver.openGateway(main)
        val gateway = controller.get()

        assertNull(StartDriver.signIn(gateway, "demo@example.com", "demo-pass"))
        StartDriver.waitUntil("the onboarding") { gateway.supportFragmentManager.fragments.any { it is OnboardingFragment } }
        // Onboarding takes the place of the login frame.
        assertEquals(View.GONE, gateway.findViewById<View>(R.id.login_frame).visibility)
        val stored = AccountRoom.get()!!
        assertEquals("demo@example.com", stored.username)
        assertTrue(stored.accessToken!!.isNotEmpty())
        assertTrue(stored.refreshToken!!.isNotEmpty())

        StartDriver.finishOnboarding(gateway)
        StartDriver.waitUntil("the gateway to finish") { gateway.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(gateway).resultCode)
        assertTrue(shadowOf(gateway).resultIntent.getBooleanExtra(GatewayActivity.LOGIN_RESULT, false))

        // Robolectric does not deliver activity results by itself, so the test returns the result
        // to main with the original request.
        StartDriver.returnResult(main, request, gateway)
        StartDriver.waitUntil("Home") { BaseController.navigationState == ENavigationState.Home }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.main_content).visibility)
        // The app's in-memory token is the one stored at login.
        assertEquals(stored.accessToken, CompoundAccount.accessToken)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheUserStaysOnTheLogin() {
        val main = StartDriver.launchMain()
        val (_, controller) = StartDriver.openGateway(main)
        val gateway = controller.get()

        // With a wrong password signIn returns the page text instead of null.
        val page = StartDriver.signIn(gateway, "demo@example.com", "not-the-password")!!
        StartDriver.idle(500)
        assertTrue(page.contains("Wrong user name or password"))
        assertNull(AccountRoom.get())
        assertFalse(gateway.isFinishing)
        assertEquals(View.VISIBLE, gateway.findViewById<View>(R.id.login_frame).visibility)
        assertFalse(gateway.supportFragmentManager.fragments.any { it is OnboardingFragment })
    }
}
