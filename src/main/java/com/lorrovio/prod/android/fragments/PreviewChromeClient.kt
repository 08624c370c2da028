/*
 * Turns any request for a new window into an ACTION_VIEW intent for the URL the WebView currently
 * shows, then returns true to report the request handled.
 */
package com.lorrovio.prod.android.fragments

import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

class PreviewChromeClient(private val fragment: QuickSendFragment) : WebChromeClient() {
    override fun onCreateWindow(view: WebView, dialog: Boolean, userGesture: Boolean, resultMsg: Message): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(view.url))
        fragment.startActivity(intent)
        return true
    }
}
