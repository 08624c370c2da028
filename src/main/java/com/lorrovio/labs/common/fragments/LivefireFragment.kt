/*
 * A WebView fragment driven by its host: start stores the environment, token and observer and adds
 * the fragment, and stop removes it. show, hide and setSearchTerm may be called before or after
 * the view exists. The showing and searchTerm fields hold the requested state, which onCreateView
 * and onViewCreated apply once a binding exists. load is the single place that builds and loads
 * the URL, and LivefireWebViewClient turns page events into LivefireStateObject values sent
 * through observer.
 */
package com.lorrovio.labs.common.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorrovio.labs.common.R
import com.lorrovio.labs.common.databinding.LivefireFragmentBinding
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.labs.common.utils.UrlUtil
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.Observer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The Livefire feed (who opened, watched or reacted to the user's videos): the environment's mobile
 * module page, loaded with the user's access token and filtered by the search term. Its events go
 * back to the host through the observer: Ready when the page has loaded and Opened three seconds
 * later, MenuItemTapped with the video id for a link to one of the user's videos, OpenUrl for any
 * other link.
 */
class LivefireFragment : Fragment() {

    /**
     * Events raised while this is null are dropped.
     */
    var observer: Observer<LivefireStateObject>? = null

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?., so calls
     * outside that window do nothing.
     */
    private var binding: LivefireFragmentBinding? = null
    private var manager: FragmentManager? = null
    private var environment: Environment = Environment.PROD
    private var accessToken = ""
    private var searchTerm = ""
    /**
     * The requested visibility, kept apart from the binding so that a hide issued before the view
     * exists still applies when onCreateView creates it.
     */
    private var showing = true

    /**
     * Places the fragment into the container and starts loading the feed.
     */
    fun start(environment: Environment, manager: FragmentManager, containerId: Int, observer: Observer<LivefireStateObject>, accessToken: String) {
        // The fields are set before the transaction so that onCreateView and load, which run after
        // the commit, see this environment and token.
        this.environment = environment
        this.manager = manager
        this.observer = observer
        this.accessToken = accessToken
        // commitAllowingStateLoss lets the replace go through even after the host has saved its
        // state, at the cost of the transaction not being restored.
        manager.beginTransaction()
            .replace(containerId, this)
            .commitAllowingStateLoss()
    }

    fun stop(runOnStop: Runnable? = null) {
        // manager stays null until start, so stopping a fragment that was never started still runs
        // runOnStop, immediately and synchronously.
        val transaction = manager?.beginTransaction()
        if (transaction == null) {
            runOnStop?.run()
            return
        }
        // Otherwise runOnStop waits until the removal has been committed.
        transaction.remove(this)
            .runOnCommit { runOnStop?.run() }
            .commitAllowingStateLoss()
    }

    fun show() {
        showing = true
        binding?.isVisible = true
    }

    fun hide() {
        showing = false
        binding?.isVisible = false
    }

    /**
     * Reloads the feed showing only the entries that match the term.
     */
    fun setSearchTerm(term: String) {
        // An unchanged term returns without a reload. A new term set before the view exists is
        // only stored, because load returns early without a binding, and onViewCreated picks it up
        // later.
        if (term == searchTerm) return
        searchTerm = term
        load()
    }

    fun makeState(state: LivefireState, url: String? = null, videoId: String? = null, message: String? = null): LivefireStateObject {
        return LivefireStateObject(state, url, videoId, message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.common_layout_livefire, container, false)
        binding = DataBindingUtil.bind(view)
        binding?.isVisible = showing
        // isLoading starts true so the loading state shows until onPageFinished clears it.
        binding?.isLoading = true

        binding?.webView?.let {
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            // The client is installed through InstrumentInjector; LivefireWebViewClient still
            // handles the link taps and page finishes.
            InstrumentInjector.setWebViewClient(it, LivefireWebViewClient())
        }
        binding?.swipeRefresh?.isScrollable = true
        // Pull-to-refresh reloads with the current search term, and onPageFinished stops the
        // refresh indicator.
        binding?.swipeRefresh?.setOnRefreshListener { load() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }

    override fun onDestroyView() {
        // After the WebView is destroyed and the binding cleared, later show, hide or load calls
        // do nothing until a new view is created.
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }

    private fun load() {
        val webView = binding?.webView ?: return
        binding?.isLoading = true
        // With the search term "red car", Uri.Builder encodes the query as search=red%20car; an
        // empty term adds no search parameter.
        val builder = Uri.parse(UrlUtil.getMobileModuleUrl(environment)).buildUpon()
        if (searchTerm.isNotEmpty()) builder.appendQueryParameter("search", searchTerm)
        val url = builder.build().toString()
        // The token travels in an authorization header on this page request, and an empty token is
        // still sent, as an empty value.
        webView.loadUrl(url, mapOf("authorization" to accessToken))
    }

    inner class LivefireWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A request without a URL returns false so the WebView handles it itself. Every other
            // navigation returns true, so the page never navigates inside the WebView and the host
            // decides what to open.
            val url = request?.url ?: return false
            val videoId = url.getQueryParameter("videoId")
            // Any link with a non-empty videoId query parameter counts as a menu tap:
            // ...?videoId=abc gives MenuItemTapped with "abc", while ...?videoId= falls through to
            // OpenUrl.
            if (!videoId.isNullOrEmpty()) {
                observer?.onNext(makeState(LivefireState.MenuItemTapped, url.toString(), videoId))
            } else {
                observer?.onNext(makeState(LivefireState.OpenUrl, url.toString()))
            }
            return true
        }

        /**
         * Runs after every load, including refreshes and search changes, so Ready and the launch
         * below repeat each time.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding?.isLoading = false
            binding?.swipeRefresh?.isRefreshing = false
            observer?.onNext(makeState(LivefireState.Ready, url))
            GlobalScope.launch { notifyOpenedAfterDelay() }
        }
    }
}
