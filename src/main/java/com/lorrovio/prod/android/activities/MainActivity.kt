package com.lorrovio.prod.android.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.classes.VideoFile
import com.lorrovio.labs.common.utils.FileUtil
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.AccountStatus
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.base.createThumbnail
import com.lorrovio.prod.android.base.rotateImage
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.compound.CompoundAccountState
import com.lorrovio.prod.android.databinding.MainActivityBinding
import com.lorrovio.prod.android.fragments.AccountStatusFragment
import com.lorrovio.prod.android.fragments.CameraFragment
import com.lorrovio.prod.android.fragments.DialogFragment
import com.lorrovio.prod.android.fragments.LoadingFragment
import com.lorrovio.prod.android.fragments.NavBarFragment
import com.lorrovio.prod.android.fragments.PermissionDialogFragment
import com.lorrovio.prod.android.fragments.SettingsFragment
import com.lorrovio.prod.android.fragments.ShareFragment
import com.lorrovio.prod.android.fragments.TrackingFragment
import com.lorrovio.prod.android.fragments.WaysToUseVideoFragment
import com.lorrovio.prod.android.fragments.video.VideoFragment
import com.lorrovio.prod.android.notifications.NotificationManager
import com.fullstory.FSOnReadyListener
import com.fullstory.instrumentation.InstrumentInjector
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.File

@Keep
class MainActivity : BaseActivity(), FSOnReadyListener {
    lateinit var splashScreen: SplashScreen
    private var showingSplashScreen = true
    private var validatedOnce = false

    internal var accountStatusFragment: AccountStatusFragment? = null
    var navBarFragment: NavBarFragment? = null
    private var loadingFragment: LoadingFragment? = null
    private var cameraFragment: CameraFragment? = null
    private var shareFragment: ShareFragment? = null
    private var trackingFragment: TrackingFragment? = null
    private var videoFragment: VideoFragment? = null
    private var settingsFragment: SettingsFragment? = null
    private var waysToUseVideoFragment: WaysToUseVideoFragment? = null
    private var dialogFragment: DialogFragment? = null
    private var permissionsFragment: PermissionDialogFragment? = null
    private var currentAccountStatus = AccountStatus.None
    private var binding: MainActivityBinding? = null
    private var currentVideoType = EVideoType.None
    private var currentVideoId = ""
    private var currentVideoUri: Uri? = null
    private var currentVideoFile: VideoFile? = null
    private var currentPhotoFile: File? = null
    private var currentWatermarkPath: String? = null
    private var currentTappedVideoView: View? = null
    private var currentVideo: Video? = null
    private var badConnectionCount = 0
    private var showingDialog = false
    private var showingPermissions = false
    private var showingShare = false
    private var permissionsGranted = false
    private var homeHasLaunched = false
    private var tempCompressFile: File? = null
    private var observersDidSetup = false
    private var showingAccountStatus = false
    private var showingWaysToUseVideo = false
    private var showingThumbnailRationale = false
    private var navBarVisible = true
    private var parentLayout: RelativeLayout? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var showingValidationDialog = false
    private var showingNetworkValidationDialog = false
    private val purchaseRequest = 5372
    private var lastUnprocessedIntent: Intent = Intent()
    lateinit var gatewayActivityResultRequest: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate, so this block runs first;
        // on releases below R no splash is installed and the splash handlers are never registered.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            splashScreen = installSplashScreen()
            setupSplashScreenHandler()
            setupSplashScreenPreDrawHandler()
        }
        super.onCreate(savedInstanceState)
        try {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            val wl: PowerManager.WakeLock =
                pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LorroVio::MainWakeLock")
            // The lock is taken with a timeout: 30 * 60 * 1000 ms = 1,800,000 ms, so the system
            // releases it after 30 minutes even if onDestroy never runs.
            wl.acquire(30*60*1000L) //timeout after 30min
            wakeLock = wl

            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.almost_black)
            // Orientation comes from a resource boolean rather than the configuration, so it
            // follows whichever resource qualifier set is_landscape.
            val res: Resources? = BaseApplication.context.resources
            this.isLandscape = res?.getBoolean(R.bool.is_landscape) ?: false

            // Kept so a launch intent can be handled later, in the same way onNewIntent replaces
            // it.
            lastUnprocessedIntent = intent

            val view: View = layoutInflater.inflate(R.layout.activity_main, null)
            setContentView(view)

            binding = DataBindingUtil.bind(view)
            parentLayout = binding?.parentLayout

            // The nav bar fragments and result launchers are set up before loading starts and
            // before the account and navigation observers are connected, because those observers
            // may drive fragment changes.
            setupNavBarFragments()
            registerOnResultActivities()

            startLoading()

            CompoundAccount.connectToStateManager(CompoundAccountStateObserver())

            // The navigation state and gateway flag are reset before the observer connects, so the
            // first state it receives is Launch.
            BaseController.setNavigationState(ENavigationState.Launch)
            BaseController.setHasPassedGateway(false)
            BaseController.connectToNavigationManager(NavigationStateObserver())

            validateAccount()
        } catch(ex: Exception) {
            InstrumentInjector.log_d("LorroVio", "There was an error creating the main activity :: ${ex.message}")
        }
    }

    private fun setupSplashScreenHandler() {
        // When the splash has no icon view, the exit listener returns early and no slide-out
        // animation is started.
        splashScreen.setOnExitAnimationListener { splashScreenView ->
            val splashIconView = splashScreenView.iconView ?: return@setOnExitAnimationListener

            // Slides the splash left by its own width, for example -1080 px on a 1080 px wide
            // view, then hides it when the animation ends.
            splashScreenView.view.animate()
                .translationX(-splashScreenView.view.width.toFloat())
                .onEnd {
                    splashScreenView.view.visibility = View.GONE
                }
                .start()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun setupSplashScreenPreDrawHandler() {
        val content = findViewById<View>(android.R.id.content)
        // While showingSplashScreen stays true, the pre-draw listener returns false, so the
        // content view is never drawn and the splash stays up; clearing the flag lets the next
        // frame draw and removes the listener.
        if (showingSplashScreen) {
            content.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Check whether the initial data is ready.
                        return if (!showingSplashScreen) {
                            // The content is ready; start drawing.
                            content.viewTreeObserver.removeOnPreDrawListener(this)
                            true
                        } else {
                            // The content is not ready. Suspend.
                            false
                        }
                    }
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is revalidated on resume until the first validation has run, which keeps the
        // first resume from repeating the validation started in onCreate.
        if(!validatedOnce) return
        if(showingPermissions) permissionsFragment?.updatePermissions()
        CompoundAccount.requireValidation()
    }

    override fun onPause() {
        // The camera is flagged for rebuild on pause, on stop and on destroy, so every return path
        // into the activity finds the flag set.
        BaseController.setCameraNeedsRebuild(true)
        super.onPause()
    }

    override fun onStop() {
        BaseController.setCameraNeedsRebuild(true)
        super.onStop()
    }

    override fun onDestroy() {
        // The wake lock is released before the fragments stop; releaseWakeLock clears the field,
        // so a second call does nothing.
        releaseWakeLock()
        cameraFragment?.stop()
        videoFragment?.stop()
        settingsFragment?.stop()
        navBarFragment?.stop()
        BaseController.stopCameraStateManager()
        BaseController.setCameraNeedsRebuild(true)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if(showingThumbnailRationale) {
            dialogFragment?.stop{
                showingThumbnailRationale = false
            }
            return
        }
        if(this.binding?.showingShareScreen == true) {
            shareFragment?.onBackPressed()
            return
        }
        if(this.showingWaysToUseVideo) {
            hideWaysToUseVideo()
            return
        }
        if(this.showingDialog) {
            stopDialogFragment()
            return
        }
        if(isKeyboardVisible()) {
            super.onBackPressed()
            return
        }
        if(this.showingAccountStatus) return

        when(BaseController.navigationState) {
            ENavigationState.Share -> {
                shareFragment?.triggerBackPress()
            }
            ENavigationState.Home -> super.onBackPressed()
            ENavigationState.Camera -> {
                // While streaming, back on the camera screen is ignored so the activity is not
                // closed mid-stream.
                if(!BaseController.streamer.isStreaming())
                    super.onBackPressed()
            }
            ENavigationState.Videos -> {
                // Leaves the video list only when the fragment reports it can close, and then
                // moves to Camera instead of finishing the activity.
                if(videoFragment?.canClose == true)
                    BaseController.setNavigationState(ENavigationState.Camera)
            }
            ENavigationState.Tracking -> {
                BaseController.setNavigationState(ENavigationState.Camera)
            }
            ENavigationState.Settings -> {
                settingsFragment?.onBackPressed()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val res: Resources? = BaseApplication.context.resources
        this.isLandscape = res?.getBoolean(R.bool.is_landscape) ?: false
        // The nav bar is shown after rotation only when it was visible before, the current screen
        // does not hide it, and the camera reports that it is not recording. A null camera
        // fragment also leads to hiding.
        var showNavigationBar = navBarVisible
        configurationChangedForNavBar()
        if(showingAccountStatus) accountStatusFragment?.onConfigurationChanged(newConfig)
        else if(BaseController.navigationState == ENavigationState.Camera) cameraFragment?.onConfigurationChanged(newConfig)
        else if(BaseController.navigationState == ENavigationState.Share) {
            shareFragment?.onConfigurationChanged(newConfig)
            showNavigationBar = false
        }
        else if(BaseController.navigationState == ENavigationState.Share || BaseController.navigationState == ENavigationState.Playback) {
            showNavigationBar = false
        }
        else {
            if(cameraFragment?.isShowingPlayback() != true) InstrumentInjector.log_d("LorroVio", "Device rotated and we are not on camera or share :: ${BaseController.navigationState.name}")
            else {
                showNavigationBar = false
            }
        }

        if(cameraFragment?.isRecording() == false && showNavigationBar) showNavBar()
        else {
            // When the nav bar is hidden, the dummy layouts are set so the content still lays out
            // without it.
            hideNavBar()
            setDummyLayouts()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, dataIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, dataIntent)
        // These two request codes are treated as video picks; any other code that matches none of
        // the branches below is ignored.
        val isVideo = (requestCode == 8746 || requestCode == 6578)

        // A cancelled purchase does nothing. A successful one forces account revalidation and
        // tells the user to restart.
        if(requestCode == purchaseRequest) {
            if(resultCode != RESULT_OK) return
            CompoundAccount.requireValidation()
            runOnUiThread {
                MessageUtil.show(this, "LorroVio","Your purchase was successful!\nPlease restart the app to ensure your account details are updated.", -1)
            }
        }
        else if(requestCode == 2346) {
            if (resultCode != RESULT_OK) {
                return
            }
            else {
                // Camera thumbnail: the photo is read back from currentPhotoFile and turned
                // upright from its EXIF orientation before the thumbnail file is created.
                // Orientations other than 90, 180 and 270 are used as they are.
                var thumbnail = MediaStore.Images.Media.getBitmap(
                    BaseApplication.context.contentResolver, Uri.fromFile(currentPhotoFile)
                )
                if (thumbnail != null) {
                    val  oe = ExifInterface(currentPhotoFile?.getAbsolutePath() ?: "")
                    val orientation: Int = oe.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_180 -> thumbnail = rotateImage(thumbnail, 180f)
                        ExifInterface.ORIENTATION_ROTATE_90 -> thumbnail = rotateImage(thumbnail, 90f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> thumbnail = rotateImage(thumbnail, 270f)
                    }
                    val thumbnailFile = createThumbnail(thumbnail)
                    shareFragment?.setThumbnail(thumbnailFile, null, null, true)
                } else {
                    MessageUtil.show(this, "LorroVio","We're sorry but we could not use the thumbnail you set.", -1)
                }
            }
        } else if (requestCode == 2347) {
            if (resultCode != RESULT_OK || dataIntent == null) {
                return
            }
            else {
                // Gallery thumbnail: the bitmap is decoded from the content stream, while EXIF is
                // read from the resolved file path, which falls back to an empty path when the
                // path cannot be resolved.
                val thumbnailUri = dataIntent.data
                if (thumbnailUri != null) {
                    var thumbnail =
                        BitmapFactoryInstrumentation.decodeStream(contentResolver.openInputStream(thumbnailUri))
                    val photoPath = FileUtil.getPath(BaseApplication.context, thumbnailUri)
                    val exif = ExifInterface(photoPath ?: "")
                    val orientation: Int = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_180 -> thumbnail = rotateImage(thumbnail, 180f)
                        ExifInterface.ORIENTATION_ROTATE_90 -> thumbnail = rotateImage(thumbnail, 90f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> thumbnail = rotateImage(thumbnail, 270f)
                    }
                    val thumbnailFile = createThumbnail(thumbnail)
                    shareFragment?.setThumbnail(thumbnailFile, null, null, true)
                }
                else {
                    MessageUtil.show(this, "LorroVio","We're sorry but we could not use the thumbnail you set (uri is null)", -1)
                }
            }
        }
        else if(isVideo) {
            if (resultCode != RESULT_OK || dataIntent == null) return

            val dataUri = dataIntent.data
            if(dataUri != null) {
                // Only the persistable-permission bit that the picker granted is kept; a failure
                // to persist is logged, and the file is still read in this session.
                val takeFlags: Int = dataIntent.flags and Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                try {
                    contentResolver.takePersistableUriPermission(dataUri, takeFlags)
                } catch(ex: Exception) {
                    InstrumentInjector.log_d("LorroVio", "Content Resolver :: Error -> ${ex.message}")
                }
                currentVideoUri = dataUri
                currentVideoFile = VideoFile.buildFromUri(BaseApplication.context, currentVideoUri)
                // An invalid or unreadable file clears currentVideoFile, so later retries do not
                // reuse it.
                if(currentVideoFile?.isValid() == true) startProcessingFile()
                else {
                    currentVideoFile = null
                    showReadVideoFileFailed()
                }
            }
            else {
                currentVideoFile = null
                showReadVideoFileFailed()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 222) {
            // permissionsGranted is set only when every requested permission in request 222 was
            // granted; an empty result array also counts as all granted.
            if(grantResults.all{ it == PackageManager.PERMISSION_GRANTED }) permissionsGranted = true
        }
        // The result goes to the permissions dialog when it is showing; otherwise it goes to the
        // camera only while on the Camera screen.
        if(showingPermissions) permissionsFragment?.updatePermissions()
        else if(BaseController.navigationState == ENavigationState.Camera) {
            cameraFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // A new intent replaces the stored one before notification, screen-recorder and upload
            // results are parsed from it.
            lastUnprocessedIntent = it
            NotificationManager.parseIntent(lastUnprocessedIntent)

            processScreenRecorderResults(lastUnprocessedIntent)
            processVideoUploadResults(lastUnprocessedIntent)
        }
    }

    private fun releaseWakeLock() {
        wakeLock?.let {
            it.release()
            wakeLock = null
        }
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    override fun onDataLayerReceive(data: DataLayerResult?) {

    }

    @Deprecated("Deprecated in Java")
    override fun onBadNetworkConnection() {
        runOnUiThread(Runnable {
            // Always null here, so a retried upload is started without a retry callback.
            val onRetry: ((VideoFile?) -> Unit)? = null
            stopLoading { ->
                if(!this.showingNetworkValidationDialog) {
                    this.showingNetworkValidationDialog = true
                    // Retry refreshes playback if needed, restarts the camera, then after 1500 ms
                    // resumes the upload of the current file, or starts processing again when
                    // there is none.
                    val retry = {
                        if(BaseController.playbackNeedsRefresh()) {
                            BaseController.setPlaybackNeedsRefresh(false)
                            cameraFragment?.onResumeFromShare()
                        }
                        cameraFragment?.start()
                        Task.delay(1500) {
                            if(currentVideoFile != null) startVideoUpload(currentVideoFile!!, onRetry)
                            else startProcessingFile()
                        }
                    }

                    showBasicDialog(
                            title = "We have encountered a network error, please try again.",
                            confirmTitle = "Retry",
                            denyTitle = "Quit",
                            onConfirm = { ->
                                this.showingNetworkValidationDialog = false
                                retry()
                            },
                            onNegative = { ->
                                this.showingNetworkValidationDialog = false
                                if(BaseController.playbackNeedsRefresh()) {
                                    BaseController.setPlaybackNeedsRefresh(false)
                                    cameraFragment?.onResumeFromShare()
                                }
                                if(currentVideoFile?.filePath?.isNotEmpty() == true) {
                                    currentVideoFile!!.deleteLocalFile(true)
                                }
                                hideOverlay()
                                onBackPressed()
                            },
                            onDismissRequest = {
                                this.showingNetworkValidationDialog = false
                            },
                            startVisible = DialogFragment.RACDialogVisibleOptions.None,
                            needsCloseButton = false
                    )
                }
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onConnectionSuccess() {
        runOnUiThread(Runnable {
                // A successful connection resets the bad-connection counter on the UI thread.
                badConnectionCount = 0
        })
    }

    @Keep
    inner class CompoundAccountStateObserver : BaseObserver<CompoundAccountState>() {
        override fun onNext(next: CompoundAccountState) {
            // Only UPDATE states trigger an account status check; all other account states are
            // ignored.
            if(next == CompoundAccountState.UPDATE) {
                validateAccountStatus()
            }
        }
    }

    @Keep
    inner class NavigationStateObserver : BaseObserver<ENavigationState>() {
        /**
         * Every navigation change is forwarded unfiltered to onNavigationStateChanged.
         */
        override fun onNext(next: ENavigationState) {
            onNavigationStateChanged(next)
        }
    }

}
