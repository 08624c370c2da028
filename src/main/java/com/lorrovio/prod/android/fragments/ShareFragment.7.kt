/*
 * Runs a share screen for one recorded video: it plays the video in an embedded player, shows a
 * call-to-action badge, resets the engagement panel and shows a dialog after a deletion. Every UI
 * change goes through the nullable binding, so each step does nothing once the binding is null.
 * currentCTAObject is the shared state here: CTAObserver writes it from API results, and the badge
 * code and launchCTA read it. Playing a video first clears the engagement state, then attaches a
 * single player fragment to the container and passes it currentVideo. stopPlayback hides that
 * container again.
 */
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

class ShareFragment : BaseFragment() {
    var binding: ShareRedesignFragmentBinding? = null
    private var wasShowingEdit = false
    private var isInEdit = false
    /**
     * Used only to show the post-delete message. Every use is null-safe, so with no dialog the
     * message is skipped.
     */
    private var dialogFragment: DialogFragment? = null
    private var editVideoFragment: EditVideoFragment? = null
    /**
     * Created the first time the video is clicked, when the container is still empty. It is reused
     * on every later click.
     */
    private var videoFragment: VideoPlayerFragment? = null
    private var currentTracking: VideoTracking? = null
    /**
     * Written only by CTAObserver. It is null after an error or before any result has arrived.
     */
    private var currentCTAObject: CTAObject? = null
    private var currentVideoType = EVideoType.None
    /**
     * If this is null, setVideoPlayer finishes the whole activity instead of preparing playback.
     */
    var currentVideo: Video? = null
    private var currentBackgroundType = RecordingInformationVirtualBackground.NOT_APPLICABLE


    private fun showDeleteSuccessDialog() {

        // The OK label is force-unwrapped, so this needs an attached context.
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
                                    // The dialog is stopped before navigation, so it does not stay
                                    // over the next screen or the finishing activity.
                                    dialogFragment?.stop()

                                    val handler = getHandler()

                                    // When the screen was opened from an intent, the activity is
                                    // simply closed. Otherwise the app returns to the library
                                    // screen, then the cache is cleaned and the user is signed
                                    // out.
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

        // The engagement flags are reset first, so a new playback starts with an empty panel.
        resetVideoEngagement()
        binding?.isVideoCtaShowing = false

        // The elvis operator binds tighter than the comparison, and or(0) leaves the count
        // unchanged. The test is therefore true when the container has no child or the binding is
        // null. For example, a child count of 1 gives 1 <= 0, which is false, and the existing
        // player is kept.
        if (binding?.videoPlayerContainer?.childCount?.or(0) ?: 0 <= 0) {
            videoFragment = VideoPlayerFragment.newInstance()
            binding?.videoPlayerContainer?.withFragment(videoFragment, childFragmentManager)
        }

        // This runs on every click, so a reused player is always given the current video.
        videoFragment?.setCurrentVideo(currentVideo)

        binding?.videoPlayerContainer?.show()
        binding?.shareVideoThumbnail?.hide()
        // The pending visibility and flag changes are applied now instead of on the next frame.
        binding?.executePendingBindings()
    }

    private fun showCTABadge() {
        // A display text of "-1", "0" or empty counts as having no call to action, so the badge is
        // hidden.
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
        // The text is cleared as well, so a later show never flashes old text.
        binding?.videoCtaText?.text = ""
    }

    private fun launchCTA(link: String?) {

        // Both branches start UI work and may update the badge, so they run on the main thread.
        runOnUiThread {

            // A destination of type MotionPageRedirect with a non-empty URL takes priority. In
            // that case the link argument is ignored.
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

                // Call-to-actions are written only when the video has none yet. This keeps any
                // existing ones from being overwritten.
                if (Api.videos.v2.getCallToActionsForVideo(streamer.finalVideoId).isEmpty()) {

                    Api.videos.v2.updateCallToActionsForVideo(
                            streamer.finalVideoId,
                            listOf(
                                    CallToAction().apply {
                                        stringDestinationUrl = link
                                        ctaStyle = CallToActionStyles.ButtonWithText
                                        ctaDestinationType = CTADestinationTypes.ExternalWebsite
                                        // Spaces are removed before the check. For example, "0 "
                                        // becomes "0" and is disabled, and a null link becomes ""
                                        // and is also disabled.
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

                // The link is opened whether or not the write above took place.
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

    private fun setVideoPlayer() {
        // When a video is present, the jobs named edit_job and recording_job are cancelled before
        // playback.
        currentVideo?.let { video ->

            edit_job?.cancel()
            recording_job?.cancel()
        } ?: run {

            // With no video there is nothing to play, so the handler's current context is recorded
            // and the activity is closed.
            screenContext = handler?.getCurrentContext()
            requireActivity().finish()
        }
    }

    /**
     * Completely stop playback
     */
    private fun stopPlayback() {
        // The player is stopped before its container is hidden, so playback does not go on behind
        // the hidden view.
        videoFragment?.stop()
        isInEdit = true
        videoFragment?.let { player ->
            println("Stopping player position: ${player.videoView?.currentPosition ?: 0}")
        }

        binding?.videoPlayerContainer?.hide()
    }


    /**
     * Reset video engagement panel
     */
    private fun resetVideoEngagement() {

        runOnUiThread {

            // The job's isActive value is stored as text, "true", "false" or "null", and also
            // printed.
            screenContext = "${edit_job?.isActive}".also(::println)

            binding?.hasVideoEngagement = false
            binding?.videoUploaded = false
            // skipForEngagement is set to true while every other engagement flag is set to false.
            binding?.skipForEngagement = true
            binding?.isEngagementRetrievalStarted = false
            binding?.isLoadingEngagement = false

            // A duration of 0 makes the half-transparent state take effect at once, with no
            // animation.
            binding?.videoEngagementContent?.animate()?.setDuration(0L)?.alpha(0.5f)
            binding?.videoEngagementEmptyContent?.animate()?.setDuration(0L)
                    ?.alpha(0.5f)
        }
    }


    inner class CTAObserver : BaseObserver<CTAObject>() {

        /**
         * Each emitted object replaces the stored one, and the badge is redrawn from it.
         */
        override fun onNext(next: CTAObject) {
            currentCTAObject = next
            showCTABadge()
        }

        /**
         * On failure the stored object is dropped, so launchCTA falls back to the plain link
         * branch.
         */
        override fun onError(error: Throwable) {
            currentCTAObject = null
            hideCTABadge()
        }
    }

    inner class PushNotificationPromptStateObserver :
        BaseObserver<PushNotificationNudgeState>() {

        /**
         * The prompt is hidden for any emitted state, whatever its value.
         */
        override fun onNext(next: PushNotificationNudgeState) {
            hidePushNotificationPrompt()
        }

        /**
         * Errors are ignored, so the prompt stays as it is.
         */
        override fun onError(error: Throwable) {}
    }

}
