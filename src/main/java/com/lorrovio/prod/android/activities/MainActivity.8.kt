package com.lorrovio.prod.android.activities

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.camera.CameraState
import com.lorrovio.labs.camera.CameraStateObject
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.classes.VideoFile
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.AccountStatus
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.createImageFile
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.EDialogType
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.compound.CompoundAccountState
import com.lorrovio.prod.android.compound.CompoundNetwork
import com.lorrovio.prod.android.databinding.MainActivityBinding
import com.lorrovio.prod.android.fragments.AccountStatusFragment
import com.lorrovio.prod.android.fragments.CameraFragment
import com.lorrovio.prod.android.fragments.DialogButton
import com.lorrovio.prod.android.fragments.DialogButtonType
import com.lorrovio.prod.android.fragments.DialogFragment
import com.lorrovio.prod.android.fragments.WaysToUseVideoFragment
import com.lorrovio.prod.android.notifications.NotificationManagerState
import com.fullstory.FS
import com.fullstory.FSOnReadyListener
import com.fullstory.instrumentation.InstrumentInjector
import java.io.File

class MainActivity : BaseActivity(), FSOnReadyListener {

    private var binding: MainActivityBinding? = null

    private var cameraFragment: CameraFragment? = null
    private var waysToUseVideoFragment: WaysToUseVideoFragment? = null
    private var accountStatusFragment: AccountStatusFragment? = null
    private var dialogFragment: DialogFragment? = null

    private var showingThumbnailRationale = false

    private var currentVideoType = EVideoType.None
    private var currentVideo: Video? = null
    private var currentVideoFile: VideoFile? = null
    private var currentPhotoFile: File? = null

    private var showingWaysToUseVideo = false

    private fun launchFinalThumbnailRationale() {
        dialogFragment = DialogFragment()
        // Falls back to container id 0 when the binding is null.
        dialogFragment?.build(supportFragmentManager, binding?.dialogLayout?.id ?: 0, {
            dialogFragment?.fragmentType = BaseFragmentType.Dialog
            dialogFragment?.dialogType = EDialogType.Normal

            val cameraButton = DialogButton.createRebrandButton(DialogButtonType.Default, resources.getString(R.string.edit_video_edit_thumbnail_rationale_camera_text)) {
                dialogFragment?.stop()
                showingThumbnailRationale = false
                launchThumbnailCamera()
            }
            val uploadButton = DialogButton.createRebrandButton(DialogButtonType.Default, resources.getString(R.string.edit_video_edit_thumbnail_rationale_device_text)) {
                dialogFragment?.stop()
                showingThumbnailRationale = false
                launchImageChooser()
            }

            // The dismiss callback only stops the dialog; it does not clear
            // showingThumbnailRationale, which the buttons do.
            dialogFragment?.load(resources.getString(R.string.edit_video_edit_thumbnail_rationale_title), resources.getString(R.string.edit_video_edit_thumbnail_rationale_description), listOf(cameraButton, uploadButton), {
                dialogFragment?.stop()
            }, true, true)

            binding?.dialogLayout?.visibility = View.VISIBLE
            // Set after the dialog is loaded and made visible, inside the build callback.
            showingThumbnailRationale = true
        })
    }

    private fun launchThumbnailCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        currentPhotoFile = BaseApplication.context.createImageFile()
        currentPhotoFile?.mkdirs()
        // Throws if createImageFile returned null; the camera cannot be launched without a target
        // file.
        val photoFile = currentPhotoFile!!

        // The authority string must match the provider declared in the manifest, or getUriForFile
        // throws.
        val photoURI =
            FileProvider.getUriForFile(this, "com.lorrovio.prod.android.fileprovider", photoFile)

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

        // Request code 2346 marks a camera capture; the result handler must match it to read the
        // photo from currentPhotoFile, since EXTRA_OUTPUT means the image is written there rather
        // than returned in the result.
        startActivityForResult(intent, 2346)
    }

    private fun launchImageChooser() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"

        // Request code 2347 marks a gallery pick, kept distinct from 2346 so the two thumbnail
        // sources can be told apart on return.
        startActivityForResult(intent, 2347)
    }

    override fun handleWaysToUseVideo() {
        waysToUseVideoFragment = WaysToUseVideoFragment()
        // Falls back to the layout resource id when the binding is not yet set.
        waysToUseVideoFragment?.build(supportFragmentManager, binding?.waysToUseLayout?.id ?: R.id.ways_to_use_layout, {
            waysToUseVideoFragment?.show(false, {
                waysToUseVideoFragment?.loadContent()
                waysToUseVideoFragment?.setCloseObserver(object : BaseObserver<View>() {
                    override fun onNext(next: View) {
                        hideWaysToUseVideo()
                    }
                })

                // The show callback may run off the main thread, so the flag and binding update
                // are posted to the UI thread.
                runOnUiThread {
                    showingWaysToUseVideo = true
                    binding?.showingWaysToUseVideo = true
                }
            })
        })
    }

    /**
     * Both flags are cleared only once the fragment has finished stopping.
     */
    internal fun hideWaysToUseVideo() {
        waysToUseVideoFragment?.stop {
            showingWaysToUseVideo = false
            binding?.showingWaysToUseVideo = false
        }
    }

    inner class CompoundAccountStateObserver : BaseObserver<CompoundAccountState>() {
        override fun onNext(next: CompoundAccountState) {
            // Only UPDATE triggers a revalidation of the account status; other states are ignored.
            when(next) {
                CompoundAccountState.UPDATE -> {
                    validateAccountStatus()
                }
                else -> {
                    //do nothing here
                }
            }
        }
    }

    inner class NavigationStateObserver : BaseObserver<ENavigationState>() {
        override fun onNext(next: ENavigationState) {
            onNavigationStateChanged(next)
        }
    }

    inner class CameraStateObserver : BaseObserver<CameraStateObject>() {
        override fun onNext(next: CameraStateObject) {
            when(next.state) {
                CameraState.RecordingStart -> {
                    // Session capture is shut down once a countdown or recording starts.
                    FS.shutdown()
                    hideDummyLayouts()
                    hideNavBar()
                }
                CameraState.RecordingStopped -> {
                    // In offline mode the recording is not sent on to sharing: the nav bar comes
                    // back, the camera is rebuilt and navigation returns to Camera, leaving the
                    // current video fields untouched.
                    if (CompoundAccount.isOfflineMode) {
                        showNavBar()

                        BaseController.cameraNeedsRebuild = true
                        MessageUtil.showToast(this@MainActivity, "Video recording complete!")
                        BaseController.setNavigationState(ENavigationState.Camera, forceUpdate = true)
                        return
                    }
                    hideCamera()
                    // Set on both stop paths so the next visit to the camera builds a fresh
                    // instance.
                    BaseController.cameraNeedsRebuild = true

                    // The file is captured before the cancel check, so currentVideoFile holds the
                    // last recording even when it was canceled.
                    currentVideoFile = VideoFile.buildFromFilePath(BaseApplication.context, BaseController.streamer.currentFilePath)
                    currentVideo = null
                    // A cancel only discards the take when retakes are allowed; otherwise the
                    // canceled recording still goes on to Share as an upload.
                    if (cameraFragment?.hasRecentlyCanceledRecording == true && BaseController.features.allowRetakes) {
                        MessageUtil.show(this@MainActivity, resources.getString(R.string.app_name), "Your recording has been canceled", -1)

                        currentVideoType = EVideoType.None
                        // forceUpdate makes the navigation change apply even if the state already
                        // reads Camera, so the camera screen is rebuilt.
                        BaseController.setNavigationState(ENavigationState.Camera, forceUpdate = true)
                        return
                    } else {
                        // Clears the cancel flag so a later, normal recording is not treated as
                        // canceled.
                        cameraFragment?.hasRecentlyCanceledRecording = false
                    }

                    currentVideoType = EVideoType.Upload
                    BaseController.setNavigationState(ENavigationState.Share)
                }
                CameraState.Countdown -> {
                    FS.shutdown()
                    animateNavBarOff()
                }
                else -> {
                    //do nothing here
                }
            }
        }
    }

    inner class AccountStatusTryAgainObserver : BaseObserver<View>() {
        override fun onNext(next: View) {
            // Shows the loading state before asking for validation again, so the user sees
            // progress until the next account update arrives.
            accountStatusFragment?.setMode(AccountStatus.Loading)
            CompoundAccount.requireValidation()
        }
    }

    inner class AccountStatusSignOutObserver : BaseObserver<View>() {
        override fun onNext(next: View) {
            logout()
        }
    }

    inner class AccountStatusBuyNowObserver : BaseObserver<View>() {
        override fun onNext(next: View) {
            BaseApplication.launchSubscriptions(this@MainActivity)
        }
    }

    //region Network State Observer
    inner class NetworkStateObserver : BaseObserver<CompoundNetwork>() {
        override fun onNext(next: CompoundNetwork) {
            // Only a change to available is acted on; losing the network does not show the
            // connection layout from here.
            if (next.isAvailable()) {
                runOnUiThread {
                    hideConnectionLayout()
                }
            }
        }
    }
    //endregion

    //region Notification Manager state observer
    inner class NotificationManagerStateObserver : BaseObserver<NotificationManagerState>() {
        override fun onNext(next: NotificationManagerState) {
            val notification = next.getNotificationObject()

            // Legacy notifications and empty states are skipped.
            if (notification != null && !notification.isLegacy()) {
                processNotification(notification)
            }
        }

        override fun onError(error: Throwable) {
            // Errors are only logged; the observer does not rethrow them.
            InstrumentInjector.log_d("LorroVio", "There was a problem receiving the NotificationManagerState :: ${error.message}")
        }
    }
    //endregion

}
