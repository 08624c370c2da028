package com.lorrovio.prod.android.activities

import android.content.Intent
import android.view.View
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.classes.VideoFile
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.R.attr
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.EDialogType
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.databinding.MainActivityBinding
import com.lorrovio.prod.android.fragments.DialogButton
import com.lorrovio.prod.android.fragments.DialogFragment
import com.lorrovio.prod.android.fragments.ShareFragment
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.services.ScreenRecorderService
import com.fullstory.FSOnReadyListener
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity :
    BaseActivity(),
    FSOnReadyListener {
    private var binding: MainActivityBinding? = null

    private var dialogFragment: DialogFragment? = null
    private var shareFragment: ShareFragment? = null

    private var currentVideo: Video? = null
    private var currentVideoFile: VideoFile? = null
    private var currentWatermarkPath: String? = null
    private var currentVideoType: EVideoType = EVideoType.None
    private var showingShare: Boolean = false
    private var tempCompressFile: File? = null

    private fun setupShare(runOnSetup: Runnable? = null) {
        binding?.shareFrameLayout?.visibility = View.GONE
        shareFragment = ShareFragment()
        // The share container is hidden until show() is called; falls back to id 0 if the binding
        // is absent.
        shareFragment?.build(supportFragmentManager, binding?.shareFrameLayout?.id ?: 0) {
            shareFragment?.handler = this@MainActivity
            shareFragment?.fragmentType = BaseFragmentType.SubPage
            // Runs only after the fragment is built, so callers can safely call show() on it.
            runOnSetup?.run()
        }
    }

    private fun startSharing() {
        runOnUiThread {
            setupShare(
                Runnable {
                    shareFragment?.show(false) {
                        shareFragment?.startSharing(currentVideo, currentVideoType)
                        showShare()
                    }
                },
            )
        }
    }

    private fun startSharingWithUpload() {
        // Requires currentVideoFile to be set; a null file throws here before any dialog is hidden
        // or share screen shown.
        BaseController.startStreamer(BaseApplication.context, this, this.currentVideoFile!!)
        BaseController.uploadingFromBackground = true

        runOnUiThread {
            hideProcessingDialog(
                Runnable {
                    runOnUiThread {
                        currentVideoType = EVideoType.Upload
                        currentVideo = null

                        // currentVideo was just cleared, so the share screen starts with no
                        // existing video and the Upload type; it relies on the streamer started
                        // above to supply the file.
                        setupShare(Runnable
                        {
                            shareFragment?.show(false) {
                                shareFragment?.startSharing(currentVideo, currentVideoType)
                                BaseController.setNavigationState(ENavigationState.Share, false)
                                showShare()
                            }
                        })
                    }
                },
            )
        }
    }

    private fun showShare() {
        runOnUiThread {
            hideNavBar()
            hideDummyLayouts()

            binding?.showingShareScreen = true
            showingShare = true
        }
    }

    private fun hideShare() {
        runOnUiThread {
            shareFragment?.stop(
                Runnable {
                    // The nav bar is restored only if the share screen was actually showing,
                    // avoiding a second show when hideShare runs twice.
                    if (binding?.showingShareScreen == true) {
                        showNavBar()
                    }

                    binding?.showingShareScreen = false
                    // Dropping the fragment forces setupShare to build a fresh one next time.
                    shareFragment = null
                },
            )
        }
    }

    private fun showProcessingDialog(
        title: String? = null,
        runOnLoad: Runnable? = null,
    ) {
        startDialogFragment(
            Runnable {
                // Loads the default title when none is given; the binding flag is set on the UI
                // thread because this callback may run elsewhere.
                dialogFragment?.load(title ?: "Processing video...", 0, true, true)

                runOnUiThread {
                    binding?.showingDialog = true
                }

                // Runs after the dialog is loaded, so follow-up work sees the dialog in place.
                runOnLoad?.run()
            },
        )
    }

    private fun hideProcessingDialog(runOnStop: Runnable? = null) {
        stopDialogFragment(
            Runnable {
                runOnUiThread {
                    binding?.showingDialog = false
                }

                // Runs after the dialog has stopped, letting callers chain the next screen without
                // two dialogs overlapping.
                runOnStop?.run()
            },
        )
    }

    private fun startProcessingFile() {
        // A missing file counts as size 0, which falls through to the direct upload path.
        val fileSize = currentVideoFile?.getFileSize() ?: 0L

        // 2 GB and above cannot be uploaded, 500 MB and above only with a warning
        if (fileSize >= 2000000000L) {
            showNoUploadRationale()
        } else if (fileSize >= 500000000L) {
            showWarnUploadRationale()
        } else {
            startSharingWithUpload()
        }
    }

    private fun showNoUploadRationale() {
        runOnUiThread {
            val button =
                DialogButton(null, "Ok", R.color.white, R.drawable.rounded_edges_taos_sky) {
                    // Closing this dialog ends the flow; no upload is started for files at or over
                    // the hard limit.
                    dialogFragment?.stop(Runnable {
                        binding?.showingDialog = false
                    })
                }

            startDialogFragment(Runnable {
                dialogFragment?.load(
                    "Upload Error",
                    "The video you have chosen is too large to upload at this time." +
                            "\n\nMax Video Size: 2gb" +
                            "\n\nPlease choose a smaller video to ensure the upload occurs in a timely manner.",
                    listOf(button),
                    null,
                    true,
                    false,
                )

                Analytics.metric(AnCatEnum.Video, "upload.too_large")
                dialogFragment?.hideCancelButton()
                dialogFragment?.show(false, Runnable {
                    binding?.showingDialog = true
                })
            })
        }
    }

    private fun showWarnUploadRationale() {
        runOnUiThread {
            val runnable =
                Runnable {
                    dialogFragment?.stop(Runnable {
                        binding?.showingDialog = false
                    })
                }

            val button =
                DialogButton.createRebrandButton(null, "Continue", attr.dialogSecondaryConfirmationTitleColor, R.dimen.themed_text_size_tiny, attr.dialogSecondaryConfirmationResource) {
                    // Dismisses the warning first, then continues with the same upload path used
                    // for smaller files.
                    runnable.run()
                    startSharingWithUpload()
                }

            startDialogFragment(Runnable {
                dialogFragment?.load(
                    "Warning",
                    "The video you have chosen is very large." +
                            "\n\nGreater than 500mb" +
                            "\n\nThis video can still be uploaded but it is recommended that you choose a smaller video to ensure the upload occurs in a timely manner.",
                    listOf(button),
                    { runnable.run() },
                    true,
                    false,
                )

                Analytics.metric(AnCatEnum.Video, "upload.warning")
                dialogFragment?.show(false, Runnable {
                    binding?.showingDialog = true
                })
            })
        }
    }

    fun launchRecorderService(
        resultCode: Int,
        resultData: Intent? = null,
    ) {
        // Without the result data the media projection cannot be created, so the user is told and
        // no service is started.
        if (resultData == null) {
            MessageUtil.show(this, "Oops!", "There was a problem creating the screen recorder. Please try your request again", -1)
            return
        }

        // permission to record is granted, we can initialize the service
        val intent = ScreenRecorderService.createScreenRecorderServiceIntent(this)

        // start the service and pass the result code and intent in order to create the media projection
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("resultCode", resultCode)
        intent.putExtra("resultData", resultData)
        startService(intent)

        // now we can dismiss the popup
        GlobalScope.launch {
            // The 300 ms pause gives the service time to begin before the popup is dismissed with
            // a back press; the coroutine runs off the main thread, so the dismissal is posted
            // back to it.
            delay(300)
            runOnUiThread {
                onBackPressed()
            }
        }
    }

    override fun launchVideoChooser() {
        // Only one upload may run at a time, so the chooser is replaced by a notice while the
        // streamer is busy.
        if (BaseController.streamer.isStreaming()) {
            val f = DialogFragment()
            f.build(supportFragmentManager, R.id.dialog_layout) {
                f.fragmentType = BaseFragmentType.Dialog
                f.dialogType = EDialogType.Normal
                f.load(
                    "Oops!",
                    "You are already uploading a video. Please wait until it is finished before attempting to uploading another one",
                    listOf(DialogButton(null, "Ok", R.color.white, R.drawable.rounded_edges_taos_sky) { f.stop() }),
                    Runnable { f.stop() },
                    true,
                    true,
                )
            }
        } else {
            val intent = Intent()
            intent.setType("video/*")
            // Persistable read permission lets the chosen document stay readable after this
            // activity's grant would otherwise lapse.
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.action = Intent.ACTION_OPEN_DOCUMENT
            // Clears state left from a previous selection so it cannot carry over to the newly
            // chosen video.
            currentWatermarkPath = null
            tempCompressFile = null

            // The result comes back under request code 6578, which the result handler must match.
            startActivityForResult(Intent.createChooser(intent, "Select Video"), 6578)
        }
    }

    override fun launchThumbnailRationale(video: Video?) {
        // Nothing to send without a video, so no dialog is shown.
        video ?: return

        runOnUiThread {
            val buttons =
                listOf(
                    DialogButton(
                        null,
                        "No Link",
                        attr.dialogSecondaryConfirmationTitleColor,
                        attr.dialogSecondaryConfirmationResource,
                    ) {
                        createLink(video, false)
                    },
                    DialogButton(
                        null,
                        "With Link",
                        attr.dialogPrimaryConfirmationTitleColor,
                        attr.dialogPrimaryConfirmationResource,
                    ) {
                        createLink(video, true)
                    },
                )

            startDialogFragment(Runnable {
                dialogFragment?.load(
                    "Message",
                    "Do you wish to send an email or text message with your video?",
                    buttons,
                    Runnable {
                        // Dismissing without choosing behaves like a back navigation instead of
                        // creating a link.
                        getBaseController()?.handleBack(this)
                    },
                    true,
                    true,
                )

                dialogFragment?.show(Runnable {
                    binding?.showingDialog = true
                })
            })
        }
    }
}
