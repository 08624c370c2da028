/*
 * Publishes or clears the app's dynamic launcher shortcuts through the platform ShortcutManager.
 * createShortcuts sets two shortcuts, screen recorder and video, only when the device runs API 25
 * (N_MR1) or later and the feature flag allows shortcuts. In every other case it falls back to
 * removeAllShortcuts, which replaces the dynamic list with an empty one. Both methods re-check the
 * API level, so on older devices they do nothing.
 */
package com.lorrovio.prod.android.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.BaseController

class ShortcutUtil(private val context: Context) {

    /**
     * The manager is looked up again on each access rather than cached, and is null below N_MR1,
     * so callers reach it with a safe call.
     */
    private val shortcutManager: ShortcutManager?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context.getSystemService(ShortcutManager::class.java)
        } else {
            null
        }

    private val isMinSDK: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

    fun createShortcuts() {
        // The feature flag is read on every call, so calling this again after the flag turns off
        // clears shortcuts published earlier.
        if (isMinSDK && BaseController.features.allowShortcuts) {
            // Both intents use the same bare URI; only the "soloCamera" extra tells the camera
            // shortcut apart from the screen recorder one. The bare URI matches no filter, so
            // both name MainActivity.
            val cameraIntent = Intent(Intent.ACTION_VIEW, Uri.parse("com.lorrovio.prod.android"), context, MainActivity::class.java)
            cameraIntent.putExtra("soloCamera", true)


            val screenRecIntent = Intent(Intent.ACTION_VIEW, Uri.parse("com.lorrovio.prod.android"), context, MainActivity::class.java)

            val camera = ShortcutInfo.Builder(context, "camera_shortcut")
                .setShortLabel("Video")
                .setLongLabel("New Video")
                .setIcon(Icon.createWithResource(context, R.drawable.ic_record_start))
                .setIntent(cameraIntent)
                .build()

            val screen = ShortcutInfo.Builder(context, "screen_recorder_shortcut")
                .setShortLabel("Screen Recorder")
                .setLongLabel("New Screen Recording")
                .setIcon(Icon.createWithResource(context, R.drawable.ic_screen_recorder))
                .setIntent(screenRecIntent)
                .build()

            val shortcuts = ArrayList<ShortcutInfo>()
            shortcuts.add(screen)
            shortcuts.add(camera)

            // Assigning dynamicShortcuts replaces the whole dynamic set, so repeated calls never
            // duplicate entries; the ids camera_shortcut and screen_recorder_shortcut identify the
            // two entries.
            shortcutManager?.dynamicShortcuts = shortcuts
        } else {
            removeAllShortcuts()
        }
    }

    fun removeAllShortcuts() {
        if (isMinSDK) {
            shortcutManager?.dynamicShortcuts = ArrayList()
        }
    }
}
