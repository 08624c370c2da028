/*
 * Holds the share screen's state as nullable child fragment references and boolean flags, and
 * reacts to quick-send state changes through an inner observer. A Success state waits for a review
 * request to answer before calling stopQuickSend, while Closed and Failure call it at once.
 */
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

/**
 * Every binding, child fragment and status sheet reference is nullable and starts null, and every
 * flag starts false, so code reading them must handle the unset case.
 */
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
        /**
         * Being an inner class, the observer reaches the fragment's handler and stopQuickSend
         * directly; any state not matched below falls to the empty else branch and is ignored.
         */
        override fun onNext(next: EQuickSendState) {
            when (next) {
                EQuickSendState.Success -> {
                    // Because of the safe call, a null handler means the review request is skipped
                    // and stopQuickSend is never reached for Success, unlike Closed and Failure.
                    handler?.handleGoogleReviewRequest(object : BaseObserver<Boolean>() {
                        override fun onNext(next: Boolean) {
                            // Runs on each Boolean the review observer receives, whatever its
                            // value, so the request's result does not change what happens next.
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


}
