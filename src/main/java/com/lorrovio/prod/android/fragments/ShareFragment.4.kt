package com.lorrovio.prod.android.fragments

import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.CTAObject
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.EQuickSendState
import com.lorrovio.prod.android.base.TransactionType
import com.lorrovio.prod.android.databinding.ShareRedesignFragmentBinding
import com.lorrovio.prod.android.fragments.email.EmailProviderFragment
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.views.UploadStatusLayout
import java.io.File

class ShareFragment : BaseFragment() {

    // region Variables
    // General
    internal var binding: ShareRedesignFragmentBinding? = null
    internal var currentVideo: Video? = null
    private var currentVideoId: String = ""
    internal var emailProviderFragment: EmailProviderFragment? = null
    private var playbackFragment: PlaybackFragment? = null
    private var editVideoFragment: EditVideoFragment? = null
    private var quickSendFragment: QuickSendFragment? = null
    private var dialogFragment: DialogFragment? = null
    private var uploadStatusSheet: UploadStatusLayout? = null
    internal var isShowingEmailProvider: Boolean = false
    private var isInEdit: Boolean = false
    private var isInPlayback: Boolean = false
    private var isInQuickSend: Boolean = false
    private var wasStatusSheetVisibleOnEdit: Boolean = false
    private var wasStatusSheetVisibleOnQuicksend: Boolean = false
    private var wasStatusSheetVisibleOnProvider: Boolean = false
    private var hasAnimatedGif: Boolean = false
    private var isShowingBBVSplash: Boolean = false
    // endregion

    // region Observers
    inner class QuickSendStateObserver: BaseObserver<EQuickSendState>() {
        override fun onNext(next: EQuickSendState) {
            when (next) {
                EQuickSendState.Success -> {
                    // On Success the quick-send screen stays open until the review-request flow
                    // reports back; only then is it closed. Closed and Failure close it right
                    // away.
                    handler?.handleGoogleReviewRequest(object : BaseObserver<Boolean>() {
                        override fun onNext(next: Boolean) {
                            stopQuickSend()
                        }
                    })
                }
                EQuickSendState.Closed -> stopQuickSend()
                EQuickSendState.Failure -> stopQuickSend()
                else -> { }
            }
        }
    }
    // endregion

    // region EditVideo
    private fun stopEditVideo() {
        handler?.runOnUiThread() {
            this.editVideoFragment?.close()
            binding?.shareChildFrame?.visibility = View.GONE
            isInEdit = false
            uploadStatusSheet?.canShow = true
            // Only restore the sheet if it was visible when editing began; the flag is cleared
            // first so a later stop call cannot show it again.
            if (wasStatusSheetVisibleOnEdit) {
                wasStatusSheetVisibleOnEdit = false
                this.uploadStatusSheet?.show()
            }
        }
    }
    // endregion

    // region QuickSend
    private fun startQuickSend() {
        quickSendFragment = QuickSendFragment()
        quickSendFragment?.let {
            it.setTransactions(TransactionType.EnterRight, TransactionType.ExitRight)
            // Falls back to parentLayout when the binding is gone, so the fragment still has a
            // container to inject into.
            it.build(
                this.manager!!,
                binding?.shareChildFrame?.id ?: parentLayout
            ) {
                quickSendFragment?.handler = handler
                // Record whether the status sheet was visible before hiding it, so stopQuickSend
                // can restore it; if the sheet is null this counts as not visible and nothing is
                // restored.
                this.wasStatusSheetVisibleOnQuicksend = this.uploadStatusSheet?.isVisible ?: false
                this.uploadStatusSheet?.hide(false)
                quickSendFragment?.connectToStateManager(QuickSendStateObserver())
                quickSendFragment?.handler = this.handler
                quickSendFragment?.load(this.currentVideo)
                quickSendFragment?.show()
                binding?.shareChildFrame?.visibility = View.VISIBLE
                this.isInQuickSend = true
                // canShow stays false while the child screen covers the frame, so the sheet cannot
                // pop up over it; each stop method sets it back to true.
                this.uploadStatusSheet?.canShow = false
            }
        }
    }

    private fun stopQuickSend() {
        // Guard against a second call: a Success state first waits on the review-request callback,
        // and a Closed or Failure arriving meanwhile would otherwise close the fragment twice and
        // restore the status sheet twice.
        if (!isInQuickSend) { return }
        handler?.runOnUiThread() {
            quickSendFragment?.close()
            binding?.shareChildFrame?.visibility = View.GONE
            isInQuickSend = false
            this.uploadStatusSheet?.canShow = true
            if (wasStatusSheetVisibleOnQuicksend) {
                wasStatusSheetVisibleOnQuicksend = false
                this.uploadStatusSheet?.show()
            }
        }
    }
    // endregion

    // region Email Provider
    private fun startEmailProviderFragment() {
        emailProviderFragment = EmailProviderFragment()
        emailProviderFragment?.let {
            it.setTransactions(TransactionType.EnterRight, TransactionType.ExitRight)
            // This uses fragmentManager, while the other child screens use manager.
            it.build(
                    this.fragmentManager!!,
                    binding?.shareChildFrame?.id ?: parentLayout
            ) {
                emailProviderFragment?.handler = handler
                emailProviderFragment?.start("Next", true, object : BaseObserver<Boolean>() {
                    override fun onNext(next: Boolean) {
                        stopEmailProviderFragment()
                    }
                })
                emailProviderFragment?.setCheckboxVisibility(true)
                binding?.shareChildFrame?.visibility = View.VISIBLE
                // Unlike quick send, the sheet is hidden by setting visibility directly rather
                // than through hide(), and show() later brings it back.
                wasStatusSheetVisibleOnProvider = this.uploadStatusSheet?.isVisible ?: false
                this.uploadStatusSheet?.visibility = View.GONE
                this.uploadStatusSheet?.canShow = false
                isShowingEmailProvider = true
            }
        }
    }

    internal fun stopEmailProviderFragment() {
        // canShow is turned back on before the fragment finishes stopping, while the frame is
        // hidden only in the stop callback.
        this.uploadStatusSheet?.canShow = true
        emailProviderFragment?.stop {
            handler?.runOnUiThread() {
                binding?.shareChildFrame?.visibility = View.GONE
                isShowingEmailProvider = false
                if (wasStatusSheetVisibleOnProvider) {
                    wasStatusSheetVisibleOnProvider = false
                    this.uploadStatusSheet?.show()
                }
            }
        }
    }
    // endregion

    // region BBVSplash
    private fun showBBVSplash() {
        dialogFragment = DialogFragment().also {
            it.handler = handler
        }
        dialogFragment?.let {
            it.build(
                fragmentManager = manager!!,
                layoutToInject = binding?.shareChildFrame?.id ?: parentLayout
            ) {
                // The empty click listener makes the upsell view consume taps, so touches do not
                // fall through to the share screen underneath.
                val view = layoutInflater.inflate(R.layout.custom_dialog_bbv_email_upsell, null)!!.also {
                    it.setOnClickListener {}
                }
                view.findViewById<ImageView>(R.id.closeButton)?.setOnClickListener() {
                    hideBBVSplash()
                }
                view.findViewById<Button>(R.id.subscribeButton)?.setOnClickListener {
                    Analytics.metric(
                        AnCatEnum.Share,
                        "bbv.subscription"
                    )
                    // On subscribe the splash is marked as closed at once, and the subscription
                    // flow only starts after the dialog has finished stopping.
                    handler?.runOnUiThread() {
                        this.isShowingBBVSplash = false
                        dialogFragment?.stop() {
                            handler?.handleSubscriptions(true)
                        }
                    }
                }
                dialogFragment?.loadCustom(view, false) {
                    binding?.shareChildFrame?.visibility = View.VISIBLE
                }
                this.isShowingBBVSplash = true
            }
        }
    }

    private fun hideBBVSplash() {
        dialogFragment?.stop() {
            binding?.shareChildFrame?.visibility = View.GONE
            this.isShowingBBVSplash = false
        }
    }
    // endregion

    // region CTA
    internal fun getCurrentCTA() {
        // Uses the loaded video's id when there is one, otherwise the stored id, which starts as
        // an empty string.
        Api.videos.v2.cta.get(this.currentVideo?.id ?: currentVideoId, CTAObserver())
    }

    inner class CTAObserver: BaseObserver<CTAObject>() {
        override fun onNext(next: CTAObject) {
            this@ShareFragment.currentCTAObject = next
            showCTABadge()
        }

        /**
         * On any error the stored CTA is cleared and the badge hidden, so the badge never reflects
         * a stale CTA.
         */
        override fun onError(error: Throwable) {
            this@ShareFragment.currentCTAObject = null
            hideCTABadge()
        }
    }

    private fun showCTABadge() {
        // Observer callbacks may arrive off the main thread; view changes are posted to the UI
        // thread.
        runOnUiThread() {
            binding?.ctaBadge?.root?.visibility = View.VISIBLE
        }
    }

    private fun hideCTABadge() {
        runOnUiThread() {
            binding?.ctaBadge?.root?.visibility = View.GONE
        }
    }
    // endregion

    // region Title
    fun setTitle(title: String) {
        handler?.runOnUiThread() {
            binding?.videoTitle = title
        }
    }
    // endregion

    // region Thumbnail
    fun setThumbnail(thumbFile: File? = null, thumbBitmap: Bitmap? = null, thumbUri: String? = null, andUpdate: Boolean? = false) {
        // Precedence: a file for update wins, then a plain file, then a URI, then a bitmap; with
        // none of them the thumbnail is hidden. For example, passing both a file and a bitmap
        // shows only the file.
        handler?.runOnUiThread() {
            // andUpdate is nullable; only an explicit true with a file takes the update path.
            if (andUpdate == true && thumbFile != null) {
                setThumbnailFileForUpdate(thumbFile)
            } else if (thumbFile != null) {
                BaseController.loadImage(null, thumbFile, binding?.shareVideoThumbnail)
                hideAnimatedGif()
                binding?.showThumbnail = true
            } else if (thumbUri != null) {
                BaseController.loadImage(thumbUri, null, binding?.shareVideoThumbnail)
                handleOrientationChanges()
                hideAnimatedGif()
                binding?.showThumbnail = true
            } else if (thumbBitmap != null) {
                binding?.shareVideoThumbnail?.setImageBitmap(thumbBitmap)
                binding?.showThumbnail = true
                handleOrientationChanges()
                hideAnimatedGif()
            } else {
                binding?.showThumbnail = false
            }
            // The click listener is reattached on every call, whichever source was used.
            binding?.shareVideoThumbnail?.setOnClickListener {
                handleVideoClick()
            }
            // Any thumbnail update also stops playback and clears the animated-GIF flag, so the
            // new image is what is shown.
            hasAnimatedGif = false
            this.playbackFragment?.stop {
                this.isInPlayback = false
            }
        }
    }

    private fun showThumbnail() {
        handler?.runOnUiThread() {
            binding?.showThumbnail = true
        }
    }

    private fun hideThumbnail() {
        handler?.runOnUiThread() {
            binding?.showThumbnail = false
        }
    }
    // endregion

}
