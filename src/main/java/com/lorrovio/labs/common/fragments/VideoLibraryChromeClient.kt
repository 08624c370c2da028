/*
 * Turns the library page's requests for a new window into external views. A fresh WebView, never
 * attached to the screen, is returned to the page, and the first URL it is asked to load is
 * launched from the fragment as an ACTION_VIEW intent.
 */
package com.lorrovio.labs.common.fragments

import android.content.Intent
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class VideoLibraryChromeClient(private val fragment: VideoLibraryFragment): WebChromeClient() {
    override fun onCreateWindow(view: WebView, dialog: Boolean, userGesture: Boolean, resultMsg: Message): Boolean {
        // The popup target URL arrives through a temporary WebView handed back with the message.
        val popup = WebView(view.context)
        popup.webViewClient = object : WebViewClient() {
            // Returning true stops the popup from loading the URL itself; startActivity throws if
            // no installed app can handle the URL.
            override fun shouldOverrideUrlLoading(popupView: WebView, request: WebResourceRequest): Boolean {
                val url = Intent(Intent.ACTION_VIEW, request.url)
                fragment.startActivity(url)
                return true
            }
        }
        (resultMsg.obj as WebView.WebViewTransport).webView = popup
        resultMsg.sendToTarget()

        // Returning true reports that a window was created.
        return true
    }
}
