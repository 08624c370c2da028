/*
 * Keeps link navigation inside the fragment's WebView. When a page finishes, it hides the progress
 * view and scrolls back to the top.
 */
package com.lorrovio.labs.common.fragments

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fullstory.instrumentation.InstrumentInjector

class VideoLibraryWebViewClient(private val fragment: VideoLibraryFragment): WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Each link is reloaded into the fragment's WebView after that WebView is registered for
        // tracking. A null url loads an empty string, and if the fragment has no WebView the click
        // is dropped, because true is still returned.
        fragment.webView?.let {
            InstrumentInjector.trackWebView(it)
            it.loadUrl(url ?: "")
        }

        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.progress?.visibility = View.GONE
        fragment.webView?.scrollTo(0, 0)

        super.onPageFinished(view, url)
    }
}
