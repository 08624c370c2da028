/*
 * Plays the operating system's side for Robolectric tests. Device reads the shadow application's
 * queues of started and stopped services, posted notifications and PendingIntents, and brings
 * MainActivity up to Home. CameraDevice replaces ProcessCameraProvider's companion lookup with one
 * whose future never completes, and replays a finished recording on an XCam. ProjectionConsent
 * builds the result of a granted screen-capture consent around a local binder. The only shared
 * state is CameraService.waiting, which keeps every unanswered request for the life of the
 * process.
 */
package com.lorrovio.prod.android.share

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.lorrovio.prod.android.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/**
 * What the system does around the app's services and notifications, played for the device-side jobs:
 * it starts a service the app asked for, shows its notification, and hands a tapped button's intent to
 * the activity it names.
 */
object Device {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    val notifications: NotificationManager get() = app.getSystemService(NotificationManager::class.java)

    /** Home as launchHome reaches it, with the controller that hands MainActivity its new intents. */
    fun home(): ActivityController<MainActivity> {
        // Waits on the activity's homeHasLaunched flag before making the window visible, then on
        // showingPermissions, so callers always receive Home with the permission dialog already
        // up.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        waitUntil("home") { field<Boolean>(controller.get(), "homeHasLaunched") }
        controller.visible()
        waitUntil("the permission dialog") { field<Boolean>(controller.get(), "showingPermissions") }
        return controller
    }

    /** The start the app asked the system for: waits for it, then creates and starts the service with that intent. */
    fun <T : Service> startRequested(service: Class<T>): ServiceController<T> {
        var intent: Intent? = null
        // nextStartedService pops the queue, so starts of other services are consumed and dropped;
        // the elvis keeps an intent found on an earlier call, and the lambda reports whether one
        // has been found.
        val look = { intent = shadowOf(app).nextStartedService?.takeIf { it.component?.className == service.name } ?: intent; intent != null }
        // Started as soon as asked for, as the system would, before anything else runs.
        if (!look()) waitUntil("${service.simpleName} to be started") { look() }
        // The captured intent becomes the service's intent, then onCreate and onStartCommand run
        // with flags 0 and start id 1.
        return Robolectric.buildService(service, intent).create().startCommand(0, 1)
    }

    /** Whether the app asked the system to stop this service since the last look. */
    fun stopRequested(service: Class<out Service>): Boolean {
        // Drains the stopped-service queue: true at the first stop of this service, false once the
        // queue is empty; stops of other services read on the way are lost.
        while (true) {
            val stopped = shadowOf(app).nextStoppedService ?: return false
            if (stopped.component?.className == service.name) return true
        }
    }

    fun notification(id: Int): Notification? = shadowOf(notifications).getNotification(id)

    fun action(notification: Notification, title: String): PendingIntent =
        notification.actions.first { it.title == title }.actionIntent

    /** The intent a tapped button sends (an activity's), as the system delivers it. */
    fun tapped(button: PendingIntent): Intent {
        val shadow = shadowOf(button)
        // Service and broadcast PendingIntents fail here with IllegalStateException.
        check(shadow.isActivityIntent) { "not an activity's intent" }
        return shadow.savedIntent
    }
}

/**
 * The camera's device parts, played where CameraX meets the hardware: the camera service never answers
 * ProcessCameraProvider (so no preview or recorder is bound: XCam records nothing itself), and the recorder's
 * finished file is a real MP4 handed over as XCam's Finalize event hands over CameraX's output.
 */
object CameraDevice {
    /**
     * Robolectric applies this shadow to the Kotlin companion by class name, and only where its
     * configuration lists it.
     */
    @org.robolectric.annotation.Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion", isInAndroidSdk = false)
    class CameraService {
        /**
         * Each request parks its Completer in waiting and never sets it, so the future stays
         * pending and no camera use case gets bound.
         */
        @org.robolectric.annotation.Implementation
        fun getInstance(context: android.content.Context): com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider> =
            androidx.concurrent.futures.CallbackToFutureAdapter.getFuture { waiting += it; "the camera service, which this machine lacks" }

        /**
         * CallbackToFutureAdapter fails a future whose Completer is garbage collected, so holding
         * them keeps the futures pending; the list is synchronized because requests may come from
         * any thread.
         */
        companion object {
            /** Requests the camera service holds and never answers. */
            val waiting = java.util.Collections.synchronizedList(mutableListOf<Any>())
        }
    }

    /** CameraX's recorder finalizing its output at [uri]: what XCam's VideoRecordEvent.Finalize branch does with it. */
    fun recordingFinalized(cam: com.lorrovio.labs.camera.cams.XCam, uri: android.net.Uri) {
        // The file fields are set before RecordingStopped is announced, so listeners read the new
        // file; a Uri without a path stores an empty path.
        cam.setCurrentFileUri(uri)
        cam.setCurrentFilePath(uri.path ?: "")
        cam.currentVideoFile = com.lorrovio.labs.common.classes.VideoFile.buildFromUri(context, uri)
        cam.notifyStateChange(com.lorrovio.labs.camera.CameraStateObject(com.lorrovio.labs.camera.CameraState.RecordingStopped))
    }
}

/**
 * The system's screen-capture consent: the result the consent dialog hands back carries a projection token
 * (the system's IMediaProjection binder, here a local one that accepts every call), as MediaProjectionManager
 * expects it. Encoders and the virtual display stay the shadows' (they record nothing).
 */
object ProjectionConsent {
    fun granted(): android.content.Intent {
        // lateinit breaks the cycle between proxy and binder: the handler reads binder only when a
        // method runs, after it is assigned below.
        lateinit var binder: android.os.Binder
        // Answers by return type: asBinder gets the binder, boolean methods true, int methods 0,
        // any other call null.
        val token = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(android.media.projection.IMediaProjection::class.java)) { _, method, _ ->
            when (method.returnType) {
                android.os.IBinder::class.java -> binder
                java.lang.Boolean.TYPE -> true
                java.lang.Integer.TYPE -> 0
                else -> null
            }
        } as android.os.IInterface
        // Returning the proxy for any descriptor makes the usual Stub.asInterface hand back the
        // local token instead of a remote stub.
        binder = object : android.os.Binder() {
            override fun queryLocalInterface(descriptor: String): android.os.IInterface = token
        }
        // MediaProjectionManager reads the projection binder from this extra of the consent
        // result.
        return android.content.Intent().putExtras(android.os.Bundle().apply { putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder) })
    }
}
