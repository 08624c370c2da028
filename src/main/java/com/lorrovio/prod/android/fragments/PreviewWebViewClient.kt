/*
 * Keeps the preview WebView on its own page: every navigation is intercepted, and the current URL
 * is reloaded once, only while the shared firstLoad flag is still set.
 */
package com.lorrovio.prod.android.fragments

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fullstory.instrumentation.InstrumentInjector
import kotlin.jvm.internal.Ref

class PreviewWebViewClient(private val firstLoad: Ref.BooleanRef,
                           private val webView: WebView
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(webview: WebView?, request: WebResourceRequest?): Boolean {
        if (firstLoad.element) {
            firstLoad.element = false

            val u = webView.url ?: ""
            InstrumentInjector.trackWebView(webView)
            webView.loadUrl(u)
        }
        return true
    }

    /**
     * Clearing the flag here stops later link taps from reloading, and the view becomes visible
     * only once a page finishes.
     */
    override fun onPageFinished(webView: WebView?, s: String?) {
        firstLoad.element = false
        this.webView.visibility = View.VISIBLE
        super.onPageFinished(webView, s)
    }
}
