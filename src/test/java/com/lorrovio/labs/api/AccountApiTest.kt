/*
 * Runs the account API calls against a local server under Robolectric; each test gets a fresh
 * server from startStandIn() in setUp, and tearDown stops it. Calls on Api.account.v2 take a
 * callback: await hands back the result and awaitError the reported error, so each test reads top
 * to bottom. Api.accessToken is shared state, which tests either assign directly or leave to
 * logIn() to set before querying details. One test checks the shared client's resending against a
 * plain JDK HttpServer instead.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.extensions.getOkHttpClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class AccountApiTest {
    /**
     * lateinit: assigned in setUp before each test, so a read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() { server = startStandIn() }

    @After
    fun tearDown() { server.stop() }

    @Test
    fun passwordLoginAndRefreshGiveWorkingTokens() {
        val login = logIn()
        // The !! makes a missing expires_in fail the test with NullPointerException instead of a
        // false comparison.
        assertTrue(login.expires_in!! > 0)
        val refreshed = await<RefreshTokenResponse> {
            Api.account.v2.refreshAccessToken(login.refresh_token, CLIENT_ID, CLIENT_SECRET, REDIRECT, true, it)
        }
        // A refresh must hand out a new access token, not return the old one.
        assertNotEquals(login.access_token, refreshed.access_token)
        // Switching to the refreshed token before the details call shows that the new token is
        // accepted.
        Api.accessToken = refreshed.access_token
        assertEquals("demo@example.com", await<MobileAccountDetails> { Api.account.v2.getMobileAccountDetails(it) }.details?.username)
        // A refresh token is spent once used.
        awaitError<RefreshTokenResponse> {
            Api.account.v2.refreshAccessToken(login.refresh_token, CLIENT_ID, CLIENT_SECRET, REDIRECT, true, it)
        }
    }

    @Test
    fun theSharedClientSendsAFailedRequestAgain() {
        val hits = AtomicInteger()
        // Port 0 lets the system pick a free port, which is read back through flaky.address.port.
        // The handler answers 503 while the counter is below 3: hit 1 gets 503, hit 2 gets 503 and
        // hit 3 gets 200, with -1 meaning no body.
        val flaky = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> exchange.sendResponseHeaders(if (hits.incrementAndGet() < 3) 503 else 200, -1); exchange.close() }
            start()
        }
        try {
            val response = getOkHttpClient(5, 3).newCall(Request.Builder().url("http://127.0.0.1:${flaky.address.port}/").build()).execute()
            assertEquals(200, response.code())
            // Exactly three hits means one request plus two resends, with nothing sent after the
            // 200.
            assertEquals(3, hits.get())
        } finally { flaky.stop(0) }
    }

    @Test
    fun wrongPasswordAndMissingClientAreRefused() {
        awaitError<AccountLoginResponse> { Api.account.v2.login("demo@example.com", "wrong", it) }
        // Clears the client settings on Api.account; the same correct password must then be
        // refused.
        Api.account.setClient("", "")
        awaitError<AccountLoginResponse> { Api.account.v2.login("demo@example.com", "demo-pass", it) }
    }

    @Test
    fun authorizationCodeFromTheLoginPageIsExchangedForTokens() {
        val form = FormBody.Builder().add("username", "demo@example.com").add("password", "demo-pass")
            .add("client_id", CLIENT_ID).add("redirect_uri", REDIRECT).add("response_type", "code").build()
        // Redirects are not followed, so the response is the redirect itself and its Location
        // header stays readable.
        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.url() + "/oauth/authorize").post(form).build()).execute()
        // A Location ending in ?code=abc123&state=x yields abc123; with no & after the code, the
        // rest of the header is kept.
        val code = page.header("Location")!!.substringAfter("code=").substringBefore("&")
        val tokens = await<RefreshTokenResponse> { Api.account.v2.getRefreshToken(code, CLIENT_ID, CLIENT_SECRET, REDIRECT, true, it) }
        Api.accessToken = tokens.access_token
        assertEquals("demo@example.com", await<MobileAccountDetails> { Api.account.v2.getMobileAccountDetails(it) }.details?.username)
    }

    @Test
    fun mobileAccountDetailsCarryDetailsConfigAndStatus() {
        logIn()
        val account = await<MobileAccountDetails> { Api.account.v2.getMobileAccountDetails(it) }
        assertEquals("Dana", account.details?.firstName)
        assertEquals(AccountDetails.Status.ACTIVE, account.details?.subscriptionStatus)
        assertEquals(true, account.config?.mobileAccess)
        assertEquals("#0099cc", account.video?.brandColor)

        // The app's trial check compares accountStatus with the status name.
        logIn("trial@example.com", "trial-pass")
        val trial = await<MobileAccountDetails> { Api.account.v2.getMobileAccountDetails(it) }
        assertEquals(AccountDetails.Status.TRIAL_EXPIRED, trial.details?.subscriptionStatus)
        assertEquals(AccountDetails.Status.TRIAL_EXPIRED.name, trial.details?.accountStatus)
        // daysLeftInTrial can go negative; this account reports -3.
        assertEquals(-3, trial.trialStatus?.daysLeftInTrial)
    }

    @Test
    fun unknownTokenIsAnsweredWith401() {
        Api.accessToken = "not-a-token"
        val error = awaitError<MobileAccountDetails> { Api.account.v2.getMobileAccountDetails(it) }
        // Passing error.message as the assertion text shows the actual message on failure; either
        // the status word or the code is accepted.
        assertTrue(error.message, error.message!!.contains("Unauthorized") || error.message!!.contains("401"))
    }

    @Test
    fun pushTokenIsRegisteredForTheDevice() {
        val token = logIn().access_token
        val answer = await<UpdateNotificationResponse> {
            Api.account.v2.updateNotificationToken("device-1", "push-abc", "android", "Pixel", token, it)
        }
        assertEquals("success", answer.status)
        // The server records tokens per user, keyed by device id.
        assertEquals(mapOf("device-1" to "push-abc"), server.pushTokens("demo@example.com"))
    }

    @Test
    fun emailVerificationStatusAndTrigger() {
        logIn()
        assertTrue(await<Boolean> { Api.account.v2.getEmailVerificationStatus("demo@example.com", it) })
        assertFalse(await<Boolean> { Api.account.v2.getEmailVerificationStatus("sales@example.com", it) })
        assertTrue(await<Boolean> { Api.account.v2.triggerEmailVerification("sales@example.com", it) })
        // last() picks the newest sent e-mail; triggering only sends it, and the address is still
        // not marked verified afterwards.
        assertEquals(listOf("sales@example.com"), server.sentEmails().last().recipients())
        assertFalse(server.isEmailVerified("demo@example.com", "sales@example.com"))
    }

    @Test
    fun accountDeletionIsRequested() {
        logIn()
        // Only completion matters here; the returned string goes unchecked, and the request is
        // confirmed on the server side.
        await<String> { Api.account.v2.requestAccountDeletion(it) }
        assertTrue(server.isDeletionRequested("demo@example.com"))
    }
}
