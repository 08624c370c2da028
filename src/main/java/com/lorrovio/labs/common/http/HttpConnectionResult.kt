/*
 * Holds one request's outcome as a status code, response text and exception, with getters and
 * setters around the internal fields.
 */
package com.lorrovio.labs.common.http

class HttpConnectionResult {
    internal var code = 0
    internal var result: String? = null
    internal var exception: Exception? = null

    /**
     * An ordinary method with a constructor-like name; it overwrites all three fields of an
     * existing instance.
     */
    fun ConnectResult (
        code: Int,
        result: String,
        exc: Exception
    ) {
        this.code = code
        setResult(result)
        setException(exc)
    }

    fun ConnectResult () {

    }

    fun getCode(): Int {
        return code
    }

    /**
     * Throws NullPointerException while result is still null, as on a fresh instance.
     */
    fun getResult(): String {
        return result!!
    }

    /**
     * Throws when no exception was recorded, so it cannot be used to test whether a request
     * succeeded.
     */
    fun getException(): Exception {
        return exception!!
    }

    fun setCode(code: Int) {
        this.code = code
    }

    fun setResult(result: String) {
        this.result = result
    }

    fun setException(e: Exception) {
        this.exception = e
    }
}
