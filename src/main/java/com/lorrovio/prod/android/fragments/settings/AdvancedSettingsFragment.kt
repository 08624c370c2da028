/*
 * Shows the advanced settings screen. It reads each value from CompoundAccount when the fragment
 * resumes and writes every change straight back, followed by update(). onCreateView only inflates
 * and binds the layout. loadContent, run from onResume, fills the toggles and spinners and
 * attaches their listeners, so each resume refreshes the screen from the account. Camera and video
 * changes also set BaseController.cameraNeedsRebuild. showingInfo tracks the info dialog opened by
 * handleSettingsInfoClick and closed by closeInfoDialog, so the back key closes that dialog before
 * leaving the screen.
 */
package com.lorrovio.prod.android.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.FragmentSettingsAdvancedBinding
import com.lorrovio.prod.android.fragments.DialogFragment
import com.lorrovio.prod.android.fragments.SettingsFragment

/**
 * The optional SettingsFragment is the host: it hides this screen when the close button is tapped
 * and supplies the activity used for runOnUiThread. When it is null, those actions do nothing.
 */
class AdvancedSettingsFragment(val settings: SettingsFragment? = null) : BaseFragment() {

    // local properties
    private var showingInfo = false

    // local binding reference
    private var binding: FragmentSettingsAdvancedBinding? = null

    // local controller references
    private var dialogFragment: DialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_settings_advanced, null))

        // An empty click listener makes the root clickable, so taps on blank areas are consumed
        // here instead of reaching views behind this screen.
        binding?.root?.setOnClickListener { }
        // The same listener is attached again in loadContent, so the button works both before and
        // after the first resume.
        binding?.closeBtn?.setOnClickListener {
            settings?.hideAdvancedSettingsFragment()
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        // Content is loaded on every resume rather than once in onCreateView, so values changed
        // elsewhere while this screen was paused show up when it returns.
        loadContent()
    }

    /**
     * While the info dialog is open, the back key only closes it; a second press then reaches
     * BaseFragment.
     */
    override fun onBackPressed() {
        if (showingInfo) {
            closeInfoDialog()
        } else super.onBackPressed()
    }

    /**
     * Closes this screen by passing the optional Runnable unchanged to BaseFragment.stop.
     */
    fun close(runOnStop: Runnable? = null) {
        stop(runOnStop)
    }

    private fun loadContent() {
        // add our click listeners
        binding?.closeBtn?.setOnClickListener {
            settings?.hideAdvancedSettingsFragment()
        }

        // save videos to device
        setSaveToVideosEnableState()

        // offline mode
        binding?.offlineModeEnabled = CompoundAccount.isOfflineMode()
        // The toggle flips the bound flag first and then copies it into the account, so the screen
        // and the stored value stay equal. The save-to-device row is redrawn afterwards because
        // offline mode forces it on.
        binding?.offlineToggle?.setOnClickListener {
            binding?.offlineModeEnabled = binding?.offlineModeEnabled?.not()
            CompoundAccount.account?.offlineMode = binding?.offlineModeEnabled
            CompoundAccount.account?.update()

            setSaveToVideosEnableState()
        }

        // camera
        binding?.cameraCaret?.setOnClickListener {
            toggleCameraSettings()
        }
        binding?.cameraSettings?.setOnClickListener {
            toggleCameraSettings()
        }

        // camera engine spinner
        var adapter: SpinnerAdapter
        // Each spinner stores its selected position, not the text, so the order of the string
        // array defines the stored value. Picking the second entry of settings_camera_build_type
        // stores cameraEngine = 1. A missing account selects position 0.
        var items = resources.getStringArray(R.array.settings_camera_build_type).toList()
        adapter = createSpinnerAdapter(items.toTypedArray())

        binding?.cameraEngineSpinner?.adapter = adapter
        binding?.cameraEngineSpinner?.setSelection(
            CompoundAccount.account?.cameraEngine ?: 0
        )
        binding?.cameraEngineSpinner?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                CompoundAccount.account?.cameraEngine = position
                CompoundAccount.account?.update()

                // Marks the camera for a rebuild with the new engine; this fragment only ever sets
                // the flag to true.
                BaseController.cameraNeedsRebuild = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Countdown shows as on when there is no account.
        binding?.countdownEnabled = CompoundAccount.account?.countdownEnabled ?: true
        binding?.cameraCountdownToggle?.setOnClickListener {
            binding?.countdownEnabled = binding?.countdownEnabled?.not()
            CompoundAccount.account?.setCountdownEnabled(binding?.countdownEnabled)
            CompoundAccount.account?.update()
            BaseController.cameraNeedsRebuild = true
        }

        // countdown duration spinner
        items = resources.getStringArray(R.array.settings_countdown_duration_array).toList()
        adapter = createSpinnerAdapter(items.toTypedArray())
        binding?.countdownDurationSpinner?.adapter = adapter
        // Uses the same index scheme: the stored countdownDuration is a position in
        // settings_countdown_duration_array.
        binding?.countdownDurationSpinner?.setSelection(
            CompoundAccount.account?.countdownDuration ?: 0
        )
        binding?.countdownDurationSpinner?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                CompoundAccount.account?.setCountdownDuration(position)
                CompoundAccount.account?.update()

                BaseController.cameraNeedsRebuild = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The screen shows the inverse of ignorePauseCountdown. A stored true shows as off, and a
        // missing account or null value shows as on.
        binding?.countdownAfterPauseEnabled = CompoundAccount.account?.ignorePauseCountdown?.not() ?: true
        binding?.countdownPauseToggle?.setOnClickListener {
            binding?.countdownAfterPauseEnabled = binding?.countdownAfterPauseEnabled?.not()
            // The value is negated again before storing, so switching the screen to off writes
            // ignorePauseCountdown = true.
            CompoundAccount.account?.setIgnorePauseCountdown(binding?.countdownAfterPauseEnabled?.not())
            CompoundAccount.account?.update()
            BaseController.cameraNeedsRebuild = true
        }

        // video
        binding?.videoCaret?.setOnClickListener {
            toggleVideoSettings()
        }
        binding?.videoSettings?.setOnClickListener {
            toggleVideoSettings()
        }

        // resolution spinner
        items = resources.getStringArray(R.array.settings_resolution_spinner).toList()
        adapter = createSpinnerAdapter(items.toTypedArray())
        binding?.resolutionSpinner?.adapter = adapter
        // The stored videoResolution is a position in settings_resolution_spinner; a missing
        // account selects the first entry.
        binding?.resolutionSpinner?.setSelection(
            CompoundAccount.account?.videoResolution ?: 0
        )
        binding?.resolutionSpinner?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                CompoundAccount.account?.setVideoResolution(position)
                CompoundAccount.account?.update()

                BaseController.cameraNeedsRebuild = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // build our video size spinner
        var stringList = mutableListOf<String>("Default")
        // add the items from the disposition
        BaseController.getCameraDisposition()?.getCommonSizes()?.sortedBy { it.width }?.forEach {
            // Entry 0 is always "Default", and the device's common sizes follow in ascending
            // width. The stored videoSize is an index into this list. With sizes 1920x1080 and
            // 1280x720, the list is Default, 1280x720, 1920x1080, and choosing 1920x1080 stores 2.
            // With no camera disposition, only Default remains.
            stringList.add(String.format("%sx%s", it.width, it.height))
        }

        // The adapter is set before the selection, as for the other spinners: attaching an adapter
        // resets the selection to the first item.
        adapter = ArrayAdapter<String>(requireContext(), R.layout.item_custom_spinner_item, stringList)
        adapter.setDropDownViewResource(R.layout.item_custom_spinner_dropdown_item)
        binding?.videoSizeSpinner?.adapter = adapter
        binding?.videoSizeSpinner?.setSelection(CompoundAccount.account?.videoSize ?: 0)
        binding?.videoSizeSpinner?.setSelection(CompoundAccount.account?.videoSize ?: 0)
        binding?.videoSizeSpinner?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The saved index depends on the sizes the current camera reports, so the same
                // number can stand for a different size on another device.
                CompoundAccount.account?.setVideoSize(position)
                CompoundAccount.account?.update()
                BaseController.cameraNeedsRebuild = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // default SMS message
        binding?.defaultTextMessageEnabled = CompoundAccount.getAccount()?.defaultTextMessageEnabled
        // Switching this on immediately saves the text in the field if it differs from the stored
        // message. handleDefaultTextMessage reads the flag that was just written to the account.
        binding?.defaultTextMessageToggle?.setOnClickListener {
            binding?.defaultTextMessageEnabled = binding?.defaultTextMessageEnabled?.not()

            CompoundAccount.getAccount()?.defaultTextMessageEnabled = binding?.defaultTextMessageEnabled
            CompoundAccount.account?.update()

            handleDefaultTextMessage()
        }
        // The edit text starts with the stored message or, when none is stored, the
        // default_text_message resource.
        val defaultTextMessage = CompoundAccount.account?.textDefaultMessage
            ?: resources.getString(R.string.default_text_message)
        binding?.defaultTextMessageEditText?.setText(defaultTextMessage)
        binding?.saveButton?.setOnClickListener {
            val message = binding?.defaultTextMessageEditText?.text.toString()
            // Nothing happens when the text is empty, equals the default resource text, or equals
            // the stored message. Otherwise handleDefaultTextMessage decides whether to write it.
            if (message.isNotEmpty() && message != resources.getString(R.string.default_text_message)) {
                if (message != CompoundAccount.account?.textDefaultMessage) {
                    handleDefaultTextMessage()

                    // show a toast to the user
                    settings?.activity?.runOnUiThread {
                        MessageUtil.showToast(requireContext(), "Default text message saved!")
                    }
                }
            }
        }
    }

    /**
     * Builds the adapter for the three array-backed spinners, using the custom item and dropdown
     * layouts. The video size spinner builds the same kind of adapter inline from its list.
     */
    private fun createSpinnerAdapter(items: Array<String>) : SpinnerAdapter {
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.item_custom_spinner_item, items)
        adapter.setDropDownViewResource(R.layout.item_custom_spinner_dropdown_item)
        return adapter
    }

    /**
     * Copies the edit text into the account only when the default message is enabled and the text
     * differs from the stored one. The same text becomes textDefaultMessage, the keyboard default
     * and the quick-send subject, followed by one update(). Example: enabled, stored "Hi", field
     * "Hello" gives "Hello" in all three; when disabled, nothing is written.
     */
    private fun handleDefaultTextMessage() {
        val initialMessage = CompoundAccount.account?.textDefaultMessage
        val currentMessage = binding?.defaultTextMessageEditText?.text?.toString()

        // check to see if our default message should be set
        if (CompoundAccount.account?.defaultTextMessageEnabled == true && currentMessage != initialMessage) {
            CompoundAccount.account?.textDefaultMessage = currentMessage
            CompoundAccount.account?.setKeyboardDefaultMessage(currentMessage)
            CompoundAccount.account?.setQuickSendDefaultSubject(currentMessage)
            CompoundAccount.account?.update()
        }
    }

    /**
     * Opens an info dialog for the setting whose row was tapped, chosen by that view's tag.
     * Nothing happens if a dialog is already showing or manager is null. The dialog is hosted in
     * the binding's dialogFrame, falling back to R.id.dialogFrame. Its layout is filled in the
     * callback given to build, on the host activity's UI thread.
     */
    fun handleSettingsInfoClick(view: View) {
        if (!showingInfo && manager != null) {
            val fragment = DialogFragment()
            dialogFragment = fragment
            fragment.build(
                manager!!,
                binding?.dialogFrame?.id ?: R.id.dialogFrame
            ) {
                settings?.activity?.runOnUiThread {
                    val layout = layoutInflater.inflate(R.layout.custom_dialog_setting_info, null) as RelativeLayout
                    val underlay = layout.findViewById<RelativeLayout>(R.id.underlay)
                    val headline = layout.findViewById<TextView>(R.id.title)
                    val message = layout.findViewById<TextView>(R.id.description)
                    val closeButton = layout.findViewById<ImageView>(R.id.closeButton)
                    val ok = layout.findViewById<Button>(R.id.doneButton)
                    val settingTag= view.tag
                    // Unknown or missing tags get the "Other Setting" title and the fallback text,
                    // so a new info row needs an entry in both when blocks.
                    val title = when(settingTag) {
                        "defaultServer" -> "Default Server"
                        "save" -> "Save videos to device"
                        "engine" -> "Engine"
                        "wb" -> "White Balance"
                        "countdown" -> "Countdown Enabled"
                        "resolution" -> "Video Resolution"
                        "size" -> "Video Size"
                        "enableTips" -> "Enable Camera Tips"
                        "nonStreamUpload" -> "Stream Upload"
                        "offlineMode" -> "Offline Mode"
                        "legacyUploader" -> "Legacy Uploader"
                        "pause" -> "Countdown after pause"
                        else -> "Other Setting"
                    }
                    val rationale = when (settingTag) {
                        "defaultServer" -> "The default server setting allows you to change how video links are sent when using the 'Email' button.\n\nThis can be helpful if you typically use one mail server (Gmail, Outlook, Yahoo) every time you send video links through email."
                        "save" -> "This setting allows you to decide whether or not you want to save a copy of every video you record with the LorroVio camera, to your device.\n\nThis can be helpful if you want to make sure you don't lose a video due to network interruptions while uploading."
                        "engine" -> "The camera engine setting allows you to change camera modes from 'Legacy' to 'Modern' and vice versa.\n\nThis setting can be helpful if you have an older device or experience a green tint over your camera preview."
                        "wb" -> "The white balance setting allows your device to compensate for different lighting conditions.\n\nThis is helpful if you notice your preview is unusually dark or has a colored tint (yellow, orange, blue)."
                        "countdown" -> "The camera countdown enabled toggle allows you to decide whether or not to show a countdown before recording begins.\n\nThis can be helpful if you want a few seconds to prepare yourself or your scene before recording. The current values are 3 secs, 5 secs and 10 secs."
                        "resolution" -> "The resolution setting allows you to choose whether you want to record the video in 16:9 or 4:3 aspect ratio\n\nThe default value is 16:9 (widescreen)"
                        "size" -> "The size setting allows you to choose what size to shoot your video in.\n\nThe list of values you see in the drop-box are all of the sizes that your current device can correctly record in.\n\nThis is helpful if you want your final video to be bigger or smaller than the default value."
                        "enableTips" -> "This setting will turn off the camera tooltips that appear before recording."
                        "nonStreamUpload" -> "To provide the fastest possible video upload, LorroVio uses patented technology that uploads the video while you are recording.\n\nIf you find that your video uploads get 'stuck' and/or fail to finish, try un-checking this setting. This will result in longer upload times after you stop recording but should allow the upload to finish in a timely manner."
                        "offlineMode" -> "By default, the LorroVio app will always try to upload your video after you press 'stop'. In certain situations, this might not be optimal and might cause the uploader to become 'stuck'\n\nToggle this setting off in situations where network connection might be slow or unusable and LorroVio will ONLY save a copy of the video to your device for later upload."
                        "legacyUploader" -> "In an effort to provide users the fastest possible video uploads, the LorroVio mobile app utilizes different technologies and merges them into a single cohesive experience.\n\nIn some cases, the use of our advanced upload techniques are not optimal for a particular device or model. Toggle this setting on to use a slower, but more stable 'Legacy' uploader if you experience uploads that become 'stuck'."
                        "pause" -> "This setting allows you to change whether or not the camera will give you a countdown when attempting to resume your recording from a 'paused' state.\n\nThe default value for this setting is 'On'"
                        else -> "The rationale for this setting has not been set yet. Error EO-2429 {INFO_TIP}"
                    }

                    // The done button, the close icon and the underlay all close the dialog the
                    // same way.
                    ok?.setOnClickListener {
                        closeInfoDialog()
                    }
                    closeButton?.setOnClickListener {
                        closeInfoDialog()
                    }
                    underlay?.setOnClickListener {
                        closeInfoDialog()
                    }
                    headline?.text = title
                    message?.text = rationale

                    // showingInfo becomes true only here, after the dialog is loaded and shown;
                    // onBackPressed checks this flag.
                    dialogFragment?.loadCustom(layout, false)
                    dialogFragment?.show()
                    binding?.setShowingDialog(true)
                    showingInfo = true
                }
            }
        }
    }

    /**
     * The flags are cleared in the stop callback, on the UI thread, so the screen treats the
     * dialog as open until stop has finished.
     */
    private fun closeInfoDialog() {
        dialogFragment?.stop {
            settings?.activity?.runOnUiThread {
                binding?.setShowingDialog(false)
                showingInfo = false
            }
        }
    }

    /**
     * Flips the camera section open or closed. A null flag counts as closed, so the first tap
     * opens it. The caret is rotated to 90 degrees when open and 270 when closed.
     */
    private fun toggleCameraSettings() {
        settings?.activity?.runOnUiThread {
            binding?.showingCameraContent = !(binding?.showingCameraContent ?: false)

            if (binding?.showingCameraContent == true) {
                binding?.cameraCaret?.rotation = 90f
            } else {
                binding?.cameraCaret?.rotation = 270f
            }
        }
    }

    /**
     * Works like toggleCameraSettings, for the video section and its caret.
     */
    private fun toggleVideoSettings() {
        settings?.activity?.runOnUiThread {
            binding?.showingVideoContent = !(binding?.showingVideoContent ?: false)

            if (binding?.showingVideoContent == true) {
                binding?.videoCaret?.rotation = 90f
            } else {
                binding?.videoCaret?.rotation = 270f
            }
        }
    }

    /**
     * When offline mode is on, the save-to-device row is forced on and drawn with the disabled
     * drawable. Otherwise it mirrors saveLocalCopy from the account. The click listener is
     * attached again on each call and replaces the earlier one.
     */
    private fun setSaveToVideosEnableState() {
        if (binding?.offlineModeEnabled == true) {
            setSaveToVideosDisabledForOfflineMode()
        } else {
            binding?.saveVideosToDevice = CompoundAccount.account?.saveLocalCopy
            if (binding?.saveVideosToDevice == true)
                binding?.saveToDeviceToggle?.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_toggle_on, null)
            else
                binding?.saveToDeviceToggle?.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_toggle_off, null)
        }

        // In offline mode, a tap only shows a message explaining the lock. Otherwise it flips the
        // value, stores it, and redraws the row through this same method.
        binding?.saveToDeviceToggle?.setOnClickListener {
            if (binding?.offlineModeEnabled == true) {
                settings?.activity?.runOnUiThread {
                    MessageUtil.show(
                        requireContext(),
                        "Save To Device",
                        "Please disable 'Offline Mode' before attempting to change this setting\n\n'Offline Mode' requires that a local copy be saved to your device.",
                        -1
                    )
                }
            } else {
                binding?.saveVideosToDevice = binding?.saveVideosToDevice?.not()
                CompoundAccount.account?.setSaveLocalCopy(binding?.saveVideosToDevice)
                CompoundAccount.account?.update()
                setSaveToVideosEnableState()
            }
        }
    }

    /**
     * Sets only the bound flag, not the account's saveLocalCopy, so turning offline mode off shows
     * the stored value again. The tint list is cleared so the disabled drawable shows in its own
     * colors.
     */
    private fun setSaveToVideosDisabledForOfflineMode() {
        binding?.saveVideosToDevice = true
        binding?.saveToDeviceToggle?.background =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_toggle_on_disabled, null)
        binding?.saveToDeviceToggle?.setBackgroundTintList(null)
    }
}
