/*
 * In onCreate it clears the recorder notification, stops the recorder service, resets
 * ScreenRecorderManager and then closes itself.
 */
package com.lorrovio.prod.android.activities

import android.os.Bundle

import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.services.ScreenRecorderManager
import com.lorrovio.prod.android.services.ScreenRecorderService
import com.lorrovio.prod.android.utils.NotifUtil

/**
 * Has no layout; the screen recorder notification's cancel and close buttons land here to stop the
 * recorder and clear its notification.
 */
class ScreenRecorderActivity: BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        NotifUtil.cancelNotif(ScreenRecorderService.notificationId)

        stopService(ScreenRecorderService.createScreenRecorderServiceIntent(this))
        // The reset runs whether or not the service was running; stopService on a service that is
        // not running just returns false.
        ScreenRecorderManager.reset()

        finish()
    }
}
