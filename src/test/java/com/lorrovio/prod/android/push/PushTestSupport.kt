/*
 * Shared helpers for the push tests. They start the local server once and publish its URL in the
 * "lorrovio.server" system property. They provide a polling wait that pumps Robolectric's main
 * looper, and they sign in or out through the app's own account code. signIn chains login, then
 * the details request inside login's callback, then waits on a flag set by the last observer.
 * Callers can therefore read CompoundAccount.account as soon as it returns.
 */
package com.lorrovio.prod.android.push

import android.os.Looper
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.RefreshTokenResponse
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.activities.AccountDetailsObserver
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.database.AccountRoom
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The stand-in server shared by the push tests, and the app's own sign-in path run against it. */
object PushTestSupport {
    /**
     * Stays null until startServer first runs, and is then kept for the rest of the JVM.
     */
    var server: StandInServer? = null

    fun startServer() {
        if (server == null) {
            // Port 0 lets the system choose a free port, so the URL is known only after start; the
            // property is written from it.
            server = StandInServer.start(0)
            System.setProperty("lorrovio.server", server!!.url())
        }
    }

    /** Lets the main looper and the network threads run until [done] holds (10 s at most). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each pass idles the main looper so posted callbacks run, then sleeps 20 ms so background
        // threads can progress. The loop leaves early once done holds.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // done is checked again after the loop, so a condition met in the last pass still passes;
        // a failure names what was being awaited.
        assertTrue("timed out waiting for $what", done())
    }

    /** Signs in the way the gateway does: tokens, then the account details stored as the account row. */
    fun signIn(user: String = "demo@example.com", password: String = "demo-pass") {
        var stored = false
        Api.account.v2.login(user, password, object : BaseObserver<RefreshTokenResponse>() {
            override fun onNext(next: RefreshTokenResponse) {
                // The access token is put on Api before getDetails is issued, and that call is
                // made only from inside login's onNext.
                Api.accessToken = next.access_token
                Api.account.v2.getDetails(AccountDetailsObserver(next.refresh_token, next.access_token,
                    next.expires_in ?: 0L, object : BaseObserver<Boolean>() {
                        // Only a true result sets the flag, so a details call that reports false
                        // makes signIn fail by timeout.
                        override fun onNext(next: Boolean) { stored = next }
                    }))
            }
        })
        waitFor("sign-in of $user") { stored }
    }

    fun signOut() {
        // subscribe starts the deletion of the stored account rows; the in-memory account is then
        // reloaded.
        AccountRoom.deleteAll().subscribe()
        CompoundAccount.reloadAccount()
    }
}
