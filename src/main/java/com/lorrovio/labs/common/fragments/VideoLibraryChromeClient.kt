package com.lorrovio.labs.common.fragments

import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Popup requests open in an external viewer activity instead of a new WebView window.
 */
class VideoLibraryChromeClient(private val fragment: VideoLibraryFragment): WebChromeClient() {
    override fun onCreateWindow(view: WebView, dialog: Boolean, userGesture: Boolean, resultMsg: Message): Boolean {
        // This uses the current page URL of the WebView, not a URL carried by the popup message.
        val url = Intent(Intent.ACTION_VIEW, Uri.parse(view.url))
        fragment.startActivity(url)

        // True tells the WebView the window request was handled.
        return true
    }
}
