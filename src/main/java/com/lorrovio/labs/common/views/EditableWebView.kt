/*
 * Runs JavaScript strings in a WebView and passes each result to an RxJava Observer, either raw or
 * cleaned into display text; the companion object supplies script snippets to run. runJavascript
 * switches JavaScript on when needed before evaluating. This class only stores isScrollable and
 * the observer set through setScrollObserver and never reads them itself.
 */
package com.lorrovio.labs.common.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import io.reactivex.Observer
import java.net.URLDecoder
import org.apache.commons.lang3.text.translate.UnicodeUnescaper

class EditableWebView : WebView {
    public var isScrollable = false
    private var scrollObserver: Observer<Boolean>? = null

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {}

    fun setScrollObserver(observer: Observer<Boolean>) { scrollObserver = observer }
    fun runJavascript(
        javascript: String,
        asRaw: Boolean? = false,
        observer: Observer<String>? = null
    ) {
        if (!settings.javaScriptEnabled) settings.javaScriptEnabled = true
        evaluateJavascript(javascript) {
            // The result is cleaned only when asRaw is explicitly false; true or null passes the
            // raw string through unchanged.
            if (asRaw == false) {
                val result = it ?: ""
                val unescape = UnicodeUnescaper()
                val toDecode = unescape.translate(result) ?: ""
                var finished: String
                try{
                    // URL decoding also turns '+' into a space. If a malformed % sequence makes it
                    // throw, the Unicode-unescaped text is used unchanged.
                    finished = URLDecoder.decode(toDecode, "UTF-8")
                } catch (e: java.lang.Exception) {
                    finished = toDecode
                }
                // evaluateJavascript returns a JSON-encoded value, so a string result arrives
                // wrapped in quotes; for example "abc" becomes abc.
                if (finished.startsWith("\""))
                    finished = finished.replaceFirst("\"", "")
                if (finished.endsWith("\""))
                    finished = finished.substring(0, finished.length - 1)

                finished = finished.replace("\\\"", "\"").replace("\\n", "<br>")
                observer?.onNext(finished)
            } else {
                observer?.onNext(it)
            }
        }
    }

    companion object {
        /**
         * Returns the template inside a raw string, keeping the surrounding newlines and
         * indentation.
         */
        fun getEditableJavascript(template: String = "") =
            """
                $template
            """

        fun adjustLivefireStyles() =
            """
                $("#livefire-root").css("background-color", "#f00");
            """

        val prettify get() =
            "javascript:document.documentElement.contentEditable=\"true\""

        val viewportJavascript get() =
            """javascript:
                var meta = document.createElement('meta');
                meta.setAttribute('name', 'viewport');
                meta.setAttribute('content', 'width=device-width, initial-scale=1');
                document.getElementsByTagName('head')[0].appendChild(meta);
            """
        val saveHTMLJavascript get() =
            """javascript:
            document.body.innerHTML;
             """
    }
}
