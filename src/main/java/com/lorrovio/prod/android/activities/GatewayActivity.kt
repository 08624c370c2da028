/*
 * The web view is built once and reused, and each loadLogin picks a new state value, so only the
 * latest authorize request's redirect is accepted. Any failure (a mismatched state, a missing
 * code, a failed token request) is reported through LoginObserver and then restarts the web login.
 * After the token exchange, AccountDetailsObserver receives both tokens and the expiry. The public
 * methods are the points that other classes call back into.
 */
package com.lorrovio.prod.android.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.RefreshTokenResponse
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.labs.common.fragments.LoginResponse
import com.lorrovio.labs.common.fragments.LoginState
import com.lorrovio.labs.common.utils.ProgressUtil
import com.lorrovio.labs.common.utils.UrlUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.databinding.GatewayActivityBinding
import com.lorrovio.prod.android.fragments.LocalFragment
import com.lorrovio.prod.android.fragments.onboarding.OnboardingFragment
import com.lorrovio.prod.android.views.DynamicEnvironmentOverlay
import com.fullstory.instrumentation.InstrumentInjector
import java.util.UUID

/**
 * Sign-in: the environment's login host is shown in a web view; when it redirects to the app's
 * redirect URI with a code, the code is traded for tokens, the account details are stored and the
 * onboarding pages follow. MainActivity gets LOGIN_RESULT true once they are done. Tapping the four
 * corners in order opens LocalFragment, which stores the URLs of a local environment.
 */
class GatewayActivity : BaseActivity() {

    companion object {
        const val LOGIN_RESULT = "loginResult"
    }

    private var binding: GatewayActivityBinding? = null
    private var loginView: WebView? = null
    private var onboardingFragment: OnboardingFragment? = null
    private var localFragment: LocalFragment? = null
    private var progress: ProgressUtil? = null
    /**
     * The state sent with the latest authorize request. It is empty until loadLogin runs and is
     * replaced on every reload, so an older page's redirect stops matching.
     */
    private var loginRequestState = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gateway)
        // The local-environment entry is shown only when the app runs against the LOCAL
        // environment.
        binding?.showLocal = BaseController.appEnvironment == Environment.LOCAL
        binding?.showAppLockout = false
        progress = ProgressUtil(this)

        setupDynamicEnvironment()
        loadLogin()
    }

    override fun onDestroy() {
        progress?.stop()
        loginView?.destroy()
        super.onDestroy()
    }

    /**
     * Opens the login host's authorize page for the app's OAuth client; a new state value is sent
     * with each request and checked on the redirect.
     */
    private fun loadLogin() {
        loginRequestState = UUID.randomUUID().toString()
        // The query carries client_id, redirect_uri, response_type=code and state. Uri.Builder
        // encodes each value, so characters such as ':' and '/' in the redirect URI are sent
        // escaped.
        val url = Uri.parse(UrlUtil.getLoginUrl(BaseController.appEnvironment) + "/oauth/authorize").buildUpon()
            .appendQueryParameter("client_id", BaseApplication.oAuthClientId)
            .appendQueryParameter("redirect_uri", BaseApplication.oAuthClientRedirect)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("state", loginRequestState)
            .build().toString()

        // The web view is built only on the first call. Later calls reuse it, with its client and
        // JavaScript setting, and just load the new URL.
        val webView = loginView ?: WebView(this).also {
            it.settings.javaScriptEnabled = true
            InstrumentInjector.setWebViewClient(it, LoginWebViewClient())
            binding?.loginFrame?.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            loginView = it
        }
        // The login frame is made visible again because showOnboardingFragment hides it.
        binding?.loginFrame?.visibility = View.VISIBLE
        webView.loadUrl(url)
    }

    /**
     * A redirect to the app's redirect URI ends the web part: its code (or error) becomes the login
     * response. A redirect with another state value is not an answer to this request.
     */
    private fun handleRedirect(uri: Uri): LoginResponse {
        // A missing state parameter reads as null, which never equals the stored string, so it
        // also counts as an error.
        if (uri.getQueryParameter("state") != loginRequestState) {
            return LoginResponse.make(LoginState.Error, Exception("The login answer does not match this request"))
        }
        val code = uri.getQueryParameter("code")
        // An empty code is treated like a missing one. The provider's error parameter, when
        // present, becomes the exception message.
        return if (code.isNullOrEmpty()) {
            LoginResponse.make(LoginState.Error, Exception(uri.getQueryParameter("error") ?: "No authorization code"))
        } else {
            LoginResponse.make(LoginState.Complete, authCode = code)
        }
    }

    private fun handleLoginResponse(response: LoginResponse) {
        val loginObserver = LoginObserver(this, progress ?: return)
        // Any state other than Complete reports the error and reloads the authorize page with a
        // fresh state value.
        if (response.state != LoginState.Complete) {
            loginObserver.onError(response.error ?: Exception("Login failed"))
            loadLogin()
            return
        }

        progress?.start("LorroVio", "Signing in...")
        // handleRedirect builds Complete only with a non-empty code, so the empty-string fallback
        // is not reached from there.
        Api.account.v2.getRefreshToken(response.authCode ?: "", BaseApplication.oAuthClientId, BaseApplication.oAuthClientSecret,
            BaseApplication.oAuthClientRedirect, true, object : BaseObserver<RefreshTokenResponse>() {
                override fun onNext(next: RefreshTokenResponse) {
                    // The details request needs the new token; AccountDetailsObserver stores both.
                    Api.accessToken = next.access_token
                    // A missing expires_in is passed on as 0.
                    Api.account.v2.getDetails(AccountDetailsObserver(next.refresh_token, next.access_token, next.expires_in ?: 0L, loginObserver))
                }

                override fun onError(error: Throwable) {
                    loginObserver.onError(error)
                    // loadLogin touches the web view and other views, so it is posted to the UI
                    // thread from this callback.
                    runOnUiThread { loadLogin() }
                }
            })
    }

    fun showOnboardingFragment() {
        binding?.loginFrame?.visibility = View.GONE
        val fragment = OnboardingFragment()
        onboardingFragment = fragment
        // Loading the fragment and showing its frame wait for build's callback, and the visibility
        // change is posted to the UI thread.
        fragment.build(supportFragmentManager, binding?.onboardingFrame?.id ?: R.id.onboarding_frame) {
            fragment.load(null, OnboardingObserver(this))
            runOnUiThread { binding?.onboardingFrame?.visibility = View.VISIBLE }
        }
    }

    fun handleOnOnboardingFinished() {
        setResult(RESULT_OK, Intent().putExtra(LOGIN_RESULT, true))
        finish()
    }

    private fun setupDynamicEnvironment() {
        val frame = binding?.dynamicEnvironmentFrame ?: return
        val overlay = layoutInflater.inflate(R.layout.include_dynamic_environment_overlay, frame, false) as? DynamicEnvironmentOverlay ?: return
        frame.addView(overlay)
        // Every value the overlay emits opens the local panel; whether it is true or false is not
        // checked.
        overlay.start(object : BaseObserver<Boolean>() {
            override fun onNext(next: Boolean) {
                showLocalDataFragment()
            }
        }, true)
    }

    private fun showLocalDataFragment() {
        // Only one local panel exists at a time, so repeated corner sequences do nothing while it
        // is open.
        if (localFragment != null) return
        val fragment = LocalFragment()
        localFragment = fragment
        fragment.build(supportFragmentManager, binding?.localFrame?.id ?: R.id.local_frame) {
            fragment.setObserver(LocalDataObserver(this))
            runOnUiThread { binding?.localFrame?.visibility = View.VISIBLE }
        }
    }

    /**
     * Closes the local URL panel and starts the login again on the URLs it stored; a second call
     * does nothing.
     */
    fun hideLocalDataFragment() {
        val fragment = localFragment ?: return
        localFragment = null
        fragment.stop {
            runOnUiThread {
                binding?.localFrame?.visibility = View.GONE
                // The local URLs are applied before loadLogin, so the new authorize URL is built
                // from them.
                BaseApplication.useLocalUrls()
                loadLogin()
            }
        }
    }

    inner class LoginWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url ?: return false
            // Pages outside the redirect URI load normally. A prefix match is enough, so the
            // redirect is caught together with its query string.
            if (!uri.toString().startsWith(BaseApplication.oAuthClientRedirect)) return false
            handleLoginResponse(handleRedirect(uri))
            // Returning true stops the web view from loading the redirect URI itself.
            return true
        }
    }
}
