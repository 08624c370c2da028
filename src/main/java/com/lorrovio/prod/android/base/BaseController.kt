/*
 * Keeps app-wide state in one process-wide singleton and wires the app's managers together.
 * start() opens the database, builds the navigation, camera, streamer and network managers,
 * registers a default-network callback, detects cameras, builds Picasso and creates the review
 * manager, then emits the Launch state. Screens subscribe through the connectTo* methods, and the
 * nested observer classes forward camera and streamer events into the matching manager's subject,
 * adding analytics on the way. Navigation keeps a stack of page and fragment states that Back and
 * Refresh rewind or replay. An upload runs through startStreamer, which builds a Streamer, starts
 * it on the file and then launches the uploader service; pause, resume and cancel act on that same
 * streamer.
 */
package com.lorrovio.prod.android.base

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.lorrovio.labs.api.Api
import com.lorrovio.labs.camera.CameraStateObject
import com.lorrovio.labs.camera.base.BaseCamera
import com.lorrovio.labs.camera.classes.CameraDisposition
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.classes.VideoFile
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.labs.streamer.Streamer
import com.lorrovio.labs.streamer.StreamerState
import com.lorrovio.labs.streamer.StreamerStateAction
import com.lorrovio.prod.android.BuildConfig
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.compound.CompoundNetwork
import com.lorrovio.prod.android.database.AppDatabase
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.services.UploaderService
import com.fullstory.instrumentation.InstrumentInjector
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID

import zendesk.answerbot.AnswerBotEngine
import zendesk.chat.ChatEngine
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.messaging.Engine
import zendesk.messaging.MessagingActivity
import zendesk.support.SupportEngine
import zendesk.support.guide.HelpCenterActivity

/**
 * All fields live as long as the process. start() must run before appDB is read, or the lateinit
 * access throws; in test builds start() returns early, so the managers stay null and every safe
 * call on them does nothing.
 */
object BaseController {

    /** LOCAL while the system property lorrovio.server names a server to use (see BaseApplication.useLocalUrls), else PROD. */
    val appEnvironment: Environment
        /**
         * Recomputed on every read, and any value of the property selects "local". A streamer
         * keeps whatever value it was given when setupStreamer ran.
         */
        @JvmName("appEnvironmentValue") get() = Environment.fromValue(if (System.getProperty("lorrovio.server") != null) "local" else "prod")

    /**
     * The property getter is renamed on the JVM, so this function is what Java callers see as
     * getAppEnvironment().
     */
    fun getAppEnvironment() = appEnvironment

    /**
     * Generated once when the object is first loaded, and passed to every streamer built in
     * setupStreamer.
     */
    val sessionId: String = UUID.randomUUID().toString()

    private var hasPassedGateway = false

    /**
     * Filled only by setupCameraDisposition during start(); it stays null before that and in test
     * builds.
     */
    private var cameraDisposition: CameraDisposition? = null

    /** Should we ask the user to rotate their device to use landscape? */
    var shownLandscapeToastThisSession = false

    /** Manages the current activity shown and what activity should be shown */
    private var navigationManager: NavigationManager? = null
    /** The current navigation state */
    private var currentNavigationState: ENavigationState = ENavigationState.None
    /** All pages and fragments visited */
    private val navigationStack = mutableListOf<ENavigationState>()

    /** Manages the current camera being used and recording status */
    private var cameraStateManager: CameraStateManager? = null
    /** Manages the state of the actual streamer and uploads */
    var streamerStateManager: StreamerStateManager? = null
        /**
         * Only startManagers assigns it; other code reads it or connects observers through it.
         */
        private set
    private var networkStateManager: NetworkStateManager? = null

    lateinit var appDB: AppDatabase

    /** Keeps track of the video type currently being recorded */
    private var currentVideoType: EVideoType = EVideoType.None
    /** The current upload file */
    private var currentVideoFile: VideoFile? = null
    /** Handles the whole streaming bit; assumes the video has already been recorded so starts with a video path */
    private var streamer: Streamer? = null
    /** Whether the current upload came from background (using [UploaderService]) */
    var isUploadingFromBackground = false

    /** Holds enabled and disabled features for the user */
    var features: BaseFeatures = BaseFeatures()

    /** Whether the [Picasso] instance for image loading and caching has been built */
    private var picassoWasBuilt = false

    var settingsNavigationRedirect: SettingsNavigationRedirect = SettingsNavigationRedirect.None

    /**
     * Null until start(). While it is null, launchInAppReview issues no request, and its observer
     * gets no callback once the early checks pass.
     */
    var reviewManager: ReviewManager? = null

    private var emailVerificationObserver: Observer<Boolean>? = null

    /** State of the main camera being shown */
    var cameraNeedsRebuild = true

    /**
     * The var above already generates a JVM setter named setCameraNeedsRebuild(boolean), so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("updateCameraNeedsRebuild")
    fun setCameraNeedsRebuild(value: Boolean) {
        cameraNeedsRebuild = value
    }
    /**
     * Both flags start true so the first screen that checks them loads fresh data;
     * StreamerObserver sets videoLibraryNeedsUpdate back to true when an upload completes.
     */
    var videoLibraryNeedsUpdate = true
    var trackingNeedsUpdate = true
    /** Whether the account status updater has started */
    private var accountStatusUpdaterHasStarted = false
    private var emailVerified = false

    /**
     * The order matters: the managers must exist before the network callback or Launch emit to
     * them, and Picasso is built late so nothing has created a default singleton first. Calling
     * start() again rebuilds all managers and registers a second network callback.
     */
    fun start() {
        // /////////////////////////////////
        // * Check if we're testing or not
        // /////////////////////////////////

        if (BuildConfig.ISTEST == true) {
            return
        }

        // /////////////////////////////////
        // * Build the database for use
        // /////////////////////////////////

        appDB = AppDatabase.getDatabase(BaseApplication.context)!!

        // /////////////////////////////////
        // * Build all managers
        // /////////////////////////////////

        startManagers()

        // /////////////////////////////////
        // * Build the network change
        // * connectivity listener
        // /////////////////////////////////

        startNetworkChangeListener()

        // /////////////////////////////////
        // * Find what camera is available
        // /////////////////////////////////

        setupCameraDisposition()

        // //////////////////////////////
        // ! Start Picasso after the managers
        // ! since it will only allow one instance
        // ! to be created
        // /////////////////////////////////

        buildPicasso()

        // /////////////////////////////////
        // * Start in-app review manager
        // * (even if we dont use it)
        // /////////////////////////////////

        reviewManager = ReviewManagerFactory.create(BaseApplication.context)

        // /////////////////////////////////
        // * Set the intro navigation state
        // /////////////////////////////////

        setNavigationState(ENavigationState.Launch)
    }

    /**
     * Each manager is created and then built; replacing one means observers connected earlier stay
     * on the old instance.
     */
    private fun startManagers() {
        navigationManager = NavigationManager()
        navigationManager?.build()

        cameraStateManager = CameraStateManager()
        cameraStateManager?.build()

        streamerStateManager = StreamerStateManager()
        streamerStateManager?.build()

        networkStateManager = NetworkStateManager()
        networkStateManager?.build()
    }

    /**
     * Replaces the whole features object with build-time flags, then reports true once. It never
     * calls onError or onComplete.
     */
    fun loadFeatures(observer: Observer<Boolean>? = null) {
        features = BaseFeatures().apply {
            allowCompression = BuildConfig.ALLOW_COMPRESSION
            allowRetakes = BuildConfig.ALLOW_RECORDING_RETAKES
            allowShortcuts = BuildConfig.ALLOW_SHORTCUTS
            allowTeams = BuildConfig.ALLOW_TEAM_MANAGEMENT
        }
        observer?.onNext(true)
    }

    /**
     * Tracks only the system default network. The callback is never unregistered, so it lasts for
     * the process. Each change goes both to the network manager's subscribers and to the current
     * streamer's availability flag.
     */
    private fun startNetworkChangeListener() {
        val connectivityManager = BaseApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networkStateManager?.subject()?.onNext(CompoundNetwork(isAvailable = true, network = network))
                streamer?.isNetworkAvailable = true
            }

            // A loss also records a "no_network" error metric before anyone is notified.
            override fun onLost(network: Network) {
                super.onLost(network)
                Analytics.metric(AnCatEnum.Error, "no_network")
                networkStateManager?.subject()?.onNext(CompoundNetwork(isAvailable = false, network = network))
                streamer?.isNetworkAvailable = false
            }
        })
    }

    fun setHasPassedGateway(value: Boolean) {
        hasPassedGateway = value
    }

    // /////////////////////////////////
    // * Navigation Manager
    // /////////////////////////////////

    /** Connect to the [NavigationManager] */
    fun connectToNavigationManager(observer: BaseObserver<ENavigationState>) {
        navigationManager?.connect(observer)
    }

    /** Connect to the [CameraStateManager] */
    fun connectToCameraStateManager(observer: BaseObserver<CameraStateObject>) {
        cameraStateManager?.connect(observer)
    }

    /** Connect to the [StreamerStateManager]; updates to stream should be fed here */
    fun connectToStreamerStateManager(observer: BaseObserver<StreamerState>) {
        streamerStateManager?.connect(observer)
    }

    fun connectToNetworkStateManager(observer: BaseObserver<CompoundNetwork>) {
        networkStateManager?.connect(observer)
    }

    /** Set the current navigation state */
    fun setNavigationState(state: ENavigationState, withListeners: Boolean? = true, force: Boolean? = null) {
        when (state) {
            ENavigationState.Back -> {
                navigateBackwards()
            }
            ENavigationState.Refresh -> {
                navigateInPlace()
            }
            else -> {
                if (currentNavigationState != state || force == true ||
                    currentNavigationState == ENavigationState.TrialExpired)
                {
                    currentNavigationState = state
                    if (currentNavigationState.type == ENavigationType.Page ||
                        currentNavigationState.type == ENavigationType.Fragment) {
                        navigationStack.add(currentNavigationState)
                    }
                    if (withListeners == true) {
                        navigationManager?.subject()?.onNext(state)
                    }
                }
            }
        }
    }

    /**
     * Reads the top of the stack rather than currentNavigationState, so the two differ after a
     * state whose type is neither Page nor Fragment.
     */
    fun getNavigationState(): ENavigationState {
        return if (navigationStack.isEmpty()) {
            ENavigationState.None
        } else {
            navigationStack.last()
        }
    }

    val navigationState: ENavigationState
        @JvmName("navigationStateValue") get() = getNavigationState()

    /**
     * Pops the current top, then pops the previous entry and sets it again with force, so it is
     * pushed back and emitted. Example: [Launch, Home, Settings] becomes [Launch], then Home is
     * re-pushed, giving [Launch, Home]. With fewer than two entries, removeAt(-1) throws and the
     * catch falls back to Home. That fallback skips force, so nothing is emitted if the current
     * state is already Home. With asPeek true it only returns the top entry and changes nothing.
     */
    private fun navigateBackwards(asPeek: Boolean? = false): ENavigationState {
        val shouldPeek = asPeek ?: false
        var state: ENavigationState
        if (shouldPeek) {
            state = navigationStack[navigationStack.size - 1]
        } else {
            try {
                navigationStack.removeAt(navigationStack.size - 1)
                state = navigationStack.removeAt(navigationStack.size - 1)
                setNavigationState(state, force = true)
            } catch (e: Exception) {
                state = ENavigationState.Home
                setNavigationState(state)
            }
        }
        return state
    }

    /**
     * Pops the top and sets it again with force, so the same state is re-emitted and the stack
     * size is unchanged. On an empty stack, last() throws NoSuchElementException, which is not
     * caught here.
     */
    private fun navigateInPlace() {
        val state: ENavigationState = navigationStack.last()
        navigationStack.removeAt(navigationStack.size - 1)
        setNavigationState(state, force = true)
    }

    // /////////////////////////////////
    // * API
    // /////////////////////////////////

    /** Updates the access token for the API and the streamer */
    fun updateAccessTokens(token: String) {
        Api.accessToken = token
        streamer?.setAccessToken(token)
    }

    // /////////////////////////////////
    // * Zendesk
    // /////////////////////////////////

    /** Pull the user's name and email for Zendesk */
    private val zendeskIdentity: Identity
        get() {
            // Built fresh on each read from the current account; with no account, both identifiers
            // are null.
            return AnonymousIdentity.Builder()
                .withNameIdentifier(CompoundAccount.getAccount()?.firstName)
                .withEmailIdentifier(CompoundAccount.getAccount()?.username)
                .build()
        }

    /**
     * The identity is set first so either screen sees the current account. The help-center branch
     * always offers all three engines and ignores the flags. The messaging branch builds its list
     * in the order support, answer bot, chat, leaving each engine whose flag is not true as null.
     */
    fun launchZendesk(activity: AppCompatActivity, asHelpCenter: Boolean? = false, withSupport: Boolean? = null,
                      withChat: Boolean? = null, withAnswerBot: Boolean? = null) {
        Zendesk.INSTANCE.setIdentity(zendeskIdentity)
        if (asHelpCenter == true) {
            HelpCenterActivity.builder()
                .withEngines(SupportEngine.engine(), AnswerBotEngine.engine(), ChatEngine.engine())
                .withContactUsButtonVisible(true)
                .withShowConversationsMenuButton(true)
                .withCategoriesCollapsed(false)
                .withArticlesForSectionIds(115000101011)
                .show(activity)
        } else {
            var supportEngine: Engine? = null
            if (withSupport == true) {
                supportEngine = SupportEngine.engine()
            }
            var chatEngine: Engine? = null
            if (withChat == true) {
                chatEngine = ChatEngine.engine()
            }
            var answerBotEngine: Engine? = null
            if (withAnswerBot == true) {
                answerBotEngine = AnswerBotEngine.engine()
            }
            val engines = listOf(supportEngine, answerBotEngine, chatEngine)
            MessagingActivity.builder()
                .withEngines(engines)
                .show(activity)
        }
    }

    // /////////////////////////////////
    // * Camera Manager
    // /////////////////////////////////

    fun startCameraStateManager(cam: BaseCamera?) {
        if (cameraStateManager == null) {
            cameraStateManager = CameraStateManager()
            cameraStateManager?.build()
        }
        cam?.connectToStateManager(CameraStateObserver())
    }

    /**
     * Subscribers get onComplete first. Then the field is nulled, so camera events are dropped
     * until the manager is started again.
     */
    fun stopCameraStateManager() {
        cameraStateManager?.subject()?.onComplete()
        cameraStateManager = null
    }

    fun getCameraDisposition(): CameraDisposition? {
        return cameraDisposition
    }

    /** Fetch the current disposition of cameras available; executes on instance start */
    private fun setupCameraDisposition() {
        cameraDisposition = BaseCamera.getDisposition(BaseApplication.context)
    }

    // /////////////////////////////////
    // * Streamer
    // /////////////////////////////////

    private fun launchUploader(context: Context, activity: Activity) {
        val i = UploaderService.createServiceIntent(context)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startService(i)
        isUploadingFromBackground = true
    }

    /**
     * Each call replaces any previous streamer. The token and environment are read at this moment.
     * The streamer's own local copy is switched off, so gallery saving goes through saveLocalCopy.
     */
    private fun setupStreamer() {
        streamer = Streamer()
        streamer?.build(
            environment = appEnvironment,
            parentApplicationId = "com.lorrovio.prod.android",
            handler = BaseApplication.context,
            sessionId = sessionId,
            accessToken = CompoundAccount.getAccessToken()
        )
        streamer?.setInstanceName("BaseController")
        streamer?.connectToStateManager(StreamerObserver())

        streamer?.setSaveLocalCopy(false)
    }

    /**
     * A random UUID serves as the video id. The file is stored before setupStreamer so the
     * non-null assertion holds. The uploader service is launched last, after the streamer has been
     * started.
     */
    fun startStreamer(context: Context, activity: Activity, videoFile: VideoFile) {
        val sampleName = UUID.randomUUID().toString()

        currentVideoFile = videoFile

        setupStreamer()

        streamer?.setUseThumbnailVersion(2)
        streamer?.start(videoFile = currentVideoFile!!, videoId = sampleName)
        streamer?.setIsFromDevice(true)
        streamer?.setDoThumbnailWorkAfterUpload(false)

        launchUploader(context = context, activity = activity)
    }

    /**
     * Adopts a streamer built elsewhere and attaches a new StreamerObserver so its events reach
     * the manager; passing null just clears the field. A previous streamer is not canceled or
     * reset here.
     */
    fun setStreamer(streamer: Streamer?) {
        this.streamer = streamer
        streamer?.connectToStateManager(StreamerObserver())
    }

    /**
     * Never returns null. With no current streamer, it returns a new, unbuilt Streamer that is not
     * stored, so calls on it do not affect this object.
     */
    fun getStreamer(): Streamer {
        return streamer ?: Streamer()
    }

    fun pauseStream() {
        streamer?.pause()
    }

    fun resumeStream() {
        streamer?.resume()
    }

    /**
     * Nulling the field turns later pause, resume and token updates into no-ops. currentVideoFile
     * is left as it was.
     */
    fun cancelStream(reason: String) {
        streamer?.cancel(reason)
        streamer?.reset()
        streamer = null
        currentVideoType = EVideoType.None
    }

    /**
     * Saves only when the account's saveLocalCopy setting is true and a non-empty path comes from
     * filePath or the streamer's current file. The source path uses filePath first, then the
     * streamer's path, then an empty string. Any thrown exception, such as a missing file or a
     * null MediaStore insert, is logged and reported as a generic error. A save blocked by the
     * setting reports a different message.
     */
    fun saveLocalCopy(fileName: String? = null, filePath: String? = null, force: Boolean? = null, observer: Observer<String>? = null) {
        try {
            val shouldSave = CompoundAccount.getAccount()?.saveLocalCopy ?: false
            val shouldSaveMarry = shouldSave && (!filePath.isNullOrEmpty() || !streamer?.getCurrentFilePath().isNullOrEmpty())
            val shouldForceMarry = shouldSave && force == true && (!filePath.isNullOrEmpty() || !streamer?.getCurrentFilePath().isNullOrEmpty())
            val path = filePath ?: streamer?.getCurrentFilePath() ?: ""
            val file = File(path)
            // Without a fileName, the display name is built from Streamer's formatted current date
            // and time.
            val fName = fileName ?: "Mobile Video - ${Streamer.formattedDateWithTimeFromNow}"
            val saveDir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM)
                .toString() + File.separator + "LorroVio"
            if (shouldSaveMarry || shouldForceMarry) {
                var uri: Uri? = Uri.parse("")
                val outputStream: OutputStream
                val lorrovioFile: File?
                // /////////////////////////////////
                // * Android 10+
                // /////////////////////////////////
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = BaseApplication.context.contentResolver
                    val contentVals = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                        put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            android.os.Environment.DIRECTORY_DCIM + File.separator + "LorroVio"
                        )
                    }
                    uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentVals)
                    outputStream = resolver.openOutputStream(uri!!)!!
                    lorrovioFile = null
                } else {
                    // Older versions write straight into the public DCIM/LorroVio folder. mkdir
                    // creates only that last folder.
                    val dir = File(saveDir)
                    if (!dir.exists()) {
                        dir.mkdir()
                    }
                    val lorrovioName = "$fName.mp4"
                    lorrovioFile = File(saveDir, lorrovioName)
                    outputStream = FileOutputStream(lorrovioFile)
                }
                // The whole source file is read into memory and written in one call.
                outputStream.write(file.readBytes())
                outputStream.flush()
                outputStream.close()
                // Only the direct-file branch needs a media scan and a file URI. On Android 10 and
                // later, the observer gets the path part of the MediaStore content URI instead.
                if (lorrovioFile != null) {
                    // Tell the media scanner about the new file so that it is
                    // immediately available to the user.
                    MediaScannerConnection.scanFile(BaseApplication.context, arrayOf(lorrovioFile.toString()), null, null)
                    uri = Uri.fromFile(lorrovioFile)
                }
                observer?.onNext(uri?.path ?: "")
            } else {
                observer?.onError(Throwable("Your settings prevented your video from being saved."))
            }
        } catch (e: Exception) {
            InstrumentInjector.log_e("LorroVio", "Save local copy error :: ${e.message}")
            observer?.onError(Throwable("Your video could not be saved to the camera roll"))
        }
    }

    // /////////////////////////////////
    // * Utils
    // /////////////////////////////////

    /**
     * Builds with the OkHttp3Downloader to allow for more caching.
     * This should only be started once!
     */
    private fun buildPicasso() {
        val picassoInstance = Picasso.Builder(BaseApplication.context)
            .downloader(OkHttp3Downloader(BaseApplication.context, Long.MAX_VALUE))
            .build()
        picassoInstance.setIndicatorsEnabled(false)
        picassoInstance.setLoggingEnabled(false)
        try {
            Picasso.setSingletonInstance(picassoInstance)
        } catch (e: Exception) {
            InstrumentInjector.log_i("LorroVio", e.message ?: "Picasso singleton may already exist")
        }
        picassoWasBuilt = true
    }

    /**
     * This will first attempt to load the given [imageUrl] into the given [imageView]. On loading failure, it'll reload
     * the same image URL while disregarding all caching policies.
     */
    fun loadImage(imageUrl: String? = null, imageFile: File? = null, imageView: ImageView? = null) {
        if (!picassoWasBuilt) {
            buildPicasso()
        }
        if (!imageUrl.isNullOrEmpty() && imageView != null) {
            loadImageWithPicassoAndUrl(imageUrl = imageUrl, imageView = imageView)
        } else if (imageFile != null && imageFile.exists() && imageFile.canRead()) {
            loadImageWithPicassoAndFile(imageFile = imageFile, imageView = imageView ?: return)
        }
    }

    /**
     * The first attempt uses the normal caches. On failure it retries the same URL with both
     * memory and network caching bypassed. A second failure is only logged at verbose level, and
     * the view keeps whatever it showed.
     */
    private fun loadImageWithPicassoAndUrl(imageUrl: String, imageView: ImageView) {
        Picasso.get().load(imageUrl)
            .into(imageView, object : Callback {
                override fun onSuccess() {}
                override fun onError(e: Exception?) {
                    Picasso.get().load(imageUrl)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(imageView, object : Callback {
                            override fun onSuccess() {}
                            override fun onError(e: Exception?) {
                                InstrumentInjector.log_v("LorroVio", "Picasso :: Could not fetch image: ${e?.message ?: "Unknown reason"}")
                            }
                        })
                }
            })
    }

    /**
     * The order is the reverse of the URL loader: the first attempt bypasses the caches, and the
     * retry uses Picasso's default policies.
     */
    private fun loadImageWithPicassoAndFile(imageFile: File, imageView: ImageView) {
        Picasso.get().load(imageFile)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .networkPolicy(NetworkPolicy.NO_CACHE)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .into(imageView, object : Callback {
                override fun onSuccess() {}
                override fun onError(e: Exception?) {
                    Picasso.get().load(imageFile)
                        .into(imageView, object : Callback {
                            override fun onSuccess() {}
                            override fun onError(e: Exception?) {
                                InstrumentInjector.log_v("LorroVio", "Picasso :: Could not fetch image: ${e?.message ?: "Unknown reason"}")
                            }
                        })
                }
            })
    }

    /** Launch Google's Play Store in-app review */
    private fun launchInAppReview(launchActivity: AppCompatActivity?, observer: BaseObserver<Boolean>?) {
        if (launchActivity == null || CompoundAccount.getAccount()?.hasProvidedInAppReview == true) {
            observer?.onNext(false)
            return
        }
        val review = reviewManager?.requestReviewFlow()
        review?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager?.launchReviewFlow(launchActivity, reviewInfo)
                flow?.addOnCompleteListener {
                    CompoundAccount.getAccount()?.hasProvidedInAppReview = true
                    CompoundAccount.updateAccount()
                    observer?.onNext(true)
                }
            } else {
                observer?.onNext(false)
            }
        }
    }

    /**
     * * Track an event for the in-app ratings
     * ! Asks to rate the app once 5 events are counted.
     */
    fun incrementEventForAppReview(launchActivity: AppCompatActivity? = null, observer: BaseObserver<Boolean>? = null) {
        val eventCount = CompoundAccount.getAccount()?.eventCountForInAppReview ?: 0
        if (eventCount < 5) {
            // The result is stored back on the account
            CompoundAccount.getAccount()?.eventCountForInAppReview = eventCount + 1
            CompoundAccount.updateAccount()
            observer?.onNext(true)
        } else if (CompoundAccount.getAccount()?.hasProvidedInAppReview == false) {
            launchInAppReview(launchActivity, observer)
        } else {
            observer?.onNext(true)
        }
    }

    /**
     * False until cacheEmailVerificationStatus receives a response.
     */
    fun getIsEmailVerified(): Boolean {
        return emailVerified
    }

    fun setEmailVerificationObserver(observer: Observer<Boolean>? = null) {
        emailVerificationObserver = observer
    }

    /** Cache the verification state of the user's email address */
    fun cacheEmailVerificationStatus() {
        Api.account.v2.getEmailVerificationStatus(CompoundAccount.getAccount()?.username ?: "", object : BaseObserver<Boolean>() {
            override fun onNext(next: Boolean) {
                emailVerified = next
                emailVerificationObserver?.onNext(next)
            }
        })
    }

    /**
     * Relays all four callbacks from a camera into the current camera manager's subject. The field
     * is read on each call, so events are dropped while the manager is stopped.
     */
    class CameraStateObserver: BaseObserver<CameraStateObject>() {
        override fun onSubscribe(disposable: Disposable) {
            cameraStateManager?.subject()?.onSubscribe(disposable)
        }

        override fun onError(error: Throwable) {
            cameraStateManager?.subject()?.onError(error)
        }

        override fun onNext(next: CameraStateObject) {
            cameraStateManager?.subject()?.onNext(next)
        }

        override fun onComplete() {
            cameraStateManager?.subject()?.onComplete()
        }
    }

    /**
     * Records analytics for each upload action and runs the side effects some actions need. It
     * then always forwards the state to the streamer manager, so subscribers see the flags already
     * updated.
     */
    class StreamerObserver: BaseObserver<StreamerState>() {
        override fun onSubscribe(disposable: Disposable) {
            streamerStateManager?.subject()?.onSubscribe(disposable)
        }

        override fun onError(error: Throwable) {
            // A null error message makes the metric name "error.unknown".
            Analytics.metric(AnCatEnum.Upload, "error.${error.message ?: "unknown"}")
            streamerStateManager?.subject()?.onError(error)
        }

        override fun onNext(next: StreamerState) {
            when (next.action) {
                StreamerStateAction.Start -> {
                    Analytics.metric(AnCatEnum.Upload, "start")
                    Analytics.feature("upload.start")
                }
                StreamerStateAction.Stop -> {
                    Analytics.metric(AnCatEnum.Upload, "stop")
                    Analytics.feature("upload.stop")
                }
                StreamerStateAction.Canceled -> {
                    Analytics.metric(AnCatEnum.Upload, "canceled")
                    Analytics.feature("upload.canceled")
                }
                StreamerStateAction.Finalize -> {
                    Analytics.metric(AnCatEnum.Upload, "finalize")
                    Analytics.feature("upload.finalize")
                }
                StreamerStateAction.MarkLive -> {
                    Analytics.metric(AnCatEnum.Upload, "mark_live")
                    Analytics.feature("upload.mark_live")
                }
                // Marks the library and the camera for rebuild so the next screens that check
                // these flags reload.
                StreamerStateAction.Complete -> {
                    videoLibraryNeedsUpdate = true
                    cameraNeedsRebuild = true
                    Analytics.metric(AnCatEnum.Upload, "complete")
                    Analytics.feature("upload.complete")
                }
                StreamerStateAction.ForbiddenError -> {
                    Analytics.metric(AnCatEnum.Upload, "error.forbidden")
                    // The refresh is asynchronous, and this state is forwarded before it finishes.
                    // On completion, the new token is copied to Api and to whichever streamer is
                    // current at that time, and then the stream is resumed. A failed refresh is
                    // ignored, so the stream is not resumed.
                    CompoundAccount.updateToken(object : BaseObserver<Boolean>() {
                        override fun onComplete() {
                            InstrumentInjector.log_d("Medusa", "A forbidden error occurred, refreshing access token...")
                            Api.accessToken = CompoundAccount.getAccessToken() ?: ""
                            streamer?.setAccessToken(CompoundAccount.getAccessToken() ?: "")
                            streamer?.resumeStream()
                        }
                        override fun onError(error: Throwable) {
                        }
                    })
                    Analytics.feature("upload.error.forbidden")
                }
                // No refresh is made here: the stored token is reapplied and the stream is resumed
                // immediately.
                StreamerStateAction.TokenError -> {
                    Analytics.metric(AnCatEnum.Upload, "error.token")
                    Analytics.feature("upload.error.token")
                    streamer?.setAccessToken(CompoundAccount.getAccessToken())
                    streamer?.resumeStream()
                }
                StreamerStateAction.Terminate -> {
                    Analytics.metric(AnCatEnum.Upload, "terminate")
                    Analytics.feature("upload.terminate")
                    InstrumentInjector.log_d("Medusa", "Terminating stream")
                }
                else -> {}
            }
            streamerStateManager?.subject()?.onNext(next)
        }
    }

}
