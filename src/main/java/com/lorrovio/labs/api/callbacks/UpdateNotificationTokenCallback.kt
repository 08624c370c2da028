/*
 * Receives either the UpdateNotificationResponse on success or a text reason when the update
 * fails.
 */
package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.UpdateNotificationResponse

interface UpdateNotificationTokenCallback {
    fun onUpdateNotificationTokenSuccess(response: UpdateNotificationResponse)

    fun onUpdateNotificationTokenFailure(reason: String)
}
