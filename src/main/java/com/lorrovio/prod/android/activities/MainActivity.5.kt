package com.lorrovio.prod.android.activities

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.view.View
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.common.extensions.isNetworkAvailable
import com.lorrovio.labs.common.utils.UrlUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.DialogReviewFeedbackBinding
import com.lorrovio.prod.android.databinding.MainActivityBinding
import com.lorrovio.prod.android.fragments.NavBarFragment
import com.lorrovio.prod.android.fragments.PermissionDialogFragment
import com.fullstory.FSOnReadyListener
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

class MainActivity : BaseActivity(), FSOnReadyListener {

    private var badConnectionCount = 0
    private var binding: MainActivityBinding? = null
    private var homeHasLaunched = false
    private var navBarFragment: NavBarFragment? = null
    private var parentLayout: RelativeLayout? = null
    private var permissionsGranted = false
    private var permissionsFragment: PermissionDialogFragment? = null
    private var showingPermissions = false
    private var navBarVisible = true

    private fun showFeedbackContent(bindings: DialogReviewFeedbackBinding) {
        bindings.showingContent = true
        bindings.showingConfirmation = false
    }

    private fun showFeedbackConfirmation(bindings: DialogReviewFeedbackBinding) {
        bindings.showingContent = false
        bindings.showingConfirmation = true
    }

    internal fun setFeedbackButton(
        text: String,
        isOverMax: Boolean,
        binding: DialogReviewFeedbackBinding
    ) {
        // Send is styled as active only for non-empty text within the length limit. Only the
        // colours change here, so whether a tap is ignored depends on the caller.
        if (text.isNotEmpty() && !isOverMax) {
            binding.sendButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(com.lorrovio.prod.android.R.color.electricBlue))
            binding.sendButton.setTextColor(resources.getColor(com.lorrovio.prod.android.R.color.white))
        } else {
            binding.sendButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(com.lorrovio.prod.android.R.color.gray))
            binding.sendButton.setTextColor(resources.getColor(com.lorrovio.prod.android.R.color.battleship))
        }
    }

    private fun sendFeedback(
            message: String,
            starRating: Int? = null,
            observer: Observer<Boolean>? = null,
            mockSend: Boolean? = false
    ) {
        val client = OkHttpClient()

        val editUrl = UrlUtil.getClientEditorUrl(BaseController.appEnvironment) + "?id=" + CompoundAccount.account?.clientId

        // Ratings outside 1..5, including null and 0, fall through to the text placeholder rather
        // than zero stars.
        val rating = when(starRating) {
            1 -> ":star:"
            2 -> ":star: :star:"
            3 -> ":star: :star: :star:"
            4 -> ":star: :star: :star: :star:"
            5 -> ":star: :star: :star: :star: :star:"
            else -> "No star rating given"
        }

        // Escape the message so it stays a valid JSON string value
        val escapedMessage = JSONObject.quote(message).let { it.substring(1, it.length - 1) }

        // The message is inserted already escaped, but the editor URL and username are
        // interpolated raw, so a quote or backslash in either would break the JSON body.
        val textMessage = """
            {
                "text" : "A new app review just arrived!",
                "blocks": [
                    {
                        "type": "section",
                        "text": {
                            "type": "mrkdwn",
                            "text": ":android: We just received feedback about the mobile app!"
                        }
                    },
                    {
                        "type": "section",
                        "block_id": "section567",
                        "text": {
                            "type": "mrkdwn",
                            "text": "<$editUrl|${CompoundAccount.account?.username}> \n Rating: $rating \n\n '$escapedMessage'"
                        }
                    }
                ]
            }
        """.trimIndent()

        var body = RequestBody.create(MediaType.parse("application/json"), textMessage)
        var bWebhookToken = "YOUR_SLACK_TOKEN"
        var slackRequest = Request.Builder()
                .addHeader("Content-type", "application/json")
                .addHeader("Authorization", "Bearer "+bWebhookToken)
                .post(body)
                .url("https://hooks.slack.com/services/YOUR_WEBHOOK_PATH")

        val newrelicTrace = slackRequest.build()

        val request = newrelicTrace
        // A null mockSend counts as a mock here, because only an explicit false takes the network
        // path. Mock sends complete without ever calling onNext.
        if (mockSend == false) {
            // The call runs on a background coroutine because OkHttp's execute() blocks. The
            // observer is therefore notified off the main thread, so UI work in its callbacks has
            // to switch threads itself.
            GlobalScope.launch {
                try {
                    // use closes the response body even if onNext throws. onComplete only runs
                    // after a response arrives, and any exception, including an HTTP transport
                    // failure, goes to onError instead.
                    client.newCall(request).execute().use { response ->
                        observer?.onNext(response.isSuccessful)
                    }
                    observer?.onComplete()
                } catch (e: Exception) {
                    observer?.onError(e)
                }
            }
        } else {
            observer?.onComplete()
        }
    }

    private fun checkPermissions() {
        val camPerm = ActivityCompat.checkSelfPermission(BaseApplication.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        val audPerm = ActivityCompat.checkSelfPermission(BaseApplication.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        val writePerm = ActivityCompat.checkSelfPermission(BaseApplication.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val readPerm = ActivityCompat.checkSelfPermission(BaseApplication.context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

        // All four permissions must be granted before the camera launches. Missing any one of them
        // shows the permission dialog instead.
        if (camPerm && audPerm && readPerm && writePerm) {
            permissionsGranted = true
            launchCamera()
            handleGoogleReviewRequest()
        } else {
            showPermissionsFragment()
        }
    }

    private fun showPermissionsFragment() {
        permissionsFragment = PermissionDialogFragment().also {
            it.build(supportFragmentManager, R.id.dialog_layout) {
                // The dialog stays open after a denial; only onComplete hides it. onError is
                // ignored, so an error leaves the dialog showing.
                permissionsFragment?.load(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(granted: Boolean) {
                        if (granted) {
                            permissionsGranted = true
                            launchCamera()
                            handleGoogleReviewRequest()
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {
                        hidePermissionsFragment()
                    }
                })
                binding?.showingDialog = true
                showingPermissions = true
            }
        }
    }

    internal fun hidePermissionsFragment() {
        // The observer can fire from any thread, so the view and flag changes are posted to the UI
        // thread.
        runOnUiThread {
            permissionsFragment?.stop()
            binding?.showingDialog = false
            showingPermissions = false
        }
    }

    override fun logout() {
        try {
            // The !! throws when no account is loaded. The catch then only logs it, so the gateway
            // is never shown in that case.
            BaseController.appDB.accountDao().deleteAccount(CompoundAccount.account!!)
            BaseController.hasPassedGateway = false
            loadGateway()
        } catch (e: Exception) {
            InstrumentInjector.log_e("LorroVio", "There was a problem logging out...")
        }
    }

    private fun cycleViews() {
        hideCamera()
        hideVideoLibrary()
        hideTracking()
        hideSettings()
        hideShare()

        setDummyLayouts()
    }

    private fun launchHome() {
        super.setupKeyboardVisibility()

        parentLayout?.visibility = View.VISIBLE
        // The API token is set before anything below can trigger requests.
        Api.accessToken = CompoundAccount.accessToken

        showHomeContent()

        // Observers, fragments and the permission check are set up once per activity instance.
        // Later calls only refresh content, the token and the verification cache.
        if (!homeHasLaunched) {
            setupObservers()
            setupFragments()
            showNavBar()

            homeHasLaunched = true

            checkPermissions()
        }

        CompoundAccount.triggerNotificationTokenUpdate(this)

        BaseController.cacheEmailVerificationStatus()
    }

    private fun showHomeContent() {
        runOnUiThread {
            binding?.mainContent?.visibility = View.VISIBLE
        }
    }

    private fun setDummyLayouts() {
        runOnUiThread {
            // A hidden nav bar overrides orientation, so both placeholder layouts are hidden.
            if (!navBarVisible) {
                hideDummyLayouts()
            } else {
                if (isLandscape()) {
                    binding?.dummyPortraitLayout?.visibility = View.GONE
                    binding?.dummyLandscapeLayout?.visibility = View.VISIBLE
                } else {
                    binding?.dummyPortraitLayout?.visibility = View.VISIBLE
                    binding?.dummyLandscapeLayout?.visibility = View.GONE
                }
            }
        }
    }

    private fun hideDummyLayouts() {
        runOnUiThread {
            binding?.dummyPortraitLayout?.visibility = View.GONE
            binding?.dummyLandscapeLayout?.visibility = View.GONE
        }
    }

    private fun showConnectionLayout() {
        val content = binding?.mainConnectionLayout?.mainConnectionLayoutContent
        val progress = binding?.mainConnectionLayout?.mainConnectionLayoutProgress

        content?.visibility = View.VISIBLE
        progress?.visibility = View.GONE

        binding?.mainConnectionLayout?.root?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                retryConnection()
            }
        }
    }

    private fun hideConnectionLayout() {
        binding?.mainConnectionLayout?.root?.visibility = View.GONE
    }

    private fun retryConnection() {
        val content = binding?.mainConnectionLayout?.mainConnectionLayoutContent
        val progress = binding?.mainConnectionLayout?.mainConnectionLayoutProgress

        progress?.visibility = View.VISIBLE
        content?.visibility = View.GONE

        // The 2000 ms delay keeps the progress indicator visible briefly before the network is
        // checked again.
        GlobalScope.launch {
            delay(2000)

            if (isNetworkAvailable(context = this@MainActivity)) {
                runOnUiThread {
                    // A successful retry resets badConnectionCount to 0.
                    badConnectionCount = 0
                    hideConnectionLayout()
                }
            } else {
                runOnUiThread {
                    progress?.visibility = View.GONE

                    // On failure the content is shown again and the retry click listener is
                    // re-attached, so the user can tap to retry repeatedly.
                    showConnectionLayout()
                }
            }
        }
    }

    private fun setupNavBarFragments() {
        try {
            navBarFragment = NavBarFragment().also {
                it.build(
                    supportFragmentManager,
                    binding?.navbarFrameLayout?.id ?: R.id.navbar_frame_layout
                ) {
                    // This callback runs after the fragment is built, so navBarFragment has
                    // already been assigned by also.
                    navBarFragment?.setHandler(this)

                    binding?.navbarFrameLayout?.visibility = View.VISIBLE
                    navBarFragment?.handleAlertAvailable()
                }
            }
        } catch (e: Exception) {
            InstrumentInjector.log_e(
                "LorroVio",
                "There was a problem setting up the navbar :: " + e.message
            )
        }
    }
}
