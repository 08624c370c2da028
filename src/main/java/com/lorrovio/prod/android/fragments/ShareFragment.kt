/*
 * Runs the screen shown for one video after it is recorded, uploaded or picked from the library.
 * startSharing resets the state and then either follows a live upload through StreamerObserver or
 * shows an existing video at once, fetching its call-to-action badge and engagement figures. The
 * text, e-mail and share buttons stay dimmed and return early until sharingEnabled turns true: at
 * once for library videos, and for uploads when GetVideoObserver receives the finished video.
 * Edit, quick send and the e-mail provider picker open as child fragments in shareChildFrame. Each
 * start records whether the upload status sheet was visible and blocks it, and the matching stop
 * shows it again. onBackPressed closes whichever sub page or popup is open before it leaves the
 * screen.
 */
package com.lorrovio.prod.android.fragments

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Telephony
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.CTAObject
import com.lorrovio.labs.api.RecordingInformationModel
import com.lorrovio.labs.api.RecordingInformationSource
import com.lorrovio.labs.api.RecordingInformationVirtualBackground
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.VideoTracking
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.labs.streamer.Streamer
import com.lorrovio.labs.streamer.StreamerState
import com.lorrovio.labs.streamer.StreamerStateAction
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.QuickPreviewActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.BaseMedia
import com.lorrovio.prod.android.base.EDialogType
import com.lorrovio.prod.android.base.EEditVideoState
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EQuickSendState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.base.EmailVerificationPhase
import com.lorrovio.prod.android.base.TransactionType
import com.lorrovio.prod.android.base.UploadStatusState
import com.lorrovio.prod.android.base.ViewAnimationType
import com.lorrovio.prod.android.base.checkContentCopiedToClipboard
import com.lorrovio.prod.android.base.copyToClipboard
import com.lorrovio.prod.android.base.createHTML
import com.lorrovio.prod.android.base.empty
import com.lorrovio.prod.android.base.fade
import com.lorrovio.prod.android.base.getThumbnailUrlOrOriginalIfCustom
import com.lorrovio.prod.android.base.getThumbnailWebViewHtml
import com.lorrovio.prod.android.base.getVideoUrl
import com.lorrovio.prod.android.base.isSingular
import com.lorrovio.prod.android.base.launchExternalUrl
import com.lorrovio.prod.android.base.simpleCopyToClipboard
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.ShareRedesignFragmentBinding
import com.lorrovio.prod.android.fragments.email.EmailProviderFragment
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.managers.FolderManager
import com.lorrovio.prod.android.services.UploaderService
import com.lorrovio.prod.android.utils.NotifUtil
import com.lorrovio.prod.android.views.PushNotificationNudgeState
import com.lorrovio.prod.android.views.UploadStatusLayout
import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

// The share screen of one video: the lifecycle callbacks, click wiring, the status sheet and
// orientation handling, the share actions, the edit, quick send and e-mail provider sub pages,
// dialogs, e-mail verification, engagement, the push prompt and the observers of the upload and
// the sub pages.
class ShareFragment : BaseFragment() {
    /**
     * Data binding for the share layout, set in onCreateView. Most view updates use safe calls on
     * it, but doOrientationMagic needs it set because its casts fail on null.
     */
    internal var binding: ShareRedesignFragmentBinding? = null

    // buttons contained within the share layout
    private var textButton: LinearLayout? = null
    private var emailButton: LinearLayout? = null
    private var shareButton: LinearLayout? = null
    private var bbEmailButton: LinearLayout? = null
    /**
     * Its text and click handler switch between cancel-upload and delete in turnUploadingOn and
     * turnUploadingOff.
     */
    private var deleteButton: TextView? = null
    /**
     * Set only when StreamerObserver handles Complete. onDestroy then stops UploaderService and
     * clears the streamer, and resets this flag so that cleanup runs once.
     */
    private var isSafeToStopNotification: Boolean = false

    /**
     * Overlay on the share buttons. It is shown when turnShareButtonsOn or turnShareButtonsOff
     * gets withLoading true, as at upload Complete, and hidden by any later call without it.
     */
    private var shareButtonLoadingLayout: RelativeLayout? = null
    private var shareOnColor: ColorStateList? = null
    /**
     * Both color lists are built from resources in onViewCreated.
     */
    private var shareOffColor: ColorStateList? = null

    // state-based booleans for the fragment
    private var isShowingEmailVerification = false
    /**
     * Blocks a repeated StreamerStateAction.Complete from running the completion steps twice.
     * GetVideoObserver clears it once the finished video has been fetched.
     */
    private var isCompletingVideo = false
    /**
     * The text, e-mail and share handlers return early while this is false. startSharing clears
     * it. startSharingVideoLibrary sets it for library videos, and GetVideoObserver sets it for
     * finished uploads.
     */
    private var sharingEnabled = false
    /**
     * Marks that playback was started from inside edit, so that onResume, or back from playback,
     * reopens edit and clears the mark.
     */
    private var wasShowingEdit = false
    /**
     * Set true by setAnimatedGif and false by setThumbnail, so it follows whichever preview was
     * set last.
     */
    private var hasAnimatedGif = false
    /**
     * Internal so that the fade-out callback can clear it once the primer has faded out.
     */
    internal var animatedPreviewFading = false
    /**
     * Turns true only in the load callback of startEditVideo and false in stopEditVideo. Back
     * presses and keyboard changes go to edit while it is set.
     */
    private var isInEdit = false
    private var isShowingCTA = false
    /**
     * Only cleared, in stopPlayback.
     */
    private var wasShowingCTA = false
    /**
     * Set at upload Complete. For a VideoLibrary type it sends back navigation to Camera instead
     * of Videos. GetVideoObserver reads it to show the preview primer and then clears it.
     */
    private var didUploadVideo = false
    /**
     * True while the BBV upsell dialog is open. Back closes the dialog through hideBBVSplash.
     */
    private var isShowingBBVSplash = false
    /**
     * Each of these four flags records whether the upload status sheet was visible when its sub
     * page opened. setBreadcrumbForState also sets the edit, playback and quick send flags when an
     * upload update arrives while that page is open. The matching stop method shows the sheet
     * again and clears its flag.
     */
    private var wasStatusSheetVisibleOnEdit = false
    private var wasStatusSheetVisibleOnPlayback = false
    private var wasStatusSheetVisibleOnQuicksend = false
    private var wasStatusSheetVisibleOnProvider = false

    //observable for video streamer
    private var streamerObserver: StreamerObserver = StreamerObserver()
    /**
     * The share actions check this first and ignore taps while an upload is still streaming.
     */
    private fun isStreaming(): Boolean {
        // With no streamer, BaseController hands out a new one, which is not streaming.
        return BaseController.getStreamer().isStreaming
    }

    //current CTA Object
    private var currentCTAObject: CTAObject? = null

    // currently saved CTA
    internal var currentSavedCTA: CTAObject? = null
    /**
     * Last tracking result from getVideoEngagement, or null after an error.
     */
    private var currentTracking: VideoTracking? = null

    //current video object
    internal var currentVideo: Video? = null
    /**
     * Thumbnail file picked while an upload is streaming. Its path is handed to the streamer, and
     * it is then shown as the preview.
     */
    private var currentSavedThumbnail: File? = null

    /**
     * Chooses the back destination, the delete route, whether stream updates are followed and the
     * recording source that is reported.
     */
    private var currentVideoType: EVideoType = EVideoType.None
    /**
     * Id used whenever currentVideo is null, for example between upload Complete and the arrival
     * of GetVideoObserver's video. It is set to the streamer's final id at Complete.
     */
    private var currentVideoId = ""
    /**
     * Sent as the virtual background in saveRecordingInformation. No code here assigns it a
     * different value.
     */
    private var currentBackgroundType: RecordingInformationVirtualBackground =
        RecordingInformationVirtualBackground.NOT_APPLICABLE

    private var canReload = true
    /**
     * Decides whether startSharingUpload shows the re-record button. Only the Camera branch of
     * startSharing leaves it true.
     */
    private var canRerecordAfterUpload = true
    /**
     * Holds the stop signal of stopPolling: a conflated channel keeps the last value sent, so the
     * send never suspends and the poll sees the channel as no longer empty.
     */
    private val pollChannel = Channel<Boolean>(Channel.CONFLATED)

    //edit video fragment
    private var editVideoFragment: EditVideoFragment? = null
    internal var emailProviderFragment: EmailProviderFragment? = null
    private var quickSendFragment: QuickSendFragment? = null
    private var playbackFragment: PlaybackFragment? = null
    /**
     * One slot is shared by every dialog here: delete, upload failure, mail popups, the BBV splash
     * and e-mail verification. Each builder replaces it, so a later stop() reaches only the newest
     * dialog.
     */
    private var dialogFragment: DialogFragment? = null
    private var isInQuickSend: Boolean = false
    private var isInPlayback: Boolean = false
    /**
     * Internal so that the e-mail provider observer can clear it when the picker finishes.
     */
    internal var isShowingEmailProvider: Boolean = false

    /**
     * Found in setupStatusSheet. Sub pages turn its canShow off while they are open and back on
     * when they stop.
     */
    private var uploadStatusSheet: UploadStatusLayout? = null

    /**
     * Read from BaseController at view creation. The verification check in handleLorroVioClick
     * updates it; while it is false, that handler asks the server before sending.
     */
    private var isEmailVerified = true

    /**
     * Milliseconds for the preview primer to fade in or out.
     */
    private val fadeTime: Long = 1500
    internal val delayTime: Long = 4000

    ///////////////////////////////////
    ///////LIFECYCLE METHODS START//////
    ///////////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The value comes from a resource qualifier, so it follows the current configuration, not
        // the physical sensor.
        isLandscape = resources.getBoolean(R.bool.is_landscape)

        isEmailVerified = BaseController.getIsEmailVerified()
        // The layout is inflated first and then bound, so the binding wraps this exact view tree.
        var rootView = inflater.inflate(R.layout.fragment_share, container, false)
        binding = DataBindingUtil.bind(rootView)

        // setupStatusSheet later looks up the status sheet inside this parent view.
        parent = binding?.shareLayoutParent as View

        //observe the verification status observable
        BaseController.setEmailVerificationObserver(EmailVerificationObserver())

        // setOrientation is handed the landscape flag read just above from the resource.
        setOrientation(isLandscape)

        // The prompt is built here, but it starts only when its observer reports READY (see
        // PushNotificationPromptStateObserver).
        buildPushNotificationPrompt()

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These buttons live in the included share-buttons layout. setupButtons attaches their
        // listeners through safe calls, so while these fields are still null nothing is attached
        // to them.
        textButton = binding?.videoShareButtons?.shareButtonTextLayout
        emailButton = binding?.videoShareButtons?.shareButtonEmailLayout
        shareButton = binding?.videoShareButtons?.shareButtonShareLayout
        bbEmailButton = binding?.videoShareButtons?.lorrovioButtonLayout
        shareButtonLoadingLayout = binding?.videoShareButtons?.includeShareButtonsLoadingLayout
        shareOnColor = ColorStateList.valueOf(resources.getColor(R.color.share_sheet_button_on))
        shareOffColor = ColorStateList.valueOf(resources.getColor(R.color.share_sheet_button_off))
        // This runs after onCreateView, which assigned parent, the view the sheet lookup depends
        // on.
        setupStatusSheet()

        binding?.isLandscape = isLandscape
        // Engagement shows as loading until getVideoEngagement or setNoVideoEngagement clears this
        // flag.
        binding?.isLoadingEngagement = true

        handleOrientationChanges()
    }

    override fun onResume() {
        super.onResume()

        // hasLoaded is set by startSharing. Before the first video arrives, resuming only fades in
        // the preview primer. After that, playback or an edit that was open when the screen was
        // left is opened again.
        if (hasLoaded) {
            BaseController.cacheEmailVerificationStatus()
            if (isInPlayback) {
                hideKeyboard()
                startPlayback()
            } else if (wasShowingEdit) {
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
        streamerObserver.onComplete()
        // Only after an upload has completed here does leaving the screen stop the uploader
        // service and drop the shared streamer.
        if (isSafeToStopNotification) {
            isSafeToStopNotification = false
            this@ShareFragment.requireActivity()
                .stopService(UploaderService.createServiceIntent(this@ShareFragment.context!!))
            BaseController.setStreamer(null)
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        canReload = true
        // Order matters. Each press closes at most one thing: quick send, playback, edit, the
        // e-mail picker, the BBV splash, then the verification popup. Only when none is open does
        // the press leave the screen, to a destination chosen by currentVideoType and
        // didUploadVideo. For example, a VideoLibrary video with an upload here goes to Camera,
        // and without one to Videos.
        if (isInQuickSend) {
            // Quick send handles back itself. Its Closed or Failure state then returns through
            // QuickSendStateObserver, which calls stopQuickSend.
            quickSendFragment?.onBackPressed()
        } else if (isInPlayback) {
            isInPlayback = false
            stopPlayback()
            // When playback was opened from edit, going back from playback returns to edit.
            if (wasShowingEdit) {
                wasShowingEdit = false
                startEditVideo()
            }
        } else if (isInEdit) {
            // Edit handles back itself and reports Stopped or Closed, which EditVideoStateObserver
            // turns into stopEditVideo.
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
        // The flag is read again because the resource qualifier may now resolve differently. The
        // layout is then rebuilt and a redraw is forced.
        isLandscape = resources.getBoolean(R.bool.is_landscape)
        handleOrientationChanges()
        super.onConfigurationChanged(newConfig)

        binding?.let { it.root?.invalidate() }
        binding?.let { it.root?.requestLayout() }
    }

    // forward keyboard changes to the open sub page
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)
        if (isInEdit) {
            // Only the open sub page gets the keyboard event. Edit comes first if both flags are
            // set.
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
        return isInPlayback || isInQuickSend || isInEdit
    }

    private fun handleOrientationChanges() {
        binding?.isLandscape = isLandscape
        // The scroll hint toast appears only in landscape with no sub page covering the screen,
        // once per session through the BaseController flag, and only when a handler exists.
        if (isLandscape && !isSubPageOpen()) {
            if (handler != null) {
                if(!BaseController.shownLandscapeToastThisSession){
                    BaseController.shownLandscapeToastThisSession = true
                    MessageUtil.showToast(handler!!, "Scroll down to see more content")
                }
            }
        }

        // The layout params are rebuilt on every call, whether or not the toast was shown.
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

        // See more opens video stats for the current video id or the stored id.
        binding?.seeMoreButton?.setOnClickListener { _: View -> handleSeeMoreButtonClick() }
    }

    /**
     * Bind the uploadStatusSheet instance to this Fragment and an UploadStatusObserver
     * that receives its UploadStatus messages.
     */
    private fun setupStatusSheet() {
        // The sheet must exist inside parent. With null, start is skipped and no upload status
        // reaches this fragment.
        uploadStatusSheet = parent?.findViewById(R.id.shareUploadStatusSheet)
        uploadStatusSheet?.start(this, UploadStatusObserver())
    }

    //watch for upload status changes
    inner class UploadStatusObserver : BaseObserver<UploadStatusState>() {
        override fun onNext(next: UploadStatusState) {
            // A Stop from the status sheet acts like the close button: it runs the same back
            // handling on the UI thread. Any other state is only logged.
            when (next) {
                UploadStatusState.Stop -> {
                    this@ShareFragment.runOnUiThread {
                        handleCloseClick()
                    }
                }
                else -> {
                    InstrumentInjector.log_d("LorroVio", "ShareFragment :: UploadStatusObserver :: onNext -> ${next.name}")
                }
            }
        }
    }

    override fun show(withFade: Boolean?, runOnShow: Runnable?) {
        // The landscape flag is taken from the handler, falling back to false when there is none,
        // before the base show runs.
        this.isLandscape = handler?.getIsLandscape() ?: false
        super.show(withFade, runOnShow)
    }

    override fun stop(runOnCommit: Runnable?) {
        // The caller's runnable is wrapped so that hide() always runs first when the stop is
        // committed.
        super.stop(runOnCommit = Runnable {
            hide()
            if (runOnCommit != null) {
                runOnCommit.run()
            }
        })
    }

    override fun hide(withFade: Boolean?, withStop: Boolean?, runOnCommit: Runnable?) {
        // The status sheet is hidden before the base class hides the fragment.
        uploadStatusSheet?.hide(true)
        super.hide(withFade, withStop, runOnCommit)
    }

    /**
     * Orientations
     */

    private fun doOrientationMagic() {
        // Layout parameters
        val topBarParams: RelativeLayout.LayoutParams =
            binding?.titleAndEditLayout?.layoutParams as RelativeLayout.LayoutParams
        val previewParams: RelativeLayout.LayoutParams =
            binding?.previewLayout?.layoutParams as RelativeLayout.LayoutParams
        val shareButtonsParams: RelativeLayout.LayoutParams =
            binding?.videoShareButtons?.root?.layoutParams as RelativeLayout.LayoutParams
        val engagementParams: RelativeLayout.LayoutParams =
            binding?.videoEngagementLayout?.layoutParams as RelativeLayout.LayoutParams
        val ctaParams: RelativeLayout.LayoutParams =
            binding?.ctaBadge?.root?.layoutParams as RelativeLayout.LayoutParams

        // Landscape puts the preview on the left, with the title, edit and share buttons to its
        // right and engagement below the preview.
        if (isLandscape) {
            // Top bar params
            topBarParams.addRule(RelativeLayout.END_OF, R.id.previewLayout)
            topBarParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_title_and_edit_margin_top_land)
            topBarParams.leftMargin = 0

            // Preview params
            previewParams.addRule(RelativeLayout.BELOW, R.id.topBar)
            previewParams.width =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_preview_width_land)
            previewParams.height =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_preview_height_land)
            previewParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_preview_margin_top_land)
            previewParams.leftMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_preview_margin_start_land)

            // Share Button Bar
            shareButtonsParams.addRule(RelativeLayout.END_OF, R.id.previewLayout)
            shareButtonsParams.addRule(RelativeLayout.BELOW, R.id.titleAndEditLayout)
            shareButtonsParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_button_margin_top_land)

            // Engagement Controls
            engagementParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_engagement_margin_top_land)
            engagementParams.addRule(RelativeLayout.BELOW, R.id.previewLayout)

            // CTA
            ctaParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_cta_margin_top)
        } else {
            // Top bar params
            try {
                // A failing removeRule is ignored, so the portrait rules below still apply.
                topBarParams.removeRule(RelativeLayout.END_OF)
            } catch (ignore: Exception) {
            }

            // In portrait the title row sits below the top bar, with the portrait top margin.
            topBarParams.addRule(RelativeLayout.BELOW, R.id.topBar)
            topBarParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_title_and_edit_margin_top)

            // Preview params
            previewParams.addRule(RelativeLayout.BELOW, R.id.titleAndEditLayout)
            // The preview width wraps its content in portrait, and only the height comes from a
            // dimension.
            previewParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
            previewParams.height =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_preview_height)
            previewParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_preview_margin_top)
            previewParams.leftMargin = 0

            // Share Button Bar
            shareButtonsParams.addRule(RelativeLayout.BELOW, R.id.previewLayout)
            try {
                shareButtonsParams.removeRule(RelativeLayout.END_OF)
            } catch (ignore: Exception) {
            }
            shareButtonsParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_button_margin_top)

            // Engagement Controls
            engagementParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_engagement_margin_top)
            // Engagement moves below the share buttons in portrait, where in landscape it sits
            // under the preview.
            engagementParams.addRule(RelativeLayout.BELOW, R.id.videoShareButtons)

            // CTA
            ctaParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_cta_margin_top)
        }

        // Update the views
        binding?.titleAndEditLayout?.layoutParams = topBarParams
        binding?.previewLayout?.layoutParams = previewParams
        binding?.videoShareButtons?.root?.layoutParams = shareButtonsParams
        binding?.videoEngagementLayout?.layoutParams = engagementParams
        binding?.ctaBadge?.root?.layoutParams = ctaParams

        // Force reload
        binding?.root?.invalidate()
        binding?.root?.requestLayout()
    }

    /**
     * Dialogs
     * Normal dialogs and navigation callbacks.
     */

    private fun startDialog(runOnBuild: Runnable? = null) {
        // A new dialog replaces whatever dialogFragment held. build needs manager to be set, and
        // runOnBuild fills the dialog once it has been built.
        dialogFragment = DialogFragment()

        dialogFragment!!.build(this.manager!!, R.id.parent_layout, runOnBuild)
    }

    private fun getCurrentLink(): String {
        // Returns an empty string when there is no video. The callers log the empty link and still
        // go on.
        return currentVideo?.getVideoUrl() ?: ""
    }


    private fun getCurrentThumbnail(): String {
        // A non-empty trueThumbnailUrl always wins over the animated or static choice.
        if (!currentVideo?.trueThumbnailUrl.isNullOrEmpty()) {
            return currentVideo?.trueThumbnailUrl!!
        }

        // For example, with no trueThumbnailUrl and useAnimatedGif true, this returns
        // animatedThumbUrl. A missing video or a null URL field returns an empty string.
        return if (currentVideo?.useAnimatedGif == true) {
            currentVideo?.animatedThumbUrl ?: return ""
        } else {
            currentVideo?.thumbUrl ?: return ""
        }
    }

    /**
     * Delete button in dialog
     * Default button in UI layout
     */
    private fun handleDeleteClick() {
        // Deleting takes two steps: this confirmation dialog, then deleteVideo from its delete
        // button.
        Analytics.metric(AnCatEnum.Share, "delete.clicked")

        dialogFragment = DialogFragment()

        // Starts the fragment, give the load function the runnable
        dialogFragment!!.build(
            this.manager!!,
            binding?.shareLayoutParent?.id ?: 0
        ) {
            // Delete confirmation button
            val delete: DialogButton = DialogButton.createRebrandButton(
                null,
                resources.getString(R.string.share_confirmation_button_delete),
                R.attr.dialogConfirmationTitleColor,
                R.dimen.themed_text_size_tiny,
                R.attr.dialogConfirmationResource,
                View.OnClickListener {
                    deleteVideo()
                }
            )

            // Load the fake dialog
            dialogFragment?.load(
                resources.getString(R.string.delete_video_confirmation_title_text),
                resources.getString(R.string.delete_video_confirmation_description_text),
                listOf(delete),
                {
                    // Dismissing the confirmation only closes the dialog and deletes nothing.
                    dialogFragment?.let {
                        it.stop()
                    }
                },
                true,
                true
            )
        }
    }

    /**
     * Close button in dialog
     * Default button in UI Layout
     */
    private fun handleCloseClick() {
        onBackPressed()
    }

    /**
     * Text Click Handler
     * Default Text button
     */
    private fun handleTextClick() {
        // A streaming upload blocks the tap before anything else. The metric is sent before the
        // sharingEnabled check, so taps on the dimmed buttons are still counted.
        if (isStreaming()) return

        Analytics.metric(AnCatEnum.Share, "text.clicked")

        if (currentVideoType == EVideoType.ScreenRecorder) {
            Analytics.metric(AnCatEnum.Screen_Recorder, "share.text.clicked")
        }

        if (sharingEnabled == false) return

        // The message is used only when it is non-empty and enabled. For example, a default
        // message "Hi" with link L gives "Hi\nL"; otherwise the text is just L.
        val defaultTextMessage: String = CompoundAccount.account?.textDefaultMessage ?: ""
        val useDefaultTextMessage: Boolean? = CompoundAccount.account?.defaultTextMessageEnabled
        val currentLink: String = getCurrentLink()
        // This may be null when the device has no default SMS app. The intent then stays unbound
        // to any package.
        val defaultSmsAppPackage: String? = Telephony.Sms.getDefaultSmsPackage(context)

        if (currentLink.isEmpty()) {
            Log.d("LorroVio", "Text link is empty")
        }

        val textIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                (
                        (
                                if (!defaultTextMessage.isNullOrEmpty() && useDefaultTextMessage == true)
                                    "$defaultTextMessage\n"
                                else ""
                                ) + currentLink
                        )
            )
        }

        // When the bound SMS app cannot take the intent, or any step in the try throws, the same
        // intent goes to a system chooser instead.
        try {
            defaultSmsAppPackage?.let {
                // Try to load the current default package
                textIntent.setPackage(it)
            }

            // Copy the message to clipboard
            handler?.let {
                it.simpleCopyToClipboard(
                    defaultTextMessage,
                    currentLink
                )
            }

            // Start the intent
            startActivity(textIntent)
        } catch (e: Exception) {
            Log.d("LorroVio", "Text object error :: ${e.message}")

            // Fallback to default chooser
            startActivity(Intent.createChooser(textIntent, "Where would you like to share this?"))
        }
    }

    /**
     * Email Click Handler
     * Default email button
     */
    private fun handleEmailClick() {
        if (isStreaming()) return

        Analytics.metric(AnCatEnum.Share, "email.clicked")

        if (currentVideoType == EVideoType.ScreenRecorder) {
            Analytics.metric(AnCatEnum.Screen_Recorder, "share.email.clicked")
        }

        if (sharingEnabled == false) return

        // -1 means no provider has been chosen yet, so the picker opens. Any value other than -1,
        // 0, 1 or 2, including null when there is no account, opens nothing.
        val defaultEmailProvider: Int? = CompoundAccount.account?.defaultEmailProvider
        val shouldOpenPopup: Boolean = CompoundAccount.account?.defaultEmailProvider == -1

        // If we should open the popup, dont bother checking anything else
        if (shouldOpenPopup) {
            startEmailProviderFragment()
            return
        }

        // Select the default provider: 0 = Gmail, 1 = Outlook, 2 = chooser
        when (defaultEmailProvider) {
            0 -> {
                openGMail()
            }
            1 -> {
                openOutlook()
            }
            2 -> {
                openEmailChooser()
            }
        }
    }

    /**
     * Default Share button
     */
    private fun handleShareClick() {
        if (isStreaming()) return

        Analytics.metric(AnCatEnum.Share, "share.clicked")

        if (currentVideoType == EVideoType.ScreenRecorder) {
            Analytics.metric(AnCatEnum.Screen_Recorder, "share.share.clicked")
        }

        if (sharingEnabled == false) return

        // The share link is the video URL. It may be empty, in which case it is only logged.
        val currentLink = getCurrentLink()

        if (currentLink.isEmpty()) {
            Log.d("LorroVio", "Share link is empty")
        }

        // Create the intent
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                currentLink
            )
        }

        // Copy the link to clipboard
        handler?.let { it.simpleCopyToClipboard("", currentLink) }

        // Launch a chooser
        startActivity(Intent.createChooser(shareIntent, "Where would you like to share this?"))
    }

    /**
     * LorroVio Click Handler
     */
    private fun handleLorroVioClick() {
        if (isStreaming()) return

        Analytics.metric(AnCatEnum.Share, "lorrovio.clicked")

        if (currentVideoType == EVideoType.ScreenRecorder) {
            Analytics.metric(AnCatEnum.Screen_Recorder, "share.lorrovio.clicked")
        }

        // Verified accounts go straight on: BBV accounts see the upsell splash, and others open
        // quick send. Otherwise the server is asked first.
        if (isEmailVerified) {
            if (CompoundAccount.isBBV()) {
                Analytics.metric(AnCatEnum.Share, "bbv_lorrovio.clicked")
                showBBVSplash()
            } else {
                Analytics.metric(AnCatEnum.Share, "lorrovio.clicked")
                startQuickSend()
            }
        } else {
            // On true, the observer stores the flag and calls this handler again, which now takes
            // the verified path. On false it shows the unverified popup. Errors are only logged.
            val emailObserver = object : BaseObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    isEmailVerified = t

                    // Check verification status
                    if (!t) {
                        Analytics.metric(AnCatEnum.Share, "unverified_email.shown")

                        openUnverifiedEmailPopup()
                    } else {
                        handleLorroVioClick()
                    }
                }

                override fun onError(error: Throwable) {
                    Log.d("LorroVio", "ShareFragment :: GetEmailVerificationError -> ${error.message}")
                }
            }

            // An empty username is sent when there is no account.
            Api.account.v2.getEmailVerificationStatus(
                CompoundAccount.account?.username ?: "",
                emailObserver
            )
        }
    }

    /**
     * Edit Click Handler
     */
    private fun handleEditClick() {
        Analytics.metric(AnCatEnum.Share, "edit.clicked")

        startEditVideo()
    }

    /**
     * Video Click Handler
     */
    private fun handleVideoClick() {
        startPlayback()
    }

    /**
     * Re-record button
     */
    private fun handleReRecordClick() {
        // Analytics
        Analytics.metric(AnCatEnum.Share, "rerecord.clicked")

        // Grab an instance of the streamer to clean up
        val streamer: Streamer = BaseController.getStreamer()

        // Delete the uploaded video
        Api.videos.v2.delete(streamer.finalVideoId)

        // Close and delete
        handler?.let {
            // Cancelling and navigating run only when a handler exists. The flags make the camera
            // rebuild and the library refresh on the next visit.
            it.runOnUiThread {
                // Cancel the stream
                streamer.cancel("User requested to cancel")

                // Make sure the camera fragment rebuilds
                BaseController.cameraNeedsRebuild = true

                // The video library needs to be refreshed
                BaseController.videoLibraryNeedsUpdate = true

                // Go back to the camera
                BaseController.setNavigationState(ENavigationState.Camera)
            }
        }
    }

    private fun handleDownloadVideoClick() {
        // The id falls back to the stored id, and the file name falls back to a fixed title plus
        // ".mp4".
        val id = this.currentVideo?.id ?: this.currentVideoId
        val videoName = "${this.currentVideo?.name ?: "Mobile Upload Video"}.mp4"
        // The URL joins the media content base, the id and a fixed suffix. For example, id "abc"
        // gives "<base>/abc_H264Main.mp4".
        val uri = Uri.parse("${BaseMedia.getMediaContentUrl()}/${id}_H264Main.mp4")
        // The cast needs an attached context. Without one, the null result does not cast to
        // DownloadManager and the cast throws.
        val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(uri)
        request.setTitle("Downloading video...")
        // A custom folder in public storage is tried first. If setting it throws, the file goes to
        // the standard Downloads folder.
        try {
            // Try and download to LorroVio/Downloads folder
            request.setDestinationInExternalPublicDir("LorroVio/Downloads", videoName)
        } catch (ex: Exception) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, videoName)
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setAllowedOverRoaming(false)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setVisibleInDownloadsUi(true)
        request.allowScanningByMediaScanner()
        // The download runs in DownloadManager, which posts a notification when it finishes. The
        // toast needs a handler.
        manager.enqueue(request)

        runOnUiThread {MessageUtil.showToast(handler!!, "Video download started!")}
    }

    private fun handleCancelClick() {
        Analytics.metric(AnCatEnum.Share, "cancel_upload.clicked")
        val streamer = BaseController.getStreamer()
        // The flags make the camera rebuild and the library refresh, whatever the delete call
        // returns.
        BaseController.cameraNeedsRebuild = true
        BaseController.videoLibraryNeedsUpdate = true

        // The streamer is cancelled before the delete call, so the id passed to delete is whatever
        // finalVideoId holds after cancelling.
        streamer.cancel("User requested to cancel")
        Api.videos.v2.delete(streamer.finalVideoId)
        BaseController.setNavigationState(ENavigationState.Back)
    }

    /**
     * Internal so that the quick send completion callback can close quick send and then leave the
     * screen.
     */
    internal fun handleSuccessfulQuickSend() {
        stopQuickSend()
        BaseController.setNavigationState(ENavigationState.Back)
    }

    private fun handleSeeMoreButtonClick() {
        // Opens stats through the handler for the current video's id, falling back to the stored
        // id.
        handler?.launchVideoStats(currentVideo?.id ?: currentVideoId, true)
    }

    fun startSharing(video: Video? = null, type: EVideoType? = EVideoType.Device) {
        // Entry point for each video. All the work below runs on the handler's UI thread, so
        // without a handler nothing changes.
        CompoundAccount.requireValidation()
        handler?.runOnUiThread {
            // The resource lookup is guarded, and falls back to portrait, because resources throws
            // when the fragment is not attached.
            isLandscape = try { resources.getBoolean(R.bool.is_landscape) } catch(ex:Exception) {false}
            // The previous video, its id and sharing are cleared, so nothing from an earlier video
            // can be shared while this one loads.
            currentVideo = null
            currentVideoId = ""
            sharingEnabled = false
            canRerecordAfterUpload = true

            // A null type keeps the previous currentVideoType, while the when below still takes
            // its null branch.
            if (type != null) {
                currentVideoType = type
            }

            // From here on, onResume restores sub pages instead of showing the preview primer.
            this.hasLoaded = true

            // Resets the preview, dims the buttons, restores the delete wording and resets the
            // sheet to 0% while it is hidden.
            runOnUiThread {
                hideThumbnail()
                hideAnimatedGif()
                turnShareButtonsOff()

                turnUploadingOff()
                uploadStatusSheet?.visibility = View.GONE
                uploadStatusSheet?.setUploadingProgress("Uploading", 0, true)
            }

            when (type) {
                // Camera follows the live stream and keeps re-record. currentVideoType was just
                // set to Camera, so the comparison is true.
                EVideoType.Camera -> {
                    BaseController.connectToStreamerStateManager(streamerObserver)
                    canRerecordAfterUpload = currentVideoType == EVideoType.Camera
                    runOnUiThread {
                        uploadStatusSheet?.visibility = View.VISIBLE
                        startSharingUpload()
                    }
                }

                // Device and VideoLibrary show an existing video at once and do not follow the
                // streamer.
                EVideoType.Device, EVideoType.VideoLibrary -> {
                    currentVideo = video
                    currentVideoId = video?.id ?: ""
                    canRerecordAfterUpload = false
                    startSharingVideoLibrary()
                }

                // With no usable type, only re-record is hidden, and no video is loaded.
                null, EVideoType.None -> { canRerecordAfterUpload = false; hideRerecord() }

                else -> {
                    // Other types, such as Upload or ScreenRecorder, follow the stream like Camera
                    // but without re-record.
                    BaseController.connectToStreamerStateManager(streamerObserver)
                    canRerecordAfterUpload = false
                    runOnUiThread {
                        uploadStatusSheet?.visibility = View.VISIBLE
                        startSharingUpload()
                    }
                }
            }

            // The layout is rebuilt and the fragment shown after whichever branch ran.
            handleOrientationChanges()
            show()
        }
    }

    private fun startSharingVideoLibrary() {
        // Shows an existing video at once: the buttons are enabled, the upload sheet hidden, the
        // animated preview loaded, and then the CTA and engagement are fetched.
        turnShareButtonsOn()

        hideRerecord()
        turnUploadingOff()
        uploadStatusSheet?.hide(true)

        setTitle(currentVideo?.name ?: "Mobile Upload Video")
        setAnimatedGif(currentVideo?.getThumbnailUrlOrOriginalIfCustom())
        showAnimatedGif()
        hideThumbnail()
        sharingEnabled = true
        binding?.videoUploaded = true
        // Whether the preview uses the animated GIF comes from the video, and is null when there
        // is no video.
        binding?.useAnimatedGif = currentVideo?.useAnimatedGif
        getCurrentCTA()
        getVideoEngagement()
    }

    private fun startSharingUpload() {
        if (canRerecordAfterUpload) {
            showRerecord()
        }else{
            hideRerecord()
        }

        // The title falls back to the streamer's title while no video object exists yet.
        val streamer = BaseController.getStreamer()

        setTitle(currentVideo?.name ?: streamer.getTitleForUpdate())

        // Sharing stays off until the upload finishes and GetVideoObserver has the video.
        sharingEnabled = false
        binding?.videoUploaded = false

        turnUploadingOn()

        handler?.runOnUiThread {
            binding?.showUploadStatus = true
        }

        // A frame from the local recording becomes the preview. If no frame can be made,
        // setThumbnail hides the thumbnail, but showThumbnail right after sets it visible again.
        setThumbnail(null, ThumbnailUtils.createVideoThumbnail(streamer.getCurrentFilePath(), MediaStore.Video.Thumbnails.MINI_KIND))
        showThumbnail()
    }

    private fun turnShareButtonsOn(withLoading: Boolean? = null) {
        runOnUiThread {
            // Full opacity marks the buttons as usable. The loading overlay shows only when
            // withLoading is true.
            binding?.videoShareButtons?.root?.alpha = 1F
            shareButtonLoadingLayout?.visibility = if (withLoading == true) View.VISIBLE else View.GONE
        }
    }

    private fun turnShareButtonsOff(withLoading: Boolean? = null) {
        runOnUiThread {
            // Dimmed to 10% opacity. Taps still reach the handlers, which return early while
            // sharingEnabled is false.
            binding?.videoShareButtons?.root?.alpha = .1F
            shareButtonLoadingLayout?.visibility = if (withLoading == true) View.VISIBLE else View.GONE
        }
    }

    private fun turnUploadingOn() {
        handler?.runOnUiThread {
            // During an upload, the button's text and action become cancel-upload.
            deleteButton?.text = resources.getString(R.string.share_button_cancel_upload)
            deleteButton?.setOnClickListener { handleCancelClick()}
        }
    }

    private fun turnUploadingOff() {
        // Any exception while posting the swap back to delete is logged instead of thrown.
        try {
            handler?.runOnUiThread {
                deleteButton?.text = resources.getString(R.string.share_button_delete)
                deleteButton?.setOnClickListener { handleDeleteClick()}
            }
        }catch(ex:Exception) {Log.d("LorroVio", "Share :: 'turnUploadingOff()' exception -> ${ex.message}")}
    }

    private fun startPlayback() {
        // Playback opens as a separate QuickPreviewActivity. While streaming it gets the local
        // file path; otherwise it gets the server id and the video's short URL.
        if (isInPlayback) return

        val streamer = BaseController.getStreamer()

        val intent = Intent(context, QuickPreviewActivity::class.java)

        if (streamer.isStreaming) {
            intent.putExtra("internalPath", streamer.getCurrentFile()?.path)
        }else {
            val id = currentVideo?.id ?: currentVideoId
            intent.putExtra("id", id)

            // isStreaming is false in this branch, so shortUrl here is always currentVideo's
            // shortUrl, or null.
            intent.putExtra("shortUrl", if (streamer.isStreaming) streamer.getCurrentFilePath() else currentVideo?.shortUrl)
        }

        startActivity(intent)
    }

    private fun stopPlayback(runOnStop: Runnable? = null) {
        // runOnStop runs only inside stop's callback, so with no playbackFragment it is never
        // called.
        playbackFragment?.stop {
            handler?.runOnUiThread {
                binding?.shareChildFrame?.visibility = View.GONE
                isInPlayback = false

                // The sheet may show again, and it reappears if it was visible, or an upload
                // update arrived, while playback was open.
                uploadStatusSheet?.canShow = true

                if (wasStatusSheetVisibleOnPlayback) {
                    wasStatusSheetVisibleOnPlayback = false
                    uploadStatusSheet?.show()
                }

                if (wasShowingCTA) {
                    wasShowingCTA = false
                }

                handleOrientationChanges()
            }
            runOnStop?.run()
        }
    }

    private fun startEditVideo() {
        // This guard only blocks a second open after load has completed, since isInEdit turns true
        // in load's callback.
        if (isInEdit) return

        // Set the fragment.
        editVideoFragment = EditVideoFragment().apply { setTransactions(TransactionType.EnterRight, TransactionType.ExitRight)}
        editVideoFragment?.build(manager!!, binding?.shareChildFrame?.id ?: parentLayout) {
            // The sheet's visibility is recorded before it is hidden, so stopEditVideo can restore
            // it.
            wasStatusSheetVisibleOnEdit = uploadStatusSheet?.isVisible() ?: false
            uploadStatusSheet?.hide(false)

            editVideoFragment?.connectToStateManager(EditVideoStateObserver())
            editVideoFragment?.handler = handler
            editVideoFragment?.setFragmentType(BaseFragmentType.SubPage)
            editVideoFragment?.setCTA(currentCTAObject)

            // During an upload, the video's thumbnail URL is replaced with the local file path
            // plus "/". With no currentVideo this does nothing.
            if (BaseController.getStreamer().isStreaming) {
                currentVideo?.thumbUrl = BaseController.getStreamer().getCurrentFilePath() + "/"
            }

            editVideoFragment?.setVideo(currentVideo)
            editVideoFragment?.setCTAObserver(CTAStateObserver())

            // Edit loads the id, falling back to the stored id, the title, falling back to a fixed
            // name, and the type. Only after that does it show and block the status sheet.
            editVideoFragment?.load(videoId = currentVideo?.id?: currentVideoId, currentTitle = currentVideo?.name ?: "Mobile Upload Video", type = currentVideoType) {
                editVideoFragment?.show()
                uploadStatusSheet?.canShow = false
                binding?.showingChildFrame = true
                isInEdit = true
            }
        }
    }

    // region EditVideo
    private fun stopEditVideo() {
        // Closes edit, hides the child frame, clears isInEdit, and shows the sheet again if it was
        // visible or an upload updated while edit was open.
        handler?.runOnUiThread() {
            this.editVideoFragment?.close()
            binding?.shareChildFrame?.visibility = View.GONE
            isInEdit = false
            uploadStatusSheet?.canShow = true
            if (wasStatusSheetVisibleOnEdit) {
                wasStatusSheetVisibleOnEdit = false
                this.uploadStatusSheet?.show()
            }
        }
    }
    // endregion

    // region QuickSend
    private fun startQuickSend() {
        // A new quick send page replaces any earlier one. The build callback records and hides the
        // sheet before loading the current video.
        quickSendFragment = QuickSendFragment()
        quickSendFragment?.let {
            it.setTransactions(TransactionType.EnterRight, TransactionType.ExitRight)
            it.build(
                this.manager!!,
                binding?.shareChildFrame?.id ?: parentLayout
            ) {
                quickSendFragment?.handler = handler
                this.wasStatusSheetVisibleOnQuicksend = this.uploadStatusSheet?.isVisible() ?: false
                this.uploadStatusSheet?.hide(false)
                quickSendFragment?.connectToStateManager(QuickSendStateObserver())
                quickSendFragment?.handler = this.handler
                quickSendFragment?.load(this.currentVideo)
                quickSendFragment?.show()
                binding?.shareChildFrame?.visibility = View.VISIBLE
                this.isInQuickSend = true
                this.uploadStatusSheet?.canShow = false
            }
        }
    }

    private fun stopQuickSend() {
        // The guard keeps a second Closed or Failure state from running the close twice.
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
            // This builds with fragmentManager rather than manager, which the other sub pages use.
            it.build(
                    this.fragmentManager!!,
                    binding?.shareChildFrame?.id ?: parentLayout
            ) {
                emailProviderFragment?.handler = handler
                // The observer is handed this fragment, so the picker's result can reach the share
                // screen.
                emailProviderFragment?.start("Next", true, EmailProviderStateObserver(this))
                emailProviderFragment?.setCheckboxVisibility(true)
                binding?.shareChildFrame?.visibility = View.VISIBLE
                wasStatusSheetVisibleOnProvider = this.uploadStatusSheet?.isVisible() ?: false
                // The sheet is set to GONE directly, not through hide, and can only come back
                // through stopEditVideo's counterpart below.
                this.uploadStatusSheet?.visibility = View.GONE
                this.uploadStatusSheet?.canShow = false
                isShowingEmailProvider = true
            }
        }
    }

    internal fun stopEmailProviderFragment() {
        // Showing the sheet is allowed again at once, but the sheet itself is shown only after the
        // picker's stop completes.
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
        // The BBV upsell uses a custom view in the shared dialog slot, placed over the child
        // frame.
        dialogFragment = DialogFragment().also {
            it.handler = handler
        }
        dialogFragment?.let {
            it.build(
                manager!!,
                binding?.shareChildFrame?.id ?: parentLayout
            ) {
                val view = layoutInflater.inflate(R.layout.custom_dialog_bbv_email_upsell, null)!!.also {
                    // The empty click listener on the root takes the taps, so they do not fall
                    // through to the views below.
                    it.setOnClickListener {}
                }
                view.findViewById<ImageView>(R.id.closeButton)?.setOnClickListener() {
                    hideBBVSplash()
                }
                // Subscribe sends a metric, closes the splash, and only then hands off to the
                // subscription flow.
                view.findViewById<Button>(R.id.subscribeButton)?.setOnClickListener {
                    Analytics.metric(
                        AnCatEnum.Share,
                        "bbv.subscription"
                    )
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
                // The flag is set in the build callback, so a back press closes the splash through
                // hideBBVSplash.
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
        // Uses the current video's id, or the stored id. Any CTA result shows the badge, and an
        // error clears the CTA and hides the badge.
        Api.videos.v2.cta.get(this.currentVideo?.id ?: currentVideoId, CTAObserver())
    }

    inner class CTAObserver: BaseObserver<CTAObject>() {
        override fun onNext(next: CTAObject) {
            this@ShareFragment.currentCTAObject = next
            showCTABadge()
        }

        override fun onError(error: Throwable) {
            this@ShareFragment.currentCTAObject = null
            hideCTABadge()
        }
    }

    private fun showCTABadge() {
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
            // The title is set as a binding variable on the UI thread.
            binding?.videoTitle = title
        }
    }
    // endregion

    // region Thumbnail
    fun setThumbnail(thumbFile: File? = null, thumbBitmap: Bitmap? = null, thumbUri: String? = null, andUpdate: Boolean? = false) {
        handler?.runOnUiThread() {
            // The first matching source wins: a file marked for update, a file, a URI, a bitmap,
            // and otherwise no thumbnail. For example, a file with andUpdate true is routed
            // through setThumbnailFileForUpdate and is not loaded here.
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
            // Each call sets the thumbnail to open playback on tap, clears hasAnimatedGif and
            // stops any playback fragment.
            binding?.shareVideoThumbnail?.setOnClickListener {
                handleVideoClick()
            }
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

    private fun setThumbnailFileForUpdate(thumb: File?){
        // During edit, the file goes to the edit page. While streaming, it is also stored and its
        // path given to the streamer. Otherwise it is only shown.
        if(thumb == null) return
        if(isInEdit){
            editVideoFragment?.setThumbnailFileForUpdate(thumb)
        } else if(BaseController.getStreamer().isStreaming) {
            currentSavedThumbnail = thumb
            BaseController.getStreamer().setThumbnail(currentSavedThumbnail?.path ?: "")
            setThumbnail(currentSavedThumbnail)
        } else {
            setThumbnail(thumb)
        }
    }

    //region Animated Gif
    private fun setAnimatedGif(url: String? = "") {
        handler?.runOnUiThread {
            // The animated preview is HTML in a WebView. A null URL becomes an empty string for
            // the HTML.
            val html = getThumbnailWebViewHtml(url ?: "")

            binding?.shareVideoAnimatedPreview?.let {
                InstrumentInjector.trackWebView(it)
                it.loadData(html,"text/html", "UTF-8")
            }

            binding?.shareVideoAnimatedPreview?.scrollTo(0, 10000)

            binding?.shareVideoAnimatedPreview?.setOnClickListener {
                handleVideoClick()
            }

            binding?.shareVideoAnimatedPreview?.setBackgroundColor(Color.parseColor("#f0f0f0"))

            // The same URL also goes into the static thumbnail view.
            BaseController.loadImage(url, null, binding?.shareVideoThumbnail)

            hasAnimatedGif = true
            binding?.showAnimatedPreview = true
            // Defaults to the animated GIF when there is no video.
            binding?.useAnimatedGif = currentVideo?.useAnimatedGif ?: true
        }
    }

    private fun showAnimatedGif() {
        handler?.runOnUiThread {
            binding?.showAnimatedPreview = true
        }
    }
    private fun hideAnimatedGif() {
        handler?.runOnUiThread {
            binding?.showAnimatedPreview = false
        }
    }

    private fun showRerecord() {
        handler?.runOnUiThread {
            binding?.allowReRecord = true
        }
    }

    private fun hideRerecord() {
        handler?.runOnUiThread {
            binding?.allowReRecord = false
        }
    }
    //endregion



    //region Video Deletion
    private fun deleteVideo(){
        // A loading dialog replaces the confirmation. Each path refreshes the token first.
        dialogFragment?.load("Deleting Video...", 0, true, true)
        val streamer = BaseController.getStreamer()
        when (currentVideoType){
            EVideoType.Upload -> CompoundAccount.updateToken(DeleteUploadVideoCancelObserver(streamer, this))
            // A library video is deleted by its id once the token refresh completes, and the
            // result goes to DeleteVideoObserver.
            EVideoType.VideoLibrary -> CompoundAccount.updateToken(object: BaseObserver<Boolean>(){
                override fun onComplete() {
                    Api.videos.v2.delete(currentVideo?.id ?: currentVideoId,
                        DeleteVideoObserver())
                }
            })
            // Camera, Upload and Device deletes go through cancel observers that are given the
            // streamer and this fragment. Any other type goes straight to the success dialog.
            EVideoType.Camera -> CompoundAccount.updateToken(DeleteCameraVideoCancelObserver(streamer, this))
            EVideoType.Device -> CompoundAccount.updateToken(DeleteDeviceVideoCancelObserver(streamer, this))
            else -> showDeleteSuccessDialog()
        }
    }

    private fun updateCurrentVideo(){
        // Fetches the finished upload by the id stored at Complete, and the result goes to
        // GetVideoObserver.
        Api.videos.v2.getVideo(currentVideoId,
            GetVideoObserver())
    }

    private fun showDeleteSuccessDialog(){
        runOnUiThread {
            dialogFragment?.setFragmentType(BaseFragmentType.Dialog)
            dialogFragment?.setDialogType(EDialogType.EmailSendSuccess)
            dialogFragment?.load(
                "Success!", "",{
                handler?.runOnUiThread {
                    dialogFragment?.stop(Runnable {
                        BaseController.videoLibraryNeedsUpdate = true
                        when (currentVideoType){
                            EVideoType.Camera -> BaseController.setNavigationState(
                                ENavigationState.Camera
                            )
                            else -> BaseController.setNavigationState(
                                ENavigationState.Videos
                            )
                        }
                    })
                }
            }, true, 2L)
        }

    }
    //endregion

    //region Upload Failure Dialog
    private fun showUploadFailureDialog(message: String? = null) {
        runOnUiThread {
            this.startDialog(Runnable {
                val okButton = DialogButton.createRebrandButton(
                    DialogButtonType.Default,
                    "Ok",
                    R.color.white,
                    null,
                    R.drawable.squared_edges_electric_blue) {
                        runOnUiThread {
                            dialogFragment?.stop(Runnable {
                                onBackPressed()
                            })
                        }
                }

                // A failure cancels the upload notification, stops the uploader service and marks
                // the camera and library for rebuild before the dialog loads.
                NotifUtil.cancelNotif(UploaderService.notificationId)
                activity?.stopService(
                    UploaderService.createServiceIntent(
                        this
                            .requireContext()
                    )
                )
                BaseController.cameraNeedsRebuild = true
                BaseController.videoLibraryNeedsUpdate = true
                // OK and dismiss both close the dialog and then run the same back handling as the
                // close button.
                dialogFragment?.load(
                    "Failure",
                    message
                        ?: "The video upload could not be completed. Please be sure your network connection is stable and try your upload again.",
                    listOf<DialogButton>(okButton),
                    {
                        runOnUiThread {
                            dialogFragment?.stop(Runnable {
                                onBackPressed()
                            })
                        }
                    }, false, true)
            })
        }
    }
    //endregion

    //region Gmail Send

    internal fun openGMail() {
        this.startDialog(Runnable {
            // The HTML combines the video link and thumbnail and is copied to the clipboard for
            // pasting into the mail.
            val htmlLink = getCurrentLink()
            val link = createHTML(htmlLink, getCurrentThumbnail())
            if (htmlLink.isEmpty()) {
                InstrumentInjector.log_d("LorroVio", "Gmail link is empty")
            }
            if (link.isEmpty()) {
                InstrumentInjector.log_d("LorroVio", "Gmail html link is empty")
            }

            emailCopyToClipboard("I recorded a video for you!", link, htmlLink)

            // The launch intent is used only to check that Gmail is installed. The send intent
            // targets the compose activity by class name.
            val gmailIntent = handler?.packageManager?.getLaunchIntentForPackage("com.google.android.gm")
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
                .setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmailExternal")
                .putExtra(Intent.EXTRA_SUBJECT, "I recorded a video for you!")

            val dialogButton = DialogButton.createRebrandButton(
                null,
                "Ok",
                R.attr.dialogConfirmationTitleColor,
                R.dimen.themed_text_size_tiny,
                R.attr.dialogConfirmationResource,
                {
                    handler?.runOnUiThread {
                        dialogFragment?.stop(Runnable {
                            // Only open the Gmail composer when Gmail is installed
                            if (gmailIntent != null) {
                                startActivity(intent)
                            }
                        })
                    }
                }
            )

            dialogFragment?.setFragmentType(BaseFragmentType.Dialog)
            dialogFragment?.setDialogType(EDialogType.Popup)
            dialogFragment?.load("All set!",
                resources.getString(R.string.share_gmail_description),
                listOf<DialogButton>(dialogButton),
                { dialogFragment?.stop() },
                true, true)
        })
    }

    //endregion

    //region Outlook Send

    internal fun openOutlook() {
        this.startDialog(Runnable {
            val htmlLink = getCurrentLink()
            val link = createHTML(htmlLink, getCurrentThumbnail())
            if (htmlLink.isEmpty()) {
                InstrumentInjector.log_d("LorroVio", "Outlook link is empty")
            }
            if (link.isEmpty()) {
                InstrumentInjector.log_d("LorroVio", "Outlook html link is empty")
            }

            emailCopyToClipboard("I recorded a video for you!", link, htmlLink)
            // Outlook's launch intent is null when the app is missing, and then OK only closes the
            // dialog.
            val intent = handler?.packageManager?.getLaunchIntentForPackage("com.microsoft.office.outlook")
            intent?.apply{
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "I recorded a video for you!")
                addCategory(Intent.CATEGORY_LAUNCHER)
            }

            val dialogButton = DialogButton.createRebrandButton(
                null,
                "Ok",
                R.color.white,
                null,
                R.drawable.squared_edges_electric_blue,
                {
                    handler?.runOnUiThread {
                        dialogFragment?.stop(Runnable {
                            if (intent != null) {
                                requireActivity().startActivity(intent)
                            }
                        })
                    }
                }
            )
            dialogFragment?.setFragmentType(BaseFragmentType.Dialog)
            dialogFragment?.load("All set!",
                "Your email has been copied to your clipboard, when Outlook opens, simply long press in the email and tap to paste.",
                listOf<DialogButton>(dialogButton),
                {
                    handler?.runOnUiThread {
                        dialogFragment?.stop()
                    }
                }, true, true)
        })
    }

    //endregion

    //region Other Mail Clients Send

    internal fun openEmailChooser() {
        // No confirmation dialog here: the content is copied and a mail chooser opens at once.
        val htmlLink = getCurrentLink()
        val link = createHTML(htmlLink, getCurrentThumbnail())
        if (htmlLink.isEmpty()) {
            InstrumentInjector.log_d("LorroVio", "Email chooser link is empty")
        }
        if (link.isEmpty()) {
            InstrumentInjector.log_d("LorroVio", "Email chooser html link is empty")
        }

        emailCopyToClipboard("I recorded a video for you!", link, htmlLink)

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            type = "text/plain"
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_SUBJECT, "I recorded a video for you!")
        }
        startActivity(
            Intent.createChooser(
                intent,
                "What email client would you like to use?"
            )
        )
    }

    //endregion

    private fun emailCopyToClipboard(label: String, html: String, text: String) {
        // The HTML is copied along with the plain text. If the clipboard check then reports it
        // missing, only the plain link is copied. Empty HTML goes straight to the plain copy.
        if (html.isNotEmpty()) {
            handler?.let { it.copyToClipboard(label, html, text) }
            if (handler?.let { it.checkContentCopiedToClipboard(label, html, text) } == false) {
                InstrumentInjector.log_d("Acme", "ShareFragment :: Html not copied to clipboard")
                InstrumentInjector.log_d("Acme", "Html not copied to clipboard")
                handler?.also { it.simpleCopyToClipboard(label, text) }
            } else {
                InstrumentInjector.log_d("Acme", "ShareFragment :: Html copied to clipboard, doing nothing")
            }
        } else {
            InstrumentInjector.log_d("Acme", "Html is empty, copying simple text")
            handler?.also { it.simpleCopyToClipboard(label, text) }
        }
    }


    //region Email Verification
    private fun openUnverifiedEmailPopup(type: EmailVerificationPhase? = EmailVerificationPhase.Unverified) {
        // Needs manager; otherwise no popup is built. The popup is a custom view with two panes,
        // and the phase picks which pane is shown.
        manager?.also {

            dialogFragment = DialogFragment()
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
                        // In the unverified phase, Send requests a verification e-mail through
                        // triggerEmailVerificationLetter.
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

                // isShowingEmailVerification turns true only after the custom view has loaded.
                dialogFragment?.loadCustom(dialog, false) {
                    showChildFrame()
                    isShowingEmailVerification = true
                }
            }
        }
    }

    private fun closeEmailVerificationPopup(runOnClose: Runnable? = null) {
        runOnUiThread {
            // After the dialog stops, the frame is hidden, the slot cleared, the status cached
            // again and polling stopped, before runOnClose runs.
            dialogFragment?.stop {
                hideChildFrame()
                dialogFragment = null

                BaseController.cacheEmailVerificationStatus()
                stopPolling()
                isShowingEmailVerification = false

                runOnClose?.run()
            }
        }
    }

    private fun stopPolling() {
        // The send runs in its own coroutine, so the caller never waits.
        GlobalScope.launch { pollChannel.send(true) }
    }

    private fun pollForEmailVerificationStatus() {
        // Each call schedules at most one refresh. EmailVerificationObserver calls this again on
        // each false it receives.
        GlobalScope.launch {
            // skip the status refresh once stopPolling() has sent a value
            if (pollChannel.isEmpty) {
                // Waits 10 seconds before the refresh. The value sent by stopPolling stays in the
                // conflated channel while nothing receives it, so refreshes scheduled after it are
                // skipped.
                delay(10000L)
                BaseController.cacheEmailVerificationStatus()
            }
        }
    }

    /**
     * Polling stops and the popup content is hidden behind a full-screen loading state while the
     * request runs.
     */
    private fun triggerEmailVerificationLetter() {
        // stop polling
        stopPolling()

        // hide ui
        dialogFragment?.hideCustomView()

        // show full screen loading prompt
        dialogFragment?.setUnderlayVisibility(true)
        // This observer closes the popup when the loading dialog reports back.
        dialogFragment?.load("Sending Verification Email...", 0,true, true, object: BaseObserver<Boolean>() {
            override fun onNext(next: Boolean) {
                closeEmailVerificationPopup()
            }
        })

        // trigger request at card server
        Api.account.v2.triggerEmailVerification(CompoundAccount.account?.username?: "", object: BaseObserver<Boolean>() {
            override fun onNext(next: Boolean) {
                // Success reopens the popup in its sent phase. False shows an error and reopens
                // the unverified phase for another try.
                if (next) {
                    openUnverifiedEmailPopup(EmailVerificationPhase.VerificationSent)
                } else if (!next) {
                    runOnUiThread {
                        MessageUtil.show(activity!!, "Oops!", resources.getString(R.string.email_verification_error), -1)

                        // keep the popup open for retry
                        openUnverifiedEmailPopup(EmailVerificationPhase.Unverified)
                    }
                }
            }

            // A request error closes the popup and then shows the error message.
            override fun onError(throwable: Throwable) {
                runOnUiThread {
                    closeEmailVerificationPopup()
                    MessageUtil.show(activity!!, "Oops!", resources.getString(R.string.email_verification_error), -1)
                }
            }
        })
    }
    //endregion


    //region Navigation
    private fun launchContactUs() {
        // The popup is closed before the contact page opens in an external browser.
        closeEmailVerificationPopup()
        launchExternalUrl(activity!!, "https://www.company.example/contactus/")
    }

    private fun launchCTA(url: String? = null) {
        // Opens the link in a viewer only when the empty helper accepts it as non-empty.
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
            // The primer starts fully transparent and fades in over fadeTime. Its close button
            // fades it out again.
            binding?.showingAnimatedPreviewPrimer = true
            binding?.animatedPreviewPrimerCloseButton?.setOnClickListener { hideAnimatedPreviewPrimer() }
            binding?.shareVideoPreviewPrimer?.alpha = 0f
            // fade in preview primer
            (binding?.shareVideoPreviewPrimer?: return@runOnUiThread).fade(
                ViewAnimationType.FadeIn,
                fadeTime,
                observer = ShowAnimatedPreviewPrimerCallback(this)
            )
        }
    }

    internal fun hideAnimatedPreviewPrimer() {
        // Only one fade-out may run at a time, so repeated taps on the close button are ignored
        // until HideAnimatedPreviewPrimerCallback clears this flag.
        if (animatedPreviewFading) { return }
        animatedPreviewFading = true
        runOnUiThread {
            // Opacity is set back to full first, so the fade-out always starts from fully visible.
            binding?.shareVideoPreviewPrimer?.alpha = 1f
            // fade out preview primer
            (binding?.shareVideoPreviewPrimer?: return@runOnUiThread).fade(
                ViewAnimationType.FadeOut,
                fadeTime,
                observer = HideAnimatedPreviewPrimerCallback(this)
            )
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

    /**
     * Reports how the video was made and which virtual background was used, keyed by the
     * streamer's final video id. A failure is only logged, so it never reaches the user.
     */
    private fun saveRecordingInformation() {

        // Upload and Device count as uploaded, ScreenRecorder as screen recording, and every other
        // type as camera.
        val source = when (currentVideoType) {
            EVideoType.Upload,
            EVideoType.Device -> RecordingInformationSource.UPLOADED

            EVideoType.ScreenRecorder -> RecordingInformationSource.SCREEN_RECORDING
            else -> RecordingInformationSource.CAMERA
        }

        Api.videos.v2.saveRecordingInformation(
                RecordingInformationModel(
                        videoId = BaseController.getStreamer().finalVideoId,
                        recordingType = source,
                        virtualBackgroundType = currentBackgroundType
                ),
                SaveRecordingInformationObserver()
        )
    }

    private fun getVideoEngagement() {

        // Engagement shows as loading until the tracking result arrives or fails.
        binding?.isLoadingEngagement = true

        // Uses only currentVideo's id, so with no video an empty id is requested.
        Api.videos.v2.getTracking(
                currentVideo?.id ?: "",
                object : BaseObserver<VideoTracking>() {
                    override fun onNext(next: VideoTracking) {

                        currentTracking = next

                        // Plays count views, likes count views marked liked, and comments are
                        // summed over all views. For example, three views, one liked with two
                        // comments and another with one comment, give 3 Plays, 1 Like and 3
                        // Comments.
                        val playCount = (currentTracking?.views?.size ?: 0)
                        val likeCount = (currentTracking?.views?.count { like -> like.like == true }
                                ?: 0)
                        var commentCount = 0

                        currentTracking?.views?.forEach { view ->
                            commentCount += (view.comments?.size ?: 0)
                        }

                        runOnUiThread {
                            resetVideoEngagement()
                            binding?.hasVideoEngagement = true

                            // The singular label is chosen only when isSingular reports the count
                            // as singular.
                            binding?.sharePlaysText?.text = "$playCount ${if (playCount.isSingular()) "Play" else "Plays"}"

                            binding?.shareLikesText?.text = "$likeCount ${if (likeCount.isSingular()) "Like" else "Likes"}"
                            binding?.shareCommentsText?.text = "$commentCount ${if (commentCount.isSingular()) "Comment" else "Comments"}"

                            // Percent watched in the most recently accessed view
                            val recentWatchPercent =
                                currentTracking?.views?.maxByOrNull { view -> view.dateAccessed ?: "" }
                                        ?.percentWatched ?: 0
                            // The longest watch is the highest percentWatched over all views, with
                            // 0 when there are none.
                            val longestWatchPercent =
                                currentTracking?.views?.maxOfOrNull { view -> view.percentWatched ?: 0 }
                                        ?: 0

                            binding?.videoShareLongestWatchPercent?.text =
                                    "${longestWatchPercent}%"
                            binding?.videoShareRecentWatchPercent?.text =
                                    "${recentWatchPercent}%"

                            binding?.videoShareLongestWatchProgress?.progress = longestWatchPercent
                            binding?.videoShareRecentWatchProgress?.progress = recentWatchPercent

                            // Below 75% the bar switches to the gray drawable. From 75% up it
                            // keeps the layout's drawable.
                            if (longestWatchPercent < 75)
                                binding?.videoShareLongestWatchProgress?.progressDrawable =
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        com.lorrovio.prod.android.R.drawable.progress_rounded_gray,
                                        null
                                    )

                            if (recentWatchPercent < 75)
                                binding?.videoShareRecentWatchProgress?.progressDrawable =
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        com.lorrovio.prod.android.R.drawable.progress_rounded_gray,
                                        null
                                    )

                            // Engagement counts as present when any of the three counts is above
                            // zero, which overwrites the true set after the reset above.
                            binding?.hasVideoEngagement =
                                (playCount > 0) || (likeCount > 0) || (commentCount > 0)

                            when (binding?.hasVideoEngagement == true) {
                                // With engagement, the content fades in and the push prompt is
                                // hidden. Without it, the empty state shows and the prompt is
                                // updated.
                                true -> {

                                    binding?.isLoadingEngagement = false
                                    binding?.skipForEngagement = true

                                    binding?.videoEngagementContent?.animate()
                                            ?.setDuration(1_000)
                                            ?.alpha(1f)
                                            ?.start()

                                    hidePushNotificationPrompt()
                                }

                                else -> {
                                    setNoVideoEngagement()
                                    updatePushNotificationPrompt()
                                }
                            }
                        }
                    }

                    override fun onError(error: Throwable) {
                        // A failed fetch is treated like a video without engagement.
                        currentTracking = null

                        runOnUiThread {
                            setNoVideoEngagement()
                            updatePushNotificationPrompt()
                        }
                    }
                }
        )
    }

    private fun setNoVideoEngagement() {

        // Marks the video as uploaded, ends the loading state and fades in the empty-engagement
        // content over one second.
        runOnUiThread {
            binding?.videoUploaded = true
            binding?.hasVideoEngagement = false
            binding?.isLoadingEngagement = false
            binding?.skipForEngagement = false

            binding?.videoEngagementEmptyContent?.animate()
                    ?.setDuration(1_000)
                    ?.alpha(1f)
                    ?.start()
        }
    }

    private fun buildPushNotificationPrompt() {
        // Registers the nudge under the name "share". Its observer below decides when it starts,
        // shows or hides.
        pushNotificationNudge?.build(
                fragmentActivity = requireActivity(),
                name = "share",
                observer = PushNotificationPromptStateObserver()
        )
    }

    private fun startPushNotificationPrompt() {
        // The prompt starts only once a video exists. Otherwise it stays hidden.
        when (currentVideo != null) {
            true -> pushNotificationNudge?.start(false)
            else -> hidePushNotificationPrompt()
        }
    }

    private fun updatePushNotificationPrompt() {
        pushNotificationNudge?.update()
    }

    private fun showPushNotificationPrompt() {
        binding?.pushNotificationNudge?.root?.visibility = View.VISIBLE
    }

    private fun hidePushNotificationPrompt() {
        binding?.pushNotificationNudge?.root?.visibility = View.GONE
    }

    inner class CTAStateObserver : BaseObserver<CTAState>() {

        override fun onNext(next: CTAState) {

            when (next) {

                // Play marks that edit was showing and leaves edit mode before starting playback;
                // onResume opens edit again.
                CTAState.PlayVideo -> {
                    // Edit closes before playback opens, and the mark lets onResume or back reopen
                    // edit.
                    stopEditVideo()
                    wasShowingEdit = true
                    handleVideoClick()
                }

                CTAState.EditThumbnail -> {
                    // Thumbnail editing is handed to the handler's thumbnail flow, along with the
                    // current video.
                    handler?.launchThumbnailRationale(currentVideo)
                }

                CTAState.CTAClick -> {
                    // Opens the link the edit page reports for the CTA.
                    launchCTA(editVideoFragment?.getCTALink())
                }

                else -> {}
            }
        }

        override fun onError(error: Throwable) {}
    }

    inner class DeleteVideoObserver : BaseObserver<Boolean>() {

        /**
         * Any emitted value, true or false, marks the library for refresh and shows the success
         * dialog.
         */
        override fun onNext(next: Boolean) {
            BaseController.videoLibraryNeedsUpdate = true
            showDeleteSuccessDialog()
        }

        override fun onError(error: Throwable) {
            // The error text shows "Video id null or empty" when the streamer's finalVideoId is
            // empty. Otherwise it shows the error's message, or "unknown reason".
            dialogFragment?.load(
                    "Error",
                    "Your video could not be deleted: ${
                        when (BaseController.getStreamer().finalVideoId.isEmpty()) {
                            true -> "Video id null or empty"
                            else -> error.message ?: "unknown reason"
                        }
                    }. Please contact support if the issue persists",
                    listOf(
                            DialogButton(
                                    DialogButtonType.Custom,
                                    "Ok",
                                    R.color.white,
                                    R.drawable.rounded_edges_kermit,
                                    {
                                        dialogFragment?.stop()
                                    }
                            )
                    ),
                    {
                        dialogFragment?.stop()
                    },
                    false,
                    true
            )
        }
    }

    inner class GetVideoObserver : BaseObserver<Video>() {
        override fun onNext(next: Video) {
            // A usable video switches the screen to library mode: sharing is on, the type becomes
            // VideoLibrary and the animated preview replaces the local frame.
            if (!next.isNull()) {
                currentVideo = next
                sharingEnabled = true
                isCompletingVideo = false
                currentVideoType = EVideoType.VideoLibrary
                // show the normal share containers and hide the uploading container
                handler?.runOnUiThread {
                    turnShareButtonsOn()
                    hideRerecord()
                    turnUploadingOff()

                    setAnimatedGif(getCurrentThumbnail())
                    showAnimatedGif()
                    hideThumbnail()
                    // For a fresh upload, the preview primer is shown and empty engagement is set,
                    // without a tracking fetch. didUploadVideo is cleared inside this posted
                    // block, so back then goes to Videos.
                    if (didUploadVideo) {
                        showAnimatedPreviewPrimer()
                        didUploadVideo = false
                        setNoVideoEngagement()
                    }
                }
            } else {
                // With no usable video, sharing stays off and empty engagement is shown.
                InstrumentInjector.log_d("LorroVio", "Video object is null")
                currentVideo = null
                didUploadVideo = false
                setNoVideoEngagement()
            }
        }

        override fun onError(e: Throwable) {
            InstrumentInjector.log_d("LorroVio", "Video object error :: " + e.message)
            currentVideo = null
            didUploadVideo = false
            setNoVideoEngagement()
        }
    }

    inner class StreamerObserver : BaseObserver<StreamerState>() {
        /**
         * Counts UploadPart events and is used when an event carries progress 0. For example,
         * three such parts show 1, 2 and 3.
         */
        var lastProgress = 0
        /**
         * Stores the last encoding progress. The sheet keeps showing 99 while encoding.
         */
        var encodingProgress = 0

        override fun onNext(state: StreamerState) {
            // Stream events are ignored unless the app is on the share screen and the video type
            // is one that uploads.
            if (BaseController.getNavigationState() != ENavigationState.Share) return
            val shouldUpload: Boolean = when (currentVideoType) {
                EVideoType.Upload, EVideoType.Camera, EVideoType.Device, EVideoType.ScreenRecorder -> true
                else -> false
            }
            if (!shouldUpload) return

            // While a sub page covers the main frame, updates are passed with false and a
            // breadcrumb is left, so the sheet reappears when the page closes.
            val shouldUpdateOnMainFrame = !(isInEdit || isInQuickSend || isInPlayback)
            if (!shouldUpdateOnMainFrame) {
                setBreadcrumbForState()
            }
            when (state.action) {
                StreamerStateAction.Start -> {
                    // The upload start sends the orientation at that moment as a metric.
                    Analytics.metric(AnCatEnum.Record, "orientation." + if (this@ShareFragment.isLandscape) "landscape" else "portrait")
                    handler?.runOnUiThread { uploadStatusSheet?.setUploadingProgress("Uploading", 0, shouldUpdateOnMainFrame)}
                }
                StreamerStateAction.UploadPart -> handler?.runOnUiThread {
                    lastProgress++
                    uploadStatusSheet?.setUploadingProgress("Uploading", if (state.progress != 0) state.progress else lastProgress, shouldUpdateOnMainFrame)
                }
                // The late stages show fixed progress: 96 for upload complete and finalizing, 97
                // for finalized, 98 for marking live, and 99 for metadata and encoding.
                StreamerStateAction.UploadComplete -> handler?.runOnUiThread { uploadStatusSheet?.setUploadingProgress("Finalizing", 96, shouldUpdateOnMainFrame) }
                StreamerStateAction.Finalizing -> handler?.runOnUiThread { uploadStatusSheet?.setUploadingProgress("Finalizing", 96, shouldUpdateOnMainFrame) }
                StreamerStateAction.Finalize -> handler?.runOnUiThread { uploadStatusSheet?.setUploadingProgress("Finalized", 97, shouldUpdateOnMainFrame) }
                StreamerStateAction.MarkingLive -> handler?.runOnUiThread { uploadStatusSheet?.setUploadingProgress("Marking Live", 98, shouldUpdateOnMainFrame) }
                StreamerStateAction.MarkLive -> handler?.runOnUiThread {
                    // When the video is marked live, the recording source and background are
                    // reported for the final id.
                    saveRecordingInformation()
                    uploadStatusSheet?.setUploadingProgress("Setting Metadata", 99, shouldUpdateOnMainFrame)
                }
                StreamerStateAction.Encoding -> handler?.runOnUiThread { uploadStatusSheet?.setUploadingProgress("Encoding", 99, shouldUpdateOnMainFrame) }
                StreamerStateAction.EncodingProgress -> handler?.runOnUiThread {
                    encodingProgress = state.progress ?: 0
                    uploadStatusSheet?.setUploadingProgress("Encoding", 99, shouldUpdateOnMainFrame)
                }
                StreamerStateAction.Terminate -> {
                    // Termination shows the failure dialog with the server's reason, cancels the
                    // stream and deletes the partial video by its final id.
                    showUploadFailureDialog(state.error?.reason)
                    BaseController.cancelStream("Upload terminate exception")
                    Api.videos.v2.delete(BaseController.getStreamer().finalVideoId)
                }
                StreamerStateAction.Complete -> {
                    // guard against multiple actions firing
                    if (isCompletingVideo) return
                    isCompletingVideo = true
                    // tell the system that we have uploaded a video
                    didUploadVideo = true
                    // The final id is stored first, so the fetch and the CTA create below use it
                    // while currentVideo is still null.
                    val streamer = BaseController.getStreamer()
                    currentVideoId = streamer.finalVideoId
                    handler?.runOnUiThread {
                        // The buttons come back with the loading overlay. GetVideoObserver's
                        // turnShareButtonsOn without loading removes it once the video arrives.
                        turnShareButtonsOn(true)
                        setTitle(streamer.getTitleForUpdate())
                        binding?.networkErrors = false
                        uploadStatusSheet?.showUploadingComplete(shouldUpdateOnMainFrame)
                    }
                    updateCurrentVideo()
                    // A CTA saved from edit during the upload is now created on the server for the
                    // finished video.
                    currentSavedCTA?.let {
                        Api.videos.v2.cta.create(currentVideoId, it.title ?: "", it.link ?: "", StreamerSavedCtaObserver(this@ShareFragment))
                    }
                    BaseController.isUploadingFromBackground = false
                    FolderManager.labelNewUploadVideo(currentVideoId, true)
                    // Lets onDestroy stop the uploader service and clear the streamer.
                    isSafeToStopNotification = true
                }
                // Network errors only set a binding flag, which Complete clears again.
                StreamerStateAction.NetworkError -> runOnUiThread { binding?.networkErrors = true }
                else -> {}
            }
        }

        private fun setBreadcrumbForState() {
            // The first open sub page that matches gets the breadcrumb, checked in the order edit,
            // playback, quick send.
            when {
                isInEdit -> wasStatusSheetVisibleOnEdit = true
                isInPlayback -> wasStatusSheetVisibleOnPlayback = true
                isInQuickSend -> wasStatusSheetVisibleOnQuicksend = true
            }
        }
    }

    inner class QuickSendStateObserver : BaseObserver<EQuickSendState>() {
        override fun onNext(next: EQuickSendState) {
            // Failure and Closed close quick send. Success first asks the handler for a review
            // request, and its callback holds this fragment.
            when (next) {
                EQuickSendState.Failure -> stopQuickSend()
                EQuickSendState.Closed -> stopQuickSend()
                EQuickSendState.Success -> handler?.handleGoogleReviewRequest(QuickSendCompleteCallback(this@ShareFragment))
                else -> return
            }
        }
    }

    inner class EditVideoStateObserver : BaseObserver<EditVideoStateObject>() {
        override fun onNext(next: EditVideoStateObject) {
            // Stopped and Closed close edit. Download and Delete reuse the share screen's own
            // handlers.
            when (next.state) {
                EEditVideoState.Stopped -> stopEditVideo()
                EEditVideoState.Closed -> stopEditVideo()
                EEditVideoState.Download -> handleDownloadVideoClick()
                EEditVideoState.Delete -> handleDeleteClick()
                EEditVideoState.Update -> {
                    // An Update closes edit first and rebuilds the layout, since edit covered the
                    // main frame.
                    stopEditVideo()
                    handleOrientationChanges()
                    val wereEditsSaved = next.didSaveEdits
                    val title = next.title
                    val newThumbnailImageFile = next.thumbnail

                    // if didSaveEdits then we need to update the video details.
                    if (wereEditsSaved == true) {
                        // let the system know that we have made an update to a video so that we know to refresh it.
                        BaseController.videoLibraryNeedsUpdate = true
                        runOnUiThread {
                            MessageUtil.showToast(handler!!, "Video edits saved!")
                            // If a new title, update
                            title?.let {
                                currentVideo?.name = it
                                setTitle(currentVideo?.name ?: it)
                            }

                            // If we have a new thumbnail then we call the endpoint.
                            if (newThumbnailImageFile != null) {
                                Api.videos.v2.getVideo(currentVideo?.id
                                    ?: currentVideoId, ShareFragmentEditVideoCallback(this@ShareFragment))
                            }

                            // update our local CTAObject for the video & update the window too.
                            getCurrentCTA()
                        }
                    } else {
                        // save the CTAObject to use later.
                        currentSavedCTA = next.cta
                        runOnUiThread { MessageUtil.showToast(handler!!, "Your changes will take effect once the video finishes uploading") }
                    }
                }
                else -> return
            }
        }

        override fun onComplete() {
            // When the edit stream completes while edit exists, edit closes and the CTA is
            // refreshed.
            if (editVideoFragment != null) {
                stopEditVideo()
                getCurrentCTA()
            }
        }
    }

    inner class EmailVerificationObserver : BaseObserver<Boolean>() {
        override fun onNext(next: Boolean) {
            // A verified status closes whatever dialog currently sits in the shared slot and hides
            // the child frame. An unverified status schedules another check.
            if (next) {
                runOnUiThread {
                    if (dialogFragment != null) {
                        dialogFragment?.stop {
                            dialogFragment = null
                            hideChildFrame()
                        }
                    }
                }
            } else if (!next) {
                pollForEmailVerificationStatus()
            }
        }

        override fun onError(e: Throwable) {
            InstrumentInjector.log_e("LorroVio", "There was an error with the email verification :: " + e.message)
        }
    }

    inner class PushNotificationPromptStateObserver : BaseObserver<PushNotificationNudgeState>() {
        override fun onNext(state: PushNotificationNudgeState) {
            // READY starts the prompt and STARTED updates it. DISABLED shows the prompt with push
            // marked off, and ENABLED hides it. Other states are ignored.
            when (state) {
                PushNotificationNudgeState.READY -> startPushNotificationPrompt()
                PushNotificationNudgeState.STARTED -> updatePushNotificationPrompt()
                PushNotificationNudgeState.DISABLED -> {
                    binding?.isPushEnabled = false
                    showPushNotificationPrompt()
                }
                PushNotificationNudgeState.ENABLED -> {
                    binding?.isPushEnabled = true
                    hidePushNotificationPrompt()
                }
                else -> return
            }
        }

        override fun onError(e: Throwable) {
            InstrumentInjector.log_d("LorroVio", "Share :: PushNotificationFragmentState Error -> " + e.message)
        }
    }

}
