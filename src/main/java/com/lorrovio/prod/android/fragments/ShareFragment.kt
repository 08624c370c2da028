package com.lorrovio.prod.android.fragments

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.api.CTAObject
import com.lorrovio.labs.api.RecordingInformationVirtualBackground
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.VideoTracking
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.base.UploadStatusState
import com.lorrovio.prod.android.databinding.ShareRedesignFragmentBinding
import com.lorrovio.prod.android.fragments.email.EmailProviderFragment
import com.lorrovio.prod.android.services.UploaderService
import com.lorrovio.prod.android.views.UploadStatusLayout
import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.channels.Channel
import java.io.File

// This file shows the first part of the ShareFragment class: its fields, the
// lifecycle callbacks, click wiring, the status sheet and orientation handling.
// Members used here but declared in other parts of the class:
//   private fun doOrientationMagic()
//   private fun handleCloseClick()
//   private fun handleTextClick()
//   private fun handleEmailClick()
//   private fun handleShareClick()
//   private fun handleLorroVioClick()
//   private fun handleEditClick()
//   private fun handleVideoClick()
//   private fun handleReRecordClick()
//   private fun handleSeeMoreButtonClick()
//   private fun startPlayback()
//   fun stopPlayback(runnable: Runnable? = null)
//   private fun startEditVideo()
//   internal fun stopEmailProviderFragment()
//   private fun hideBBVSplash()
//   fun closeEmailVerificationPopup(runnable: Runnable? = null)
//   private fun showAnimatedPreviewPrimer()
//   private fun buildPushNotificationPrompt()
//   private fun updatePushNotificationPrompt()
//   inner class EmailVerificationObserver
//   inner class StreamerObserver
class ShareFragment : BaseFragment() {
    internal var binding: ShareRedesignFragmentBinding? = null

    // buttons contained within the share layout
    private var textButton: LinearLayout? = null
    private var emailButton: LinearLayout? = null
    private var shareButton: LinearLayout? = null
    private var bbEmailButton: LinearLayout? = null
    private var deleteButton: TextView? = null
    /**
     * Set elsewhere. While false, onDestroy leaves the upload service and the streamer running.
     */
    private var isSafeToStopNotification: Boolean = false

    private var shareButtonLoadingLayout: RelativeLayout? = null
    private var shareOnColor: ColorStateList? = null
    private var shareOffColor: ColorStateList? = null

    // state-based booleans for the fragment
    private var isShowingEmailVerification = false
    private var isCompletingVideo = false
    private var sharingEnabled = false
    private var wasShowingEdit = false
    private var hasAnimatedGif = false
    internal var animatedPreviewFading = false
    private var isInEdit = false
    private var isShowingCTA = false
    private var wasShowingCTA = false
    /**
     * Chooses between the Videos and Camera destinations when backing out of a library video.
     */
    private var didUploadVideo = false
    private var isShowingBBVSplash = false
    /**
     * These flags record whether the status sheet was visible when each sub page opened, so it can
     * be restored when that page closes.
     */
    private var wasStatusSheetVisibleOnEdit = false
    private var wasStatusSheetVisibleOnPlayback = false
    private var wasStatusSheetVisibleOnQuicksend = false
    private var wasStatusSheetVisibleOnProvider = false

    //observable for video streamer
    private var streamerObserver: StreamerObserver = StreamerObserver()
    private val isStreaming: Boolean
        get() {
            // Reads BaseController.streamer with !!, so this throws if the streamer is null, and
            // onDestroy sets it to null when it stops the upload service.
            return BaseController.streamer!!.isStreaming
        }

    //current CTA Object
    private var currentCTAObject: CTAObject? = null

    // currently saved CTA
    internal var currentSavedCTA: CTAObject? = null
    private var currentTracking: VideoTracking? = null

    //current video object
    internal var currentVideo: Video? = null
    private var currentSavedThumbnail: File? = null

    private var currentVideoType: EVideoType = EVideoType.None
    /**
     * An empty ID means no video has been assigned yet.
     */
    private var currentVideoId = ""
    private var currentBackgroundType: RecordingInformationVirtualBackground =
        RecordingInformationVirtualBackground.NOT_APPLICABLE

    private var canReload = true
    private var canRerecordAfterUpload = true
    /**
     * A Channel created with no capacity is a rendezvous channel, so a send suspends until a
     * receiver takes the value.
     */
    private val pollChannel = Channel<Boolean>()

    //edit video fragment
    private var editVideoFragment: EditVideoFragment? = null
    internal var emailProviderFragment: EmailProviderFragment? = null
    private var quickSendFragment: QuickSendFragment? = null
    private var playbackFragment: PlaybackFragment? = null
    private var dialogFragment: DialogFragment? = null
    private var isInQuickSend: Boolean = false
    private var isInPlayback: Boolean = false
    internal var isShowingEmailProvider: Boolean = false

    private var uploadStatusSheet: UploadStatusLayout? = null

    /**
     * Defaults to verified and is refreshed from BaseController when the view is created.
     */
    private var isEmailVerified = true

    /**
     * The animated preview fades over 1500 ms.
     */
    private val fadeTime: Long = 1500
    /**
     * The delay is 4000 ms, in the same units as fadeTime.
     */
    internal val delayTime: Long = 4000

    ///////////////////////////////////
    ///////LIFECYCLE METHODS START//////
    ///////////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isLandscape = resources.getBoolean(R.bool.is_landscape)

        isEmailVerified = BaseController.getIsEmailVerified()
        var rootView = inflater.inflate(R.layout.fragment_share, container, false)
        binding = DataBindingUtil.bind(rootView)

        // Must be set here, because setupStatusSheet in onViewCreated looks the status sheet up
        // under parent.
        parent = binding?.shareLayoutParent as View

        //observe the verification status observable
        BaseController.emailVerificationObserver = EmailVerificationObserver()

        // Applies the layout for the orientation read from resources just above.
        setOrientation(isLandscape)

        buildPushNotificationPrompt()

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textButton = binding?.videoShareButtons?.shareButtonTextLayout
        emailButton = binding?.videoShareButtons?.shareButtonEmailLayout
        shareButton = binding?.videoShareButtons?.shareButtonShareLayout
        bbEmailButton = binding?.videoShareButtons?.lorrovioButtonLayout
        shareButtonLoadingLayout = binding?.videoShareButtons?.includeShareButtonsLoadingLayout
        shareOnColor = ColorStateList.valueOf(resources.getColor(R.color.share_sheet_button_on))
        shareOffColor = ColorStateList.valueOf(resources.getColor(R.color.share_sheet_button_off))
        // Runs after the share buttons and colors are bound, and requires parent from
        // onCreateView.
        setupStatusSheet()

        binding?.isLandscape = isLandscape
        // Starts in the loading state for engagement data.
        binding?.isLoadingEngagement = true

        handleOrientationChanges()
    }

    override fun onResume() {
        super.onResume()

        // The first resume plays the animated preview primer. Later resumes restore whichever sub
        // page was open (playback before edit) and refresh the push prompt.
        if (hasLoaded) {
            BaseController.cacheEmailVerificationStatus()
            if (isInPlayback) {
                hideKeyboard()
                startPlayback()
            } else if (wasShowingEdit) {
                // The flag is cleared before reopening edit, so a later resume does not open it
                // twice.
                wasShowingEdit = false
                startEditVideo()
            }
            updatePushNotificationPrompt()
        } else {
            // animate the preview here
            showAnimatedPreviewPrimer()
        }

        handleOrientationChanges()
        BaseController.cacheEmailVerificationStatus()
    }

    override fun onDestroy() {
        // The streamer observer is completed first, before the service and the streamer are
        // released.
        streamerObserver.onComplete()
        // The upload service is stopped and the streamer cleared only when this flag is set, and
        // the flag is reset first so it happens once.
        if (isSafeToStopNotification) {
            isSafeToStopNotification = false
            this@ShareFragment.requireActivity()
                .stopService(UploaderService.createServiceIntent(this@ShareFragment.context!!))
            BaseController.streamer = null
        }
        super.onDestroy()
    }

    /**
     * Order matters. The open sub page or popup that is on top is closed first. Only when none is
     * open does the video type decide where navigation goes.
     */
    override fun onBackPressed() {
        // Any back press re-allows reloading, whichever branch runs below.
        canReload = true
        if (isInQuickSend) {
            quickSendFragment?.onBackPressed()
        } else if (isInPlayback) {
            isInPlayback = false
            stopPlayback()
            // If edit was open before playback, leaving playback reopens edit rather than
            // returning to the share sheet.
            if (wasShowingEdit) {
                wasShowingEdit = false
                startEditVideo()
            }
        } else if (isInEdit) {
            editVideoFragment?.onBackPressed()
        } else if (isShowingEmailProvider) {
            isShowingEmailProvider = false
            stopEmailProviderFragment()
        } else if (isShowingBBVSplash) {
            isShowingBBVSplash = false
            hideBBVSplash()
        } else if (isShowingEmailVerification) {
            closeEmailVerificationPopup()
        } else if (currentVideoType == EVideoType.VideoLibrary && !didUploadVideo) {
            BaseController.setNavigationState(ENavigationState.Videos)
        } else if (currentVideoType == EVideoType.VideoLibrary && didUploadVideo) {
            BaseController.setNavigationState(ENavigationState.Camera)
        } else if (currentVideoType == EVideoType.Device) {
            //File Upload Video
            BaseController.setNavigationState(ENavigationState.Videos)
        } else if (currentVideoType == EVideoType.Upload) {
            BaseController.setNavigationState(ENavigationState.Videos)
        } else if (currentVideoType == EVideoType.Camera) {
            //New Video Recording
            BaseController.setNavigationState(ENavigationState.Camera)
        } else {
            BaseController.setNavigationState(ENavigationState.Home)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The orientation is re-read from resources before the layout is updated, so
        // handleOrientationChanges sees the new value.
        isLandscape = resources.getBoolean(R.bool.is_landscape)
        handleOrientationChanges()
        super.onConfigurationChanged(newConfig)

        // After the orientation change, the root is invalidated and laid out again so the swapped
        // layout is redrawn.
        binding?.let { it.root?.invalidate() }
        binding?.let { it.root?.requestLayout() }
    }

    // forward keyboard changes to the open sub page
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)
        // Only one sub page receives keyboard changes, with edit taking priority over quick send.
        if (isInEdit) {
            editVideoFragment?.onKeyboardVisibilityChanged(visible)
        } else if (isInQuickSend) {
            quickSendFragment?.onKeyboardVisibilityChanged(visible)
        }
    }

    ///////////////////////////////////
    ///////LIFECYCLE METHODS END ///////
    ///////////////////////////////////

    fun triggerBackPress() {
        handleCloseClick()
    }

    // whether playback, quick send or edit is showing
    private fun isSubPageOpen(): Boolean {
        // Used to keep the landscape hint from appearing over playback, quick send or edit.
        return isInPlayback || isInQuickSend || isInEdit
    }

    private fun handleOrientationChanges() {
        binding?.isLandscape = isLandscape
        // The scroll hint appears only in landscape with no sub page open. It shows at most once
        // per session through the BaseController flag.
        if (isLandscape && !isSubPageOpen()) {
            // With no handler, no toast is shown and the session flag stays unset, so a later call
            // can still show it.
            if (handler != null) {
                if(!BaseController.shownLandscapeToastThisSession){
                    BaseController.shownLandscapeToastThisSession = true
                    MessageUtil.showToast(handler!!, "Scroll down to see more content")
                }
            }
        }

        // Runs on every orientation update, whether or not the toast was shown.
        doOrientationMagic()


    }

    override fun setupButtons() {
        super.setupButtons()
        //handle share sheet button click listeners
        binding?.reRecordButton?.setOnClickListener { _: View -> handleReRecordClick() }
        binding?.closeButton?.setOnClickListener { _: View -> handleCloseClick() }
        binding?.editButton?.setOnClickListener { _: View -> handleEditClick() }
        binding?.shareVideoPreviewIntercept?.setOnClickListener { _: View -> handleVideoClick() }

        //handle buttons
        textButton?.setOnClickListener { _: View -> handleTextClick() }
        shareButton?.setOnClickListener { _: View -> handleShareClick() }
        bbEmailButton?.setOnClickListener { _: View -> handleLorroVioClick() }
        emailButton?.setOnClickListener { _: View -> handleEmailClick() }

        binding?.seeMoreButton?.setOnClickListener { _: View -> handleSeeMoreButtonClick() }
    }

    /**
     * Bind the uploadStatusSheet instance to this Fragment and an UploadStatusObserver
     * that receives its UploadStatus messages.
     */
    private fun setupStatusSheet() {
        uploadStatusSheet = parent?.findViewById(R.id.shareUploadStatusSheet)
        // The sheet reports its states to the UploadStatusObserver created here. Stop closes this
        // screen.
        uploadStatusSheet?.start(this, UploadStatusObserver())
    }

    //watch for upload status changes
    inner class UploadStatusObserver : BaseObserver<UploadStatusState>() {
        override fun onNext(next: UploadStatusState) {
            when (next) {
                UploadStatusState.Stop -> {
                    // handleCloseClick changes views, so it is posted to the UI thread rather than
                    // run in the observer callback.
                    this@ShareFragment.runOnUiThread {
                        handleCloseClick()
                    }
                }
                else -> {
                    // States other than Stop are only logged.
                    InstrumentInjector.log_d("LorroVio", "ShareFragment :: UploadStatusObserver :: onNext -> ${next.name}")
                }
            }
        }
    }

    override fun show(withFade: Boolean?, runOnShow: Runnable?) {
        // With no handler, the screen is treated as portrait before showing.
        this.isLandscape = handler?.getIsLandscape() ?: false
        super.show(withFade, runOnShow)
    }

    override fun stop(runOnCommit: Runnable?) {
        // The caller's runnable is wrapped, so hide() always runs first and the original runnable,
        // if any, runs after it once the stop commits.
        super.stop(runOnCommit = Runnable {
            hide()
            if (runOnCommit != null) {
                runOnCommit.run()
            }
        })
    }

    override fun hide(withFade: Boolean?, withStop: Boolean?, runOnCommit: Runnable?) {
        // The status sheet is hidden before the fragment itself, whether or not the fragment
        // fades.
        uploadStatusSheet?.hide(true)
        super.hide(withFade, withStop, runOnCommit)
    }
}
