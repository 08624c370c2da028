/*
 * Dialog with toggle buttons for camera, microphone and notification permissions. load stores an
 * optional observer, shows the layout, refreshes the toggles and calls show(). updatePermissions
 * reads the current grant state, repaints each toggle and rebinds the clicks so that they forward
 * EPermissionRequest values to the observer rather than asking the system directly. Calling
 * updatePermissions again after the user has responded logs whether notifications were newly
 * enabled. It emits Success whenever camera and microphone are both granted.
 */
package com.lorrovio.prod.android.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil

import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.EPermissionRequest
import com.lorrovio.prod.android.databinding.PermissionDialogFragmentBinding
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.fullstory.instrumentation.InstrumentInjector

import io.reactivex.Observer

class PermissionDialogFragment : BaseFragment() {
    var binding: PermissionDialogFragmentBinding? = null

    private var permissionObserver: Observer<EPermissionRequest>? = null

    /**
     * Set together when the notification toggle is clicked and cleared together once the next
     * refresh logs the outcome.
     */
    private var waitingForNotificationResponse = false
    private var waitingForNotificationResponseInitial: Boolean? = null

    private var dTitle: String = ""
    private var dDescription: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_permission_dialog, container, false)
        binding = DataBindingUtil.bind(view)
        // parent is the dialog container inside the inflated view, not the root that is returned.
        parent = binding?.dialogParent

        return view
    }

    fun load(permissionObserver: Observer<EPermissionRequest>? = null) {

        // When not available, the observer is not stored and nothing is shown.
        if (!isAvailable) {
            return
        }

        dTitle = "Permissions Request"
        dDescription = ""

        this.permissionObserver = permissionObserver


        binding?.permissionsLayout?.visibility = View.VISIBLE
        // An empty listener makes the underlay clickable, so taps on it are consumed instead of
        // reaching views behind the dialog.
        binding?.dialogUnderlay?.setOnClickListener { }


        updatePermissions()

        show()
    }

    fun updatePermissions() {
        // Reading resources below needs an attached fragment, so refreshing while detached does
        // nothing.
        if (!isAttached) {
            return
        }

        val cameraPermissionButton: Button? =
            binding?.permissionsLayout?.findViewById(R.id.camera_permission_group_button)
        val microphonePermissionButton: Button? =
            binding?.permissionsLayout?.findViewById(R.id.microphone_permission_group_button)
        val notificationPermissionButton: Button? =
            binding?.permissionsLayout?.findViewById(R.id.notification_permission_group_button)

        val hasCameraPermission: Boolean = ActivityCompat.checkSelfPermission(
            BaseApplication.context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        val hasMicrophonePermission: Boolean = ActivityCompat.checkSelfPermission(
            BaseApplication.context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        val hasNotificationPermission =
            NotificationManagerCompat.from(BaseApplication.context).areNotificationsEnabled()

        cameraPermissionButton?.setOnClickListener {
            permissionObserver?.onNext(EPermissionRequest.Camera)
        }

        microphonePermissionButton?.setOnClickListener {
            permissionObserver?.onNext(EPermissionRequest.Microphone)
        }

        // The listener captures this call's hasNotificationPermission, so the value saved on click
        // is the state before the user acts.
        notificationPermissionButton?.setOnClickListener {
            Analytics.metric(AnCatEnum.Notifications, "start.permission.toggle.clicked")
            waitingForNotificationResponse = true
            waitingForNotificationResponseInitial = hasNotificationPermission
            permissionObserver?.onNext(EPermissionRequest.Notifications)
        }


        // If we've been waiting for the user to respond to the notification permission, then lets report what happened
        if (this.waitingForNotificationResponse) {
                // Example: if notifications were off at click time and are on now, the metric ends
                // in did_enable.true; if they were already on, it ends in false whatever the user
                // did.
                val initialState = this.waitingForNotificationResponseInitial

                if (initialState != null) {
                    this.waitingForNotificationResponse = false
                    Analytics.metric(
                        AnCatEnum.Notifications,
                        "start.permission.did_enable." + (!(initialState) && hasNotificationPermission)
                    )
                    this.waitingForNotificationResponseInitial = null
                }
        }

        // A toggle shows the off drawable while its permission is missing and the on drawable once
        // it is granted.
        cameraPermissionButton?.background =
            if (!hasCameraPermission) InstrumentInjector.Resources_getDrawable(resources, R.drawable.ic_toggle_off) else InstrumentInjector.Resources_getDrawable(
                resources, R.drawable.ic_toggle_on_rebrand
            )
        microphonePermissionButton?.background =
            if (!hasMicrophonePermission) InstrumentInjector.Resources_getDrawable(resources, R.drawable.ic_toggle_off) else InstrumentInjector.Resources_getDrawable(
                resources, R.drawable.ic_toggle_on_rebrand
            )
        notificationPermissionButton?.background =
            if (!hasNotificationPermission) InstrumentInjector.Resources_getDrawable(resources, R.drawable.ic_toggle_off) else InstrumentInjector.Resources_getDrawable(
                resources, R.drawable.ic_toggle_on_rebrand
            )

        // Notification permission is not needed for Success, and Success is sent again on every
        // refresh that finds both permissions granted.
        if (hasCameraPermission && hasMicrophonePermission) {
            permissionObserver?.onNext(EPermissionRequest.Success)
        }
    }

    private fun cancel() {
        stop()
    }
}
