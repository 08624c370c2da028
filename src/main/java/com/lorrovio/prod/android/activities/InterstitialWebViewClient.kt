/*
 * Keeps all navigation inside the given WebView: each requested URL is tracked and loaded there
 * instead of going to another app. After each page finishes, the view scrolls back to the top.
 */
package com.lorrovio.prod.android.activities

import android.webkit.WebView
import android.webkit.WebViewClient
import com.fullstory.instrumentation.InstrumentInjector

class InterstitialWebViewClient(private val webview: WebView?): WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Loads into the constructor's WebView, not the view argument. A null URL is loaded as an
        // empty string.
        webview?.let {
            InstrumentInjector.trackWebView(it)
            it.loadUrl(url ?: "")
        }
        // Returning true tells WebView the load was handled here, so it does not handle the URL
        // itself.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        webview?.let {
            // Resets the scroll so each new page starts at its top.
            it.scrollTo(0,0)
        }
        super.onPageFinished(view, url)
    }
}
