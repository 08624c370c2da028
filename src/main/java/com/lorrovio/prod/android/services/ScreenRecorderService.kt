/*
 * A started, unbound service. onStartCommand raises the foreground notification and turns the
 * consent into a projection; onDestroy drops any running recording and removes the overlays. The
 * record button runs startCountdown and then startRecording, and a second press runs
 * stopRecording. The pause button toggles pauseRecording and resumeRecording. releaseRecorder is
 * the one teardown path for the recorder and the virtual display. Every step reports through
 * setState, which replaces the single notification under notificationId. Posted work and the
 * projection callback run on the main looper through mainHandler.
 */
package com.lorrovio.prod.android.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.databinding.DataBindingUtil

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.databinding.CustomScreenrecorderCountdownTextviewBinding
import com.lorrovio.prod.android.databinding.ScreenRecorderBinding
import com.lorrovio.prod.android.projection.MProjection
import com.fullstory.instrumentation.InstrumentInjector

import java.io.File
import java.util.Locale

/**
 * Records the screen: started by MainActivity.launchRecorderService with the screen capture consent
 * ("resultCode", "resultData"), it shows record and pause controls over other apps, records the
 * screen and microphone into an mp4 through MediaProjection, and keeps a foreground notification
 * whose buttons lead to ScreenRecorderActivity (cancel, close) or MainActivity (upload, restart).
 */
class ScreenRecorderService : Service() {

    companion object {
        /**
         * Returns only an explicit intent for this class; the caller must add the consent extras
         * before starting the service.
         */
        fun createScreenRecorderServiceIntent(context: Context): Intent {
            val serviceIntent = Intent()
            serviceIntent.setClass(context, ScreenRecorderService::class.java)
            return serviceIntent
        }

        /**
         * One id is used for startForeground, every notify and the final cancel, so each new state
         * replaces the same notification.
         */
        val notificationId: Int = 1463
        /**
         * The number of seconds shown before recording starts; startCountdown schedules one number
         * per second.
         */
        private const val countdownSeconds = 3
    }

    private val TAG = "ScreenRecorderService"

    private var windowManager: WindowManager? = null
    private var binding: ScreenRecorderBinding? = null
    private var controls: RelativeLayout? = null
    private var controlParams: WindowManager.LayoutParams? = null
    private var countdownView: TextView? = null
    /**
     * Tracks whether controls is attached to the window manager, since adding an already attached
     * view throws.
     */
    private var controlsShown = false
    private var mainHandler: Handler? = null

    /**
     * Fallback capture size, used only when the real display metrics come back empty.
     */
    private var screenWidth = 720
    private var screenHeight = 1280
    private var screenDensity = 1

    private var mediaRecorder: MediaRecorder? = null
    private var virtualDisplay: VirtualDisplay? = null
    /**
     * Empty until the first recording starts. After that it keeps the last path, which
     * createButtonIntent puts into every notification button.
     */
    private var filePath = ""
    private var isRecording = false
    private var isPaused = false
    /**
     * True for the three seconds between the record press and the start of recording; record
     * presses are ignored during that time.
     */
    private var countingDown = false
    private var durationSeconds = 0

    /**
     * Ticks once a second while recording and counts only unpaused seconds. It reposts itself, and
     * stops when isRecording turns false or releaseRecorder removes it. Example: 65 unpaused ticks
     * show 01:05.
     */
    private val durationTick = object : Runnable {
        override fun run() {
            if (!isRecording) return
            if (!isPaused) durationSeconds++
            binding?.recordingDurationText?.text = formatDuration(durationSeconds)
            mainHandler?.postDelayed(this, 1000)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        mainHandler = Handler(Looper.getMainLooper())
        // setupWindow must run first, because it sets windowManager and the capture size before
        // any view or recorder uses them.
        setupWindow()

        val inflater = LayoutInflater.from(applicationContext)
        // The controls are inflated with no parent because their container is the overlay window
        // that showControls adds later.
        binding = DataBindingUtil.bind<ScreenRecorderBinding>(inflater.inflate(R.layout.custom_screenrecorder, null))
        controls = binding?.root as RelativeLayout?
        countdownView = CustomScreenrecorderCountdownTextviewBinding.inflate(inflater).root
        setupParams()
        setupControls()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // The foreground service starts before the projection is built, because media projection
        // on Android 10 and later requires a running foreground service of that type.
        startForegroundService()

        // The capture consent from the system dialog must turn into a projection before anything
        // can be recorded.
        MProjection.create(this)
        // A missing intent or extra falls back to resultCode 0 and null data.
        MProjection.build(intent?.getIntExtra("resultCode", 0) ?: 0, intent?.getParcelableExtra("resultData"))
        if (MProjection.getProjection() == null) {
            setState(ScreenRecorderServiceNotificationType.ERROR)
            // On this path the controls are never shown, and the ERROR notification offers restart
            // and cancel.
            return Service.START_NOT_STICKY
        }

        ScreenRecorderManager.reset()
        showControls()
        setState(ScreenRecorderServiceNotificationType.READY)
        // START_NOT_STICKY means a killed service is not recreated with a null intent.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        // Pending countdown steps and ticks are removed first, so a queued startRecording cannot
        // run after teardown.
        mainHandler?.removeCallbacksAndMessages(null)
        // A recording still running when the service is stopped is dropped, not saved.
        if (isRecording) releaseRecorder(keepFile = false)
        // The projection is stopped and the shared reference cleared, so the next start must build
        // a new projection from fresh consent.
        MProjection.getProjection()?.stop()
        MProjection.mediaProjection = null
        hideControls()
        hideCountdown()
        getNotificationManager().cancel(notificationId)
        super.onDestroy()
    }

    // region window

    private fun setupWindow() {
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val metrics = DisplayMetrics()
        // getRealMetrics includes the system bar areas, so the capture covers the whole display.
        windowManager?.defaultDisplay?.getRealMetrics(metrics)
        // Example: 1081 by 2401 becomes 1080 by 2400, and zero metrics keep the 720 by 1280
        // defaults.
        if (metrics.widthPixels > 0 && metrics.heightPixels > 0) {
            // Encoders want even sizes.
            screenWidth = metrics.widthPixels - metrics.widthPixels % 2
            screenHeight = metrics.heightPixels - metrics.heightPixels % 2
        }
        screenDensity = metrics.densityDpi
    }

    private fun setupParams() {
        // TYPE_APPLICATION_OVERLAY draws over other apps and needs the overlay permission.
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath, while the buttons still
        // take touches.
        controlParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        controlParams?.gravity = Gravity.BOTTOM or Gravity.START
        controlParams?.x = 0
        controlParams?.y = 0
    }

    private fun setupControls() {
        binding?.isRecording = false
        binding?.isPaused = false
        binding?.pauseButton?.visibility = View.GONE
        binding?.recordingDurationLayout?.visibility = View.GONE

        binding?.recordButton?.setOnClickListener {
            // Presses during the countdown are dropped, so a second countdown cannot be queued.
            if (countingDown) return@setOnClickListener
            if (isRecording) stopRecording() else startCountdown()
        }
        binding?.pauseButton?.setOnClickListener {
            if (isPaused) resumeRecording() else pauseRecording()
        }
    }

    private fun showControls() {
        if (controlsShown) return
        try {
            // A failure, such as a missing overlay permission, is only logged and leaves
            // controlsShown false, so a later call tries again.
            windowManager?.addView(controls, controlParams)
            controlsShown = true
        } catch (ex: Exception) {
            InstrumentInjector.log_e(TAG, "ScreenRecorder :: could not show the controls :: ${ex.message}")
        }
    }

    private fun hideControls() {
        if (!controlsShown) return
        try {
            windowManager?.removeView(controls)
        } catch (ex: Exception) {
            InstrumentInjector.log_d(TAG, "ScreenRecorder :: controls view not in window manager")
        }
        controlsShown = false
    }

    private fun showCountdown(seconds: Int) {
        val view = countdownView ?: return
        view.text = seconds.toString()
        // One TextView serves all three numbers: it is added on the first call and only relabelled
        // after that.
        if (view.parent == null) {
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT
            )
            params.gravity = Gravity.CENTER
            try {
                windowManager?.addView(view, params)
            } catch (ex: Exception) {
                InstrumentInjector.log_e(TAG, "ScreenRecorder :: could not show the countdown :: ${ex.message}")
            }
        }
    }

    private fun hideCountdown() {
        val view = countdownView ?: return
        if (view.parent != null) {
            try {
                windowManager?.removeView(view)
            } catch (ex: Exception) {
                InstrumentInjector.log_d(TAG, "ScreenRecorder :: countdown view not in window manager")
            }
        }
    }

    // endregion

    // region recording

    /**
     * Counts 3, 2, 1 over the screen, then records; the controls stay out of the picture meanwhile.
     */
    private fun startCountdown() {
        countingDown = true
        controls?.visibility = View.INVISIBLE
        for (i in 0 until countdownSeconds) {
            // Traced with countdownSeconds 3: i 0 shows 3 at 0 ms, i 1 shows 2 at 1000 ms, and i 2
            // shows 1 at 2000 ms; the block below runs at 3000 ms.
            mainHandler?.postDelayed({ showCountdown(countdownSeconds - i) }, i * 1000L)
        }
        mainHandler?.postDelayed({
            hideCountdown()
            controls?.visibility = View.VISIBLE
            countingDown = false
            // The controls return and the flag clears before startRecording, so a failed start
            // leaves the record button usable.
            startRecording()
        }, countdownSeconds * 1000L)
    }

    private fun startRecording() {
        val projection = MProjection.getProjection()
        if (projection == null) {
            setState(ScreenRecorderServiceNotificationType.ERROR)
            return
        }
        try {
            // getExternalFilesDir returns null when external storage is unavailable, so the app's
            // internal files directory is used instead.
            val dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: filesDir
            dir.mkdirs()
            filePath = File(dir, "Screen Recording ${System.currentTimeMillis()}.mp4").absolutePath

            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else MediaRecorder()
            // MediaRecorder requires this order: sources, then output format, then output file,
            // size and encoders, then prepare. Any other order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setOutputFile(filePath)
            recorder.setVideoSize(screenWidth, screenHeight)
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setVideoEncodingBitRate(6 * 1000 * 1000)
            recorder.setVideoFrameRate(30)
            recorder.prepare()
            mediaRecorder = recorder

            // From Android 14 capture starts only with a callback registered; when the system ends the
            // projection, the recording ends as if stopped from the controls.
            projection.registerCallback(object : MediaProjection.Callback() {
                override fun onStop() { if (isRecording) stopRecording() }
            }, mainHandler)
            // recorder.surface is only valid after prepare, which is why the display is created
            // here. AUTO_MIRROR makes the display show the device's screen.
            virtualDisplay = projection.createVirtualDisplay(
                TAG, screenWidth, screenHeight, screenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.surface, null, null
            )
            recorder.start()

            // State is set only after start succeeds, so an exception above leaves isRecording
            // false.
            isRecording = true
            isPaused = false
            durationSeconds = 0
            binding?.isRecording = true
            binding?.isPaused = false
            binding?.pauseButton?.visibility = View.VISIBLE
            binding?.recordingDurationLayout?.visibility = View.VISIBLE
            binding?.recordingDurationText?.text = formatDuration(0)
            // The first tick is one second away, so the display reads 00:00 for the first second.
            mainHandler?.postDelayed(durationTick, 1000)

            ScreenRecorderManager.lastUsedFilePath = filePath
            setState(ScreenRecorderServiceNotificationType.RECORDING)
        } catch (ex: Exception) {
            InstrumentInjector.log_e(TAG, "ScreenRecorder :: could not start recording :: ${ex.message}")
            // Because isRecording is still false, releaseRecorder skips stop, frees whatever was
            // built and deletes the partial file.
            releaseRecorder(keepFile = false)
            setState(ScreenRecorderServiceNotificationType.ERROR)
        }
    }

    private fun pauseRecording() {
        // Ignored unless recording and not paused. A failing pause keeps the old state and the
        // RECORDING notification.
        if (!isRecording || isPaused) return
        try {
            mediaRecorder?.pause()
            isPaused = true
            binding?.isPaused = true
            setState(ScreenRecorderServiceNotificationType.PAUSED)
        } catch (ex: Exception) {
            InstrumentInjector.log_e(TAG, "ScreenRecorder :: could not pause :: ${ex.message}")
        }
    }

    private fun resumeRecording() {
        if (!isRecording || !isPaused) return
        try {
            mediaRecorder?.resume()
            isPaused = false
            binding?.isPaused = false
            setState(ScreenRecorderServiceNotificationType.RECORDING)
        } catch (ex: Exception) {
            InstrumentInjector.log_e(TAG, "ScreenRecorder :: could not resume :: ${ex.message}")
        }
    }

    /**
     * Ends the recording and hands the file on: a local copy is saved first when the account asks
     * for one, then the notification offers the upload.
     */
    private fun stopRecording() {
        val saved = releaseRecorder(keepFile = true)
        // The controls are removed for good here; only onStartCommand shows them again.
        hideControls()
        if (!saved) {
            setState(ScreenRecorderServiceNotificationType.ERROR)
            return
        }
        setState(ScreenRecorderServiceNotificationType.SAVING)
        BaseController.saveLocalCopy(filePath = filePath, observer = object : BaseObserver<String>() {
            override fun onAny() {
                setState(ScreenRecorderServiceNotificationType.COMPLETE)
            }
        })
    }

    /**
     * Stops and frees the recorder and its display; returns whether the file was finished. A file
     * that is not kept is deleted.
     */
    private fun releaseRecorder(keepFile: Boolean): Boolean {
        var finished = false
        try {
            // stop only runs for an active recording. MediaRecorder throws from stop when no valid
            // data was captured, and that case counts as unfinished.
            if (isRecording) {
                mediaRecorder?.stop()
                finished = true
            }
        } catch (ex: Exception) {
            InstrumentInjector.log_e(TAG, "ScreenRecorder :: could not finish the recording :: ${ex.message}")
        }
        // Release and cleanup run even when stop threw.
        mediaRecorder?.release()
        mediaRecorder = null
        virtualDisplay?.release()
        virtualDisplay = null
        isRecording = false
        isPaused = false
        binding?.isRecording = false
        binding?.isPaused = false
        mainHandler?.removeCallbacks(durationTick)
        // Example: keepFile true with a stop that threw returns false and deletes the file;
        // keepFile false always deletes, even a finished file.
        if (!keepFile || !finished) {
            if (filePath.isNotEmpty()) File(filePath).delete()
            return false
        }
        return true
    }

    private fun formatDuration(seconds: Int): String {
        // Locale.US keeps ASCII digits. Minutes do not roll into hours, so 75 seconds gives 01:15
        // and 3600 gives 60:00.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    // endregion

    // region notification

    private fun startForegroundService() {
        try {
            val notification = createNotification(ScreenRecorderServiceNotificationType.LOADING, listOf(ScreenRecorderServiceNotificationButtonType.CANCEL))
            // From Android 10 the projection type is declared in startForeground; earlier versions
            // take no type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
            } else {
                startForeground(notificationId, notification)
            }
        } catch (ex: Exception) {
            // A failed startForeground is only logged, and onStartCommand carries on building the
            // projection.
            InstrumentInjector.log_d(TAG, "There was an error while creating the screen recorder service: ${ex.message}")
        }
    }

    private fun setState(type: ScreenRecorderServiceNotificationType) {
        ScreenRecorderManager.lastState = type
        val buttons = when (type) {
            ScreenRecorderServiceNotificationType.COMPLETE -> listOf(ScreenRecorderServiceNotificationButtonType.UPLOAD, ScreenRecorderServiceNotificationButtonType.CLOSE)
            ScreenRecorderServiceNotificationType.ERROR -> listOf(ScreenRecorderServiceNotificationButtonType.RESTART, ScreenRecorderServiceNotificationButtonType.CANCEL)
            ScreenRecorderServiceNotificationType.SAVING -> listOf()
            else -> listOf(ScreenRecorderServiceNotificationButtonType.CANCEL)
        }
        // Notifying with the foreground id replaces the foreground notification in place.
        getNotificationManager().notify(notificationId, createNotification(type, buttons))
    }

    private fun getNotificationManager(): NotificationManager {
        return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun createNotificationChannel(context: Context): String {
        // This runs for every notification. Creating an existing channel again changes none of the
        // user's settings, such as importance.
        val channelId = "screen_recorder"
        val chan = NotificationChannel(channelId, "Screen Recorder", NotificationManager.IMPORTANCE_LOW)
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        getNotificationManager().createNotificationChannel(chan)
        return channelId
    }

    /**
     * Every button carries this service's class name as "initiatingService", the recorded file as
     * "filePath" and its own title as "type", which MainActivity reads back. A finished recording's
     * notification itself starts the upload.
     */
    private fun createNotification(type: ScreenRecorderServiceNotificationType, buttons: List<ScreenRecorderServiceNotificationButtonType>): Notification {
        val context = applicationContext
        val builder = NotificationCompat.Builder(context, createNotificationChannel(context))
        builder.setSmallIcon(R.drawable.app_icon_orange)
        builder.setContentTitle("LorroVio")
        builder.setContentText(type.message)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(type.message))
        // COMPLETE and ERROR are the only states the user can swipe away.
        builder.setOngoing(type != ScreenRecorderServiceNotificationType.COMPLETE && type != ScreenRecorderServiceNotificationType.ERROR)
        if (type == ScreenRecorderServiceNotificationType.LOADING || type == ScreenRecorderServiceNotificationType.SAVING) {
            builder.setProgress(100, 0, true)
        }

        buttons.forEach { button ->
            builder.addAction(button.icon, button.title, createButtonIntent(context, button))
        }
        if (type == ScreenRecorderServiceNotificationType.COMPLETE) {
            builder.setContentIntent(createButtonIntent(context, ScreenRecorderServiceNotificationButtonType.UPLOAD))
        }
        return builder.build()
    }

    private fun createButtonIntent(context: Context, button: ScreenRecorderServiceNotificationButtonType): PendingIntent {
        val clickIntent = Intent()
        clickIntent.setClass(context, button.clazz)
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // starting another.
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        clickIntent.putExtra("initiatingService", ScreenRecorderService::class.java.name)
        // filePath is read when the notification is built, so buttons built before the first
        // recording carry an empty string.
        clickIntent.putExtra("filePath", filePath)
        clickIntent.putExtra("type", button.title)
        // Each button uses its own requestId so their PendingIntents stay distinct.
        // FLAG_UPDATE_CURRENT replaces the extras of one already issued, and FLAG_IMMUTABLE is
        // required from Android 12.
        return PendingIntent.getActivity(context, button.requestId, clickIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    // endregion
}
