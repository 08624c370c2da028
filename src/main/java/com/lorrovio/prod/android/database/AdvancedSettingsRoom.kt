/*
 * Keeps the advanced settings in a single Room row and loads it through getInstance. On first use
 * it creates the row with id 0, and on every call it refreshes the keyboard flag from the overlay
 * permission.
 */
package com.lorrovio.prod.android.database

import android.provider.Settings

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController

@Entity(tableName = "advanced_settings_setting")
data class AdvancedSettingsRoom(
    @PrimaryKey var id: Int,
    var allowAdvancedKeyboard: Boolean? = false,
    var allowPowerCamera: Boolean? = false,
    var allowScreenRecorder: Boolean? = false,
    var allowFuse: Boolean? = false,
    var substitutePowerCameraForKeyboard: Boolean? = false,
    var defaultQuickSendSubject: String? = "",
    var defaultCTATitle: String? = "",
    var defaultCTALink: String? = ""
) {
    fun update() {
        BaseController.appDB.advancedSettingsDao().update(this)
    }

    companion object {
        fun getInstance(): AdvancedSettingsRoom {
            // If no row exists yet, a default row with id 0 is inserted, and that same object is
            // then used.
            val room = BaseController.appDB.advancedSettingsDao().get() ?: AdvancedSettingsRoom(0).apply {
                BaseController.appDB.advancedSettingsDao().create(this)
            }
            // Refresh the overlay permission state on every access
            room.allowAdvancedKeyboard = Settings.canDrawOverlays(BaseApplication.context)
            // Writes the refreshed flag back, so every getInstance call also updates the database.
            room.update()
            return room
        }
    }
}
