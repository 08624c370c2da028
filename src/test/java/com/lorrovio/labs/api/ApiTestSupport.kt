/*
 * Provides helpers for the API tests. startStandIn points Api at a fresh local server, and logIn
 * stores a signed-in token in Api. Await turns Api's observer-style callbacks into a blocking
 * result: the test passes it as the observer, then value() or error() waits up to ten seconds for
 * the first signal.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.common.base.BaseEnvironment
import com.lorrovio.labs.common.enums.Environment
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import standin.StandInServer

const val CLIENT_ID = "test-client"
const val CLIENT_SECRET = "test-secret"
const val REDIRECT = "lorrovio://auth"

/** Starts the stand-in and points Api at it as the app does: LOCAL, all five URLs, Api.build. */
fun startStandIn(): StandInServer {
    val server = StandInServer.start(0)
    val url = server.url()
    BaseEnvironment.setUrls(url, url, url, url, url)
    Api.build(Environment.LOCAL, CLIENT_ID, CLIENT_SECRET)
    return server
}

/** Logs in by password and hands the access token to Api, as the app does once signed in. */
fun logIn(user: String = "demo@example.com", password: String = "demo-pass"): RefreshTokenResponse {
    // The AccountLoginResponse is returned as a RefreshTokenResponse, so it is a subtype of it.
    val tokens = Await<AccountLoginResponse>().also { Api.account.v2.login(user, password, it) }.value()
    Api.accessToken = tokens.access_token
    return tokens
}

/** An observer that waits for the first onNext or onError of an asynchronous call. */
class Await<T : Any> : Observer<T> {
    /**
     * With a count of one, only the first onNext or onError is kept and later signals are ignored.
     */
    private val latch = CountDownLatch(1)
    private var next: T? = null
    private var error: Throwable? = null

    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: T) { if (latch.count > 0) { next = t; latch.countDown() } }
    override fun onError(e: Throwable) { if (latch.count > 0) { error = e; latch.countDown() } }
    /**
     * onComplete does not release the latch, so a call that completes without a value fails with
     * "no answer" after ten seconds.
     */
    override fun onComplete() {}

    /**
     * A timeout throws IllegalStateException "no answer", and an onError becomes an AssertionError
     * with the cause attached.
     */
    fun value(): T {
        check(latch.await(10, TimeUnit.SECONDS)) { "no answer" }
        error?.let { throw AssertionError("onError: ${it.message}", it) }
        return next!!
    }

    /**
     * This is the reverse of value(): an onNext in place of onError becomes an AssertionError that
     * names the value received.
     */
    fun error(): Throwable {
        check(latch.await(10, TimeUnit.SECONDS)) { "no answer" }
        return error ?: throw AssertionError("expected onError, got $next")
    }
}

/** Runs a call that reports to an observer and waits for its value. */
fun <T : Any> await(call: (Observer<T>) -> Unit): T = Await<T>().also(call).value()

/**
 * Runs the call and returns the error it reported.
 */
fun <T : Any> awaitError(call: (Observer<T>) -> Unit): Throwable = Await<T>().also(call).error()
