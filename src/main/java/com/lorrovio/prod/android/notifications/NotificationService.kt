/*
 * Receives Firebase Cloud Messaging callbacks and logs each sent or received message; every
 * incoming message is handed, with the application context, to NotificationManager for parsing.
 */
package com.lorrovio.prod.android.notifications

import com.fullstory.instrumentation.InstrumentInjector
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationService: FirebaseMessagingService() {
    override fun onMessageSent(msgId: String) {
        super.onMessageSent(msgId)
        InstrumentInjector.log_d("LorroVio", "onMessageSent")
    }

    /**
     * Called for data messages, and for notification messages while the app is in the foreground.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        InstrumentInjector.log_d("LorroVio", "Notification Received")
        //message from firebase comes in
        NotificationManager.parseNotification(applicationContext, remoteMessage)
    }
}
