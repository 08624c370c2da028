/*
 * Shows the notification settings screen: a push-notification switch driven by system state and
 * three per-event checkboxes that write to the current account. onCreateView binds the layout and
 * wires the close button, onViewCreated attaches the button handlers, and onResume reads the
 * system push state again so the screen matches after a permission dialog or a trip to system
 * settings. The push switch and allow button both request POST_NOTIFICATIONS when the system can
 * still ask, and otherwise open the system settings screen. The binding is nullable, so every step
 * is skipped until the view is inflated.
 */
package com.lorrovio.prod.android.fragments.settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.NotificationSettingsFragmentBinding
import com.lorrovio.prod.android.fragments.SettingsFragment
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics

/**
 * When settings is null, the close button does nothing and push always reads as disabled, because
 * both go through it.
 */
class NotificationSettingsFragment(val settings: SettingsFragment? = null) : BaseFragment() {

    private var binding: NotificationSettingsFragmentBinding? = null

    /**
     * Read once at construction; it picks between showing account category flags and hiding the
     * tracking section.
     */
    val isAndroidO = BaseApplication.isAndroidO()
    fun isPushEnabled(): Boolean {
        // Asks the system, through the parent's activity context, whether this app may post
        // notifications; false if either is missing.
        return settings?.activity?.applicationContext?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_settings_notifications, null))

        // Consume clicks so they don't reach the views underneath
        binding?.root?.setOnClickListener {}

        binding?.closeBtn?.setOnClickListener {
            settings?.hideNotificationsFragment()
        }

        // Handed to the layout so its bindings can branch on the same OS check.
        binding?.isAndroidO = isAndroidO

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only on creation, so a change made outside the app shows on
        // return.
        setPushNotificationContent()
    }

    fun close(runOnStop: (Runnable)? = null) {
        stop(runOnStop)
    }

    override fun setupButtons() {
        // Read once; all three checkbox listeners below keep this same account reference.
        val account = CompoundAccount.account
        binding?.pushToggle?.setOnClickListener {
            // Already enabled means the user is managing notifications, so settings opens;
            // disabled but requestable shows the system dialog; otherwise settings is the only
            // route.
            if (isPushEnabled() || !canRequestPushPermission()) {
                openNotificationSettings()
            } else {
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.POST_NOTIFICATIONS), 9294)
            }
        }
        binding?.allowButton?.setOnClickListener {
            if (isPushEnabled() || !canRequestPushPermission()) {
                openNotificationSettings()
            } else {
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.POST_NOTIFICATIONS), 9294)
            }
        }
        // With no account the checkbox starts checked.
        binding?.isEmailOpensEnabled = account?.notifyOnEmailOpen ?: true
        binding?.emailCheckbox?.setOnClickListener {
            // newState holds the current value before the flip, so checked true becomes false; the
            // account field and update() follow each flip.
            val newState = binding?.isEmailOpensEnabled == true
            binding?.isEmailOpensEnabled = !newState
            account?.notifyOnEmailOpen = binding?.isEmailOpensEnabled
            account?.update()
        }
        binding?.isVideoPlaysEnabled = account?.notifyOnVideoPlay ?: true
        binding?.videoCheckbox?.setOnClickListener {
            val newState = binding?.isVideoPlaysEnabled == true
            binding?.isVideoPlaysEnabled = !newState
            account?.notifyOnVideoPlay = binding?.isVideoPlaysEnabled
            account?.update()
        }
        binding?.isLinkClickEnabled = account?.notifyOnClickLink ?: true
        binding?.linkCheckbox?.setOnClickListener {
            val newState = binding?.isLinkClickEnabled == true
            binding?.isLinkClickEnabled = !newState
            account?.notifyOnClickLink = binding?.isLinkClickEnabled
            account?.update()
        }
    }

    /**
     * The system shows its POST_NOTIFICATIONS dialog only on Android 13 and later, and only while
     * the permission is not granted; otherwise only the settings screen turns notifications on.
     */
    private fun canRequestPushPermission() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED

    /**
     * Posted to the parent activity's UI thread; nothing runs if settings or its activity is null.
     */
    private fun setPushNotificationContent() {
        settings?.activity?.runOnUiThread {
            binding?.isPushEnabled = isPushEnabled()
            val account = CompoundAccount.account
            // Below Android O the per-category flags come from the account, each true when absent,
            // and tracking is shown; on O and later tracking is hidden.
            if (!isAndroidO) {
                binding?.generalEnabled = account?.allowGeneralNotifications ?: true
                binding?.trainingEnabled = account?.allowTrainingNotifications ?: true
                binding?.promotionsEnabled = account?.allowPromotionsNotifications ?: true
                binding?.productEnabled = account?.allowProductNotifications ?: true
                binding?.needShowTracking = true
            } else {
                binding?.needShowTracking = false
            }
            // Uses the value just written to the binding, so the subtitle matches the switch.
            val isPushEnable = (binding?.isPushEnabled == true)
            if (isPushEnable)
                binding?.pushSubTitle?.text = resources.getString(R.string.settings_push_notification_enabled_text)
            else if (!isPushEnable)
                binding?.pushSubTitle?.text = resources.getString(R.string.settings_push_notification_disabled_text)
        }
    }

    private fun openNotificationSettings(channelId: String? = null) {
        // The metric label follows the push state from the last refresh, taken before the system
        // screen opens.
        if(binding?.isPushEnabled == true) {
            Analytics.metric(AnCatEnum.Notifications, "manage.click")
        } else {
            Analytics.metric(AnCatEnum.Notifications, "allow.click")
        }
        val activity = requireActivity()
        BaseApplication.launchPushNotificationSettings(activity.packageName, null, activity)
    }
}
