/*
 * Holds the status code, response text and exception of a connection attempt, exposed through
 * plain getters and setters.
 */
package com.lorrovio.labs.streamer

class ConnectionResult {
    internal var code = 0
    internal var result : String? = null
    internal var exception : Exception? = null

    fun ConnectionResult(code: Int, result: String, exc: Exception) {
        setCode(code)
        setResult(result)
        setException(exc)
    }

    fun getCode() : Int {
        return code
    }

    /**
     * Throws NullPointerException when no result has been set, so call setResult first.
     */
    fun getResult() : String {
        return result!!
    }

    /**
     * Also throws when no exception has been set, so check before calling.
     */
    fun getException() : Exception {
        return exception!!
    }

    fun setCode(code: Int) {
        this.code = code
    }

    fun setResult(result: String) {
        this.result = result
    }

    fun setException(e: Exception) {
        exception = e
    }

    fun ConnectionResult() {}
}
