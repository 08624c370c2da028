/*
 * Keeps upload progress visible as one foreground notification driven by streamer state. onCreate
 * inflates the custom_uploader_service layout and prepares the window manager, two handlers and
 * overlay layout params. onStartCommand posts the foreground notification and subscribes a
 * StreamerObserver. The observer maps each StreamerStateAction to a message, a button set and a
 * percentage. updateNotification rebuilds the notification and reposts it under the shared
 * notificationId. onDestroy tries to detach the controls view and cancels the notification.
 */
package com.lorrovio.prod.android.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.StrictMode
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.core.app.NotificationCompat
import androidx.databinding.DataBindingUtil

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.streamer.StreamerState
import com.lorrovio.labs.streamer.StreamerStateAction
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.databinding.UploaderServiceBinding
import com.lorrovio.prod.android.managers.FolderManager
import com.lorrovio.prod.android.utils.NotifUtil
import com.fullstory.instrumentation.InstrumentInjector

class UploaderService : Service(){

    /**
     * Holds 1 until setupWindow replaces it with the default display's densityDpi, for example
     * 440.
     */
    private var mScreenDensity: Int = 1
    /**
     * lateinit, so reading it before setupHandlers has run in onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHandler : Handler
    private var windowManager: WindowManager? = null
    /**
     * Root view of the inflated layout, kept so onDestroy can remove it from the window manager.
     */
    private var controls: RelativeLayout? = null
    private var controlParams : WindowManager.LayoutParams? = null
    private val TAG = "UploaderService"



    private var binding: UploaderServiceBinding? = null
    private var mainHandler: Handler? = null

    private var currentVideoId = ""
    /**
     * Always the most recently built notification, replaced on every createNotification call made
     * through updateNotification or startForegroundService.
     */
    private var ongoingNotification : Notification? = null

    companion object {
        /**
         * Explicit intent with no extras, so onStartCommand depends on nothing carried in the
         * intent.
         */
        fun createServiceIntent(context: Context): Intent {
            val serviceIntent = Intent()
            serviceIntent.setClass(context, UploaderService::class.java)
            return serviceIntent
        }

        /**
         * startForeground, updateNotification and onDestroy all use this id, so every update
         * replaces the same notification and the cancel removes it.
         */
        val notificationId: Int = 1462
        val notificationRequestId: Int = 9999
    }

    /**
     * Returning null means clients cannot bind, and the service runs only through start commands.
     */
    override fun onBind(p0: Intent?) : IBinder? {
        return null
    }

    override fun onCreate() {
        // permitAll drops StrictMode thread checks for the calling thread, which in onCreate is
        // the main thread.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        val inflater = LayoutInflater.from(applicationContext)
        // The layout is inflated with no parent, so the view is not attached to any window at this
        // point.
        binding = DataBindingUtil.bind<UploaderServiceBinding>(inflater.inflate(R.layout.custom_uploader_service, null))
        // The cast throws if binding is null or its root is not a RelativeLayout.
        controls = binding?.root as RelativeLayout
        setupWindow()
        setupHandlers()
        setupParams()
    }

    override fun onDestroy() {
        // removeView throws if controls was never added to this window manager; the catch logs it
        // so the notification is still cancelled and super.onDestroy runs.
        try {
            windowManager?.removeView(controls)
        } catch (ex: Exception) {
            InstrumentInjector.log_d("LorroVio", "ScreenRecorder :: controls view not in window manager")
        }

        NotifUtil.cancelNotif(notificationId)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Every start command resets the notification to 0% and registers a new StreamerObserver
        // with BaseController.
        startForegroundService()
        BaseController.connectToStreamerStateManager(StreamerObserver())
        // With START_STICKY the system may recreate the service after a kill and call this again
        // with a null intent, which this method does not read.
        return Service.START_STICKY
    }

    private fun setupParams() {
        // Wraps its content as an application overlay, and FLAG_NOT_FOCUSABLE leaves key input to
        // the windows behind it.
        controlParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        // With BOTTOM or START gravity, x and y are offsets from the bottom-start corner, so 0 and
        // 0 pin the view to that corner.
        controlParams?.gravity = Gravity.BOTTOM or Gravity.START
        controlParams?.x = 0
        controlParams?.y = 0
    }

    private fun setupWindow() {
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val metrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(metrics)
        mScreenDensity = metrics.densityDpi
    }

    private fun setupHandlers() {
        // The no-argument Handler binds to the calling thread's looper, which here is the main
        // thread, the same looper that mainHandler names explicitly.
        mHandler = Handler()
        mainHandler = Handler(Looper.getMainLooper())
    }

    private fun startForegroundService() {
        // Failures of startForeground are only logged, so onStartCommand still goes on to
        // subscribe the observer.
        try {
            ongoingNotification = createNotification(UploaderServiceNotificationType.UPLOADING, isOngoing = true, progress = 0)
            startForeground(notificationId, ongoingNotification)
            // Progress 0 is not -1, so this replacement is built non-ongoing and adds the CANCEL
            // action to the foreground notification.
            updateNotification(UploaderServiceNotificationType.UPLOADING, listOf(UploaderServiceNotificationButtonType.CANCEL), true, 0)
        } catch (ex: Exception) {
            InstrumentInjector.log_d("LorroVio", "There was an error while creating the screen recorder service: ${ex.message}")
        }
    }

    /**
     * Runs on every notification build; recreating an existing channel id keeps the importance the
     * channel already has.
     */
    private fun createNotificationChannel(context: Context): String {
        val channelId = "upload"
        val channelName = "Uploads"

        val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE)
        // On the lock screen the notification shows, but its content stays hidden.
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    /**
     * Builds through createNotification, stores the result in ongoingNotification and posts it.
     * For example, progress 42 with isOngoing true gives a dismissible notification with its bar
     * at 42 of 100.
     */
    private fun updateNotification(type: UploaderServiceNotificationType, buttons: List<UploaderServiceNotificationButtonType>? = null, isOngoing: Boolean? = true, progress: Int) {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only an indeterminate progress (-1) honours the requested ongoing state
        if (progress == -1) {
            ongoingNotification = createNotification(type, buttons, isOngoing, progress)
        } else {
            ongoingNotification = createNotification(type, buttons, false, progress)
        }
        // Posted under the foreground notification's id, so it replaces that notification.
        nm.notify(notificationId, ongoingNotification)
    }

    /**
     * Each call builds a fresh notification on the "upload" channel; type supplies the text,
     * progress the bar and buttons the actions.
     */
    private fun createNotification(notificationType: UploaderServiceNotificationType, buttons: List<UploaderServiceNotificationButtonType>? = null, isOngoing: Boolean? = true, progress: Int): Notification {
        val context = this.applicationContext
        val channelId = createNotificationChannel(context)
        val builder = NotificationCompat.Builder(context, channelId)
        builder.priority = NotificationCompat.PRIORITY_DEFAULT
        // A null isOngoing counts as true.
        builder.setOngoing(isOngoing ?: true)
        builder.setSmallIcon(R.drawable.app_icon_orange)
        builder.setCategory(Notification.CATEGORY_PROGRESS);
        builder.setContentTitle("LorroVio")
        // Progress of -1 or lower shows no bar; 97, for example, shows a determinate bar at 97 of
        // 100.
        if (progress > -1) {
            builder.setProgress(100, progress, false)
        }
        builder.setContentText(notificationType.message)

        // Adds one action for each button, in list order; a null or empty list adds none.
        buttons?.forEach { button ->
            val clickIntent = Intent()
            clickIntent.setClass(context, button.clazz)
            // REORDER_TO_FRONT brings an existing instance of the target activity forward instead
            // of stacking a new one.
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // MainActivity handles the button by these two extras.
            clickIntent.putExtra("initiatingService", UploaderService::class.java.name)
            clickIntent.putExtra("type", button.title)

            // VIEW and CANCEL both target MainActivity, and extras do not make intents distinct,
            // so their separate requestIds keep two PendingIntents; FLAG_UPDATE_CURRENT refreshes
            // the extras of an existing one.
            val pendingIntent = PendingIntent.getActivity(context, button.requestId, clickIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            builder.addAction(button.icon, button.title, pendingIntent)
        }

        return builder.build()
    }

    /**
     * Maps streamer actions to fixed percentages: UploadPart passes the reported progress,
     * UploadComplete and Finalize give 97, MarkingLive 98, Encoding and EncodingProgress 99, and
     * Complete 100.
     */
    inner class StreamerObserver : BaseObserver<StreamerState>() {
        override fun onNext(next: StreamerState) {
            when (next.action) {
                StreamerStateAction.UploadPart -> {
                    // A null progress becomes 0. No value here is -1, so the true passed for
                    // isOngoing is overridden and the notification is dismissible.
                    updateNotification(UploaderServiceNotificationType.UPLOADING,
                        listOf(
                            UploaderServiceNotificationButtonType.CANCEL,
                            UploaderServiceNotificationButtonType.VIEW),
                        true,
                        next.progress ?: 0
                    )
                }
                StreamerStateAction.UploadComplete -> {
                    updateNotification(UploaderServiceNotificationType.FINALIZING,
                        listOf(
                            UploaderServiceNotificationButtonType.CANCEL,
                            UploaderServiceNotificationButtonType.VIEW),
                        true,
                        97
                    )
                }
                StreamerStateAction.Finalize -> {
                    updateNotification(UploaderServiceNotificationType.FINALIZING,
                        listOf(
                            UploaderServiceNotificationButtonType.CANCEL,
                            UploaderServiceNotificationButtonType.VIEW),
                        true,
                        97
                    )
                }
                StreamerStateAction.MarkingLive -> {
                    updateNotification(UploaderServiceNotificationType.MARK_LIVE,
                        listOf(
                            UploaderServiceNotificationButtonType.CANCEL,
                            UploaderServiceNotificationButtonType.VIEW),
                        true,
                        98
                    )
                }
                StreamerStateAction.Encoding -> {
                    updateNotification(UploaderServiceNotificationType.ENCODING,
                        listOf(
                            UploaderServiceNotificationButtonType.CANCEL,
                            UploaderServiceNotificationButtonType.VIEW),
                        true,
                        99
                    )
                }
                StreamerStateAction.EncodingProgress -> {
                    updateNotification(UploaderServiceNotificationType.ENCODING,
                        listOf(
                            UploaderServiceNotificationButtonType.CANCEL,
                            UploaderServiceNotificationButtonType.VIEW),
                        true,
                        99
                    )
                }
                StreamerStateAction.Complete -> {
                    updateNotification(UploaderServiceNotificationType.COMPLETE,
                        listOf(
                            UploaderServiceNotificationButtonType.CLOSE,
                            UploaderServiceNotificationButtonType.VIEW),
                        false,
                        100
                    )
                    // Flags the library for a refresh and labels the streamer's finalVideoId as a
                    // new upload.
                    BaseController.videoLibraryNeedsUpdate = true
                    FolderManager.labelNewUploadVideo(BaseController.getStreamer().finalVideoId, true)

                }
                else -> {
                    // Any other action is only logged, and the notification keeps its last state.
                    InstrumentInjector.log_d(TAG, "UploaderService :: Streamer State -> ${next.action}")
                }
            }
        }

        override fun onError(error: Throwable) {
            // Errors are only logged, so the notification stays as last posted.
            InstrumentInjector.log_e(TAG, "There was an error :: ${error.message}")
        }

    }
}
