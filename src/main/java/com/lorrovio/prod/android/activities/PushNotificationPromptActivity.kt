/*
 * canPromptUser decides whether the prompt may open. onCreate then counts the showing on the
 * account and wires the three buttons. Every path ends the activity: Not now closes it at once,
 * Don't ask closes it after saving the flag, and Allow closes it after the permission answer or
 * after opening settings.
 */
package com.lorrovio.prod.android.activities

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.PushNotificationPromptActivityBinding

/**
 * Asks the user, after sign-in, to allow push notifications. Each showing is counted on the
 * account, and "don't ask again" is stored there too.
 */
class PushNotificationPromptActivity : BaseActivity() {

    companion object {
        /** A user is asked at most this many times. */
        private const val maxPromptCount = 3
        /**
         * This request code is matched in onRequestPermissionsResult, so only this activity's own
         * request closes it.
         */
        private const val notificationPermissionRequest = 9295

        /**
         * True while notifications are off for the app, the user has not chosen "don't ask again"
         * and has been asked fewer than maxPromptCount times.
         */
        fun canPromptUser(context: Context): Boolean {
            // Without a signed-in account there is nothing to count against, so no prompt is
            // shown.
            val account = CompoundAccount.account ?: return false
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
            if (account.pushNotificationPromptDontAsk == true) return false
            // After three showings the stored count is 3, and 3 < 3 is false, so a fourth showing
            // is refused. A null count is read as 0.
            return (account.pushNotificationPromptCount ?: 0) < maxPromptCount
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<PushNotificationPromptActivityBinding>(this, R.layout.activity_push_notification_prompt)

        CompoundAccount.account?.let {
            // The count rises on every creation, before any button is pressed. Opening and leaving
            // the prompt, or a recreation of the activity, still uses up one of the chances.
            it.pushNotificationPromptCount = (it.pushNotificationPromptCount ?: 0) + 1
            it.update()
        }

        binding.pushNotificationPromptAllowButton.setOnClickListener { requestNotifications() }
        binding.pushNotificationPromptNotNowButton.setOnClickListener { finish() }
        binding.pushNotificationPromptDontAskButton.setOnClickListener {
            CompoundAccount.account?.let {
                it.pushNotificationPromptDontAsk = true
                it.update()
            }
            finish()
        }
    }

    /**
     * Android 13 and later ask through the permission dialog; earlier releases only offer the
     * app's notification settings.
     */
    private fun requestNotifications() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), notificationPermissionRequest)
        } else {
            BaseApplication.launchPushNotificationSettings(packageName, null, this)
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The activity closes whatever was granted; grantResults are not read.
        if (requestCode == notificationPermissionRequest) finish()
    }
}
