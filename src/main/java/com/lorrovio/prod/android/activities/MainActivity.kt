/*
 * Runs the app's main screen: it shows the splash screen and a loading overlay, checks the
 * account, and then swaps the camera, video library, tracking, settings and share pages as
 * navigation states come in through BaseController. When there is no access token the user is sent
 * to GatewayActivity. Otherwise CompoundAccount's UPDATE events reach validateAccountStatus, which
 * either shows an account status screen or, on the first pass, navigates Home and handles the
 * intent kept in lastUnprocessedIntent. Each navigation change goes through
 * onNavigationStateChanged, which hides every page in cycleViews and then shows the chosen one.
 * showNavBar, hideNavBar and setDummyLayouts keep the bottom bar and its placeholder layouts in
 * step through the navBarVisible flag. Picked, recorded or screen-recorded videos are checked for
 * size, handed to BaseController's streamer and shown on the share page, and a feedback form posts
 * its text and star rating as a JSON chat message over OkHttp.
 */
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
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.lorrovio.prod.android.compound.CompoundNetwork
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.notifications.NotificationManagerState
import com.lorrovio.prod.android.notifications.NotificationObject
import com.lorrovio.prod.android.notifications.PushNotificationCategory
import com.lorrovio.prod.android.notifications.PushNotificationType
import com.lorrovio.prod.android.services.ScreenRecorderService
import com.lorrovio.prod.android.services.ScreenRecorderServiceNotificationButtonType
import com.lorrovio.prod.android.services.UploaderService
import com.lorrovio.prod.android.services.UploaderServiceNotificationButtonType
import com.lorrovio.prod.android.utils.NotifUtil
import com.fullstory.FS
import com.fullstory.FSSessionData
import io.reactivex.exceptions.OnErrorNotImplementedException
import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.ELoadingType
import com.lorrovio.prod.android.managers.TeamManager
import com.lorrovio.prod.android.utils.GoogleUtil
import io.reactivex.Observer
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import com.lorrovio.labs.common.utils.KeyboardUtil
import com.lorrovio.prod.android.databinding.DialogReviewFeedbackBinding
import kotlin.jvm.internal.Ref
import android.Manifest
import androidx.core.app.ActivityCompat
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.common.extensions.isNetworkAvailable
import com.lorrovio.labs.common.utils.UrlUtil
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import com.lorrovio.prod.android.base.TransactionType
import com.lorrovio.prod.android.R.attr
import com.lorrovio.prod.android.base.EDialogType
import com.lorrovio.prod.android.base.EPermissionRequest
import com.lorrovio.prod.android.fragments.DialogButton
import androidx.core.content.FileProvider
import com.lorrovio.labs.camera.CameraState
import com.lorrovio.labs.camera.CameraStateObject
import com.lorrovio.prod.android.base.createImageFile
import com.lorrovio.prod.android.fragments.DialogButtonType

/**
 * The activity is also the FullStory ready listener, so onReady restarts the capture session. Most
 * of its behaviour is steered by the boolean flags below. The show and hide helpers set them, and
 * onBackPressed, onConfigurationChanged and the navigation handler read them to decide which
 * overlay owns the screen.
 */
@Keep
class MainActivity : BaseActivity(), FSOnReadyListener {
    /**
     * This is assigned only on API 30 (R) and above inside onCreate. setupSplashScreenHandler
     * reads it, so calling that handler outside the R branch would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var splashScreen: SplashScreen
    /**
     * While this is true, the pre-draw listener holds back the first frame. validateAccount clears
     * it when there is no token, and validateAccountStatus clears it after any status, so the
     * splash leaves once a validation outcome or the gateway is known.
     */
    private var showingSplashScreen = true
    /**
     * This becomes true on the first validateAccountStatus that reaches the allowed-account
     * branch. Until then onResume does not revalidate, and onNewIntent does not run shortcuts.
     */
    private var validatedOnce = false

    /**
     * This is non-null from the moment showAccountStatusError builds a status screen until
     * hideAccountStatusError finishes stopping it.
     */
    internal var accountStatusFragment: AccountStatusFragment? = null
    /**
     * The nav bar fragment is built in onCreate before any page. Its build callback makes the
     * bar's frame visible.
     */
    var navBarFragment: NavBarFragment? = null
    private var loadingFragment: LoadingFragment? = null
    private var cameraFragment: CameraFragment? = null
    private var shareFragment: ShareFragment? = null
    private var trackingFragment: TrackingFragment? = null
    private var videoFragment: VideoFragment? = null
    private var settingsFragment: SettingsFragment? = null
    private var waysToUseVideoFragment: WaysToUseVideoFragment? = null
    /**
     * This one field is shared by the processing dialog, the feedback form, the thumbnail
     * rationale and the upload warnings. Each builder replaces the reference, so only the most
     * recently built dialog can be stopped through it.
     */
    private var dialogFragment: DialogFragment? = null
    /**
     * This is built by showPermissionsFragment. While showingPermissions is true, onResume and
     * onRequestPermissionsResult ask it to refresh its toggles.
     */
    private var permissionsFragment: PermissionDialogFragment? = null
    private var currentAccountStatus = AccountStatus.None
    private var binding: MainActivityBinding? = null
    /**
     * This is passed to ShareFragment.startSharing with currentVideo, so the share page knows
     * whether the video came from the camera, the library, an upload or the screen recorder.
     */
    private var currentVideoType = EVideoType.None
    private var currentVideoId = ""
    private var currentVideoUri: Uri? = null
    /**
     * This is set from a picked video in onActivityResult and from the recorded file in
     * CameraStateObserver. startProcessingFile reads its size, and startSharingWithUpload hands it
     * to the streamer.
     */
    private var currentVideoFile: VideoFile? = null
    /**
     * This is the file the thumbnail camera writes into. The 2346 branch of onActivityResult reads
     * it back by path.
     */
    private var currentPhotoFile: File? = null
    private var currentWatermarkPath: String? = null
    private var currentTappedVideoView: View? = null
    /**
     * This is the library video tapped for sharing. It is null for camera, recorder and upload
     * flows, and startSharingWithUpload clears it before the share page opens.
     */
    private var currentVideo: Video? = null
    /**
     * Only retryConnection writes this, resetting it to 0 once the network is back.
     */
    private var badConnectionCount = 0
    /**
     * This is true while the feedback form is up, and stopDialogFragment clears it. It also makes
     * showAccountStatusError do nothing, and it makes a back press close the dialog instead of
     * navigating.
     */
    private var showingDialog = false
    private var showingPermissions = false
    private var showingShare = false
    private var permissionsGranted = false
    /**
     * launchHome uses this so that observers, page fragments, the first nav bar display and the
     * first permission check run only on the first Home navigation.
     */
    private var homeHasLaunched = false
    /**
     * This is reset to null together with currentWatermarkPath each time the video chooser opens.
     */
    private var tempCompressFile: File? = null
    /**
     * This guards setupObservers against connecting the camera, network and notification observers
     * twice. It is reset to false when connecting throws OnErrorNotImplementedException.
     */
    private var observersDidSetup = false
    /**
     * This is true between the status fragment's build callback and its stop callback. While it is
     * set, onNavigationStateChanged ignores every state, back presses do nothing, and shortcuts
     * are refused.
     */
    private var showingAccountStatus = false
    private var processingStatus = false
    private var showingWaysToUseVideo = false
    private var showingThumbnailRationale = false
    /**
     * This starts true and is kept in step by showNavBar, hideNavBar and animateNavBarOff.
     * setDummyLayouts reads it to choose which placeholder layout, if any, is visible.
     */
    private var navBarVisible = true
    private var parentLayout: RelativeLayout? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var showingValidationDialog = false
    private var showingNetworkValidationDialog = false
    /**
     * onActivityResult matches this request code. A successful result only triggers revalidation
     * and a restart hint.
     */
    private val purchaseRequest = 5372
    /**
     * This starts as an empty Intent so the process methods can read extras without null checks.
     * It is replaced by the launching intent in onCreate and by every intent given to onNewIntent.
     */
    private var lastUnprocessedIntent: Intent = Intent()
    /**
     * Activity result launchers must be registered before the activity reaches STARTED.
     * registerOnResultActivities therefore assigns this during onCreate, and loadGateway launches
     * it.
     */
    lateinit var gatewayActivityResultRequest: ActivityResultLauncher<Intent>

    /**
     * The order matters. The splash is installed before super.onCreate, the content view exists
     * before the fragments are built, and both observers are connected before validateAccount. Any
     * exception in the try block is only logged, which leaves the activity partly built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen and its pre-draw hold are used only on API 30 and above. On older
        // devices showingSplashScreen is still toggled, but nothing reads it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            splashScreen = installSplashScreen()
            setupSplashScreenHandler()
            setupSplashScreenPreDrawHandler()
        }
        super.onCreate(savedInstanceState)
        try {
            // A partial wake lock keeps the CPU running, for example during uploads, while the
            // screen-on flag below keeps the display awake.
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            val wl: PowerManager.WakeLock =
                pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LorroVio::MainWakeLock")
            // 30 × 60 × 1000 = 1,800,000 ms. The system drops the lock after 30 minutes if
            // releaseWakeLock has not already run in onDestroy.
            wl.acquire(30*60*1000L) //timeout after 30min
            wakeLock = wl

            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.almost_black)
            val res: Resources? = BaseApplication.context.resources
            // Landscape is taken from the R.bool.is_landscape resource, which Android picks by
            // configuration qualifiers, rather than from the window size. It is read again on each
            // configuration change.
            this.isLandscape = res?.getBoolean(R.bool.is_landscape) ?: false

            // The launching intent is stored here. Its notification, recorder, upload and shortcut
            // extras are acted on only after the first successful validation.
            lastUnprocessedIntent = intent

            val view: View = layoutInflater.inflate(R.layout.activity_main, null)
            setContentView(view)

            // The binding is attached to the view that was already inflated and set as content, so
            // the layout is not inflated a second time.
            binding = DataBindingUtil.bind(view)
            parentLayout = binding?.parentLayout

            // The nav bar is built first. Its build callback later makes the bar frame visible,
            // whatever page comes next.
            setupNavBarFragments()
            registerOnResultActivities()

            // The loading overlay stays up until validateAccountStatus calls stopLoading. The
            // TeamNoMobileAccess branch does not call it.
            startLoading()

            // The account observer is connected before validateAccount runs, so an UPDATE that
            // follows requireValidation reaches validateAccountStatus.
            CompoundAccount.connectToStateManager(CompoundAccountStateObserver())

            // Launch is published before the navigation observer connects. It falls into the empty
            // else branch of onNavigationStateChanged, so nothing is shown until Home.
            BaseController.setNavigationState(ENavigationState.Launch)
            BaseController.setHasPassedGateway(false)
            BaseController.connectToNavigationManager(NavigationStateObserver())

            validateAccount()
        } catch(ex: Exception) {
            InstrumentInjector.log_d("LorroVio", "There was an error creating the main activity :: ${ex.message}")
        }
    }

    /**
     * The exit animation slides the system splash view left by its own width, which moves it fully
     * off-screen, and then sets it to GONE.
     */
    private fun setupSplashScreenHandler() {
        splashScreen.setOnExitAnimationListener { splashScreenView ->
            val splashIconView = splashScreenView.iconView ?: return@setOnExitAnimationListener

            splashScreenView.view.animate()
                .translationX(-splashScreenView.view.width.toFloat())
                .withEndAction {
                    splashScreenView.view.visibility = View.GONE
                }
                .start()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun setupSplashScreenPreDrawHandler() {
        // Returning false from onPreDraw cancels each frame while showingSplashScreen is true. The
        // first frame drawn after it turns false removes the listener, so it costs nothing later.
        // If the flag is already false here, no listener is added.
        val content = findViewById<View>(android.R.id.content)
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

    /**
     * Before the first validation, onResume does nothing, so it does not start a second validation
     * while launch is still in progress. After that, every return to the activity refreshes the
     * permission dialog's toggles (for example after visiting system settings) and requests a new
     * validation, whose UPDATE runs validateAccountStatus's later-pass branch.
     */
    override fun onResume() {
        super.onResume()
        if(!validatedOnce) return
        if(showingPermissions) permissionsFragment?.updatePermissions()
        CompoundAccount.requireValidation()
    }

    override fun onPause() {
        // Setting this flag makes the next launchCamera reload the camera fragment instead of only
        // showing it again.
        BaseController.setCameraNeedsRebuild(true)
        super.onPause()
    }

    override fun onStop() {
        BaseController.setCameraNeedsRebuild(true)
        super.onStop()
    }

    /**
     * The wake lock is released first, then the pages with stop methods are stopped. The camera
     * state manager is stopped and the camera is marked for rebuild, so a recreated activity
     * starts from a fresh camera.
     */
    override fun onDestroy() {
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
        // Back presses are handled in priority order: thumbnail rationale, share screen,
        // ways-to-use page, dialog, keyboard, account status, and only then the current navigation
        // state. Each overlay consumes the press, so a single back press closes just the topmost
        // one.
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
        // With the keyboard showing, the default handling runs so the press dismisses the
        // keyboard.
        if(isKeyboardVisible()) {
            super.onBackPressed()
            return
        }
        // While an account status screen shows, back is swallowed, so the user cannot leave the
        // screen that blocks the app.
        if(this.showingAccountStatus) return

        when(BaseController.navigationState) {
            ENavigationState.Share -> {
                shareFragment?.triggerBackPress()
            }
            ENavigationState.Home -> super.onBackPressed()
            ENavigationState.Camera -> {
                // On the camera page, back is ignored while the streamer is streaming, so the
                // activity is not closed in the middle of an upload.
                if(!BaseController.getStreamer().isStreaming)
                    super.onBackPressed()
            }
            ENavigationState.Videos -> {
                // The video library returns to Camera only when the fragment reports canClose.
                // Otherwise the press is dropped.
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

    /**
     * Rotation recomputes isLandscape, re-lays out the nav bar, and forwards the new configuration
     * only to the page that is visible. It then decides whether the bar stays.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val res: Resources? = BaseApplication.context.resources
        this.isLandscape = res?.getBoolean(R.bool.is_landscape) ?: false
        // This starts from the current bar visibility, so a bar hidden before the rotation is not
        // brought back by it. Share, Playback and camera playback force it off.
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

        // isRecording() == false is false when cameraFragment is null, so before the camera exists
        // the bar is hidden. For example, a rotation on Videos with no camera fragment ends in
        // hideNavBar and setDummyLayouts.
        if(cameraFragment?.isRecording() == false && showNavigationBar) showNavBar()
        else {
            hideNavBar()
            setDummyLayouts()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, dataIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, dataIntent)
        // A result from either of these two codes is treated as a picked video in the last branch.
        val isVideo = (requestCode == 8746 || requestCode == 6578)

        if(requestCode == purchaseRequest) {
            if(resultCode != RESULT_OK) return
            // After a successful purchase the account is revalidated and a restart hint is shown.
            // A cancelled purchase does nothing.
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
                // The photo was written to currentPhotoFile through EXTRA_OUTPUT, so the full
                // image is read back from that file rather than from the result intent.
                var thumbnail = MediaStore.Images.Media.getBitmap(
                    BaseApplication.context.contentResolver, Uri.fromFile(currentPhotoFile)
                )
                if (thumbnail != null) {
                    val  exif = ExifInterface(currentPhotoFile?.getAbsolutePath() ?: "")
                    val orientation: Int = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )
                    // Only 90°, 180° and 270° EXIF rotations are corrected. Mirrored, transposed
                    // and undefined orientations leave the bitmap as decoded.
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_180 -> thumbnail = rotateImage(thumbnail, 180f)
                        ExifInterface.ORIENTATION_ROTATE_90 -> thumbnail = rotateImage(thumbnail, 90f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> thumbnail = rotateImage(thumbnail, 270f)
                    }
                    val thumbnailFile = createThumbnail(thumbnail)
                    // The rotated bitmap is saved by createThumbnail and given to the share page.
                    // If the share page is not open, the result is dropped.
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
                // read from the resolved file path; when the path cannot be resolved, the
                // orientation is treated as undefined.
                val thumbnailUri = dataIntent.data
                if (thumbnailUri != null) {
                    var thumbnail =
                        BitmapFactoryInstrumentation.decodeStream(contentResolver.openInputStream(thumbnailUri))
                    val photoPath = FileUtil.getPath(BaseApplication.context, thumbnailUri)
                    val exif = if (photoPath.isNullOrEmpty()) null else ExifInterface(photoPath)
                    val orientation: Int = exif?.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    ) ?: ExifInterface.ORIENTATION_UNDEFINED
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
                // Only the persistable-grant bit of the result's flags is passed on. If taking the
                // persistable permission fails, the failure is only logged and the URI is still
                // used for this session.
                val takeFlags: Int = dataIntent.flags and Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                try {
                    contentResolver.takePersistableUriPermission(dataUri, takeFlags)
                } catch(ex: Exception) {
                    InstrumentInjector.log_d("LorroVio", "Content Resolver :: Error -> ${ex.message}")
                }
                currentVideoUri = dataUri
                // When the built file reports isValid, it goes to the size checks in
                // startProcessingFile. Otherwise the file is discarded and the cloud/format
                // message is shown.
                currentVideoFile = VideoFile.buildFromUri(BaseApplication.context, currentVideoUri)
                if(currentVideoFile?.isValid == true) startProcessingFile()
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
        // 222 is the request code the permission dialog uses for each toggle. Camera-page requests
        // with other codes are forwarded to the camera fragment when that page is showing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 222) {
            if(grantResults.all{ it == PackageManager.PERMISSION_GRANTED }) permissionsGranted = true
        }
        // While the permission dialog is open, it re-reads the current permission state instead of
        // passing the result to the camera.
        if(showingPermissions) permissionsFragment?.updatePermissions()
        else if(BaseController.navigationState == ENavigationState.Camera) {
            cameraFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onNewIntent(intent: Intent) {
        // A new intent replaces lastUnprocessedIntent and is parsed for notifications at once.
        // Notification-button actions run right away, but shortcuts wait until validatedOnce,
        // because the first validation processes the stored intent itself.
        super.onNewIntent(intent)
        intent?.let {
            lastUnprocessedIntent = it
            NotificationManager.parseIntent(lastUnprocessedIntent)

            processScreenRecorderResults(lastUnprocessedIntent)
            processVideoUploadResults(lastUnprocessedIntent)
            if (validatedOnce) processShortcut(lastUnprocessedIntent)
        }
    }

    /**
     * The app shortcuts (ShortcutUtil) view the app's bare URI: "New Video" carries soloCamera and
     * opens the camera, "New Screen Recording" carries none and starts the camera page's screen
     * recorder. Nothing opens while an account status screen shows.
     */
    private fun processShortcut(intent: Intent) {
        // The intent's data string must equal the package name exactly. A status screen blocks
        // even the navigation to Camera.
        if (intent.action != Intent.ACTION_VIEW || intent.dataString != "com.lorrovio.prod.android" || showingAccountStatus) return
        BaseController.setNavigationState(ENavigationState.Camera)
        // The recorder permission check is posted to the main thread's queue, so it runs on a
        // later pass than the Camera navigation request.
        if (!intent.getBooleanExtra("soloCamera", false)) parentLayout?.post { cameraFragment?.checkRecorderPermissions() }
    }

    /**
     * The field is cleared after releasing, so a second call finds null and does nothing.
     */
    private fun releaseWakeLock() {
        wakeLock?.let {
            it.release()
            wakeLock = null
        }
    }

    @Keep
    inner class CompoundAccountStateObserver : BaseObserver<CompoundAccountState>() {
        override fun onNext(next: CompoundAccountState) {
            if(next == CompoundAccountState.UPDATE) {
                validateAccountStatus()
            }
        }
    }

    @Keep
    inner class NavigationStateObserver : BaseObserver<ENavigationState>() {
        override fun onNext(next: ENavigationState) {
            onNavigationStateChanged(next)
        }
    }

    inner class NetworkStateObserver : BaseObserver<CompoundNetwork>() {
        /**
         * Only a network that becomes available is acted on, by hiding the connection overlay on
         * the UI thread. A lost connection does nothing here.
         */
        override fun onNext(next: CompoundNetwork) {
            if (next.isAvailable()) {
                runOnUiThread {
                    hideConnectionLayout()
                }
            }
        }
    }

    inner class NotificationManagerStateObserver : BaseObserver<NotificationManagerState>() {
        /**
         * Legacy notification objects are skipped. Others go through the same processNotification
         * path used for intents.
         */
        override fun onNext(next: NotificationManagerState) {
            next.notificationObject?.let {
                if (!it.isLegacy()) {
                    processNotification(it)
                }
            }
        }

        /**
         * Stream errors are logged instead of being left to the observer's default error handling.
         */
        override fun onError(error: Throwable) {
            InstrumentInjector.log_d("Vidmail", "There was a problem receiving the NotificationManagerState :: ${error.message}")
        }
    }



    /**
     * Each page reacts to the keyboard differently. Videos and Settings hide the bar only in
     * landscape with the keyboard open, Tracking hides it whenever the keyboard is open, and Share
     * always hides it. Camera only forwards the event.
     */
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)

        when (BaseController.navigationState) {
            ENavigationState.Camera -> cameraFragment?.onKeyboardVisibilityChanged(visible)

            ENavigationState.Videos -> {
                videoFragment?.onKeyboardVisibilityChanged(visible)

                if(isKeyboardVisible() && isLandscape()){
                    hideNavBar()
                }else{
                    showNavBar()
                }
            }

            ENavigationState.Tracking -> {
                if (isKeyboardVisible()) {
                    hideNavBar()
                } else {
                    showNavBar()
                }
            }

            ENavigationState.Settings -> {
                settingsFragment?.onKeyboardVisibilityChanged(visible)

                if(isKeyboardVisible() && isLandscape()){
                    hideNavBar()
                }else{
                    showNavBar()
                }
            }

            else -> {}
        }

        // Share is handled in a separate when, so it gets the keyboard event and a hidden bar no
        // matter what the first when did.
        when (BaseController.navigationState) {
            ENavigationState.Share -> {
                shareFragment?.onKeyboardVisibilityChanged(visible)
                hideNavBar()
            }

            else -> {}
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // On Home or Camera, both volume keys go to the camera fragment and are consumed with
        // true, so they do not change the volume. On other pages they fall through to false and
        // the system handles them.
        return if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && (BaseController.navigationState == ENavigationState.Home || BaseController.navigationState == ENavigationState.Camera)) {
            cameraFragment?.handleVolumeButtonClick()
            true
        } else {

            when (keyCode) {
                // The back key is routed through onBackPressed, so its overlay priority chain also
                // applies to hardware key events.
                KeyEvent.KEYCODE_BACK -> {
                    onBackPressed()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * When a FullStory session is ready, its URL is logged and capture is restarted.
     */
    override fun onReady(sessionData: FSSessionData) {
        InstrumentInjector.log_d("Vidmail", "FSSession :: Sending to ${FS.getCurrentSessionURL()}")

        FS.restart()
    }

    /**
     * The gateway is opened through the registered launcher, so its result comes back to the
     * callback in registerOnResultActivities.
     */
    private fun loadGateway() {
        val intent = Intent()

        intent.setClass(BaseApplication.context, GatewayActivity::class.java)

        gatewayActivityResultRequest.launch(intent)
    }

    private fun registerOnResultActivities() {
        // When the gateway returns with LOGIN_RESULT true, validation runs again. Any other
        // result, including a cancel or missing data, reopens the gateway, so the main content
        // cannot be reached without a successful login.
        gatewayActivityResultRequest =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                object : ActivityResultCallback<ActivityResult> {
                    override fun onActivityResult(result: ActivityResult) {
                        if (result.data?.getBooleanExtra(GatewayActivity.LOGIN_RESULT, false) ?: false) {
                            validateAccount()
                        } else {
                            InstrumentInjector.log_e("Vidmail", "MainActivity :: Login result success == FALSE")

                            loadGateway()
                        }
                    }
                })
    }

    private fun processNotification(notificationObject: NotificationObject? = null) {
        // An object handed in by the notification state observer wins. Otherwise the serialized
        // "notification_object" extra of the last intent is deserialized.
        val notification =
            notificationObject
                ?: NotificationObject.deserialize(
                    lastUnprocessedIntent?.getStringExtra("notification_object")
                        ?: ""
                )

        // Notifications are dispatched by category first and then by type. Categories outside
        // those listed are ignored.
        if (notification.category == PushNotificationCategory.General.value) {
            InstrumentInjector.log_d("Vidmail", "MainActivity :: Push Notification :: General type supported but not extra logic needed")
        } else if (notification.category == PushNotificationCategory.Account.value) {
            if (notification.type == PushNotificationType.Link.value && notification.url.isNullOrEmpty().not()) {
                BaseApplication.launchExternalWebsite(this, notification.url ?: "")
                finish()
            } else {
                BaseApplication.launchExternalWebsite(this, "https://app.vidmail.example/app/?module=users&page=billing&current=1")
                finish()
            }
        } else if (notification.category == PushNotificationCategory.Training.value ||
            notification.category == PushNotificationCategory.Promotion.value ||
            notification.category == PushNotificationCategory.Interaction.value ||
            notification.category == PushNotificationCategory.Product.value) {

            // A Link notification opens its URL only if the URL is not empty. A PopUp shows its
            // details under its summary title, or the app name when the summary is null. An
            // Interstitial opens InterstitialActivity with the URL.
            if (notification.type == PushNotificationType.Link.value) {
                if (notification.url.isNullOrEmpty().not()) {
                    BaseApplication.launchExternalWebsite(this, notification.url ?: "")
                }
            }
            else if (notification.type == PushNotificationType.PopUp.value) {
                if (notification.details.isNullOrEmpty().not()) {
                    MessageUtil.show(this, notification.summary ?: "Vidmail", notification.details!!, -1)
                }
            }
            else if (notification.type == PushNotificationType.Interstitial.value) {
                val intent = Intent()

                intent.putExtra("url", notification.url ?: "")
                intent.setClass(this, InterstitialActivity::class.java)

                startActivity(intent)
            }
            else if (notification.type == PushNotificationType.Video.value) {
                // A Video notification is serialized again into QuickPreviewActivity's extras and
                // started in a new task.
                val intent = Intent()

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("notification_object", notification.serialize())
                intent.setClass(this, QuickPreviewActivity::class.java)

                startActivity(intent)
            }
        }
    }

    /**
     * Recorder notification buttons are handled by their "type" extra. CANCEL, CLOSE and RESTART
     * cancel the notification and stop the recorder service. UPLOAD stops the service and sends
     * the file at "filePath" to the share page. Any other type is only logged.
     */
    private fun processScreenRecorderResults(intent: Intent) {
        val initiatingService = intent.getStringExtra("initiatingService")
        val filePath = intent.getStringExtra("filePath")
        val buttonType = intent.getStringExtra("type")

        // Only the screen recorder's notification buttons carry its class name as "initiatingService";
        // a missing extra is null and returns early.
        if (initiatingService != ScreenRecorderService::class.java.name) return

        if (buttonType == ScreenRecorderServiceNotificationButtonType.CANCEL.title || buttonType == ScreenRecorderServiceNotificationButtonType.CLOSE.title) {
            NotifUtil.cancelNotif(ScreenRecorderService.notificationId)
            stopService(ScreenRecorderService.createScreenRecorderServiceIntent(this))
        } else if (buttonType == ScreenRecorderServiceNotificationButtonType.UPLOAD.title) {
            Analytics.metric(AnCatEnum.Screen_Recorder, "upload.click")
            stopService(ScreenRecorderService.createScreenRecorderServiceIntent(this))

            // The share page reads this type when Share navigation calls startSharing.
            currentVideoType = EVideoType.ScreenRecorder

            // The recorded file goes straight to the streamer, without the size checks that picked
            // videos go through.
            VideoFile.buildFromFilePath(BaseApplication.context, filePath).apply {
                BaseController.startStreamer(BaseApplication.context, this@MainActivity, this)

                BaseController.setNavigationState(ENavigationState.Share)
            }
        } else if (buttonType == ScreenRecorderServiceNotificationButtonType.RESTART.title) {
            NotifUtil.cancelNotif(ScreenRecorderService.notificationId)
            stopService(ScreenRecorderService.createScreenRecorderServiceIntent(this))
        } else {
            InstrumentInjector.log_d("Vidmail", "MainActivity :: Screen Recorder Button Type :: $buttonType")
        }
    }

    /**
     * Uploader notification buttons are handled by their "type" extra. CANCEL and CLOSE stop the
     * upload service and remove its notification. VIEW opens the share page, and any other type is
     * only logged.
     */
    private fun processVideoUploadResults(intent: Intent) {
        val initiatingService = intent.getStringExtra("initiatingService")
        val buttonType = intent.getStringExtra("type")

        // Same guard as the screen recorder path: an intent without the uploader's class name as
        // "initiatingService" is ignored.
        if (initiatingService != UploaderService::class.java.name) return

        if (buttonType == UploaderServiceNotificationButtonType.CANCEL.title || buttonType == UploaderServiceNotificationButtonType.CLOSE.title) {
            NotifUtil.cancelNotif(UploaderService.notificationId)
            stopService(UploaderService.createServiceIntent(this))
        } else if (buttonType == UploaderServiceNotificationButtonType.VIEW.title) {
            // If the share page is already up, VIEW does nothing, so no second ShareFragment is
            // built over it.
            if(BaseController.navigationState != ENavigationState.Share)
                startSharing()
        } else {
            InstrumentInjector.log_d("Vidmail", "MainActivity :: Uploader Service :: $buttonType")
        }
    }

    /**
     * The prompt is shown only when PushNotificationPromptActivity reports that the user can be
     * asked.
     */
    private fun processPushNotificationPrompt() {
        if (PushNotificationPromptActivity.canPromptUser(this)) {
            BaseApplication.launchPushNotificationPrompt(this, this)
        }
    }

    /**
     * The library, settings and camera fragments are built here. Tracking is only instantiated,
     * because loadTracking builds it on first display.
     */
    private fun setupFragments() {
        setupVideoLibrary()
        setupSettings()
        setupTracking()
        setupCamera()
    }

    /**
     * A fresh DialogFragment is built on the UI thread and replaces the shared reference.
     * runOnBuild runs from the fragment's build callback.
     */
    private fun startDialogFragment(runOnBuild: Runnable? = null) {
        runOnUiThread {
            dialogFragment = DialogFragment().also {
                it.build(supportFragmentManager, binding?.dialogLayout?.id ?: R.id.dialog_layout, runOnBuild)
            }
        }
    }

    /**
     * With no dialog, runOnStop runs at once on the caller's thread. Otherwise it runs after the
     * stop completes and after showingDialog and the binding flag have been cleared.
     */
    private fun stopDialogFragment(runOnStop: Runnable? = null) {
        if (dialogFragment == null) {
            runOnStop?.run()
        } else {
            runOnUiThread {
                dialogFragment?.stop {
                    runOnUiThread {
                        binding?.setShowingDialog(false)
                    }
                    this@MainActivity.showingDialog = false

                    runOnStop?.run()
                }
            }
        }
    }

    private fun setupObservers() {
        // The camera, network and notification observers are connected once per activity, on the
        // first Home navigation.
        try {
            if (!observersDidSetup) {
                BaseController.connectToCameraStateManager(CameraStateObserver())
                BaseController.connectToNetworkStateManager(NetworkStateObserver())
                NotificationManager.connectToStateManager(NotificationManagerStateObserver())

                observersDidSetup = true
            }
        } catch (ex : OnErrorNotImplementedException) {
            observersDidSetup = false
        }
    }

    /**
     * Each call connects a new CameraStateObserver, whatever observersDidSetup says.
     */
    override fun notifyCameraStateObserverStarted() {
        BaseController.connectToCameraStateManager(CameraStateObserver())
    }

 override fun onNavigationStateChanged(state: ENavigationState) {
    // Navigation is ignored while an account status screen shows. Once the status clears,
    // validateAccountStatus's first pass re-sends Home with force.
    if (showingAccountStatus) return

    when (state) {
        ENavigationState.Home -> {
            // FullStory capture stays running on every screen except Camera, where it is shut
            // down. Each other branch restarts it when the user leaves.
            FS.restart()
            launchHome()
        }
        // Camera does not call cycleViews here. checkPermissions either calls launchCamera, which
        // cycles the views, or opens the permission dialog over the current page.
        ENavigationState.Camera -> {
            FS.shutdown()
            checkPermissions()
        }
        // The share page is rebuilt each time. startSharing creates a new ShareFragment and loads
        // it with the current video and type.
        ENavigationState.Share -> {
            FS.restart()

            cycleViews()
            hideNavBar()
            startSharing()
        }
        ENavigationState.Videos -> {
            FS.restart()
            // Leaving for the library, tracking or settings resets the video type, so a later
            // share from there starts without a leftover source.
            currentVideoType = EVideoType.None

            cycleViews()
            binding?.videoLibraryFrameLayout?.visibility = View.VISIBLE

            loadVideoLibrary(); showNavBar()
        }
        ENavigationState.Tracking -> {
            FS.restart()
            BaseController.setNavigationState(ENavigationState.Tracking, false)
            currentVideoType = EVideoType.None

            cycleViews()
            // The tracking frame is marked as showing before loadTracking builds or shows the
            // fragment.
            binding?.showingTracking = true
            loadTracking(); showNavBar()
        }
        ENavigationState.Settings -> {
            FS.restart()
            BaseController.setNavigationState(ENavigationState.Settings, false)
            currentVideoType = EVideoType.None

            // The settings frame is made visible before cycleViews runs, while the Videos branch
            // does it after. Any change to what cycleViews hides has to keep both orders in mind.
            binding?.settingsFrameLayout?.visibility = View.VISIBLE
            cycleViews()
            loadSettings(); showNavBar()
        }
        else -> {}
    }
}

  private fun startLoading() {
    // The loading fragment is shown in Normal mode, and the binding's isLoading flag is set only
    // after the fragment's build callback.
    val fragment = LoadingFragment()
    loadingFragment = fragment
    fragment.build(supportFragmentManager, binding?.loadingFrame?.id ?: R.id.loadingFrame) {
        loadingFragment?.show(); loadingFragment?.setMode(ELoadingType.Normal)
        runOnUiThread { binding?.isLoading = true }
    }
}

  fun stopLoading() {
    // When no loading fragment exists, nothing happens. The field is cleared and isLoading reset
    // only after the hide finishes.
    if (loadingFragment != null) loadingFragment?.hide {
        loadingFragment = null
        runOnUiThread { binding?.isLoading = false }
    }
 }

  private fun validateAccount() {
    // With no stored access token, the splash is released and the gateway opens. Otherwise
    // requireValidation is requested, and its outcome comes back as an UPDATE to
    // validateAccountStatus.
    if (CompoundAccount.accessToken.isEmpty()) {
        showingSplashScreen =  false
        loadGateway()
    }
    else CompoundAccount.requireValidation()
 }

  internal fun validateAccountStatus() {
    // Each blocked status shows a status screen and, except for TeamNoMobileAccess, stops the
    // loading overlay. Any other status counts as allowed.
    when (CompoundAccount.accountStatus) {
        AccountStatus.LogOut -> { logout() }
        AccountStatus.TrialExpired -> {
            showAccountStatusError(AccountStatus.TrialExpired)
            stopLoading()
        }
        AccountStatus.TeamNoMobileAccess -> {
            // For TeamNoMobileAccess the primary button puts the screen in Loading mode and
            // reloads the team through ValidateAccountStatusObserver. The loading overlay behind
            // it is left running.
            showAccountStatusError(AccountStatus.TeamNoMobileAccess, object: BaseObserver<View>() {
                override fun onNext(next: View) { accountStatusFragment?.setMode(AccountStatus.Loading);
                    TeamManager.load(ValidateAccountStatusObserver(this@MainActivity)) }
            })
        }
        AccountStatus.NoMobileAccess -> {
            // For NoMobileAccess the primary button opens the subscriptions screen on the UI
            // thread.
            showAccountStatusError(AccountStatus.NoMobileAccess, object : BaseObserver<View>() {
                override fun onNext(next: View) { runOnUiThread { BaseApplication.launchSubscriptions(this@MainActivity) } } })
            stopLoading()
        }
        AccountStatus.AccountClosed -> {
            showAccountStatusError(AccountStatus.AccountClosed)
            stopLoading()
        }
        AccountStatus.AccountSuspended -> {
            showAccountStatusError(AccountStatus.AccountSuspended)
            stopLoading()
        }
        AccountStatus.AccountExpired -> {
            showAccountStatusError(AccountStatus.AccountExpired)
            stopLoading()
        }
        AccountStatus.Sleeping -> {
            showAccountStatusError(AccountStatus.Sleeping)
            stopLoading()
        }
        else -> {
            // On the first allowed pass, the app navigates Home, marks the gateway passed, and
            // then acts on the stored launch intent in a fixed order: notification, recorder
            // button, upload button, and finally the shortcut, which may move on to Camera. After
            // that it may ask for push-notification permission and refreshes the trial displays.
            if (validatedOnce == false) {
                stopLoading()
                validatedOnce = true

                Analytics.metric(AnCatEnum.App, "user.validated")
                Analytics.metric(
                    AnCatEnum.Notifications,
                    "start.enabled.${NotificationManagerCompat.from(BaseApplication.context).areNotificationsEnabled()}"
                )
                // Navigation waits while a status screen shows: once the account passes, the screen goes first.
                if (showingAccountStatus) hideAccountStatusError { BaseController.setNavigationState(ENavigationState.Home, force = true) }
                BaseController.setNavigationState(ENavigationState.Home)
                BaseController.setHasPassedGateway(true)
                NotificationManager.parseIntent(lastUnprocessedIntent)
                processScreenRecorderResults(lastUnprocessedIntent)
                processVideoUploadResults(lastUnprocessedIntent)
                // The shortcut is processed after Home navigation, so its Camera request follows
                // Home rather than being overridden by it.
                processShortcut(lastUnprocessedIntent)
                processPushNotificationPrompt()
                updateTrialHandling()
        } else {
            // Later passes, such as after onResume, dismiss any status screen. They restore the
            // nav bar only when the camera is neither recording nor streaming, so an upload or
            // recording keeps the bar hidden.
            stopLoading()
            cameraFragment?.let { if ((it.isRecording() == false) && (BaseController.getStreamer().isStreaming == false)) {
                showNavBar(); setDummyLayouts()
           } }
            hideAccountStatusError()
        } }
    }
    // The splash is released after any status, so a blocked account still sees its status screen
    // instead of a held splash.
    showingSplashScreen = false
}

//region account status observers
    inner class AccountStatusBuyNowObserver : BaseObserver<View>() { override fun onNext(next: View) {
        BaseApplication.launchSubscriptions(this@MainActivity)
    } }
    inner class AccountStatusSignOutObserver : BaseObserver<View>() { override fun onNext(next: View) {
            logout()
        }
    }
    inner class AccountStatusTryAgainObserver : BaseObserver<View>() {
        override fun onNext(next: View) {
            accountStatusFragment?.setMode(AccountStatus.Loading)
            CompoundAccount.requireValidation()
        }
    }
//endregion

 private fun showAccountStatusError(status: AccountStatus, buttonObserver: BaseObserver<View>? = null, altButtonObserver: BaseObserver<View>? = null, signoutObserver: BaseObserver<View>? = null) {
    // Nothing is shown while a dialog is open or processingStatus is set. showingAccountStatus
    // only becomes true inside the build callback, so back presses and navigation are not blocked
    // until the fragment is built.
    if ((showingDialog == false) && (processingStatus == false)) {
        currentAccountStatus = status

        runOnUiThread {
            hideNavBar(); hideDummyLayouts()

            // Each call builds a new status fragment and replaces the reference. A previously
            // shown one is not stopped here.
            val fragment = AccountStatusFragment(); accountStatusFragment = fragment; fragment.build(supportFragmentManager, binding?.accountStatusFrameLayout?.id ?: R.id.account_status_frame_layout) {
                accountStatusFragment?.setFragmentType(BaseFragmentType.Dialog)
                // Observers the caller leaves null fall back to the buy-now, try-again and
                // sign-out defaults, in that order.
                accountStatusFragment?.load(status, buttonObserver ?: AccountStatusBuyNowObserver(), altButtonObserver ?: AccountStatusTryAgainObserver(), signoutObserver ?: AccountStatusSignOutObserver())
                showingAccountStatus = true; processingStatus = false
                accountStatusFragment?.handler = this@MainActivity
                accountStatusFragment?.show(true); binding?.accountStatusFrameLayout?.visibility = View.VISIBLE
                hideNavBar()
            }
        }

        }
    }

     /**
      * With no status fragment this does nothing, and runOnComplete never runs. That is why the
      * first-pass caller checks showingAccountStatus before using it.
      */
     private fun hideAccountStatusError(runOnComplete: Runnable? = null) {
    runOnUiThread {
        accountStatusFragment?.let {
            it.stop {
                binding?.accountStatusFrameLayout?.visibility = View.GONE

                showingAccountStatus = false; accountStatusFragment = null
                currentAccountStatus = AccountStatus.None; showNavBar()
                runOnComplete?.run()
            }
        }
    }
}

    /**
     * When CompoundAccount allows a review request, a Yes/No question is shown. Yes leads to a
     * second review prompt, and No leads to the feedback form with stars. When it is not allowed,
     * the observer completes at once.
     */
    override fun handleGoogleReviewRequest(observer: Observer<Boolean>?) {
        if (CompoundAccount.canShowReviewRequest()) {
            Analytics.metric(AnCatEnum.App, "review.requested")

            MessageUtil.showWithListeners(
                this, resources.getString(R.string.app_name),
                resources.getString(R.string.google_play_request_question), -1,
                resources.getString(R.string.google_play_request_positive),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()

                    Analytics.metric(AnCatEnum.App, "review.positive.clicked")
                    handleGoogleReviewRequestPositive(observer)
                }, resources.getString(R.string.google_play_request_negative),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()

                    Analytics.metric(AnCatEnum.App, "review.negative.clicked")
                    showFeedbackForm(
                        resources.getString(R.string.feedback_review_title),
                        resources.getString(R.string.feedback_default_description),
                        showStarRating = true,
                        observer = observer
                    )
                }, null, null
            )
        }
        else {
            if (observer != null) observer.onComplete()
        }
    }

    private fun handleGoogleReviewRequestPositive(observer: Observer<Boolean>? = null) {
        // Yes starts the in-app review through GoogleUtil, wrapped in ReviewPositiveObserver. No
        // dismisses the dialog and completes the observer.
        MessageUtil.showWithListeners(
            this, "Reelpost", "Would you like to leave us a review?", -1,
            "Yes",
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()

                GoogleUtil.launchAppReviewRequest(
                    applicationContext, this,
                    ReviewPositiveObserver(observer), true
                )
            },
            "No",
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss(); observer?.onComplete()
            }, null, null
        )
    }

    /**
     * Each form gets a new Ref for the star rating. It stays null until a star is tapped, and
     * mockSend defaults to false, so the feedback is really posted.
     */
    fun showFeedbackForm(title: String, description: String, showStarRating: Boolean = false, mockSend: Boolean? = false, observer: Observer<Boolean>? = null) {
        Analytics.metric(AnCatEnum.App, "feedback.shown")

        // Without an observer the form's result goes nowhere.
        buildFeedbackFragment(this, title, description, showStarRating, Ref.ObjectRef<Int?>(), observer ?: object : BaseObserver<Boolean>() {}, mockSend)
    }

    private fun buildFeedbackFragment(activity: MainActivity, titleText: String, descriptionText: String, showStarRating: Boolean, currentStarRating: Ref.ObjectRef<Int?>, observer: Observer<Boolean>, mockSend: Boolean?){
        // The form's content is built only after the new DialogFragment's build callback fires,
        // and it is then inflated on the UI thread.
        dialogFragment = DialogFragment()
        dialogFragment!!.build(activity.supportFragmentManager, binding?.dialogLayout?.id ?: R.id.dialog_layout) {
            runFeedbackFormOnUiThread(
                activity,
                titleText,
                descriptionText,
                showStarRating,
                currentStarRating,
                observer,
                mockSend
            )
        }
    }

    private fun runFeedbackFormOnUiThread(activity: MainActivity, titleText: String, descriptionText: String, showStarRating: Boolean, currentStarRating: Ref.ObjectRef<Int?>, observer: Observer<Boolean>, mockSend: Boolean?){
        runOnUiThread {
            inflateFeedbackForm(activity, titleText, descriptionText, showStarRating, currentStarRating, observer, mockSend)
        }
    }

    private fun inflateFeedbackForm(activity: MainActivity, titleText: String, descriptionText: String, showStarRating: Boolean, currentStarRating: Ref.ObjectRef<Int?>, observer: Observer<Boolean>, mockSend: Boolean?){
        val view = activity.layoutInflater.inflate(R.layout.dialog_review_feedback, null)
        // This local binding belongs to the feedback layout and shadows the activity's binding
        // field. The code below uses this.binding whenever it means the activity layout.
        val binding: DialogReviewFeedbackBinding? = DataBindingUtil.bind(view)
        var charLengthView: TextView? = null
        binding?.let {
            charLengthView = it.charLength
        }

        binding?.title?.text = titleText
        binding?.description?.text = descriptionText
        // The counter starts at "0/250", from the companion's character limit.
        charLengthView?.text = String.format("0/%s", MAX_FEEDBACK_CHAR_COUNT)

        // Every cancel path shares this: it stops the dialog, clears both dialog flags, and brings
        // the nav bar back.
        val cancelFun = Runnable {
            stopDialogFragment {
                this.binding?.showingDialog = false
                showingDialog = false
                showNavBar()
            }
        }

        // The content gets its own no-op click handler, so a tap on it is consumed there instead
        // of being passed to a parent.
        binding?.content?.setOnClickListener {}
        binding?.captureLayout?.setOnClickListener {
            Analytics.metric(AnCatEnum.App, FEEDBACK_CANCELED)
            cancelFun.run()
        }
        binding?.cancelButton?.setOnClickListener {
            Analytics.metric(AnCatEnum.App, FEEDBACK_CANCELED)
            cancelFun.run()
        }
        binding?.closeButton?.setOnClickListener {
            Analytics.metric(AnCatEnum.App, FEEDBACK_CANCELED)
            cancelFun.run()
        }
        binding?.sendButton?.setOnClickListener {
            // Send checks the text length itself, so a tap on the greyed button with empty or
            // over-long text is ignored.
            submitFeedback(binding, MAX_FEEDBACK_CHAR_COUNT, currentStarRating, activity, observer, mockSend, it)
        }
        binding?.editText?.addTextChangedListener(FeedbackTextWatcher(activity, binding, MAX_FEEDBACK_CHAR_COUNT))
        binding?.editTextLayout?.setOnClickListener {
            focusFeedbackInput(binding, activity, it)
        }
        binding?.confirmationOkButton?.setOnClickListener {
            cancelFun.run()
        }
        binding?.showStarRating = showStarRating
        binding?.let{
            // With empty text, the send button starts in its grey, disabled-looking colours, and
            // the content rather than the confirmation is shown.
            activity.setFeedbackButton("", false, it)
            activity.showFeedbackContent(it)
        }

        // Star listeners are attached only when ratings are shown. Otherwise the rating stays null
        // and is sent as "No star rating given".
        if(showStarRating){
            binding?.star1?.setOnClickListener {
                onStar1Clicked(currentStarRating, binding, activity, it)
            }
            binding?.star2?.setOnClickListener {
                onStar2Clicked(currentStarRating, binding, activity, it)
            }
            binding?.star3?.setOnClickListener {
                onStar3Clicked(currentStarRating, binding, activity, it)
            }
            binding?.star4?.setOnClickListener {
                onStar4Clicked(currentStarRating, binding, activity, it)
            }
            binding?.star5?.setOnClickListener {
                onStar5Clicked(currentStarRating, binding, activity, it)
            }
        }
        // Once the custom view is loaded, the nav bar is hidden, the dialog shown, both
        // showingDialog flags set, and the text field focused.
        dialogFragment?.loadCustom(binding?.root ?: view, false) {
            activity.runOnUiThread {
                activity.hideNavBar()
                dialogFragment?.show()
                this.binding?.showingDialog = true
                showingDialog = true
                binding?.editText?.requestFocus()
            }
        }
    }

    /**
     * Each star handler passes its fixed rating from 1 to 5. The tapped view itself is not used.
     */
    private fun onStar1Clicked(currentStarRating: Ref.ObjectRef<Int?>, binding: DialogReviewFeedbackBinding?, activity: MainActivity, view: View){
        updateStarViews(currentStarRating, binding, activity, 1)
    }
    private fun onStar2Clicked(currentStarRating: Ref.ObjectRef<Int?>, binding: DialogReviewFeedbackBinding?, activity: MainActivity, view: View){
        updateStarViews(currentStarRating, binding, activity, 2)
    }
    private fun onStar3Clicked(currentStarRating: Ref.ObjectRef<Int?>, binding: DialogReviewFeedbackBinding?, activity: MainActivity, view: View){
        updateStarViews(currentStarRating, binding, activity, 3)
    }
    private fun onStar4Clicked(currentStarRating: Ref.ObjectRef<Int?>, binding: DialogReviewFeedbackBinding?, activity: MainActivity, view: View){
        updateStarViews(currentStarRating, binding, activity, 4)
    }
    private fun onStar5Clicked(currentStarRating: Ref.ObjectRef<Int?>, binding: DialogReviewFeedbackBinding?, activity: MainActivity, view: View){
        updateStarViews(currentStarRating, binding, activity, 5)
    }

    /**
     * Stars up to the rating are filled and tinted lemonade, and the rest are outlined and tinted
     * gray. For example, rating 3 fills stars 1–3 and leaves 4 and 5 open. Tapping a lower star
     * later reopens the higher ones, because every star is set again on each call.
     */
    private fun updateStarViews(currentStarRating: Ref.ObjectRef<Int?>, binding: DialogReviewFeedbackBinding?, activity: MainActivity, rating: Int){
        currentStarRating.element = rating

        if (rating >= 1) {
            binding?.star1?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_closed,
                    null
                )
            binding?.star1?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.lemonade,
                    null
                )
            )
        } else {
            binding?.star1?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_open,
                    null
                )
            binding?.star1?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.gray,
                    null
                )
            )
        }

        if (rating >= 2) {
            binding?.star2?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_closed,
                    null
                )
            binding?.star2?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.lemonade,
                    null
                )
            )
        } else {
            binding?.star2?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_open,
                    null
                )
            binding?.star2?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.gray,
                    null
                )
            )
        }

        if (rating >= 3) {
            binding?.star3?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_closed,
                    null
                )
            binding?.star3?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.lemonade,
                    null
                )
            )
        } else {
            binding?.star3?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_open,
                    null
                )
            binding?.star3?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.gray,
                    null
                )
            )
        }

        if (rating >= 4) {
            binding?.star4?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_closed,
                    null
                )
            binding?.star4?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.lemonade,
                    null
                )
            )
        } else {
            binding?.star4?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_open,
                    null
                )
            binding?.star4?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.gray,
                    null
                )
            )
        }

        if (rating >= 5) {
            binding?.star5?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_closed,
                    null
                )
            binding?.star5?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.lemonade,
                    null
                )
            )
        } else {
            binding?.star5?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_open,
                    null
                )
            binding?.star5?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.gray,
                    null
                )
            )
        }
    }

    /**
     * For example, with the 250 limit, 0 or 251 characters do nothing, while 1 to 250 are sent.
     * The confirmation shows immediately, because sending is asynchronous and its result goes only
     * to the observer.
     */
    private fun submitFeedback(binding: DialogReviewFeedbackBinding, maxChars: Int, currentStarRating: Ref.ObjectRef<Int?>, activity: MainActivity, observer: Observer<Boolean>, mockSend: Boolean?, view: View){
        //only send if input is not empty and within the limit
        if (binding.editText.text?.toString()?.isEmpty() == true || (binding.editText.text?.toString()?.length ?: 0) > maxChars)
            return

        val feedbackMessage = binding.editText.text?.toString() ?: "Unknown message"
        activity.sendFeedback(feedbackMessage, currentStarRating.element, observer, mockSend)
        Analytics.metric(AnCatEnum.App, FEEDBACK_SENT)
        activity.showFeedbackConfirmation(binding)
    }

    private fun focusFeedbackInput(binding: DialogReviewFeedbackBinding, activity: MainActivity, view: View){
        // The field is focused before the keyboard is opened for it, so the keyboard attaches to
        // this input.
        binding.editText.requestFocus()
        KeyboardUtil.openKeyboard(activity, binding.editText)
    }

    /**
     * Content and confirmation are mutually exclusive views of the same form.
     */
    private fun showFeedbackContent(bindings: DialogReviewFeedbackBinding) {
        bindings.showingContent = true
        bindings.showingConfirmation = false
    }

    private fun showFeedbackConfirmation(bindings: DialogReviewFeedbackBinding) {
        bindings.showingContent = false
        bindings.showingConfirmation = true
    }

    /**
     * The send button gets its active colours only when the text is non-empty and within the
     * limit. Empty or over-long text gets the gray and battleship colours.
     */
    internal fun setFeedbackButton(
        text: String,
        isOverMax: Boolean,
        binding: DialogReviewFeedbackBinding
    ) {
        if (text.isNotEmpty() && !isOverMax) {
            binding.sendButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(com.lorrovio.prod.android.R.color.electricBlue))
            binding.sendButton.setTextColor(resources.getColor(com.lorrovio.prod.android.R.color.white))
        } else {
            binding.sendButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(com.lorrovio.prod.android.R.color.gray))
            binding.sendButton.setTextColor(resources.getColor(com.lorrovio.prod.android.R.color.battleship))
        }
    }

    /**
     * A chat message is built with a link to the client's editor page, the username, the rating
     * and the quoted text, and posted as JSON. mockSend must be exactly false to post. True or
     * null skips the network and only completes the observer.
     */
    private fun sendFeedback(
            message: String,
            starRating: Int? = null,
            observer: Observer<Boolean>? = null,
            mockSend: Boolean? = false
    ) {
        val client = OkHttpClient()

        val editUrl = UrlUtil.getClientEditorUrl(BaseController.appEnvironment) + "?id=" + CompoundAccount.account?.clientId

        // For example, a rating of 3 becomes ":star: :star: :star:", and null or any value outside
        // 1 to 5 becomes the no-rating text.
        val rating = when(starRating) {
            1 -> ":star:"
            2 -> ":star: :star:"
            3 -> ":star: :star: :star:"
            4 -> ":star: :star: :star: :star:"
            5 -> ":star: :star: :star: :star: :star:"
            else -> "No star rating given"
        }

        // Escape the message so it stays a valid JSON string value
        val escapedMessage = JSONObject.quote(message).let { it.substring(1, it.length - 1) }

        // The payload uses Slack-style blocks in mrkdwn. As an example of the escaping,
        // JSONObject.quote of say "hi" gives "say \"hi\"", and dropping the outer quotes leaves
        // say \"hi\", which is safe to place inside the JSON string.
        val textMessage = """
            {
                "text" : "A new app review just arrived!",
                "blocks": [
                    {
                        "type": "section",
                        "text": {
                            "type": "mrkdwn",
                            "text": ":android: We just received feedback about the mobile app!"
                        }
                    },
                    {
                        "type": "section",
                        "block_id": "section567",
                        "text": {
                            "type": "mrkdwn",
                            "text": "<$editUrl|${CompoundAccount.account?.username}> \n Rating: $rating \n\n '$escapedMessage'"
                        }
                    }
                ]
            }
        """.trimIndent()

        var body = RequestBody.create(MediaType.parse("application/json"), textMessage)
        var bWebhookToken = "YOUR_SLACK_TOKEN"
        var slackRequest = Request.Builder()
                .addHeader("Content-type", "application/json")
                .addHeader("Authorization", "Bearer "+bWebhookToken)
                .post(body)
                .url("https://hooks.slack.com/services/YOUR_WEBHOOK_PATH")

        val request = slackRequest.build()
        // The call runs on a GlobalScope coroutine, off the main thread, so the blocking execute()
        // is allowed. onNext(isSuccessful), onComplete and onError are therefore delivered on a
        // background thread.
        if (mockSend == false) {
            GlobalScope.launch {
                try {
                    client.newCall(request).execute().use { response ->
                        observer?.onNext(response.isSuccessful)
                    }
                    observer?.onComplete()
                } catch (e: Exception) {
                    observer?.onError(e)
                }
            }
        } else {
            observer?.onComplete()
        }
    }

    /**
     * The camera opens directly only when camera, audio, read storage and write storage are all
     * granted. Otherwise the permission dialog shows. Its Success needs only camera and
     * microphone.
     */
    private fun checkPermissions() {
        val camPerm = ActivityCompat.checkSelfPermission(BaseApplication.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        val audPerm = ActivityCompat.checkSelfPermission(BaseApplication.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        val writePerm = ActivityCompat.checkSelfPermission(BaseApplication.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val readPerm = ActivityCompat.checkSelfPermission(BaseApplication.context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

        if (camPerm && audPerm && readPerm && writePerm) {
            permissionsGranted = true
            // The camera is launched before the review request, so the review question appears
            // over the camera page.
            launchCamera()
            handleGoogleReviewRequest()
        } else {
            showPermissionsFragment()
        }
    }

    private fun showPermissionsFragment() {
        // The dialog is built in R.id.dialog_layout. showingDialog and showingPermissions are set
        // only after its build callback.
        permissionsFragment = PermissionDialogFragment().also {
            it.build(supportFragmentManager, R.id.dialog_layout) {
                // The dialog stays open after a denial; a toggle asks for its permission (the result
                // comes back as request 222), and Success, once camera and microphone are granted,
                // hides it and opens the camera. onError is ignored, so an error leaves the dialog
                // showing.
                permissionsFragment?.load(object : Observer<EPermissionRequest> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(request: EPermissionRequest) {
                        when (request) {
                            // Each toggle asks for one permission under code 222.
                            // onRequestPermissionsResult then tells the dialog to refresh.
                            EPermissionRequest.Camera -> ActivityCompat.requestPermissions(this@MainActivity, arrayOf(Manifest.permission.CAMERA), 222)
                            EPermissionRequest.Microphone -> ActivityCompat.requestPermissions(this@MainActivity, arrayOf(Manifest.permission.RECORD_AUDIO), 222)
                            EPermissionRequest.Notifications -> {
                                // Notification permission is a runtime request only from API 33
                                // (TIRAMISU). Older devices are sent to the app's notification
                                // settings.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                    ActivityCompat.requestPermissions(this@MainActivity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 222)
                                else
                                    BaseApplication.launchPushNotificationSettings(packageName, null, this@MainActivity)
                            }
                            EPermissionRequest.Success -> {
                                permissionsGranted = true
                                hidePermissionsFragment()
                                launchCamera()
                                handleGoogleReviewRequest()
                            }
                            else -> {}
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {
                        hidePermissionsFragment()
                    }
                })
                binding?.showingDialog = true
                showingPermissions = true
            }
        }
    }

    /**
     * The dialog is stopped and both flags cleared on the UI thread, so this is safe to call from
     * observer callbacks.
     */
    internal fun hidePermissionsFragment() {
        runOnUiThread {
            permissionsFragment?.stop()
            binding?.showingDialog = false
            showingPermissions = false
        }
    }

    /**
     * The stored account is deleted, the gateway flag reset, and the gateway opened. When
     * CompoundAccount.account is null, the !! throws and the exception is only logged, so nothing
     * changes.
     */
    override fun logout() {
        try {
            BaseController.appDB.accountDao().deleteAccount(CompoundAccount.account!!)
            BaseController.setHasPassedGateway(false)
            loadGateway()
        } catch (e: Exception) {
            InstrumentInjector.log_e("LorroVio", "There was a problem logging out...")
        }
    }

    /**
     * Every page is hidden, including the share page, which hideShare stops and drops, before the
     * caller shows the one it wants. The dummy layouts are then reset for the bar's current state.
     */
    private fun cycleViews() {
        hideCamera()
        hideVideoLibrary()
        hideTracking()
        hideSettings()
        hideShare()

        setDummyLayouts()
    }

    /**
     * Each Home navigation sets up keyboard tracking, shows the main content, passes the access
     * token to Api, and refreshes the notification token and email status. Only the first one also
     * connects observers, builds the pages, shows the bar and checks permissions.
     */
    private fun launchHome() {
        super.setupKeyboardVisibility()

        parentLayout?.visibility = View.VISIBLE
        // The account's token is copied into Api before any page fragment is built, so their
        // requests use the current login.
        Api.accessToken = CompoundAccount.accessToken

        showHomeContent()

        if (!homeHasLaunched) {
            setupObservers()
            setupFragments()
            showNavBar()

            homeHasLaunched = true

            checkPermissions()
        }

        CompoundAccount.triggerNotificationTokenUpdate(this)

        BaseController.cacheEmailVerificationStatus()
    }

    private fun showHomeContent() {
        runOnUiThread {
            binding?.mainContent?.visibility = View.VISIBLE
        }
    }

    /**
     * With the bar hidden, both placeholder layouts are gone. With it visible, exactly one is
     * shown: the landscape one in landscape, the portrait one otherwise.
     */
    private fun setDummyLayouts() {
        runOnUiThread {
            if (!navBarVisible) {
                hideDummyLayouts()
            } else {
                if (isLandscape()) {
                    binding?.dummyPortraitLayout?.visibility = View.GONE
                    binding?.dummyLandscapeLayout?.visibility = View.VISIBLE
                } else {
                    binding?.dummyPortraitLayout?.visibility = View.VISIBLE
                    binding?.dummyLandscapeLayout?.visibility = View.GONE
                }
            }
        }
    }

    private fun hideDummyLayouts() {
        runOnUiThread {
            binding?.dummyPortraitLayout?.visibility = View.GONE
            binding?.dummyLandscapeLayout?.visibility = View.GONE
        }
    }

    /**
     * The overlay is shown with its message content and without progress. Tapping anywhere on it
     * retries.
     */
    private fun showConnectionLayout() {
        val content = binding?.mainConnectionLayout?.mainConnectionLayoutContent
        val progress = binding?.mainConnectionLayout?.mainConnectionLayoutProgress

        content?.visibility = View.VISIBLE
        progress?.visibility = View.GONE

        binding?.mainConnectionLayout?.root?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                retryConnection()
            }
        }
    }

    private fun hideConnectionLayout() {
        binding?.mainConnectionLayout?.root?.visibility = View.GONE
    }

    /**
     * Progress is shown, the coroutine waits 2000 ms, and the network is checked. The outcome is
     * applied on the UI thread: the overlay hides if the network is back, or the message reappears
     * otherwise.
     */
    private fun retryConnection() {
        val content = binding?.mainConnectionLayout?.mainConnectionLayoutContent
        val progress = binding?.mainConnectionLayout?.mainConnectionLayoutProgress

        progress?.visibility = View.VISIBLE
        content?.visibility = View.GONE

        GlobalScope.launch {
            delay(2000)

            if (isNetworkAvailable(context = this@MainActivity)) {
                runOnUiThread {
                    badConnectionCount = 0
                    hideConnectionLayout()
                }
            } else {
                runOnUiThread {
                    progress?.visibility = View.GONE

                    showConnectionLayout()
                }
            }
        }
    }

    /**
     * The nav bar is built into its frame. Its build callback sets the handler, shows the frame
     * and checks for alerts. Build errors are logged.
     */
    private fun setupNavBarFragments() {
        try {
            navBarFragment = NavBarFragment().also {
                it.build(
                    supportFragmentManager,
                    binding?.navbarFrameLayout?.id ?: R.id.navbar_frame_layout
                ) {
                    navBarFragment?.handler = this

                    binding?.navbarFrameLayout?.visibility = View.VISIBLE
                    navBarFragment?.handleAlertAvailable()
                }
            }
        } catch (e: Exception) {
            InstrumentInjector.log_e(
                "LorroVio",
                "There was a problem setting up the navbar :: " + e.message
            )
        }
    }

    // region - navbar

    fun showNavBar() {
        // The bar is never shown on QuickSend, Share, Playback or Edit, or on Settings while a
        // settings sub-page is open.
        val navigationState = BaseController.navigationState
        if (navigationState == ENavigationState.QuickSend ||
            navigationState == ENavigationState.Share ||
            navigationState == ENavigationState.Playback ||
            navigationState == ENavigationState.Edit
        )
            return

        if (navigationState == ENavigationState.Settings && (settingsFragment?.isShowingSubContent() == true))
            return

        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            // Activity.runOnUiThread runs at once when already on the UI thread, so this hide
            // completes before the show below. The bar is always reset before it is shown.
            hideNavBar()
            binding?.navbarFrameLayout?.visibility = View.VISIBLE
            navBarFragment?.show(false)
            navBarVisible = true
            setDummyLayouts()
        })
    }

    private fun hideNavBar() {
        // The frame is set to GONE and the fragment hidden without animation. navBarVisible is
        // cleared before the dummy layouts are recomputed.
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.navbarFrameLayout?.visibility = View.GONE
            navBarFragment?.hide(false)
            navBarVisible = false
            setDummyLayouts()
        })
    }

    private fun configurationChangedForNavBar() {
        // The nav bar gets the orientation constant matching the resource-based isLandscape, not
        // newConfig.orientation.
        val isLandscape = isLandscape()

        if (isLandscape) {
            navBarFragment?.onConfigurationChanged(Configuration.ORIENTATION_LANDSCAPE)
        } else if (!isLandscape) {
            navBarFragment?.onConfigurationChanged(Configuration.ORIENTATION_PORTRAIT)
        }
    }

    /**
     * Unlike hideNavBar, this animates the bar away and leaves its frame's visibility alone. It is
     * used when a recording countdown starts.
     */
    private fun animateNavBarOff() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            navBarFragment?.animateOff()
            navBarVisible = false
            setDummyLayouts()
        })
    }

    // event from navbar
    @Suppress("unused")
    fun onNavBarRecorderTapped() {
        // Each nav bar tap closes an open keyboard before publishing its page's navigation state.
        tryKeyboardShutdown()
        BaseController.setNavigationState(ENavigationState.Camera)
    }

    // event from navbar
    @Suppress("unused")
    fun onNavBarVideosTapped() {
        tryKeyboardShutdown()
        BaseController.setNavigationState(ENavigationState.Videos)
    }

    // event from navbar
    @Suppress("unused")
    fun onNavBarTrackingTapped() {
        tryKeyboardShutdown()
        BaseController.setNavigationState(ENavigationState.Tracking)
    }

    // event from navbar
    @Suppress("unused")
    fun onNavBarSettingsTapped() {
        tryKeyboardShutdown()
        BaseController.setNavigationState(ENavigationState.Settings)
    }

    /**
     * The video search bar's text field is the one passed to closeKeyboard, whatever page is
     * showing. Failures are logged.
     */
    private fun tryKeyboardShutdown() {
        try {
            if (isKeyboardVisible()) {
                KeyboardUtil.closeKeyboard(BaseApplication.context, videoFragment?.searchBar?.editText)
            }
        } catch (ex: Exception) {
            InstrumentInjector.log_e("VideoApp", "An error occurred while closing the keyboard :: ${ex.message}")
        }
    }

    // endregion - navbar

    // region - settings
    @Suppress("unused")
    fun handleSettingsDummyClick(view: View) {
        // This only logs the view's id and tag.
        InstrumentInjector.log_d("VideoApp", "handleSettingsDummyClick :: ${view.id} - (${view.tag})")
    }

    @Suppress("unused")
    fun handleSettingsInfoClick(view: View) {
        settingsFragment?.handleSettingsInfoClick(view)
    }

    /**
     * The library, tracking and settings pages refresh their trial displays after the first
     * validation.
     */
    private fun updateTrialHandling() {
        videoFragment?.updateTrialHandling()
        trackingFragment?.updateTrialHandling()
        settingsFragment?.updateTrialHandling()
    }

    override fun handleSubscriptions(showFullSubscription: Boolean?) {
        BaseApplication.launchSubscriptions(this)
    }

    // endregion - settings

    // region - record / share

    private fun setupCamera(runOnBuild: Runnable? = null) {
        // The camera page fades in and out. After its build callback it becomes a Page with this
        // activity as handler, and then runOnBuild runs, if given.
        cameraFragment = CameraFragment().apply {
            setTransactions(
                TransactionType.FadeIn,
                TransactionType.FadeOut
            )
        }

        cameraFragment?.build(supportFragmentManager, R.id.camera_frame_layout) {
            cameraFragment?.handler = this@MainActivity
            cameraFragment?.setFragmentType(BaseFragmentType.Page)
            runOnBuild?.run()
        }
    }

    @Suppress("unused")
    fun launchCamera() {
        // The video type is reset and all pages hidden first. When the rebuild flag is set, it is
        // cleared and the camera reloaded. After a recently cancelled recording, the old fragment
        // is stopped and replaced by a newly built one before loading.
        currentVideoType = EVideoType.None
        cycleViews()

        if (BaseController.cameraNeedsRebuild) {
            BaseController.cameraNeedsRebuild = false

            if (cameraFragment?.hasRecentlyCanceledRecording == true) {
                cameraFragment?.stop {
                    setupCamera {
                        cameraFragment?.load()
                        showCamera()
                    }
                }
            } else {
                cameraFragment?.load()
                showCamera()
            }
        } else {
            // Without the rebuild flag, the existing camera fragment is only shown again.
            showCamera()
        }
    }

    private fun showCamera() {
        // The camera is shown and the nav bar restored in one UI-thread block.
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingCamera(true)
            cameraFragment?.show()
            showNavBar()
        })
    }

    private fun hideCamera() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingCamera(false)
            cameraFragment?.hide()
        })
    }

// endregion - record / share

// region - video library

    private fun setupVideoLibrary() {
        // The library page is built once, fades in and out, and is only shown or hidden
        // afterwards.
        videoFragment = VideoFragment().apply {
            setTransactions(
                TransactionType.FadeIn,
                TransactionType.FadeOut
            )
        }

        videoFragment?.build(
            supportFragmentManager,
            binding?.videoLibraryFrameLayout?.id ?: R.id.video_library_frame_layout
        ) {
            videoFragment?.handler = this@MainActivity
            videoFragment?.setFragmentType(BaseFragmentType.Page)
        }
    }

    private fun loadVideoLibrary() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            videoFragment?.show()
            binding?.setShowingVideoLibrary(true)
        })
    }

    private fun hideVideoLibrary() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingVideoLibrary(false)
            videoFragment?.hide()
        })
    }

    // region - user interface

    override fun onVideoTapped(video: Video?, view: View?) {
        // Navigating to Share rebuilds the share page, and startSharing reads currentVideo and
        // currentVideoType from these fields. The tapped video's id falls back to an empty string
        // when the video is null.
        try {
            BaseController.setNavigationState(ENavigationState.Share)
            currentTappedVideoView = view
            currentVideoId = video?.id ?: ""
            currentVideo = video
            currentVideoType = EVideoType.VideoLibrary
        } catch (ex: Exception) {
            InstrumentInjector.log_d("VideoApp", ex.message ?: "Unknown error")
        }
    }

    private fun showReadVideoFileFailed() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            MessageUtil.show(
                this@MainActivity,
                "Oops!",
                "This file could not be validated or is located in the cloud. Please ensure that it is in a public folder and is a valid .mp4 file",
                -1
            )
        })
    }

    override fun handleDeletionMode(active: Boolean) {
        // The bar is hidden while the library is in deletion mode and comes back when it ends.
        // Onboarding mode below works the same way.
        if (active)
            hideNavBar()
        else
            showNavBar()
    }

    override fun handleOnboardingMode(active: Boolean) {
        if (active)
            hideNavBar()
        else
            showNavBar()
    }

    // endregion - user interface

    // region - tracking

    private fun setupTracking() {
        // Only an unbuilt instance is created here. loadTracking replaces it with a built one on
        // first display.
        if (trackingFragment == null)
            trackingFragment = TrackingFragment()
    }

    private fun loadTracking(forceRefresh: Boolean? = false) {
        // An instance not held by the fragment manager is replaced by a new built one, which
        // covers the first display. forceRefresh removes the current fragment and rebuilds it once
        // the removal commits. Any other case only shows it.
        if (!supportFragmentManager.fragments.contains(trackingFragment)) {
            trackingFragment = TrackingFragment().apply {
                handler = this@MainActivity
            }

            val viewId = binding?.trackingFrameLayout?.id ?: R.id.tracking_frame_layout
            trackingFragment?.build(supportFragmentManager, viewId) {
                showTracking()
            }
        } else if (forceRefresh == true) {
            supportFragmentManager.beginTransaction()
                .remove(trackingFragment!!)
                .runOnCommit {
                    loadTracking(false)
                }
                .commitAllowingStateLoss()
        } else {
            showTracking()
        }
    }

    private fun showTracking() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingTracking(true)
            trackingFragment?.show()
        })
    }

    private fun hideTracking() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingTracking(false)
            trackingFragment?.hide()
        })
    }

    override fun launchVideoStats(videoId: String?, isFromShareScreen: Boolean?) {
        // The video id falls back to the current video's id, and hasCTA comes from the current
        // video.
        val intent = Intent(BaseApplication.context, VideoStatsActivity::class.java)
        intent.putExtra("videoId", videoId ?: (currentVideo?.id ?: ""))
        intent.putExtra("hasCTA", currentVideo?.isCTAEnabled())
        intent.putExtra("isFromShareScreen", isFromShareScreen ?: false)
        startActivity(intent)
    }

    // endregion - tracking

    // region - settings

    private fun setupSettings() {
        // A settings fragment still attached to the manager is removed before a new one replaces
        // it, so only one settings page exists.
        if (settingsFragment != null && supportFragmentManager.fragments.contains(settingsFragment)) {
            supportFragmentManager.beginTransaction()
                .remove(settingsFragment!!)
                .commitAllowingStateLoss()
        }

        settingsFragment = SettingsFragment().apply {
            setTransactions(
                TransactionType.FadeIn,
                TransactionType.FadeOut
            )
        }

        val viewId = binding?.settingsFrameLayout?.id ?: R.id.settings_frame_layout
        settingsFragment?.build(supportFragmentManager, viewId) {
            settingsFragment?.handler = this@MainActivity
            settingsFragment?.setFragmentType(BaseFragmentType.Page)
            settingsFragment?.handleAlertAvailable()
        }
    }

    private fun loadSettings() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingSettings(true)
            settingsFragment?.show()
        })
    }

    private fun hideSettings() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingSettings(false)
            settingsFragment?.hide()
        })
    }

// endregion - settings

    private fun setupShare(runOnSetup: Runnable? = null) {
        // The share frame is hidden and a new ShareFragment built as a SubPage. runOnSetup runs
        // from its build callback.
        binding?.shareFrameLayout?.visibility = View.GONE
        shareFragment = ShareFragment()
        shareFragment?.build(supportFragmentManager, binding?.shareFrameLayout?.id ?: 0) {
            shareFragment?.handler = this@MainActivity
            shareFragment?.setFragmentType(BaseFragmentType.SubPage)
            runOnSetup?.run()
        }
    }

    private fun startSharing() {
        // Once built and shown without animation, the share page starts with the current video and
        // type, and the bar and dummies are then hidden.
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
        // The streamer starts uploading the picked file before the share page exists, and the
        // upload is flagged as coming from the background. The processing dialog is closed and the
        // type set to Upload before the share page is built.
        BaseController.startStreamer(BaseApplication.context, this, this.currentVideoFile!!)
        BaseController.isUploadingFromBackground = true

        runOnUiThread {
            hideProcessingDialog(
                Runnable {
                    runOnUiThread {
                        currentVideoType = EVideoType.Upload
                        currentVideo = null

                        setupShare(Runnable
                        {
                            shareFragment?.show(false) {
                                // Share is set before the share screen connects to the streamer, whose
                                // observer drops the states it replays while the app is elsewhere.
                                BaseController.setNavigationState(ENavigationState.Share, false)
                                shareFragment?.startSharing(currentVideo, currentVideoType)
                                showShare()
                            }
                        })
                    }
                },
            )
        }
    }

    private fun showShare() {
        // Showing the share screen hides the nav bar and its placeholders, then sets both share
        // flags.
        runOnUiThread {
            hideNavBar()
            hideDummyLayouts()

            binding?.showingShareScreen = true
            showingShare = true
        }
    }

    private fun hideShare() {
        // The bar comes back only if the share screen was actually showing. The fragment reference
        // is then dropped, so the next share builds a new one.
        runOnUiThread {
            shareFragment?.stop(
                Runnable {
                    if (binding?.showingShareScreen == true) {
                        showNavBar()
                    }

                    binding?.showingShareScreen = false
                    shareFragment = null
                },
            )
        }
    }

    private fun showProcessingDialog(
        title: String? = null,
        runOnLoad: Runnable? = null,
    ) {
        // Without a title, the dialog reads "Processing video...". runOnLoad runs right after the
        // dialog flag is set.
        startDialogFragment(
            Runnable {
                dialogFragment?.load(title ?: "Processing video...", 0, true, true)

                runOnUiThread {
                    binding?.showingDialog = true
                }

                runOnLoad?.run()
            },
        )
    }

    private fun hideProcessingDialog(runOnStop: Runnable? = null) {
        // The binding's dialog flag is cleared before runOnStop runs, on top of what
        // stopDialogFragment already clears.
        stopDialogFragment(
            Runnable {
                runOnUiThread {
                    binding?.showingDialog = false
                }

                runOnStop?.run()
            },
        )
    }

    private fun startProcessingFile() {
        // For example, 750,000,000 bytes shows the warning, 2,000,000,000 bytes or more is
        // refused, and 400,000,000 bytes uploads at once. A missing file counts as 0 bytes.
        val fileSize = currentVideoFile?.fileSize ?: 0L

        // 2 GB and above cannot be uploaded, 500 MB and above only with a warning
        if (fileSize >= 2000000000L) {
            showNoUploadRationale()
        } else if (fileSize >= 500000000L) {
            showWarnUploadRationale()
        } else {
            startSharingWithUpload()
        }
    }

    /**
     * The too-large dialog has only an Ok button and no cancel button. Ok just stops the dialog
     * and clears the binding flag.
     */
    private fun showNoUploadRationale() {
        runOnUiThread {
            val button =
                DialogButton(null, "Ok", R.color.white, R.drawable.rounded_edges_taos_sky) {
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

    /**
     * Continue stops the warning and starts the upload. The dialog's cancel callback only stops
     * it, so the file is dropped.
     */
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
        // With no projection data, the recorder cannot start, so only an error message is shown.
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
            // After a short 300 ms wait, the back press goes through onBackPressed's normal
            // priority chain on the UI thread.
            delay(300)
            runOnUiThread {
                onBackPressed()
            }
        }
    }

    override fun launchVideoChooser() {
        // While the streamer is uploading, a second pick is refused with a dialog. Otherwise the
        // document picker opens for videos, asking for persistable read access, and its result
        // comes back under code 6578.
        if (BaseController.getStreamer().isStreaming) {
            val f = DialogFragment()
            f.build(supportFragmentManager, R.id.dialog_layout) {
                f.setFragmentType(BaseFragmentType.Dialog)
                f.setDialogType(EDialogType.Normal)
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
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.action = Intent.ACTION_OPEN_DOCUMENT
            currentWatermarkPath = null
            tempCompressFile = null

            startActivityForResult(Intent.createChooser(intent, "Select Video"), 6578)
        }
    }

    override fun launchThumbnailRationale(video: Video?) {
        // The passed video is not used. Both entry points show the same rationale dialog.
        launchFinalThumbnailRationale()
    }

    private fun launchFinalThumbnailRationale() {
        dialogFragment = DialogFragment()
        // The dialog offers two choices, camera or device gallery. While showingThumbnailRationale
        // is true, back stops this dialog first.
        dialogFragment?.build(supportFragmentManager, binding?.dialogLayout?.id ?: 0, {
            dialogFragment?.setFragmentType(BaseFragmentType.Dialog)
            dialogFragment?.setDialogType(EDialogType.Normal)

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

            dialogFragment?.load(resources.getString(R.string.edit_video_edit_thumbnail_rationale_title), resources.getString(R.string.edit_video_edit_thumbnail_rationale_description), listOf(cameraButton, uploadButton), {
                dialogFragment?.stop()
            }, true, true)

            binding?.dialogLayout?.visibility = View.VISIBLE
            showingThumbnailRationale = true
        })
    }

    private fun launchThumbnailCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The new image file is kept in currentPhotoFile, so the 2346 result branch can read the
        // photo back.
        currentPhotoFile = BaseApplication.context.createImageFile()
        currentPhotoFile?.mkdirs()
        val photoFile = currentPhotoFile!!

        // The camera app gets a content URI from this FileProvider authority, which has to match
        // the provider declared for the app.
        val photoURI =
            FileProvider.getUriForFile(this, "com.lorrovio.prod.android.fileprovider", photoFile)

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

        startActivityForResult(intent, 2346)
    }

    private fun launchImageChooser() {
        // The gallery pick returns under code 2347, and the image is decoded from the content
        // stream there.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"

        startActivityForResult(intent, 2347)
    }

    override fun handleWaysToUseVideo() {
        // Once built and shown, the page loads its content and closes through closeObserver. The
        // flags are set on the UI thread, so back presses then close it.
        waysToUseVideoFragment = WaysToUseVideoFragment()
        waysToUseVideoFragment?.build(supportFragmentManager, binding?.waysToUseLayout?.id ?: R.id.ways_to_use_layout, {
            waysToUseVideoFragment?.show(false, {
                waysToUseVideoFragment?.loadContent()
                waysToUseVideoFragment?.closeObserver = object : BaseObserver<Boolean>() {
                    override fun onNext(next: Boolean) {
                        hideWaysToUseVideo()
                    }
                }

                runOnUiThread {
                    showingWaysToUseVideo = true
                    binding?.showingWaysToUseVideo = true
                }
            })
        })
    }

    internal fun hideWaysToUseVideo() {
        // Both ways-to-use flags are cleared only after the fragment has finished stopping.
        waysToUseVideoFragment?.stop {
            showingWaysToUseVideo = false
            binding?.showingWaysToUseVideo = false
        }
    }

    inner class CameraStateObserver : BaseObserver<CameraStateObject>() {
        /**
         * A recording start or countdown stops FullStory capture and takes the nav bar away. A
         * stop sends the recording to the share page unless the app is offline or the recording
         * was cancelled with retakes allowed.
         */
        override fun onNext(next: CameraStateObject) {
            when(next.state) {
                CameraState.RecordingStart -> {
                    FS.shutdown()
                    hideDummyLayouts()
                    hideNavBar()
                }
                CameraState.RecordingStopped -> {
                    // In offline mode the recording is not shared. The camera is marked for
                    // rebuild and navigation is forced back to Camera, which reloads it.
                    if (CompoundAccount.isOfflineMode) {
                        showNavBar()

                        BaseController.cameraNeedsRebuild = true
                        MessageUtil.showToast(this@MainActivity, "Video recording complete!")
                        BaseController.setNavigationState(ENavigationState.Camera, force = true)
                        return
                    }
                    hideCamera()
                    BaseController.cameraNeedsRebuild = true

                    // The finished file's path comes from the streamer. The library video is
                    // cleared so the share page treats this as a camera recording.
                    currentVideoFile = VideoFile.buildFromFilePath(BaseApplication.context, BaseController.getStreamer().getCurrentFilePath())
                    currentVideo = null
                    // A cancel with retakes allowed returns to a forced Camera state. Otherwise
                    // the cancel flag is cleared so the next launchCamera does not rebuild the
                    // fragment.
                    if (cameraFragment?.hasRecentlyCanceledRecording == true && BaseController.features.allowRetakes) {
                        MessageUtil.show(this@MainActivity, resources.getString(R.string.app_name), "Your recording has been canceled", -1)

                        currentVideoType = EVideoType.None
                        BaseController.setNavigationState(ENavigationState.Camera, force = true)
                        return
                    } else {
                        cameraFragment?.hasRecentlyCanceledRecording = false
                    }

                    currentVideoType = EVideoType.Camera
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

    /**
     * The 250-character feedback limit and the two analytics metric names used by the feedback
     * form.
     */
    companion object{
        private const val MAX_FEEDBACK_CHAR_COUNT = 250
        private const val FEEDBACK_CANCELED = "feedback.canceled"
        private const val FEEDBACK_SENT = "feedback.sent"
    }
}
