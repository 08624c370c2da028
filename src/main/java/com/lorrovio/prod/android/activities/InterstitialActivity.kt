/*
 * Shows a URL passed in the "url" intent extra inside a full-screen WebView with a close button.
 * Without a non-empty URL the activity finishes before inflating any layout. The WebView is
 * configured and given its client before the page loads, so every navigation from the first page
 * goes through InterstitialWebViewClient.
 */
package com.lorrovio.prod.android.activities

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseActivity
import com.fullstory.instrumentation.InstrumentInjector

class InterstitialActivity: BaseActivity() {

    private var url:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        url = intent.getStringExtra("url") ?: ""
        // A missing extra becomes "" above, so both absent and empty values end here.
        if (url.isEmpty()) {
            finish()
            return
        }

        val view = layoutInflater.inflate(R.layout.activity_interstitial, null)
        setContentView(view)

        // consume taps on the background
        findViewById<RelativeLayout>(R.id.background)?.setOnClickListener {

        }
        findViewById<ImageView>(R.id.closeBtn)?.setOnClickListener {
            finish()
        }

        loadUrl()
    }

    private fun loadUrl() {
        val webview = findViewById<WebView>(R.id.webview)
        // JavaScript is on, while file and content-provider access and zoom controls are off for
        // the loaded page.
        webview?.settings?.javaScriptEnabled = true
        webview?.settings?.allowContentAccess = false
        webview?.settings?.allowFileAccess = false
        webview?.settings?.builtInZoomControls = false
        webview?.settings?.displayZoomControls = false
        webview?.let {
            // The client is set before loadUrl so that redirects and link taps from the very first
            // page are handled by it.
            InstrumentInjector.setWebViewClient(it, InterstitialWebViewClient(it))
        }
        webview?.let {
            InstrumentInjector.trackWebView(it)
            it.loadUrl(url)
        }
    }
}
