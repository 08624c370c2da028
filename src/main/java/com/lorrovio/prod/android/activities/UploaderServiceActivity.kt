/*
 * Clears the uploader's notification and stops its service, then finishes at once without setting
 * any layout.
 */
package com.lorrovio.prod.android.activities

import android.os.Bundle

import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.services.UploaderService
import com.lorrovio.prod.android.utils.NotifUtil

class UploaderServiceActivity: BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // CLear notif
        NotifUtil.cancelNotif(UploaderService.notificationId)

        stopService(UploaderService.createServiceIntent(this))

        finish()
    }
}
