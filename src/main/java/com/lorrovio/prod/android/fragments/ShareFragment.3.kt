package com.lorrovio.prod.android.fragments

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.CTAObject
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.QuickPreviewActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.BaseMedia
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.base.TransactionType
import com.lorrovio.prod.android.base.thumbnailUrlOrOriginalIfCustom
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.ShareRedesignFragmentBinding
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.views.UploadStatusLayout

// This file holds one section of the ShareFragment class: the sharing flow, the button
// and upload state handling, playback, and the edit-video screen. Members declared in
// other sections that this code calls:
//   private fun handleOrientationChanges()
//   private fun handleDeleteClick()
//   private fun stopQuickSend()
//   internal fun getCurrentCTA()
//   fun setTitle(title: String)
//   fun setThumbnail(file: File?, bitmap: Bitmap?, extra: String? = null, flag: Boolean? = null)
//   private fun showThumbnail()
//   private fun hideThumbnail()
//   private fun setAnimatedGif(url: String?)
//   private fun showAnimatedGif()
//   private fun hideAnimatedGif()
//   private fun showRerecord()
//   private fun hideRerecord()
//   private fun getVideoEngagement()
//   inner class CTAStateObserver : BaseObserver<CTAState>
//   inner class EditVideoStateObserver : BaseObserver<EditVideoStateObject>
//   inner class StreamerObserver : BaseObserver<StreamerState>
class ShareFragment : BaseFragment() {

    private var deleteButton: TextView? = null
    var binding: ShareRedesignFragmentBinding? = null

    private var isInPlayback = false
    private var isInEdit = false
    private var uploadStatusSheet: UploadStatusLayout? = null
    private var shareButtonLoadingLayout: RelativeLayout? = null

    private var streamerObserver = StreamerObserver()

    private var currentVideoType = EVideoType.None
    var currentVideo: Video? = null
    private var currentVideoId = ""
    private var sharingEnabled = false
    private var canRerecordAfterUpload = true
    private var wasStatusSheetVisibleOnPlayback = false
    private var wasStatusSheetVisibleOnEdit = false
    private var wasShowingCTA = false

    private var playbackFragment: PlaybackFragment? = null
    private var editVideoFragment: EditVideoFragment? = null

    private var currentCTAObject: CTAObject? = null

    /**
     * Builds a download of the H264 MP4 for the current video and queues it with the system
     * DownloadManager. The id falls back to currentVideoId when currentVideo is null, which is the
     * case for camera uploads.
     */
    private fun handleDownloadVideoClick() {
        val id = this.currentVideo?.id ?: this.currentVideoId
        // The file name is the video name plus ".mp4", or a fixed default when there is no video.
        // Two videos with the same name get the same target name.
        val videoName = "${this.currentVideo?.name ?: "Mobile Upload Video"}.mp4"
        val uri = Uri.parse("${BaseMedia.mediaContentUrl}/${id}_H264Main.mp4")
        // This cast throws if the fragment is detached, because context is then null and a null
        // cannot be cast to DownloadManager.
        val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(uri)
        request.setTitle("Downloading video...")
        try {
            // Try and download to LorroVio/Downloads folder
            request.setDestinationInExternalPublicDir("LorroVio/Downloads", videoName)
        } catch (ex: Exception) {
            // The public Downloads directory is the fallback when the app-named directory cannot
            // be used as a destination.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, videoName)
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setAllowedOverRoaming(false)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setVisibleInDownloadsUi(true)
        request.allowScanningByMediaScanner()
        manager.enqueue(request)

        runOnUiThread {MessageUtil.showToast(handler!!, "Video download started!")}
    }

    /**
     * Cancelling an upload flags the camera for rebuild and the library for refresh before the
     * user navigates back. This way the next screens reload the state instead of showing the
     * dropped video.
     */
    private fun handleCancelClick() {
        Analytics.metric(AnCatEnum.Share, "cancel_upload.clicked")
        val streamer = BaseController.streamer
        BaseController.cameraNeedsRebuild = true
        BaseController.videoLibraryNeedsUpdate = true

        // The streamer is cancelled before the delete call, so the id passed to delete is whatever
        // getFinalVideoId returns after cancelling.
        streamer.cancel("User requested to cancel")
        Api.videos.v2.delete(streamer.getFinalVideoId())
        BaseController.setNavigationState(ENavigationState.Back)
    }

    internal fun handleSuccessfulQuickSend() {
        stopQuickSend()
        BaseController.setNavigationState(ENavigationState.Back)
    }

    private fun handleSeeMoreButtonClick() {
        handler?.launchVideoStats(null, true)
    }

    /**
     * Resets the per-video state and then branches on the source type. The whole body runs through
     * handler; if handler is null, nothing happens, not even show().
     */
    fun startSharing(video: Video? = null, type: EVideoType? = EVideoType.Device) {
        CompoundAccount.requireValidation()
        handler?.runOnUiThread {
            isLandscape = try { resources.getBoolean(R.bool.is_landscape) } catch(ex:Exception) {false}
            currentVideo = null
            currentVideoId = ""
            sharingEnabled = false
            canRerecordAfterUpload = true

            // A null type leaves the previous currentVideoType in place, but the when below still
            // treats null like None.
            if (type != null) {
                currentVideoType = type
            }

            // hasLoaded is set before the branch work, so it is true even when the type is None
            // and nothing is loaded.
            this.hasLoaded = true

            // Clears the thumbnail, gif, buttons, delete action and progress left from the last
            // share. This must run before the branch below, which may show a new status sheet.
            runOnUiThread {
                hideThumbnail()
                hideAnimatedGif()
                turnShareButtonsOff()

                turnUploadingOff()
                uploadStatusSheet?.visibility = View.GONE
                uploadStatusSheet?.setUploadingProgress("Uploading", 0, true)
            }

            when (type) {
                EVideoType.Camera -> {
                    BaseController.connectToStreamerStateManager(streamerObserver)
                    // currentVideoType was just set to Camera above, so this always gives true
                    // here.
                    canRerecordAfterUpload = currentVideoType == EVideoType.Camera
                    runOnUiThread {
                        uploadStatusSheet?.visibility = View.VISIBLE
                        startSharingUpload()
                    }
                }

                EVideoType.Device -> {
                    currentVideo = video
                    currentVideoId = video?.id ?: ""
                    canRerecordAfterUpload = false
                    startSharingVideoLibrary()
                }

                // With no video source, only the rerecord option is hidden; the share buttons stay
                // off from the reset above.
                null, EVideoType.None -> { canRerecordAfterUpload = false; hideRerecord() }

                else -> {
                    BaseController.connectToStreamerStateManager(streamerObserver)
                    canRerecordAfterUpload = false
                    runOnUiThread {
                        uploadStatusSheet?.visibility = View.VISIBLE
                        startSharingUpload()
                    }
                }
            }

            handleOrientationChanges()
            show()
        }
    }

    /**
     * Library videos are already uploaded, so sharing is enabled straight away and the delete
     * button keeps its delete action rather than cancel.
     */
    private fun startSharingVideoLibrary() {
        turnShareButtonsOn()

        hideRerecord()
        turnUploadingOff()
        uploadStatusSheet?.hide(true)

        setTitle(currentVideo?.name ?: "Mobile Upload Video")
        setAnimatedGif(currentVideo?.thumbnailUrlOrOriginalIfCustom)
        showAnimatedGif()
        hideThumbnail()
        sharingEnabled = true
        binding?.videoUploaded = true
        binding?.useAnimatedGif = currentVideo?.useAnimatedGif
        getCurrentCTA()
        getVideoEngagement()
    }

    /**
     * Camera and other streamed uploads start with sharing disabled and the delete button set to
     * cancel until the upload finishes.
     */
    private fun startSharingUpload() {
        if (canRerecordAfterUpload) {
            showRerecord()
        }else{
            hideRerecord()
        }

        val streamer = BaseController.streamer

        // A known video's name wins over the streamer's title.
        setTitle(currentVideo?.name ?: streamer.getTitleForUpdate())

        sharingEnabled = false
        binding?.videoUploaded = false

        turnUploadingOn()

        handler?.runOnUiThread {
            binding?.showUploadStatus = true
        }

        // The thumbnail is taken from the local recording file, since no server thumbnail exists
        // yet during upload.
        setThumbnail(null, ThumbnailUtils.createVideoThumbnail(streamer.getCurrentFilePath(), MediaStore.Video.Thumbnails.MINI_KIND))
        showThumbnail()
    }

    private fun turnShareButtonsOn(withLoading: Boolean? = null) {
        runOnUiThread {
            binding?.videoShareButtons?.root?.alpha = 1F
            shareButtonLoadingLayout?.visibility = if (withLoading == true) View.VISIBLE else View.GONE
        }
    }

    private fun turnShareButtonsOff(withLoading: Boolean? = null) {
        runOnUiThread {
            // Alpha 0.1 only dims the buttons; whether sharing works is governed by
            // sharingEnabled, not by this.
            binding?.videoShareButtons?.root?.alpha = .1F
            shareButtonLoadingLayout?.visibility = if (withLoading == true) View.VISIBLE else View.GONE
        }
    }

    private fun turnUploadingOn() {
        handler?.runOnUiThread {
            deleteButton?.text = resources.getString(R.string.share_button_cancel_upload)
            deleteButton?.setOnClickListener { handleCancelClick()}
        }
    }

    /**
     * Failures while swapping the delete button back are only logged, so a detached fragment does
     * not crash the reset in startSharing.
     */
    private fun turnUploadingOff() {
        try {
            handler?.runOnUiThread {
                deleteButton?.text = resources.getString(R.string.share_button_delete)
                deleteButton?.setOnClickListener { handleDeleteClick()}
            }
        }catch(ex:Exception) {Log.d("LorroVio", "Share :: 'turnUploadingOff()' exception -> ${ex.message}")}
    }

    /**
     * The isInPlayback guard only blocks a repeat call while the flag is true. This method never
     * sets it, and stopPlayback clears it.
     */
    private fun startPlayback() {
        if (isInPlayback) return

        val streamer = BaseController.streamer

        val intent = Intent(context, QuickPreviewActivity::class.java)

        // A live stream plays from the local file; otherwise the video is found by id and short
        // URL.
        if (streamer.isStreaming()) {
            intent.putExtra("internalPath", streamer.getCurrentFile()?.path)
        }else {
            val id = currentVideo?.id ?: currentVideoId
            intent.putExtra("id", id)

            // isStreaming() is false in this branch, so shortUrl here is always currentVideo's
            // shortUrl, or null.
            intent.putExtra("shortUrl", if (streamer.isStreaming()) streamer.getCurrentFilePath() else currentVideo?.shortUrl)
        }

        startActivity(intent)
    }

    /**
     * runOnStop is invoked after the UI restore is posted, not after it has run, so it may execute
     * before the sheet is shown again.
     */
    private fun stopPlayback(runOnStop: Runnable? = null) {
        playbackFragment?.stop {
            handler?.runOnUiThread {
                binding?.shareChildFrame?.visibility = View.GONE
                isInPlayback = false

                uploadStatusSheet?.canShow = true

                // The status sheet comes back only if it was visible when playback began; the flag
                // is cleared so it is restored once.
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
        if (isInEdit) return

        // Set the fragment.
        editVideoFragment = EditVideoFragment().apply { setTransactions(TransactionType.EnterRight, TransactionType.ExitRight)}
        // The child frame id is preferred as the container, with parentLayout used when the
        // binding is gone.
        editVideoFragment?.build(manager!!, binding?.shareChildFrame?.id ?: parentLayout) {
            // Remembers the sheet's visibility so it can be restored on leaving edit, then hides
            // it while editing.
            wasStatusSheetVisibleOnEdit = uploadStatusSheet?.isVisible ?: false
            uploadStatusSheet?.hide(false)

            editVideoFragment?.connectToStateManager(EditVideoStateObserver())
            editVideoFragment?.setHandler(handler)
            editVideoFragment?.setFragmentType(BaseFragmentType.SubPage)
            editVideoFragment?.setCTA(currentCTAObject)

            if (BaseController.streamer.isStreaming()) {
                // While streaming, the thumbnail URL points at the local recording path with a
                // trailing slash.
                currentVideo?.setThumbUrl(BaseController.streamer.getCurrentFilePath() + "/")
            }

            editVideoFragment?.setVideo(currentVideo)
            editVideoFragment?.setCTAObserver(CTAStateObserver())

            editVideoFragment?.load(id = currentVideo?.id?: currentVideoId, title = currentVideo?.name ?: "Mobile Upload Video", type = currentVideoType, isNew = false) {
                editVideoFragment?.show()
                // isInEdit becomes true only after load completes. Until then a second call can
                // build another EditVideoFragment.
                uploadStatusSheet?.canShow = false
                binding?.showingChildFrame = true
                isInEdit = true
            }
        }
    }
}
