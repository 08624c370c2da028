package com.lorrovio.prod.android.fragments

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.CTAObject
import com.lorrovio.labs.api.RecordingInformationModel
import com.lorrovio.labs.api.RecordingInformationSource
import com.lorrovio.labs.api.RecordingInformationVirtualBackground
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.VideoTracking
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.base.isSingular
import com.lorrovio.prod.android.databinding.ShareRedesignFragmentBinding

/**
 * Share screen for one recorded or uploaded video: plays it, shows its call-to-action badge and
 * engagement stats, and prompts for push notifications when the video has no engagement yet.
 */
class ShareFragment : BaseFragment() {
    var binding: ShareRedesignFragmentBinding? = null
    private var wasShowingEdit = false
    private var isInEdit = false
    private var dialogFragment: DialogFragment? = null
    private var editVideoFragment: EditVideoFragment? = null
    private var videoFragment: VideoPlayerFragment? = null
    private var currentTracking: VideoTracking? = null
    private var currentCTAObject: CTAObject? = null
    private var currentVideoType = EVideoType.None
    var currentVideo: Video? = null
    private var currentBackgroundType = RecordingInformationVirtualBackground.NOT_APPLICABLE

    /**
     * Reports how the video was made and which virtual background was used, keyed by the
     * streamer's final video id. Both the result and any error are ignored, so a failure never
     * reaches the user.
     */
    private fun saveRecordingInformation() {

        // Upload and Device both count as uploaded and ScreenRecorder as a screen recording. Every
        // other type, including None, is reported as camera.
        val source = when (currentVideoType) {
            EVideoType.Upload,
            EVideoType.Device -> RecordingInformationSource.UPLOADED

            EVideoType.ScreenRecorder -> RecordingInformationSource.SCREEN_RECORDING
            else -> RecordingInformationSource.CAMERA
        }

        Api.videos.v2.saveRecordingInformation(
                RecordingInformationModel(
                        videoId = BaseController.streamer.finalVideoId,
                        source = source,
                        virtualBackground = currentBackgroundType
                ),
                object : BaseObserver<Any>() {

                    // The save is fire-and-forget; nothing on screen depends on its result.
                    override fun onNext(next: Any) {
                    }

                    override fun onError(error: Throwable) {
                    }
                }
        )
    }

    /**
     * Shown after a delete succeeds. The single OK button requires a click, and this dialog is not
     * protected against being stopped.
     */
    private fun showDeleteSuccessDialog() {

        dialogFragment?.load(
                context?.resources?.getString(R.string.successful),
                context?.resources?.getString(R.string.your_video_was_deleted),
                listOf(
                        DialogButton(
                                DialogButtonType.Custom,
                                context?.resources?.getString(R.string.ok)!!,
                                R.color.white,
                                R.drawable.rounded_edges_kermit,
                                {
                                    // The dialog is dismissed before navigating so it does not
                                    // outlive the screen it was shown on.
                                    dialogFragment?.stop()

                                    val handler = getHandler()

                                    // When the screen was opened from an intent, the activity is
                                    // closed to return to the caller. Otherwise the user goes back
                                    // to the video library, and then the cache is cleaned and the
                                    // session signed out.
                                    if (handler?.getIsFromIntent() == true) {
                                        activity?.finish()
                                    } else {

                                        handler?.changeFragments(VideoLibraryFragment.newInstance())
                                        handler?.cleanCacheAndSignOut()
                                    }
                                }
                        )
                ),
                onClose = {},
                preventStop = false,
                requireClick = true
        )
    }

    /**
     * Handle Video Click
     */
    private fun handleVideoClick() {

        // Engagement flags are reset and the CTA overlay hidden before playback starts, so stale
        // stats are not shown over the player.
        resetVideoEngagement()
        binding?.isVideoCtaShowing = false

        // The player fragment is created and attached only when the container has no child yet.
        // Repeat clicks reuse the same player instead of stacking fragments.
        if (binding?.videoPlayerContainer?.childCount?.or(0) ?: 0 <= 0) {
            videoFragment = VideoPlayerFragment.newInstance()
            binding?.videoPlayerContainer?.withFragment(videoFragment, childFragmentManager)
        }

        // The video is handed over on every click, including when the player already existed.
        videoFragment?.setCurrentVideo(currentVideo)

        // The player is shown and the thumbnail hidden together, and pending bindings are flushed
        // so both changes apply in the same frame.
        binding?.videoPlayerContainer?.show()
        binding?.shareVideoThumbnail?.hide()
        binding?.executePendingBindings()
    }

    private fun showCTABadge() {
        // "-1", "0" and the empty string are treated as "no CTA text". In those cases the badge is
        // hidden rather than showing the placeholder.
        if (currentCTAObject != null && !listOf("-1", "0", "").contains(currentCTAObject?.ctaDisplayText)) {
            binding?.videoCtaText?.show()
            binding?.videoCtaStatus?.show()
            binding?.videoCtaText?.text = currentCTAObject?.ctaDisplayText
        } else {
            hideCTABadge()
        }
    }

    private fun hideCTABadge() {
        binding?.videoCtaText?.hide()
        binding?.videoCtaStatus?.hide()
        // The text is cleared as well as hidden, so a later show cannot briefly display the
        // previous CTA.
        binding?.videoCtaText?.text = ""
    }

    /**
     * Opens the CTA destination on the UI thread. A Motion Page redirect with a non-empty URL
     * opens that URL directly; any other case opens the given link.
     */
    private fun launchCTA(link: String?) {

        runOnUiThread {

            if (currentCTAObject?.ctaDestinationType == CTADestinationTypes.MotionPageRedirect &&
                            currentCTAObject?.ctaDestinationUrl?.isNotEmpty() == true
            ) {

                CTAActionManager.launch(
                        action = EXTERNAL_URL,
                        url = currentCTAObject?.ctaDestinationUrl,
                        context = context,
                        title = StringBuilder().append(
                                getContextString(com.lorrovio.prod.android.R.string.cta_title_placeholder)
                        ).append("/MP/").toString()
                )
            } else {

                // CTAs are written only when the video has none yet, so existing CTAs are never
                // overwritten by this launch.
                if (Api.videos.v2.getCallToActionsForVideo(streamer.finalVideoId).isEmpty()) {

                    // Four entries are always sent. Only the first carries the link; the other
                    // three are disabled DisabledAdvanced placeholders. The CTAObserver then
                    // refreshes the badge from the response.
                    Api.videos.v2.updateCallToActionsForVideo(
                            streamer.finalVideoId,
                            listOf(
                                    CallToAction().apply {
                                        stringDestinationUrl = link
                                        ctaStyle = CallToActionStyles.ButtonWithText
                                        ctaDestinationType = CTADestinationTypes.ExternalWebsite
                                        // The link entry is enabled unless its space-stripped text
                                        // is "-1", "0" or empty. For example, " 0 " becomes "0"
                                        // and stays disabled.
                                        isEnabled = !listOf(
                                                "-1",
                                                "0",
                                                ""
                                        ).contains((link ?: "").replace(" ", ""))
                                        phoneNumber = ""
                                        ctaText = link
                                    },
                                    CallToAction().apply {
                                        stringDestinationUrl = ""
                                        ctaStyle =
                                            CallToActionStyles.DisabledAdvanced
                                        ctaDestinationType = CTADestinationTypes.ExternalWebsite
                                        phoneNumber = null
                                        isEnabled = false
                                        ctaText = ""
                                    },
                                    CallToAction()
                                            .apply {
                                                stringDestinationUrl = getContextString(com.lorrovio.prod.android.R.string.cta_title_placeholder)
                                                ctaStyle =
                                                    CallToActionStyles.DisabledAdvanced
                                                ctaDestinationType =
                                                    CTADestinationTypes.ExternalWebsite
                                                phoneNumber = null
                                                isEnabled = false
                                                ctaText = ""
                                            },
                                    CallToAction()
                                            .apply {
                                                stringDestinationUrl = getContextString(com.lorrovio.prod.android.R.string.cta_title_placeholder)
                                                ctaStyle =
                                                    CallToActionStyles.DisabledAdvanced
                                                ctaDestinationType =
                                                    CTADestinationTypes.ExternalWebsite
                                                phoneNumber = null
                                                isEnabled = false
                                                ctaText = ""
                                            }
                            ),
                            CTAObserver()
                    )
                }

                // The external link opens whether or not CTAs were written above. The launch does
                // not wait for the update to finish.
                CTAActionManager.launch(
                        action = EXTERNAL_URL,
                        url = link,
                        context = context,
                        title = StringBuilder().append(
                                getContextString(com.lorrovio.prod.android.R.string.cta_link)
                        ).append("/CTA/").toString()
                )
            }
        }
    }

    /**
     * With a video present, pending edit and recording jobs are cancelled. Without one the screen
     * cannot work, so the context is recorded and the activity finished.
     */
    private fun setVideoPlayer() {
        currentVideo?.let { video ->

            edit_job?.cancel()
            recording_job?.cancel()
        } ?: run {

            screenContext = handler?.getCurrentContext()
            requireActivity().finish()
        }
    }

    /**
     * Completely stop playback
     */
    private fun stopPlayback() {
        videoFragment?.stop()
        // The flag is set on every stop, so it also marks the screen as being in edit after a
        // plain stop.
        isInEdit = true
        videoFragment?.let { player ->
            println("Stopping player position: ${player.videoView?.currentPosition ?: 0}")
        }

        // Only the container is hidden; the thumbnail is not shown again here.
        binding?.videoPlayerContainer?.hide()
    }

    /**
     * Fetches tracking for the current video. A missing video sends an empty id.
     */
    private fun getVideoEngagement() {

        binding?.isLoadingEngagement = true

        Api.videos.v2.getTracking(
                currentVideo?.id ?: "",
                object : BaseObserver<VideoTracking>() {
                    override fun onNext(next: VideoTracking) {

                        currentTracking = next

                        // Each view counts as one play. Likes count only views whose like is
                        // exactly true, and comments are summed across all views. Null lists count
                        // as zero.
                        val playCount = (currentTracking?.views?.size ?: 0)
                        val likeCount = (currentTracking?.views?.count { like -> like.like == true }
                                ?: 0)
                        var commentCount = 0

                        currentTracking?.views?.forEach { view ->
                            commentCount += (view.comments?.size ?: 0)
                        }

                        // The observer may call back off the main thread, so all view updates are
                        // posted to the UI thread.
                        runOnUiThread {
                            resetVideoEngagement()
                            binding?.hasVideoEngagement = true

                            binding?.sharePlaysText?.text = "$playCount ${if (playCount.isSingular()) "Play" else "Plays"}"

                            binding?.shareLikesText?.text = "$likeCount ${if (likeCount.isSingular()) "Like" else "Likes"}"
                            binding?.shareCommentsText?.text = "$commentCount ${if (commentCount.isSingular()) "Comment" else "Comments"}"

                            // Percent watched in the most recently accessed view
                            val recentWatchPercent =
                                currentTracking?.views?.maxByOrNull { p -> p.dateAccessed ?: "" }
                                        ?.percentWatched ?: 0
                            // This is the highest percentWatched across views, with nulls read as
                            // 0. For example, views at 30 and 80 give 80.
                            val longestWatchPercent =
                                currentTracking?.views?.maxOfOrNull { p1 -> p1.percentWatched ?: 0 }
                                        ?: 0

                            binding?.videoShareLongestWatchPercent?.text =
                                    "${longestWatchPercent}%"
                            binding?.videoShareRecentWatchPercent?.text =
                                    "${recentWatchPercent}%"

                            binding?.videoShareLongestWatchProgress?.progress = longestWatchPercent
                            binding?.videoShareRecentWatchProgress?.progress = recentWatchPercent

                            // Below 75 percent the bar switches to the gray drawable. At 75 or
                            // more the drawable set in the layout is kept.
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

                            // This overrides the true set just above: the panel counts as having
                            // engagement only if at least one play, like or comment exists.
                            binding?.hasVideoEngagement =
                                (playCount > 0) || (likeCount > 0) || (commentCount > 0)

                            // With engagement, the content fades in over one second and the push
                            // prompt is hidden. Without it, the empty state is shown and the
                            // prompt is refreshed.
                            when (binding?.hasVideoEngagement == true) {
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

                    // A failed fetch drops any old tracking and shows the same empty state as a
                    // video with no engagement.
                    override fun onError(error: Throwable) {
                        currentTracking = null

                        runOnUiThread {
                            setNoVideoEngagement()
                            updatePushNotificationPrompt()
                        }
                    }
                }
        )
    }

    /**
     * Reset video engagement panel
     */
    private fun resetVideoEngagement() {

        // Fades are applied with zero duration, so the panel dims to half alpha at once before any
        // new data arrives.
        runOnUiThread {

            screenContext = "${edit_job?.isActive}".also(::println)

            binding?.hasVideoEngagement = false
            binding?.videoUploaded = false
            binding?.skipForEngagement = true
            binding?.isEngagementRetrievalStarted = false
            binding?.isLoadingEngagement = false

            binding?.videoEngagementContent?.animate()?.setDuration(0L)?.alpha(0.5f)
            binding?.videoEngagementEmptyContent?.animate()?.setDuration(0L)
                    ?.alpha(0.5f)
        }
    }

    /**
     * Marks the video as uploaded with no engagement and fades the empty-state content in over one
     * second.
     */
    private fun setNoVideoEngagement() {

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
        val pushNudge = getPushNotificationNudge()

        pushNudge?.build(
                activity = requireActivity(),
                screenName = "share",
                observer = PushNotificationPromptStateObserver()
        )
    }

    /**
     * The nudge starts only when a video is loaded; otherwise the prompt stays hidden.
     */
    private fun startPushNotificationPrompt() {
        when (currentVideo != null) {
            true -> getPushNotificationNudge()?.start(false)
            else -> hidePushNotificationPrompt()
        }
    }

    private fun updatePushNotificationPrompt() {
        getPushNotificationNudge()?.update()
    }

    private fun showPushNotificationPrompt() {
        binding?.pushNotificationNudge?.root?.visibility = View.VISIBLE
    }

    private fun hidePushNotificationPrompt() {
        binding?.pushNotificationNudge?.root?.visibility = View.GONE
    }

    inner class CTAObserver : BaseObserver<CTAObject>() {

        override fun onNext(next: CTAObject) {
            // The latest CTA from the server replaces the cached one. On error the cache is
            // cleared so the badge never shows stale text.
            currentCTAObject = next
            showCTABadge()
        }

        override fun onError(error: Throwable) {
            currentCTAObject = null
            hideCTABadge()
        }
    }

    inner class PushNotificationPromptStateObserver :
        BaseObserver<PushNotificationNudgeState>() {

        /**
         * Any state change from the nudge hides the prompt, whatever the state.
         */
        override fun onNext(next: PushNotificationNudgeState) {
            hidePushNotificationPrompt()
        }

        override fun onError(error: Throwable) {}
    }

    inner class CTAStateObserver : BaseObserver<CTAState>() {

        override fun onNext(next: CTAState) {

            when (next) {

                // Play marks that edit was showing and leaves edit mode before starting playback.
                CTAState.PlayVideo -> {
                    isInEdit = false
                    wasShowingEdit = true
                    handleVideoClick()
                }

                CTAState.EditThumbnail -> {
                    getHandler()?.launchThumbnailRationale(currentVideo)
                }

                CTAState.CTAClick -> {
                    // The link comes from the edit fragment; when that fragment is absent, null is
                    // passed on.
                    launchCTA(editVideoFragment?.getCTALink())
                }

                else -> {}
            }
        }

        override fun onError(error: Throwable) {}
    }

    inner class DeleteVideoObserver : BaseObserver<Boolean>() {

        override fun onNext(next: Boolean) {
            // The library is flagged for refresh before the dialog, so it reloads when the user
            // returns to it.
            BaseController.setVideoLibraryNeedsUpdate(true)
            showDeleteSuccessDialog()
        }

        /**
         * An empty final video id is reported as such; otherwise the error message is used, with
         * "unknown reason" when it has none. Closing the dialog also stops it.
         */
        override fun onError(error: Throwable) {
            dialogFragment?.load(
                    "Error",
                    "Your video could not be deleted: ${
                        when (BaseController.streamer.finalVideoId.isEmpty()) {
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
                    onClose = {
                        dialogFragment?.stop()
                    },
                    preventStop = true,
                    requireClick = true
            )
        }
    }
}
