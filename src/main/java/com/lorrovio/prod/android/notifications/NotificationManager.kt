/*
 * Receives Firebase push payloads, decides from the signed-in account's preferences whether and
 * how to show them, and routes taps on the resulting notifications back into the app.
 * parseNotification turns the data map into a NotificationObject and fires its receiving webhook.
 * It then branches by category: legacy messages become a toast plus a NotifUtil notification,
 * maintenance and team messages reload team data, and all other categories pass through
 * canShowUnspecifiedNotification before send posts a channelled system notification. A tapped
 * notification's intent carries the serialized object to MainActivity, where parseIntent reads it
 * back, fires the completion webhook and emits a UserInitiated state through the
 * NotificationStateManager that start created. The isNotif and get helpers classify interaction
 * pushes by category and details to pick icons and colours.
 */
package com.lorrovio.prod.android.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.lorrovio.labs.common.extensions.toJson
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENotifType
import com.lorrovio.prod.android.base.NotificationStateManager
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.managers.TeamManager
import com.lorrovio.prod.android.utils.NotifUtil
import com.lorrovio.prod.android.utils.UIUtil
import com.fullstory.instrumentation.InstrumentInjector
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation

import io.reactivex.Observer

import java.io.IOException
import java.util.Locale
import java.util.Random

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * As a Kotlin object its fields are shared process-wide, and init runs start on first access, so a
 * state manager exists before any caller can connect unless flush has cleared it.
 */
object NotificationManager {
    //region Private Properties
    private const val tag                = "Notification Manager"
    /**
     * Notification channels exist only from API 26, so send creates a channel only when this is
     * true; older versions ignore the channel id given to the compat builder.
     */
    private val isOsChannelApproved      = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    /**
     * From API 29 the summary text in the custom interaction layouts is recoloured when the device
     * is in dark mode.
     */
    private val osNeedsCustomDarkMode    = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    /**
     * Null before start and after flush; while null, connectToStateManager and parseIntent's
     * emission silently do nothing.
     */
    private var stateManager: NotificationStateManager? = null
    /**
     * Guards start so repeated calls keep the same state manager and the observers already
     * connected to it.
     */
    private var hasStarted               = false
    //endregion

    //region Public Properties
    val localeDefault: Locale
    //endregion

    //region Initializers
    init {
        // Runs before localeDefault is assigned, so start must not depend on it.
        start()
        // Captured once, so a later change of device locale does not affect the lowercase
        // comparisons in the isNotif helpers.
        localeDefault = Locale.getDefault()
    }
    //endregion

    //region Notification Manager State Functions
    fun start() {
        // Idempotent until flush; after flush the next start builds a new manager, and observers
        // connected to the old one receive nothing further.
        if (!hasStarted) {
            stateManager = NotificationStateManager()
            stateManager?.build()
            hasStarted = true
        }
    }

    /**
     * Observers must connect after start; one passed before start or after flush is dropped
     * without notice.
     */
    fun connectToStateManager(observer: Observer<NotificationManagerState>) {
        stateManager?.connect(observer)
    }
    fun flush() {
        hasStarted = false
        stateManager = null
    }
    //endregion

    //region Methods

    //region Notification Handling

    fun parseNotification(context: Context, remoteMessage: RemoteMessage) {
        InstrumentInjector.log_d("LorroVio", "$tag :: Parsing notification...")
        val data = remoteMessage.data

        // Messages whose data map is empty stop here, before any webhook fires.
        if (data.isEmpty()) {
            InstrumentInjector.log_d("LorroVio", "$tag :: Data is null, stopping")
            return
        }

        // The data map is round-tripped through JSON, so every NotificationObject field comes from
        // a data key of the same name.
        val serialized = data.toJson()
        val push = NotificationObject.deserialize(serialized)
        // Fires before the account checks below, so delivery is reported even when the user is
        // signed out or has notifications disabled.
        handleReceivingWebHook(push)

        // only handled for a signed-in account that has not disabled app notifications
        if (CompoundAccount.account == null) return
        if (CompoundAccount.account?.enableAppNotifications == false || CompoundAccount.accessToken.isEmpty()) return

        // Only the else branch can lead to a system notification through send; the named
        // categories do their own work and yield false.
        val capableNotification = when (push.category) {
            PushNotificationCategory.Legacy.value -> {
                InstrumentInjector.log_d("LorroVio", "$tag :: Running legacy notification")
                runLegacyNotificationLogic(context, remoteMessage)
                false
            }

            PushNotificationCategory.Maintenance.value -> {
                InstrumentInjector.log_d("LorroVio", "$tag :: Running maintenance notification")
                runMaintenance(push)
                false
            }

            PushNotificationCategory.Team.value -> {
                InstrumentInjector.log_d("LorroVio", "$tag :: Running team notification")
                runTeam()
                false
            }

            else -> canShowUnspecifiedNotification(push)
        }

        // The user-notified webhook fires just before send, even though send itself still returns
        // early for legacy objects.
        if (capableNotification) {
            InstrumentInjector.log_d("LorroVio", "$tag :: Running default notification")
            handleUserNotifiedWebHook(push)
            send(context, push)
        }
    }

    private fun runLegacyNotificationLogic(context: Context, remoteMessage: RemoteMessage) {
        InstrumentInjector.log_d("LorroVio","$tag :: Running legacy code")

        // Each preference falls back to true when it cannot be read from the account.
        val enableAppNotifications = CompoundAccount.account?.enableAppNotifications ?: true
        val notifyOnEmailOpen      = CompoundAccount.account?.notifyOnEmailOpen ?: true
        val notifyOnVideoPlay      = CompoundAccount.account?.notifyOnVideoPlay ?: true
        val notifyOnClickLink      = CompoundAccount.account?.notifyOnClickLink ?: true

        // Only the channel id firebase_test selects FirebaseTest; every other message, including
        // one with no notification part, is treated as Tracking.
        val type = when(remoteMessage.notification?.channelId == "firebase_test") {
            true -> ENotifType.FirebaseTest
            false -> ENotifType.Tracking
        }

        val data = remoteMessage.data

        if (data.isNotEmpty()) {
            val content = data["message"] ?: "Unknown message"
            val contentLowercase = content.lowercase(Locale.getDefault())

            // Keyword match on the lowercased message, for example "Bob played your video" needs
            // notifyOnVideoPlay; " watched " is space-padded so it must stand as a separate word,
            // and a message matching no keyword never updates.
            val needsUpdate = when (enableAppNotifications) {
                false -> false
                true -> (contentLowercase.contains("opened") && notifyOnEmailOpen)
                        || ((contentLowercase.contains("played") || contentLowercase.contains(" watched ")) && notifyOnVideoPlay)
                        || (contentLowercase.contains("clicked") && notifyOnClickLink)
            }

            if (needsUpdate) {
                val title = data["title"] ?: "New Tracking Event!"

                // Toast
                val looper = Looper.myLooper()
                // Prepares a looper for a calling thread that has none; both posts go to the main
                // looper, so the toast shows before the notification is raised.
                if (looper == null) Looper.prepare()
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
                }

                // Notification
                handler.post {
                    NotifUtil.notifyUser(title, content, Intent(), type)
                }

                // Set only when the user was actually notified, so the shared tracking refresh
                // flag follows the preference filter above.
                BaseController.trackingNeedsUpdate = true
            }
        }
    }

    /**
     * Unlike the legacy filter, a summary with no keyword is shown, for example "New training
     * available" appears whenever app notifications are enabled; a null summary is treated as
     * empty and is likewise shown.
     */
    private fun canShowUnspecifiedNotification(push: NotificationObject): Boolean {
        val enableAppNotifications = CompoundAccount.account?.enableAppNotifications ?: true
        val notifyOnEmailOpen      = CompoundAccount.account?.notifyOnEmailOpen ?: true
        val notifyOnVideoPlay      = CompoundAccount.account?.notifyOnVideoPlay ?: true
        val notifyOnClickLink      = CompoundAccount.account?.notifyOnClickLink ?: true

        val summary = (push.summary ?: "").lowercase(Locale.getDefault())

        return enableAppNotifications && (when {
            summary.contains("opened") -> notifyOnEmailOpen
            summary.contains("played") || summary.contains(" watched ") -> notifyOnVideoPlay
            summary.contains("clicked") -> notifyOnClickLink
            else -> true
        })
    }
    //endregion

    //region Push Notification Logic
    private fun send(context: Context, push: NotificationObject) {
        // Legacy objects never produce a system notification through this path.
        if (push.isLegacy) { return }

        // defaults
        val title            = push.title ?: "LorroVio"
        val summary          = push.summary ?: "LorroVio Labs 2020"
        val darkMode         = UIUtil.isDarkMode(context)
        // A fresh id in 0 to 9999 per call, so a new notification normally sits beside earlier
        // ones rather than replacing them as notify does for an equal id.
        val identifier       = Random().nextInt(10000)
        var isInteraction    = false

        // channel
        val baseChannelId    = when (push.category) {
            PushNotificationCategory.Training.value -> "Training"
            PushNotificationCategory.Promotion.value -> "Promotions"
            PushNotificationCategory.Product.value -> "Product"
            // The Interaction category gets the custom layout only when its details name a
            // supported interaction type; otherwise it falls back to the General channel.
            PushNotificationCategory.Interaction.value -> when (VideoInteractionType.isInteractionSupported(push.details ?: "")) {
                true -> {
                    isInteraction = true
                    "Interaction"
                }
                else -> "General"
            }
            else -> "General"
        }

        // setup manager
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

        // setup sounds
        val enableAppNotificationSounds = CompoundAccount.account?.enableAppNotificationSounds ?: true
        // Silent delivery uses its own channel id, for example Training Silent, because Android
        // keeps a channel's sound setting fixed once the channel exists.
        val channelId        = if (enableAppNotificationSounds) baseChannelId else "$baseChannelId Silent"

        // setup channel
        if (isOsChannelApproved) {
            val importance = android.app.NotificationManager.IMPORTANCE_DEFAULT
            // The channel id doubles as the user-visible channel name shown in system settings.
            val channel    = NotificationChannel(channelId, channelId, importance)

            channel.description = "LorroVio"
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(300,300,300)
            channel.setShowBadge(true)
            // Clears sound on the API 26 and later channel; the builder call below clears it for
            // older versions, where sound is set per notification.
            if (!enableAppNotificationSounds) channel.setSound(null,null)
            manager.createNotificationChannel(channel)
        }

        // builder
        val pushIntent   = createPushIntent(context, push)
        // The builder sets the default notification ringtone, which the next line removes when
        // sounds are disabled.
        val builder      = createPushNotificationBuilder(context, channelId, pushIntent, push)
        if (!enableAppNotificationSounds) builder.setSound(null)

        // notification setup
        if (isInteraction) {
            // lets create
            val smallView = RemoteViews(context.packageName, R.layout.push_notification_small)
            val bigView   = RemoteViews(context.packageName, R.layout.push_notification_large)

            // Both branches use the same small icon; dark mode changes the accent colour and, from
            // API 29, the summary text colour in both layouts.
            if (darkMode) {
                builder.setSmallIcon(R.drawable.app_icon_orange)
                builder.color = 16777215
                if (osNeedsCustomDarkMode) {
                    smallView.setTextColor(R.id.pushSummary, Color.WHITE)
                    bigView.setTextColor(R.id.pushSummary, Color.WHITE)
                }
            }
            else {
                builder.setSmallIcon(R.drawable.app_icon_orange)
                builder.color = 0x2C2E2F
            }

            // fields
            smallView.setTextViewText(R.id.pushSummary, summary)
            bigView.setTextViewText(R.id.pushSummary, summary)
            // Only the expanded layout shows the interaction-specific icon chosen by
            // getIconResource.
            bigView.setImageViewResource(R.id.icon, getIconResource(push, darkMode))

            // styling
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            // DecoratedCustomViewStyle keeps the system header and actions around the custom small
            // and expanded views.
            builder.setCustomContentView(smallView)
            builder.setCustomBigContentView(bigView)
        }
        else {
            // Non-interaction pushes use the standard title and text, expandable to the full
            // summary.
            val style = NotificationCompat.BigTextStyle()
            style.bigText(summary)

            // styling
            builder.setStyle(style)
            builder.setContentTitle(title)
            builder.setContentText(summary)
        }

        // send
        InstrumentInjector.log_d("LorroVio","NotificationUtil :: Sending notification...")
        builder.notification.flags = builder.notification.flags or Notification.FLAG_AUTO_CANCEL
        manager.notify(identifier, builder.build())
    }

    private fun runMaintenance(push: NotificationObject) {
        InstrumentInjector.log_d("NotificationManager", "$tag :: Running maintenance...")

        // Only this exact summary text triggers a team reload; any other maintenance summary does
        // nothing.
        when (push.summary) {
            "Team setting has changed" -> runTeam()
        }
    }
    //endregion

    //region Notification Intent Parser
    fun parseIntent(intent: Intent) {
        // The extra is written by createPushIntent, so ordinary launches without it leave the
        // state manager untouched.
        if (intent.hasExtra("notification_object")){

            val serialized = intent.getStringExtra("notification_object")
            val push       = NotificationObject.deserialize(serialized ?: "")
            if (!push.isLegacy) {
                handleCompletionWebHook(push)
                // The push is attached to the state before emission so subscribers can tell which
                // notification was tapped.
                val state       = NotificationManagerState.UserInitiated
                state.notificationObject = push
                // Emits nothing while the state manager is null, that is before start or after
                // flush.
                stateManager?.subject()?.onNext(state)
                InstrumentInjector.log_d("NotificationManager", "Intent Parsed :: Object was valid")
                InstrumentInjector.log_d("NotificationManager", "Intent Parsed :: State Manager Alerted")
            }
        }
        else {
            InstrumentInjector.log_d("NotificationManager", "Intent Parsed :: State Manager was not fired")
        }
    }
    //endregion

    //region Maintenance
    private fun runTeam() {
        InstrumentInjector.log_d("NotificationManager", "$tag :: Running team...")
        // TeamManager receives the current subscription id before load runs.
        TeamManager.setSubscriptionId(CompoundAccount.accountDetails?.subscriptionId ?: "")
        TeamManager.load()
    }
    //endregion

    //region URL Webhook Functionality
    private fun sendHTTPRequest(urlString: String, callback: Observer<Boolean>? = null) {
        // Each call builds its own client and enqueues asynchronously; any given callback gets
        // true only for a 2xx response and false on a network failure, on an OkHttp background
        // thread.
        val client   = OkHttpClient()
        val request  = OkHttp3Instrumentation.build(Request.Builder().url(urlString))
        val listener = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback?.onNext(false)
            }

            override fun onResponse(call: Call, response: Response) {
                callback?.onNext(response.isSuccessful)
            }
        }

        OkHttp3Instrumentation.newCall(client, request).enqueue(listener)
    }

    private fun handleReceivingWebHook(notification: NotificationObject? = null) {
        val url = notification?.receivingWebhook

        // A null or empty URL skips the request; the webhook result is not awaited or checked.
        if (url != null && url.isNotEmpty()) {
            sendHTTPRequest(url)
        }
    }

    private fun handleUserNotifiedWebHook(notification: NotificationObject? = null) {
        val url = notification?.userNotifiedWebhook

        if (url != null && url.isNotEmpty()) {
            sendHTTPRequest(url)
        }
    }

    private fun handleCompletionWebHook(notification: NotificationObject? = null) {
        val url = notification?.completionWebhook

        if (url != null && url.isNotEmpty()) {
            sendHTTPRequest(url)
        }
    }
    //endregion

    //endregion

    //region Interaction Type Support Functions
    fun isNotifAnOpen(push: NotificationObject): Boolean {
        // Because && binds tighter than ||, any summary containing "open" counts, for example
        // "reopened", as does an Interaction push whose details equal Open.
        return push.summary?.lowercase(localeDefault)?.contains("open") ?: false ||
               push.category?.lowercase(localeDefault) == PushNotificationCategory.lowercase(PushNotificationCategory.Interaction) &&
               push.details?.lowercase(localeDefault) == VideoInteractionType.lowercase(VideoInteractionType.Open)
    }
    /**
     * Play and Watch details both count as a play.
     */
    fun isNotifAPlay(push: NotificationObject): Boolean {
        return push.category?.lowercase(localeDefault) == PushNotificationCategory.lowercase(PushNotificationCategory.Interaction) &&
               (push.details?.lowercase(localeDefault) == VideoInteractionType.lowercase(VideoInteractionType.Play) ||
               push.details?.lowercase() == VideoInteractionType.lowercase(VideoInteractionType.Watch))
    }
    fun isNotifALike(push: NotificationObject): Boolean {
        return push.category?.lowercase(localeDefault) == PushNotificationCategory.lowercase(PushNotificationCategory.Interaction) &&
               push.details?.lowercase(localeDefault) == VideoInteractionType.lowercase(VideoInteractionType.Like)
    }
    fun isNotifAComment(push: NotificationObject): Boolean {
        return push.category?.lowercase(localeDefault) == PushNotificationCategory.lowercase(PushNotificationCategory.Interaction) &&
               push.details?.lowercase(localeDefault) == VideoInteractionType.lowercase(VideoInteractionType.Comment)
    }
    fun isNotifAReplyWithVideo(push: NotificationObject): Boolean {
        return push.category?.lowercase(localeDefault) == PushNotificationCategory.lowercase(PushNotificationCategory.Interaction) &&
               push.details?.lowercase(localeDefault) == VideoInteractionType.lowercase(VideoInteractionType.ReplyWithVideo)
    }
    //endregion

    //region Icon Functions
    fun getIconResource(push: NotificationObject, isDarkMode: Boolean): Int {
        // Order decides overlaps: an Interaction push with Play details whose summary contains
        // "open" gets the play icon, since isNotifAPlay is tested first.
        return when {
            isNotifAPlay(push)           -> R.drawable.ic_push_notif_play
            isNotifAComment(push)        -> R.drawable.ic_push_notif_comment
            isNotifALike(push)           -> R.drawable.ic_push_notif_like
            isNotifAnOpen(push)          -> R.drawable.ic_push_notif_send
            isNotifAReplyWithVideo(push) -> R.drawable.ic_push_notif_replywithvideo
            else                         -> R.drawable.app_icon_orange
        }
    }
    fun getSmallIconResource(push: NotificationObject, isDarkMode: Boolean): Int {
        return when {
            isNotifAPlay(push)           -> R.drawable.ic_push_notif_play_icon
            isNotifAComment(push)        -> R.drawable.ic_push_notif_comment_icon
            isNotifALike(push)           -> R.drawable.ic_push_notif_like_icon
            isNotifAnOpen(push)          -> R.drawable.ic_push_notif_send_icon
            isNotifAReplyWithVideo(push) -> R.drawable.ic_push_notif_replywithvideo_icon
            else                         -> R.drawable.app_icon_orange
        }
    }
    /**
     * Open pushes have no branch here and get the same default as unclassified pushes.
     */
    fun getIconColor(push: NotificationObject): Int {
        return when {
            isNotifAPlay(push)           -> 0x6BB220
            isNotifAComment(push)        -> 0xF60000
            isNotifALike(push)           -> 0x0099CC
            isNotifAReplyWithVideo(push) -> 0x0099CC
            else                         -> 0x000000
        }
    }
    //endregion

    //region Intent Functions
    fun createPushIntent(context: Context, push: NotificationObject): Intent {
        val notificationIntent = Intent()
        // Lets MainActivity start from a notification tap even when no task of the app is in the
        // foreground.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        notificationIntent.setClass(context,MainActivity::class.java)
        // Stored under the key parseIntent checks, so a tap delivers the same object back to the
        // app.
        notificationIntent.putExtra(
            "notification_object",
            push.serialize()
        )

        return notificationIntent
    }
    /**
     * Every notification is marked as the summary of group General, and with GROUP_ALERT_SUMMARY
     * summaries are the ones that alert, so each still sounds; it is cancelled on tap or after the
     * timeout.
     */
    fun createPushNotificationBuilder(context: Context, channelId: String, intent: Intent, push: NotificationObject): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
            .setShortcutId(push.uid)
            .setAutoCancel(true)
            .setOngoing(false)
            .setSmallIcon(R.drawable.app_icon_orange)
            .setContentIntent(
                // One request code per push, so a later push does not replace an earlier one's object.
                PendingIntent.getActivity(context, push.serialize().hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            )
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .setGroup("General")
            .setGroupSummary(true)
            .setTimeoutAfter(60000) // 1 min
            .setNumber(1)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    }

    //endregion
}
