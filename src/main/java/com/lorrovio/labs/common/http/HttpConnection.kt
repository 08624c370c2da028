/*
 * Sends one HTTP request on a background coroutine and reports an HttpConnectionResult to a
 * listener. Settings either go straight to the connect method that takes parameters, or are stored
 * by create and read by the no-argument connect. Both paths call connection, which opens an
 * instrumented HttpURLConnection, moves headers and form fields out of the given maps, writes any
 * output, reads the status and response text, and folds every failure into the result. Each
 * request empties the header and post maps it is given.
 */
package com.lorrovio.labs.common.http

import com.lorrovio.labs.common.extensions.getPostDataString
import com.lorrovio.labs.common.extensions.readStream
import com.fullstory.instrumentation.InstrumentInjector
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation

import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.URL

import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HttpConnection {
    /**
     * Request settings start empty, so calling connect() before create parses an empty url, which
     * fails and comes back in the result's exception.
     */
    var listener: Listener? = null
    var timeout = 0
    var url = ""
    var method = ""
    var headers = HashMap<String, String>()
    var post = HashMap<String, String>()
    var body = ""

    /**
     * The listener is called from the launched coroutine on a Dispatchers.Default worker thread,
     * not the main thread.
     */
    public interface Listener {
        fun onRequestComplete(result: HttpConnectionResult)
    }

    /**
     * Keeps references to the given maps, so later requests drain the caller's own headers and
     * post maps.
     */
    fun create (
        listener: Listener? = null,
        url: String,
        method: String,
        headers: HashMap<String, String>,
        post: HashMap<String, String>,
        body: String,
        timeout: Int
    ) {
        this.listener = listener
        this.url = url
        this.method = method
        this.headers = headers
        this.post = post
        this.body = body
        this.timeout = timeout
    }

    /**
     * Runs synchronously and does not throw an Exception. Failures end up in the result's
     * exception, with code 0 and an empty response unless those were set before the failure.
     */
    private fun connection (
        url: String,
        method: String,
        headers: HashMap<String, String>?,
        post: HashMap<String, String>?,
        body: String?,
        timeout: Int
    ): HttpConnectionResult {
        val result = HttpConnectionResult()
        var conn: HttpURLConnection? = null
        var response = ""
        var code = 0
        var resultException: Exception? = null

        try {
            val requestUrl = URL(url)
            conn = (URLConnectionInstrumentation.openConnection(
                InstrumentInjector.urlconnection_wrapInstance(requestUrl.openConnection())
            ) as HttpURLConnection)
            // A single timeout in milliseconds bounds both connecting and each read; 0 means wait
            // indefinitely.
            conn.readTimeout = timeout
            conn.connectTimeout = timeout
            conn.requestMethod = method
            conn.doInput = true
            // Output is enabled for every method except GET, so a body is written even when only
            // form fields or nothing at all is sent.
            conn.doOutput = !method.equals("GET", ignoreCase = true)

            // Each header moves from the map onto the connection, which leaves the map empty.
            headers?.let {
                val it: MutableIterator<Map.Entry<String, String>> = it.entries.iterator()

                while (it.hasNext()) {
                    val pair: Map.Entry<String, String> = it.next()
                    conn.setRequestProperty(pair.key, pair.value)
                    it.remove() // avoids a ConcurrentModificationException
                }
            }

            // Form fields are drained into this local map in the same way.
            val formFields = HashMap<String, String>()

            post?.let {
                val it: MutableIterator<Map.Entry<String, String>> = it.entries.iterator()
                while (it.hasNext()) {
                    val pair: Map.Entry<String, String> = it.next()
                    formFields.put(pair.key, pair.value)
                    it.remove() // avoids a ConcurrentModificationException
                }
            }

            // Writes the getPostDataString text first and the body straight after it, with no
            // separator between the two.
            if (conn.doOutput) {
                val os: OutputStream = conn.outputStream
                val writer = BufferedWriter(
                    OutputStreamWriter(os, "UTF-8")
                )
                writer.write(formFields.getPostDataString())

                if (body != null && body.isNotEmpty()) {
                    writer.write(body)
                }

                writer.flush()
                writer.close()
                os.close()
            }

            // Reading responseCode sends the request and waits for the status line; the code is
            // kept even if reading the body then fails.
            code = conn.responseCode

            // Only status 200 reads inputStream. Every other status, even 201 or 204, reads
            // errorStream, which may be null.
            if (conn.responseCode == HttpsURLConnection.HTTP_OK) {
                response = readStream(conn.inputStream)
            } else {
                response = readStream(conn.errorStream)
            }

        } catch (e: Exception) {
            resultException = e
        } finally {
            conn?.disconnect()
        }

        result.code = code
        result.result = response
        result.exception = resultException

        return result
    }

    /**
     * Returns at once. The GlobalScope coroutine is tied to no lifecycle and uses these arguments
     * directly without storing them in the fields.
     */
    fun connect(
        listener: Listener? = null,
        url: String,
        method: String,
        headers: HashMap<String, String>,
        post: HashMap<String, String>,
        body: String,
        timeout: Int
    ) {
        GlobalScope.launch { // launches coroutine in background and continues
            var result = HttpConnectionResult()

            try {
                InstrumentInjector.log_d("Common", "Performing AdHoc...")
                result = connection(
                    url,
                    method,
                    headers,
                    post,
                    body,
                    timeout
                )

                InstrumentInjector.log_d("Common", "AdHoc Result: ${result.getResult()}")
            } catch (e: Exception) {
                // Replaces any exception in the result with a wrapped one whose message starts
                // with AdHoc Connect Error.
                result.exception = Exception("AdHoc Connect Error: $e")
                InstrumentInjector.log_d(
                    "Common",
                    "AdHoc Exception: ${result.exception?.message}"
                )
            }

            // Runs once per launch; a null listener drops the result.
            listener?.onRequestComplete(result)
        }
    }

    /**
     * Uses the values stored by create. Because the first request empties headers and post, a
     * repeat call sends neither.
     */
    fun connect() {
        GlobalScope.launch { // launches coroutine in background and continues
            var result = HttpConnectionResult()

            try {
                InstrumentInjector.log_d("Common", "Performing AdHoc...")
                result = connection(
                    this@HttpConnection.url,
                    method,
                    headers,
                    post,
                    body,
                    timeout
                )

                InstrumentInjector.log_d("Common", "AdHoc Result: ${result.getResult()}")
            } catch (e: Exception) {
                result.exception = Exception("AdHoc Connect Error: $e")
                InstrumentInjector.log_d(
                    "Common",
                    "AdHoc Exception: ${result.exception?.message}"
                )
            }

            // The listener field is read when the request ends, so a listener set after launching
            // still gets the result.
            listener?.onRequestComplete(result)
        }
    }
}
