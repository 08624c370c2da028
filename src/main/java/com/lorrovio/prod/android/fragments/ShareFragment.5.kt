package com.lorrovio.prod.android.fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.EDialogType
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.base.createHTML
import com.lorrovio.prod.android.base.getThumbnailWebViewHtml
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.ShareRedesignFragmentBinding
import com.lorrovio.prod.android.services.UploaderService
import com.lorrovio.prod.android.utils.NotifUtil
import com.fullstory.instrumentation.InstrumentInjector
import java.io.File

class ShareFragment : BaseFragment(){

    private var currentSavedThumbnail: File? = null
    private var isInEdit = false
    private var editVideoFragment: EditVideoFragment? = null
    /**
     * A null file is ignored. In edit mode the file goes to the edit screen. While streaming, the
     * streamer also gets the file's path. Otherwise only the preview is updated.
     */
    private fun setThumbnailFileForUpdate(thumb: File?){
        if(thumb == null) return
        if(isInEdit){
            editVideoFragment?.setThumbnailFileForUpdate(thumb)
        } else if(BaseController.streamer.isStreaming) {
            // Kept so the streamer and the preview both use the same file.
            currentSavedThumbnail = thumb
            BaseController.streamer.setThumbnail(currentSavedThumbnail?.path ?: "")
            setThumbnail(currentSavedThumbnail)
        } else {
            setThumbnail(thumb)
        }
    }

    private var hasAnimatedGif = false
    var currentVideo: Video? = null
    private var dialogFragment: DialogFragment? = null
    var binding: ShareRedesignFragmentBinding? = null

    //region Animated Gif
    private fun setAnimatedGif(url: String? = "") {
        // Runs on the UI thread because it touches the view binding. Callers may be on a
        // background thread.
        handler?.runOnUiThread {
            // A null url is turned into an empty string before the HTML is built.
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

            // The same url also feeds the still thumbnail, so both previews show the same source.
            BaseController.loadImage(url, null, binding?.shareVideoThumbnail)

            hasAnimatedGif = true
            binding?.showAnimatedPreview = true
            // Animated GIFs are used by default when there is no current video.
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
    private var currentVideoType : EVideoType = EVideoType.None
    private var currentVideoId = ""

    /**
     * The progress dialog is shown before any token refresh, so it stays up while the refresh and
     * the delete run.
     */
    private fun deleteVideo(){
        dialogFragment?.load("Deleting Video...", 0, true, true)
        val streamer = BaseController.streamer
        when (currentVideoType){
            // Each branch refreshes the token first, and its observer does the delete. A type of
            // None deletes nothing and goes straight to the success dialog.
            EVideoType.Upload -> CompoundAccount.updateToken(UploadDeleteObserver(streamer, this))
            EVideoType.VideoLibrary -> CompoundAccount.updateToken(object: BaseObserver<Boolean>(){
                override fun onComplete() {
                    // The id of the loaded video takes priority. currentVideoId is used only when
                    // no video is loaded.
                    Api.videos.v2.delete(currentVideo?.id ?: currentVideoId,
                        DeleteVideoObserver())
                }
            })
            EVideoType.Camera -> CompoundAccount.updateToken(CameraDeleteObserver(streamer, this))
            EVideoType.Device -> CompoundAccount.updateToken(DeviceDeleteObserver(streamer, this))
            else -> showDeleteSuccessDialog()
        }
    }

    /**
     * Uses currentVideoId only, even when currentVideo is set.
     */
    private fun updateCurrentVideo(){
        Api.videos.v2.getVideo(currentVideoId,
            GetVideoObserver())
    }

    /**
     * The dialog closes itself after a short delay. Navigation happens only once it has stopped.
     */
    private fun showDeleteSuccessDialog(){
        runOnUiThread {
            dialogFragment?.fragmentType = BaseFragmentType.Dialog
            dialogFragment?.dialogType = EDialogType.EmailSendSuccess
            dialogFragment?.load(
                "Success!", "",{
                handler?.runOnUiThread {
                    dialogFragment?.stop(Runnable {
                        // Set before navigating, so the library screen reloads and no longer lists
                        // the deleted video.
                        BaseController.videoLibraryNeedsUpdate = true
                        when (currentVideoType){
                            // Videos deleted from the camera flow return to the camera. All others
                            // return to the video list.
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
        // Tears down the upload before showing the message. The notification is cancelled and the
        // uploader service is stopped, so a failed upload does not keep running.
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

                NotifUtil.cancelNotif(UploaderService.notificationId)
                activity?.stopService(
                    UploaderService.createServiceIntent(
                        this
                            .requireContext()
                    )
                )
                // Both screens are flagged for rebuild because the upload state they show is now
                // stale.
                BaseController.cameraNeedsRebuild = true
                BaseController.videoLibraryNeedsUpdate = true
                // The Ok button and the dismiss action both stop the dialog and then go back.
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
        // Each email option copies the message to the clipboard before opening the client. The
        // client receives only the subject, and the user pastes the body.
        this.startDialog(Runnable {
            val htmlLink = getCurrentLink()
            val link = createHTML(htmlLink, getCurrentThumbnail())
            // An empty link is only logged. The flow still continues and copies what was built.
            if (htmlLink.isEmpty()) {
                InstrumentInjector.log_d("LorroVio", "Gmail link is empty")
            }
            if (link.isEmpty()) {
                InstrumentInjector.log_d("LorroVio", "Gmail html link is empty")
            }

            emailCopyToClipboard("I recorded a video for you!", link, htmlLink)

            // Used only to check whether Gmail is installed. It is never launched itself.
            val gmailIntent = handler?.packageManager?.getLaunchIntentForPackage("com.google.android.gm")
            // Sends the user straight to Gmail's compose screen instead of showing a chooser.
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

            dialogFragment?.fragmentType = BaseFragmentType.Dialog
            dialogFragment?.dialogType = EDialogType.Popup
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
            // This is null when Outlook is not installed. In that case apply is skipped and the Ok
            // button only closes the dialog.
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
            dialogFragment?.fragmentType = BaseFragmentType.Dialog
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
        // Runs without a confirmation dialog and without a startDialog wrapper, unlike the Gmail
        // and Outlook paths.
        val htmlLink = getCurrentLink()
        val link = createHTML(htmlLink, getCurrentThumbnail())
        if (htmlLink.isEmpty()) {
            InstrumentInjector.log_d("LorroVio", "Email chooser link is empty")
        }
        if (link.isEmpty()) {
            InstrumentInjector.log_d("LorroVio", "Email chooser html link is empty")
        }

        emailCopyToClipboard("I recorded a video for you!", link, htmlLink)

        // SENDTO with a mailto: URI limits the chooser to email apps. The body is not added here
        // because it is already on the clipboard.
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
}
