/*
 * Shows a server-rendered preview of an email inside a WebView and reports its lifecycle to one
 * observer. onViewCreated looks up the views. load then builds the preview URL from the message,
 * video id, account API key and optional template id, sets up the WebView clients and starts
 * loading with the spinner shown. onPageFinished swaps the spinner for the page. The close button,
 * show and hide each push an EmailPreviewStateObject to the observer given through setObserver;
 * until one is set, those events are dropped.
 */
package com.lorrovio.prod.android.fragments.email

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.UrlUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.EmailPreviewState
import com.lorrovio.prod.android.base.EmailPreviewStateObject
import com.lorrovio.prod.android.compound.CompoundAccount

import java.net.URLEncoder

@Suppress("DEPRECATION")
class EmailPreviewFragment : BaseFragment() {

    private var pLayout                 : RelativeLayout?               = null
    private var closeButton             : ImageView?                    = null

    /**
     * Receives the Show, Hide and Close states. It stays null until setObserver is called, and
     * while null every onNext is skipped.
     */
    private var observer                : BaseObserver<EmailPreviewStateObject>? = null

    var webView : WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parent = inflater.inflate(R.layout.fragment_email_preview, container, false)
        return parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progress    = parent?.findViewById(R.id.fragment_email_preview_progress)
        webView     = parent?.findViewById(R.id.fragment_email_preview_webview)
        closeButton = parent?.findViewById(R.id.fragment_email_preview_close_button)
        pLayout     = parent?.findViewById(R.id.fragment_email_preview_parent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reports portrait to the base class whatever the device's actual orientation is.
        newConfig.orientation = Configuration.ORIENTATION_PORTRAIT
        super.onConfigurationChanged(newConfig)
    }

    override fun setupButtons() {
        super.setupButtons()

        closeButton?.setOnClickListener { observer?.onNext(makeState(EmailPreviewState.Close)) }
        // An empty listener makes the root layout consume taps, so they do not fall through to
        // views behind the preview.
        pLayout?.setOnClickListener {}
    }

    fun setObserver(observer: BaseObserver<EmailPreviewStateObject>) {
        this.observer = observer
    }

    /**
     * Needs onViewCreated to have run first, because before that every view is null and these
     * calls do nothing. A null templateId is sent as an empty parameter.
     */
    fun load(message: String, videoId: String, templateId: String? = null) {
        progress?.visibility = View.VISIBLE
        webView?.visibility = View.GONE

        // The message is percent-encoded twice. A space becomes + and then %2B, and a literal %
        // becomes %25 and then %2525.
        val urlSafeMessage = URLEncoder.encode(URLEncoder.encode(if (message.isEmpty()) "" else message))

        val url = "${UrlUtil.getUrl(BaseController.appEnvironment)}/mobileModern/sendPreview.php?videoId=$videoId&messageBody=$urlSafeMessage&api_key=${CompoundAccount.account?.apiKey}&templateId=${templateId ?: ""}"

        // Shared with the WebViewClient below. It stays true only until the first override or the
        // first finished page, whichever comes first.
        var firstLoad = true
        webView?.settings?.setJavaScriptEnabled(true)
        webView?.webViewClient = object : WebViewClient() {

            // Only the first navigation is followed inside the WebView; later ones are swallowed
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (firstLoad) {
                    firstLoad = false
                    webView?.loadUrl(url ?: "")
                }
                return true
            }

            // Runs for each finished page. It marks the first load as done, so later link
            // navigations are blocked, and shows the page in place of the spinner.
            override fun onPageFinished(view: WebView?, url: String?) {
                firstLoad = false
                progress?.visibility = View.GONE
                webView?.visibility = View.VISIBLE

                super.onPageFinished(view, url)
            }
        }

        webView?.webChromeClient = object: WebChromeClient() {

            // A request for a new window starts an ACTION_VIEW activity with the WebView's current
            // URL instead of opening a window inside the app. Returning true claims the request.
            override fun onCreateWindow(view: WebView, dialog: Boolean, userGesture: Boolean, resultMsg: Message): Boolean {

                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(view.url)))
                return true
            }
        }

        webView?.loadUrl(url)

        parent?.visibility = View.VISIBLE
    }

    override fun show(withFade: Boolean?, runOnShow: Runnable?) {
        // The observer hears Show before the base class runs its show.
        observer?.onNext(makeState(EmailPreviewState.Show))
        super.show(withFade, runOnShow)
    }

    override fun hide(withFade: Boolean?, withStop: Boolean?, runOnCommit: Runnable?) {
        // The WebView is hidden before Hide is emitted and before the base hide runs. The next
        // load keeps it hidden until onPageFinished reveals the new page.
        webView?.visibility = View.GONE

        observer?.onNext(makeState(EmailPreviewState.Hide))
        super.hide(withFade, withStop, runOnCommit)
    }

    private fun makeState(state: EmailPreviewState): EmailPreviewStateObject {
        return EmailPreviewStateObject(state)
    }
}
