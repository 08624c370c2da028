/*
 * Posts local notifications and registers the app's notification channels. notifyUser picks a
 * channel id from the notification type and the account sound setting, and creates that channel on
 * Android O and later. It then points an intent with no target at MainActivity, wraps it through
 * createIntent and posts a grouped big-text notification. setupChannels builds one channel per
 * push category with makeChannel and hands each to registerNotificationChannel. All of this relies
 * on BaseApplication.context being available.
 */
package com.lorrovio.prod.android.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.ENotifType
import com.lorrovio.prod.android.base.generateUUID
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.notifications.PushNotificationCategory
import java.util.Random

class NotifUtil {
    companion object {
        const val tag = "NotificationUtil"
        fun notifyUser(
                subject: String? = "", message: String? = "", resultIntent: Intent? = Intent(),
                notificationType: ENotifType? = ENotifType.Default) {
            // Random id from 0 to 9999, stored in the intent as the "notifId" extra.
            var notifId = Random().nextInt(10000)
            val mNotifyMgr = BaseApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // With no account, or no setting on it, sound stays on.
            val sound = CompoundAccount.getAccount()?.enableAppNotificationSounds ?: true
            val baseChannelName = if (notificationType == ENotifType.FirebaseTest) "Firebase_Test" else "General"
            // For example, FirebaseTest with sounds off gives "Firebase_Test Silent", and Default
            // with sounds on gives "General". This string is both the channel id and the id the
            // builder posts to.
            val channelName = if (sound) baseChannelName else "$baseChannelName Silent"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(channelName, "LorroVio Notifications", NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.description = "LorroVio"
                notificationChannel.enableVibration(true)
                // Waits 300 ms, vibrates 300 ms, then waits 300 ms.
                notificationChannel.vibrationPattern = longArrayOf(300, 300, 300)
                // The channel sound is fixed when the channel is first created, so silent
                // notifications use a channel of their own.
                if (!sound)
                    notificationChannel.setSound(null, null)
                mNotifyMgr.createNotificationChannel(notificationChannel)
            }

            val bigText = NotificationCompat.BigTextStyle()
            bigText.bigText(message)
            // Intents without an explicit target open the main screen
            if (resultIntent?.component == null) {
                resultIntent?.setClass(
                        BaseApplication.context,
                        com.lorrovio.prod.android.activities.MainActivity::class.java
                )
                resultIntent?.putExtra("notifId", notifId)
            }
            val mBuilder = NotificationCompat.Builder(BaseApplication.context, channelName)
                    .setShortcutId(generateUUID(null, null))
                    .setSmallIcon(R.drawable.app_icon_orange)
                    .setStyle(bigText)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setContentIntent(createIntent(resultIntent, notificationType))
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                    .setGroup("General")
                    .setGroupSummary(true)
                    .setTimeoutAfter(60000)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            mBuilder.setContentTitle(subject)
            mBuilder.setContentText(message)
            mBuilder.notification.flags = mBuilder.notification.flags or Notification.FLAG_AUTO_CANCEL
            mNotifyMgr.notify(Random().nextInt(10000), mBuilder.build())
        }

        /**
         * The id must match the one passed to notify for this call to remove anything.
         */
        fun cancelNotif(id: Int) {
            val mNotifyMgr = BaseApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotifyMgr.cancel(id)
        }


        /**
         * Every notification posted here shares request code 0, so a new one updates the shared
         * PendingIntent and the taps of earlier ones still open the app. Android 12 and later
         * require it to be marked immutable.
         */
        private fun createIntent(intent: Intent? = Intent(), notificationType: ENotifType? = ENotifType.Default): PendingIntent {
            // Assignment replaces any flags the caller set. SINGLE_TOP reuses an existing top
            // instance of the activity instead of stacking a new one.
            intent?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Stores the type's string under "notificationType". A null type stores a null extra.
            intent?.putExtra("notificationType", notificationType?.type)
            return PendingIntent.getActivity(
                    BaseApplication.context,
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * Registers six channels, one per category, each with default importance.
         */
        fun setupChannels() {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

            registerNotificationChannel(makeChannel(PushNotificationCategory.General))
            registerNotificationChannel(makeChannel(PushNotificationCategory.Account))
            registerNotificationChannel(makeChannel(PushNotificationCategory.Training))
            registerNotificationChannel(makeChannel(PushNotificationCategory.Promotion))
            registerNotificationChannel(makeChannel(PushNotificationCategory.Product))
            registerNotificationChannel(makeChannel(PushNotificationCategory.Interaction))
        }

        /**
         * Maps a category to a channel whose id and display name are the same string.
         */
        private fun makeChannel(channel: PushNotificationCategory): NotificationChannel? {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;

            var name : String = ""
            var description : String = ""
            when(channel) {
                PushNotificationCategory.General -> {
                    name = "General"
                    description = "General Push Notifications"
                }

                PushNotificationCategory.Account -> {
                    name = "Account"
                    description = "Account Push Notifications"
                }

                PushNotificationCategory.Training -> {
                    name = "Training"
                    description = "Training Push Notifications"
                }

                PushNotificationCategory.Promotion -> {
                    name = "Promotion"
                    description = "Promotional Push Notifications"
                }

                PushNotificationCategory.Product -> {
                    name = "Product"
                    description = "Product Push Notifications"
                }

                PushNotificationCategory.Interaction -> {
                    name = "Interaction"
                    description = "Interaction Push Notifications"
                }

                else -> {}
            }

            // A category that reaches the else branch leaves the name empty and gets null, which
            // registerNotificationChannel then ignores.
            if(name.isNotEmpty()) {
                val notificationChannel = NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.description = description
                return notificationChannel
            }

            return null
        }

        private fun registerNotificationChannel(channel: NotificationChannel? = null) {
            // Skips quietly below Android O or for a null channel.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O || channel == null) return;

            val notificationManager = ContextCompat.getSystemService(
                BaseApplication.context,
                NotificationManager::class.java
            )

            notificationManager?.createNotificationChannel(channel)
        }
    }
}
