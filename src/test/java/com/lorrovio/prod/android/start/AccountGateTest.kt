/*
 * Signs in accounts whose server-side status blocks or limits the app, and checks what
 * MainActivity shows. The cases are the status screen with its buttons in place of Home, the trial
 * banner for an unpaid account, the token refresh on a second launch, and the status check again
 * on resume. StartDriver logs in, taps and polls until a condition holds. server is the test
 * server from StartTestBase, and the tests change the account status and mobile access it reports.
 * Tests that change the server restore it in finally, so each account is back in its starting
 * state for the other tests.
 */
package com.lorrovio.prod.android.start

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.GatewayActivity
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.AccountStatus
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.now
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.database.AccountRoom
import com.lorrovio.prod.android.fragments.CameraFragment
import com.lorrovio.prod.android.fragments.video.VideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The account check at each start, its status screens and their Buy now / Try again / Sign out. */
class AccountGateTest : StartTestBase() {

    /**
     * True only when the status frame is visible and its title matches that status's title text.
     * titleRes must be non-null for every status passed here, or the !! throws.
     */
    private fun statusShown(main: MainActivity, status: AccountStatus): Boolean =
        main.findViewById<View>(R.id.account_status_frame_layout).visibility == View.VISIBLE &&
            main.findViewById<TextView>(R.id.fragment_account_status_title)?.text?.toString() == main.getString(status.titleRes!!)

    @Test
    fun buyNowOpensThePurchasePageAndSignOutClearsTheAccount() {
        // This account is closed on the server, so login ends on the closed screen instead of
        // Home.
        val main = StartDriver.logIn("closed@example.com", "closed-pass")
        StartDriver.waitUntil("the closed screen") { statusShown(main, AccountStatus.AccountClosed) }
        // The nav bar stays hidden while a status screen is up.
        assertEquals(View.GONE, main.findViewById<View>(R.id.navbar_frame_layout).visibility)
        // The status is checked before Home: a blocked account never gets Home's pages.
        assertTrue(main.supportFragmentManager.fragments.none { it is VideoFragment || it is CameraFragment })
        assertNotEquals(ENavigationState.Home, BaseController.navigationState)
        assertEquals(main.getString(R.string.account_status_button_buy_now),
            main.findViewById<TextView>(R.id.fragment_account_status_button).text.toString())

        StartDriver.tap(main.findViewById(R.id.fragment_account_status_button))
        // Buy now hands a VIEW intent for the purchase form on the server's host to another app.
        val purchase = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, purchase.intent.action)
        assertEquals(server.url() + "/app/modules/users/purchase_form.php", purchase.intent.dataString)

        // In portrait Sign out stands under Try again (the top one is landscape's).
        StartDriver.tap(main.findViewById(R.id.fragmentAccountStatusSignOutBottomButton))
        // Sign out deletes the stored account, then starts the gateway.
        assertNull(AccountRoom.get())
        assertEquals(GatewayActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun anUnpaidAccountSeesItsTrialBannerWithTheDaysLeftAndBuyNow() {
        // Unlike the closed account, this one reaches Home, and its trial shows on the Videos
        // page.
        val main = StartDriver.logIn("demo@example.com", "demo-pass")
        StartDriver.waitUntil("Home") { BaseController.navigationState == ENavigationState.Home }
        main.findViewById<View>(R.id.videosButton).performClick()
        val banner = main.findViewById<View>(R.id.fragment_video_trialhandler)
        StartDriver.waitUntil("the trial banner") { banner.isShown }
        // The banner's text comes from the trial days the server reports for this account.
        assertEquals("5 days left", banner.findViewById<TextView>(R.id.custom_trialhandler_title).text.toString())
        banner.findViewById<View>(R.id.custom_trialhandler_button).performClick()
        // Lets the click's work run before the started activity is read.
        StartDriver.idle()
        assertEquals(server.url() + "/app/modules/users/purchase_form.php", shadowOf(main).nextStartedActivityForResult.intent.dataString)
    }

    @Test
    fun aTokenNearExpiryIsRefreshedWhenTheAppStartsAgain() {
        StartDriver.logIn("demo@example.com", "demo-pass")
        StartDriver.waitUntil("Home") { BaseController.navigationState == ENavigationState.Home }
        val account = AccountRoom.get()!!
        val oldToken = account.accessToken
        // Moves the stored expiry to one minute from now, so the next start finds a token about to
        // expire.
        account.tokenExpiration = now() + 60
        account.update()
        // Reloads the account so the app works from the edited row, not from its earlier copy.
        CompoundAccount.reloadAccount()

        // A second launch finds the stored account: no gateway, a new token, then Home.
        val second = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        StartDriver.waitUntil("the token refresh") { AccountRoom.get()?.accessToken != oldToken }
        StartDriver.waitUntil("Home") { second.findViewById<View>(R.id.main_content).visibility == View.VISIBLE }
        // No activity was started, so the gateway was not needed.
        assertNull(shadowOf(second).nextStartedActivityForResult)
        // The new expiry is more than an hour ahead, unlike the one minute set above.
        assertTrue(AccountRoom.get()!!.tokenExpiration!! > now() + 3600)
        assertEquals(AccountRoom.get()!!.accessToken, CompoundAccount.accessToken)
    }

    @Test
    fun tryAgainShowsTheStatusTheServerNowReportsAndHomeOnceItIsActive() {
        val user = "closed@example.com"
        val main = StartDriver.logIn(user, "closed-pass")
        StartDriver.waitUntil("the closed screen") { statusShown(main, AccountStatus.AccountClosed) }
        // Each step changes the account on the server and is paired with the status screen that
        // Try again must then show. The last step makes the account active but without mobile
        // access.
        val changes = listOf<Pair<() -> Unit, AccountStatus>>(
            { server.setAccountStatus(user, "SUSPENDED") } to AccountStatus.AccountSuspended,
            { server.setAccountStatus(user, "EXPIRED") } to AccountStatus.AccountExpired,
            { server.setAccountStatus(user, "TRIAL_EXPIED") } to AccountStatus.TrialExpired,
            { server.setAccountStatus(user, "ACTIVE"); server.setMobileAccess(user, false) } to AccountStatus.NoMobileAccess)
        try {
            for ((change, status) in changes) {
                change()
                StartDriver.tap(main.findViewById(R.id.fragmentAccountStatusTryAgainButton))
                StartDriver.waitUntil("$status") { statusShown(main, status) }
            }
            // With mobile access back the account is fully active, so Try again leaves the status
            // screen for Home.
            server.setMobileAccess(user, true)
            StartDriver.tap(main.findViewById(R.id.fragmentAccountStatusTryAgainButton))
            StartDriver.waitUntil("Home") { main.findViewById<View>(R.id.account_status_frame_layout).visibility == View.GONE }
            assertEquals(ENavigationState.Home, BaseController.navigationState)
            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.navbar_frame_layout).visibility)
            assertTrue(main.supportFragmentManager.fragments.any { it is VideoFragment })
        } finally {
            // Restores the closed account with mobile access, because the other tests expect it to
            // log in to the closed screen.
            server.setAccountStatus(user, "CLOSED")
            server.setMobileAccess(user, true)
        }
    }

    @Test
    fun aStatusChangedOnTheServerIsSeenWhenTheAppResumes() {
        val main = StartDriver.logIn("demo@example.com", "demo-pass")
        StartDriver.waitUntil("Home") { BaseController.navigationState == ENavigationState.Home }
        // The account is closed only after Home is shown; nothing on screen changes until the app
        // resumes.
        server.setAccountStatus("demo@example.com", "CLOSED")
        try {
            // Pausing and resuming the main activity runs the account check again.
            StartDriver.mainController.pause().resume()
            StartDriver.waitUntil("the closed screen") { statusShown(main, AccountStatus.AccountClosed) }
            assertEquals(View.GONE, main.findViewById<View>(R.id.navbar_frame_layout).visibility)
        } finally {
            // Restored so later logins with this account reach Home.
            server.setAccountStatus("demo@example.com", "ACTIVE")
        }
    }
}
