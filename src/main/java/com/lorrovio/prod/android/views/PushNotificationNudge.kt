/*
 * A banner that asks the user to allow notifications and reports its progress through
 * PushNotificationNudgeState values. build must run first: it finds the description and the
 * button, and wires the button to log a metric and request POST_NOTIFICATIONS. update then reads
 * the system notification setting and picks the text along with ENABLED or DISABLED. The
 * permission result is not delivered here, so callers must call update again to show the user's
 * choice.
 */
package com.lorrovio.prod.android.views

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import io.reactivex.Observer

class PushNotificationNudge : RelativeLayout {
    private var observer: Observer<PushNotificationNudgeState>? = null
    private var currentState = PushNotificationNudgeState.READY

    private var name = "default"

    private var descriptionTextView: TextView? = null
    private var button: Button? = null

    private var isCompact = false

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs!!)

    fun build(fragmentActivity: FragmentActivity, name: String, observer: Observer<PushNotificationNudgeState>? = null) {
        this.name = name
        this.descriptionTextView = this.findViewById(R.id.pushNotificationNudgeDescription)
        this.button = this.findViewById(R.id.pushNotificationNudgeButton)

        this.button?.setOnClickListener {
            Analytics.metric(AnCatEnum.Notifications, "${name}.nudge.button.clicked")

            ActivityCompat.requestPermissions(
                fragmentActivity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                9294)
             }

        this.setObserver(observer)
    }

    /**
     * Sends the current state again at once, so an observer attached late still learns where the
     * nudge stands.
     */
    fun setObserver(observer: Observer<PushNotificationNudgeState>? = null) {
        this.observer = observer
        this.updateState(this.currentState)
    }

    /**
     * isCompact is stored before update so the short text can be chosen. With auto-update the
     * observer sees ENABLED or DISABLED and then STARTED, and STARTED is what stays in
     * currentState.
     */
    fun start(isCompact: Boolean? = false, isAutoUpdate: Boolean? = false) {
        this.isCompact = isCompact ?: false

        if (isAutoUpdate == true) {
            this.update()
        }

        this.updateState(PushNotificationNudgeState.STARTED)
    }

    fun update() {
        if (this.isPushEnabled()) {
            this.descriptionTextView?.text = context.resources.getString(R.string.push_notification_nudge_description_enabled)
            updateState(PushNotificationNudgeState.ENABLED)
        } else {
            val notificationText = if (this.isCompact) {
                context.resources.getString(R.string.push_notification_nudge_description_short)
            } else {
                context.resources.getString(R.string.push_notification_nudge_description)
            }

            this.descriptionTextView?.text = notificationText
            updateState(PushNotificationNudgeState.DISABLED)
        }
    }

    fun isPushEnabled(): Boolean { return NotificationManagerCompat.from(context).areNotificationsEnabled() }

    /**
     * Every state change passes through here, which keeps currentState in step with the last value
     * the observer was sent.
     */
    private fun updateState(state: PushNotificationNudgeState) {
        this.currentState = state

        this.observer?.onNext(state)
    }
}
