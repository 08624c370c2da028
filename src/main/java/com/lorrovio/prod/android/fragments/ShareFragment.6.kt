package com.lorrovio.prod.android.fragments

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.EmailVerificationPhase
import com.lorrovio.prod.android.base.ViewAnimationType
import com.lorrovio.prod.android.base.checkContentCopiedToClipboard
import com.lorrovio.prod.android.base.copyToClipboard
import com.lorrovio.prod.android.base.empty
import com.lorrovio.prod.android.base.fade
import com.lorrovio.prod.android.base.launchExternalUrl
import com.lorrovio.prod.android.base.simpleCopyToClipboard
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.ShareRedesignFragmentBinding
import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ShareFragment : BaseFragment() {
    /**
     * Private Data
     */

    // binding
    private var binding: ShareRedesignFragmentBinding? = null
    private var animatedPreviewFading = false

    // email verification
    private var isShowingEmailVerification = false
    private var dialogFragment: DialogFragment? = null

    private val fadeTime: Long

    /**
     * Plain text is the fallback whenever the HTML is empty or cannot be confirmed on the
     * clipboard afterwards.
     */
    private fun emailCopyToClipboard(label: String, html: String, text: String) {
        if (html.isNotEmpty()) {
            handler?.let { copyToClipboard(it, label, html, text) }
            // A null handler makes this check null rather than false, so no fallback copy is made
            // in that case.
            if (handler?.let { checkContentCopiedToClipboard(it, label, html, text) } == false) {
                InstrumentInjector.log_d("Acme", "ShareFragment :: Html not copied to clipboard")
                InstrumentInjector.log_d("Acme", "Html not copied to clipboard")
                handler?.also { simpleCopyToClipboard(it, label, text) }
            } else {
                InstrumentInjector.log_d("Acme", "ShareFragment :: Html copied to clipboard, doing nothing")
            }
        } else {
            InstrumentInjector.log_d("Acme", "Html is empty, copying simple text")
            handler?.also { simpleCopyToClipboard(it, label, text) }
        }
    }


    //region Email Verification
    private fun openUnverifiedEmailPopup(type: EmailVerificationPhase? = EmailVerificationPhase.Unverified) {
        manager?.also {

            dialogFragment = DialogFragment()
            // Falls back to the layout id when the binding is already gone, so the popup still has
            // a container to attach to.
            dialogFragment?.build(it, binding?.shareChildFrame?.id ?: R.id.shareChildFrame) {
                // use custom popup view
                val dialog = layoutInflater.inflate(R.layout.custom_dialog_email_verification, null)
                val unverifiedContent = dialog.findViewById<RelativeLayout>(R.id.unverifiedContent)
                val verificationSentContent = dialog.findViewById<RelativeLayout>(R.id.verificationSentContent)
                // events
                dialog?.findViewById<RelativeLayout>(R.id.body)?.setOnClickListener { /* do nothing */ }
                dialog?.findViewById<RelativeLayout>(R.id.underlay)?.setOnClickListener { closeEmailVerificationPopup() }
                // buttons
                dialog.findViewById<ImageView>(R.id.closeButton)?.apply {
                    setOnClickListener { closeEmailVerificationPopup() }
                }

                // hide all content first
                unverifiedContent?.visibility = View.GONE
                verificationSentContent?.visibility = View.GONE

                when (type) {
                    EmailVerificationPhase.Unverified -> {
                        // show unverified content
                        unverifiedContent?.visibility = View.VISIBLE
                        dialog.findViewById<TextView>(R.id.emailAddress)?.text = CompoundAccount.account?.username
                        dialog.findViewById<TextView>(R.id.contactUsButton)?.apply {
                            setOnClickListener { launchContactUs() }
                        }
                        dialog.findViewById<Button>(R.id.sendButton)?.apply {
                            setOnClickListener { triggerEmailVerificationLetter() }
                        }
                    }
                    EmailVerificationPhase.VerificationSent -> {
                        // show verification sent content
                        verificationSentContent?.visibility = View.VISIBLE
                        dialog.findViewById<TextView>(R.id.vEmail)?.text = CompoundAccount.account?.username
                        dialog.findViewById<TextView>(R.id.vContactUsButton)?.apply {
                            setOnClickListener { launchContactUs() }
                        }
                    }
                    else -> {}
                }

                // The flag is set only once the custom view has loaded, not when the build starts.
                dialogFragment?.loadCustom(dialog, false) {
                    showChildFrame()
                    isShowingEmailVerification = true
                }
            }
        }
    }

    private fun closeEmailVerificationPopup(runOnClose: Runnable? = null) {
        runOnUiThread {
            // All cleanup waits for the dialog to finish stopping, and clearing the reference
            // makes the next open build a new dialog.
            dialogFragment?.stop {
                hideChildFrame()
                dialogFragment = null

                // Refreshes the cached status on every close, so a verification done while the
                // popup was open is picked up.
                BaseController.cacheEmailVerificationStatus()
                stopPolling()
                isShowingEmailVerification = false

                runOnClose?.run()
            }
        }
    }

    private fun stopPolling() {
        // Sending on this channel suspends until something receives, so it runs in its own
        // coroutine and the caller never waits.
        GlobalScope.launch { pollChannel.send(true) }
    }
    private val pollChannel: Channel<Boolean> = Channel()
    /**
     * The status is refreshed at most once, ten seconds after this call, and only if no stop
     * signal is waiting in the channel at that moment.
     */
    private fun pollForEmailVerificationStatus() {
        GlobalScope.launch {
            // skip the status refresh once stopPolling() has sent a value
            if (pollChannel.isEmpty) {
                delay(10000L)
                BaseController.cacheEmailVerificationStatus()
            }
        }
    }

    private fun triggerEmailVerificationLetter() {
        // stop polling
        stopPolling()

        // hide ui
        dialogFragment?.hideCustomView()

        // show full screen loading prompt
        dialogFragment?.setUnderlayVisibility(true)
        // When the loading prompt reports back, the popup is closed.
        dialogFragment?.load("Sending Verification Email...", 0,true, true, object: BaseObserver<Boolean>() {
            override fun onNext(next: Boolean) {
                closeEmailVerificationPopup()
            }
        })

        // trigger request at card server
        Api.account.v2.triggerEmailVerification(CompoundAccount.account?.username?: "", object: BaseObserver<Boolean>() {
            override fun onNext(next: Boolean) {
                if (next) {
                    // On success the popup is rebuilt in the sent phase, replacing the current
                    // dialog reference.
                    openUnverifiedEmailPopup(EmailVerificationPhase.VerificationSent)
                } else if (!next) {
                    // On failure the error is shown and the unverified phase is rebuilt so the
                    // user can retry.
                    runOnUiThread {
                        MessageUtil.show(activity!!, "Oops!", resources.getString(R.string.email_verification_error), -1)

                        // keep the popup open for retry
                        openUnverifiedEmailPopup(EmailVerificationPhase.Unverified)
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                runOnUiThread {
                    // The popup is closed before the error message is shown.
                    closeEmailVerificationPopup()
                    MessageUtil.show(activity!!, "Oops!", resources.getString(R.string.email_verification_error), -1)
                }
            }
        })
    }
    //endregion


    //region Navigation
    private fun launchContactUs() {
        // Closes the popup before leaving the app for the contact page.
        closeEmailVerificationPopup()
        launchExternalUrl(activity!!, "https://www.company.example/contactus/")
    }

    private fun launchCTA(url: String? = null) {
        // A null or empty url opens nothing.
        if (!empty(url)) {
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url))
            ContextCompat.startActivity(activity!!, intent, null)
        }
    }
    //endregion


    //region Video Preview Primer
    private fun showChildFrame() = runOnUiThread { binding?.showingChildFrame = true }
    private fun hideChildFrame() = runOnUiThread { binding?.showingChildFrame = false }

    private fun showAnimatedPreviewPrimer() {
        runOnUiThread {
            binding?.showingAnimatedPreviewPrimer = true
            binding?.animatedPreviewPrimerCloseButton?.setOnClickListener { hideAnimatedPreviewPrimer() }
            // The alpha is reset to the fade-in start value first, so a view left part-faded still
            // starts from fully transparent.
            binding?.shareVideoPreviewPrimer?.alpha = 0f
            // fade in preview primer
            fade(
                binding?.shareVideoPreviewPrimer?: return@runOnUiThread,
                ViewAnimationType.FadeIn,
                fadeTime,
                completion = PreviewPrimerShowCallback(this)
            )
        }
    }

    private fun hideAnimatedPreviewPrimer() {
        // Only one fade-out may run at a time, so repeated taps on the close button are ignored
        // until PreviewPrimerHideCallback clears this flag.
        if (animatedPreviewFading) { return }
        animatedPreviewFading = true
        runOnUiThread {
            // The alpha is reset to the fade-out start value first, so the fade always starts from
            // fully visible.
            binding?.shareVideoPreviewPrimer?.alpha = 1f
            // fade out preview primer
            fade(
                binding?.shareVideoPreviewPrimer?: return@runOnUiThread,
                ViewAnimationType.FadeOut,
                fadeTime,
                completion = PreviewPrimerHideCallback(this)
            )
        }
    }

    internal class PreviewPrimerShowCallback(private val fragment: ShareFragment) : BaseObserver<Boolean>() {
        override fun onNext(next: Boolean) {
            fragment.runOnUiThread {
                // start animation after short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    fragment.resetVideoEngagement()
                }, 200)
            }
        }
    }
    internal class PreviewPrimerHideCallback(private val fragment: ShareFragment) : BaseObserver<Boolean>() {
        override fun onNext(next: Boolean) {
            fragment.binding?.showingAnimatedPreviewPrimer = false
            // Clearing the flag here, after the fade-out completes, is what allows the primer to
            // be hidden again later.
            fragment.animatedPreviewFading = false
        }
    }
    //endregion


    //region Video Engagement Animation
    private fun resetVideoEngagement() {
        runOnUiThread {
            // reset
            binding?.hasVideoEngagement = false
            // fade each out
            binding?.videoEngagementContent?.animate()?.setDuration(1000)?.alpha(0f)?.start()
            binding?.videoEngagementEmptyContent?.animate()?.setDuration(1000)?.alpha(0f)?.start()
        }
    }
    //endregion
}
