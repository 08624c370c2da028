package com.lorrovio.prod.android.fragments

import android.content.Intent
import android.provider.Telephony
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.streamer.Streamer
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.base.getVideoUrl
import com.lorrovio.prod.android.base.simpleCopyToClipboard
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.ShareRedesignFragmentBinding
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics

class ShareFragment : BaseFragment() {
    // UI Elements
    var binding: ShareRedesignFragmentBinding? = null

    // Video information
    var currentVideo: Video? = null

    // UI Variables
    private var sharingEnabled: Boolean = false

    // Dialog
    private var dialogFragment: DialogFragment? = null

    // Analytics
    private var currentVideoType = EVideoType.None

    private var isEmailVerified = true

    /**
     * Orientations
     */

    private fun doOrientationMagic() {
        // Layout parameters
        val topBarParams: RelativeLayout.LayoutParams =
            binding?.titleAndEditLayout?.layoutParams as RelativeLayout.LayoutParams
        // These casts throw if any view is missing or its parent is not a RelativeLayout; a null
        // binding fails here before any change is applied.
        val previewParams: RelativeLayout.LayoutParams =
            binding?.previewLayout?.layoutParams as RelativeLayout.LayoutParams
        val shareButtonsParams: RelativeLayout.LayoutParams =
            binding?.videoShareButtons?.root?.layoutParams as RelativeLayout.LayoutParams
        val engagementParams: RelativeLayout.LayoutParams =
            binding?.videoEngagementLayout?.layoutParams as RelativeLayout.LayoutParams
        val ctaParams: RelativeLayout.LayoutParams =
            binding?.ctaBadge?.root?.layoutParams as RelativeLayout.LayoutParams

        if (isLandscape()) {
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
                // In portrait the END_OF rule left from landscape must go, or the title bar stays
                // beside the preview; any failure removing it is ignored so the layout pass still
                // runs.
                topBarParams.removeRule(RelativeLayout.END_OF)
            } catch (ignore: Exception) {
            }

            // Rules added here persist on the same params object across rotations, so each branch
            // must add or remove every rule it depends on.
            topBarParams.addRule(RelativeLayout.BELOW, R.id.topBar)
            topBarParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_title_and_edit_margin_top)

            // Preview params
            previewParams.addRule(RelativeLayout.BELOW, R.id.titleAndEditLayout)
            previewParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
            previewParams.height =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_preview_height)
            previewParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_preview_margin_top)
            previewParams.leftMargin = 0

            // Share Button Bar
            shareButtonsParams.addRule(RelativeLayout.BELOW, R.id.previewLayout)
            try {
                // Clearing END_OF is what lets the button bar fall back under the preview instead
                // of staying to its right after rotating from landscape.
                shareButtonsParams.removeRule(RelativeLayout.END_OF)
            } catch (ignore: Exception) {
            }
            shareButtonsParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_button_margin_top)

            // Engagement Controls
            engagementParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.share_video_rebrand_engagement_margin_top)
            // Portrait stacks engagement under the share buttons, while landscape anchors it under
            // the preview, since the buttons then sit beside the preview.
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
        // Reassigning params alone may not relayout an already measured tree, so the root is
        // invalidated and laid out again.
        binding?.root?.requestLayout()
    }

    /**
     * Dialogs
     * Normal dialogs and navigation callbacks.
     */

    private fun startDialog(runOnBuild: Runnable? = null) {
        dialogFragment = DialogFragment()

        // Throws if the fragment has no manager.
        dialogFragment!!.build(this.manager!!, R.id.parent_layout, runOnBuild)
    }

    private fun getCurrentLink(): String {
        // Empty string when no video is loaded, which callers treat as an empty link.
        return currentVideo?.let { getVideoUrl(it) } ?: ""
    }


    private fun getCurrentThumbnail(): String {
        // A non-null trueThumbnailUrl always wins over the animated or static choice.
        if (currentVideo?.trueThumbnailUrl != null) {
            return currentVideo?.trueThumbnailUrl!!
        }

        val thumbnailUrl: String =
            if (currentVideo?.useAnimatedGif == true) {
                // Returns empty when the selected thumbnail kind has no URL, without falling back
                // to the other kind.
                currentVideo?.animatedThumbUrl ?: return ""
            } else {
                currentVideo?.thumbUrl ?: return ""
            }

        return thumbnailUrl
    }

    /**
     * Delete button in dialog
     * Default button in UI layout
     */
    private fun handleDeleteClick() {
        Analytics.metric(AnCatEnum.Share, "delete.clicked")

        dialogFragment = DialogFragment()

        // Starts the fragment, give the load function the runnable
        dialogFragment!!.build(
            this.manager!!,
            binding?.shareLayoutParent?.id ?: 0
        ) {
            // Delete confirmation button
            val delete: DialogButton = DialogButton.createRebrandButton(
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
                runOnDismiss = {
                    dialogFragment?.let {
                        (it as BaseFragment).stop()
                    }
                },
                cancelable = true,
                horizontalScroll = true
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
        // Share actions are ignored while a stream is active.
        if (isStreaming()) return

        Analytics.metric(AnCatEnum.Share, "text.clicked")

        if (currentVideoType == EVideoType.ScreenRecorder) {
            Analytics.metric(AnCatEnum.Screen_Recorder, "share.text.clicked")
        }

        // Analytics are recorded before this check, so clicks are counted even when sharing is
        // disabled.
        if (sharingEnabled == false) return

        val defaultTextMessage: String = CompoundAccount.account?.textDefaultMessage ?: ""
        val useDefaultTextMessage: Boolean? = CompoundAccount.account?.defaultTextMessageEnabled
        val currentLink: String = getCurrentLink()
        // Null when no default SMS app is set; the intent is then left without a package.
        val defaultSmsAppPackage: String? = Telephony.Sms.getDefaultSmsPackage(context)

        // An empty link is only logged; the message is still sent.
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

        // Targeting the default SMS package directly can fail if that app cannot take ACTION_SEND
        // text; the catch then falls back to a chooser with the same intent.
        try {
            defaultSmsAppPackage?.let {
                // Try to load the current default package
                textIntent.setPackage(it)
            }

            // Copy the message to clipboard
            handler?.let {
                // The message and link go to the clipboard before launching, so they can still be
                // pasted if the target app drops the extra text.
                simpleCopyToClipboard(
                    it,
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

        val defaultEmailProvider: Int? = CompoundAccount.account?.defaultEmailProvider
        // -1 means no provider has been chosen, so the picker is shown instead of any default.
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

        val currentLink = getCurrentLink()

        // As with texting, an empty link is logged but the share still launches.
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
        handler?.let { simpleCopyToClipboard(it, "", currentLink) }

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

        if (isEmailVerified) {
            if (CompoundAccount.isBBV()) {
                Analytics.metric(AnCatEnum.Share, "bbv_lorrovio.clicked")
                showBBVSplash()
            } else {
                Analytics.metric(AnCatEnum.Share, "lorrovio.clicked")
                startQuickSend()
            }
        } else {
            val emailObserver = object : BaseObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    // The result is cached, so once verified, later clicks take the direct path
                    // without another network call.
                    isEmailVerified = t

                    // Check verification status
                    if (!t) {
                        Analytics.metric(AnCatEnum.Share, "unverified_email.shown")

                        openUnverifiedEmailPopup()
                    } else {
                        // Re-entering the handler now that the flag is true routes to the BBV
                        // splash or quick send without repeating the branch logic.
                        handleLorroVioClick()
                    }
                }

                override fun onError(error: Throwable) {
                    Log.d("LorroVio", "ShareFragment :: GetEmailVerificationError -> ${error.message}")
                }
            }

            // A missing account sends an empty username; errors are only logged, so the click then
            // does nothing visible.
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
        val streamer: Streamer = BaseController.streamer

        // Delete the uploaded video
        Api.videos.v2.delete(BaseController.streamer.finalVideoId)

        // Close and delete
        handler?.let {
            // Without a handler none of the cleanup or navigation below runs, although the delete
            // has already been sent.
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

}
