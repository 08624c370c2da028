/*
 * Shows one overlay layer in one of several modes: a text dialog with themed buttons, a progress
 * panel, a message that dismisses itself after a delay, or a caller-supplied custom view. Each
 * load variant stores its text in fields, sets which layouts are visible, applies the text through
 * setupDialogText or setupProgressText, marks the fragment as a Dialog type and calls show when
 * asked. All view access goes through the nullable binding with safe calls, so calls made before
 * onCreateView change no views. The timerDisposable field is shared by all modes: each of the four
 * load methods disposes any pending auto-dismiss timer, and onDestroyView disposes it too.
 * Dismissal without a caller runnable goes through cancel, which calls stop.
 */
package com.lorrovio.prod.android.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.EDialogType
import com.lorrovio.prod.android.base.EPermissionRequest
import com.lorrovio.prod.android.databinding.DialogFragmentBinding
import com.lorrovio.prod.android.managers.ThemeManager

import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Fields hold whatever the most recent load call set; nothing resets them between loads, so values
 * such as dialogType carry over.
 */
class DialogFragment : BaseFragment() {

    /**
     * Read only by setupDialogText, where an empty string hides the matching view.
     */
    private var dTitle = ""
    private var dDescription = ""
    private var dialogType = EDialogType.Normal
    private var canCancelOutside = true
    private var isProgressDialog = false
    /**
     * Written by the progress load and read back by setupProgressText.
     */
    private var pTitle = ""
    private var cancelRunnable: Runnable? = null
    private var permissionObserver: Observer<EPermissionRequest>? = null
    private var waitingForNotificationResponse = false
    private var waitingForNotificationResponseInitial: Boolean? = null
    /**
     * Holds the auto-dismiss timer started by the timed load, so a later load or onDestroyView can
     * stop it before it fires cancel.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Stays null until onCreateView binds the inflated layout.
     */
    var binding: DialogFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, as onCreateView requires; the fragment framework
        // attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_dialog, container, false).apply {
            binding = DataBindingUtil.bind(this)
            // The dialog root is stored as parent so that loadCustom can look up the custom
            // container inside it.
            this@DialogFragment.parent = binding?.dialogParent
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // The timer is disposed before the view is torn down, so a pending auto-dismiss cannot run
        // after the views are gone.
        timerDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Call this before load: the button load reads dialogType for the warning icon, and the timed
     * load reads it for the EmailSendSuccess icon.
     */
    fun setDialogType(dialogType: EDialogType) {
        this.dialogType = dialogType
    }

    /**
     * Construct dialog on the view with a list of buttons and an optional cancel runnable for custom dismiss.
     */
    fun load(title: String, description: String, buttons: List<DialogButton>?, cancelRunnable: Runnable? = null, canCancelOutside: Boolean? = true, automaticallyShow: Boolean) {
        // These two hides run even when isAvailable is false, because they come before the early
        // return.
        binding?.progressLayout?.visibility = View.GONE
        binding?.permissionsLayout?.visibility = View.GONE

        if (!isAvailable)  return


        timerDisposable?.dispose()
        //Set content
        binding?.dialogLayout?.visibility = View.VISIBLE

        binding?.dialogLayoutButtonList?.visibility = View.VISIBLE
        // An empty listener makes the dialog body clickable, so taps inside it are consumed there
        // rather than reaching views beneath it, such as the underlay.
        binding?.dialogLayout?.setOnClickListener {  }
        isProgressDialog = false
        dTitle            = title
        dDescription      = description
        this.canCancelOutside = canCancelOutside ?: true
        this.cancelRunnable   = cancelRunnable

        setupDialogText()
        setFragmentType(BaseFragmentType.Dialog)

        // Only Warning changes the icon; other types leave its visibility as an earlier load set
        // it.
        when(dialogType) {
            EDialogType.Warning -> {
                binding?.dialogLayoutWarningIcon?.visibility = View.VISIBLE
            }
            else -> {}
        }

        // Buttons from a previous load are cleared first, so repeated loads do not pile up
        // buttons.
        binding?.dialogLayoutButtonList?.removeAllViews()
        // Null entries are skipped, and each remaining button is inflated from its own layout with
        // the caller's title and listener.
        buttons?.filterNotNull()?.forEach { button ->
            val buttonLayout = layoutInflater.inflate(R.layout.custom_dialog_button, null) as RelativeLayout
            val buttonView = buttonLayout.findViewById<Button>(R.id.button)
            buttonView.text = button.title
            buttonView.setOnClickListener(button.listener)

            // Default and Alternate take colours and backgrounds from theme attributes. Custom
            // uses the caller's ids and falls back to the confirmation attributes when an id is
            // null or its lookup throws. Other types keep the layout's own styling.
            when(button.type) {

                DialogButtonType.Default -> {
                    buttonView.background = ThemeManager.getDrawable(context!!, R.attr.dialogConfirmationResource)
                    buttonView.setTextColor(ThemeManager.getColor(context!!, R.attr.dialogConfirmationTitleColor))
                }
                DialogButtonType.Alternate -> {
                    buttonView.background = ThemeManager.getDrawable(context!!, R.attr.dialogAlternateConfirmationResource)
                    buttonView.setTextColor(ThemeManager.getColor(context!!, R.attr.dialogAlternateConfirmationTitleColor))
                }
                DialogButtonType.Custom -> {
                    buttonView.setTextColor(
                        if (button.titleColorResourceId != null) {
                            try {
                                ThemeManager.getColor(requireContext(), button.titleColorResourceId)
                            }
                            catch(e: Exception) {
                                ThemeManager.getColor(requireContext(), R.attr.dialogConfirmationTitleColor)
                            }
                        }
                        else {
                            ThemeManager.getColor(requireContext(), R.attr.dialogConfirmationTitleColor)
                        }
                    )
                    buttonView.background =
                        if (button.backgroundResourceId != null) {
                            try {
                                ThemeManager.getDrawable(requireContext(), button.backgroundResourceId)
                            }
                            catch(e: Exception) {
                                ThemeManager.getDrawable(requireContext(), R.attr.dialogConfirmationResource)
                            }
                        }
                        else {
                            ThemeManager.getDrawable(requireContext(), R.attr.dialogConfirmationResource)
                        }
                    // textSize is set from a pixel size, so the unit is given as pixels.
                    buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ThemeManager.getDimensionPixelSize(context!!, button.textSize).toFloat())
                }
                else -> {}
            }

            binding?.dialogLayoutButtonList?.addView(buttonLayout)
        }
        // The weight sum is the list size counted before filterNotNull, so a list of three with
        // one null gives 3.0 while only two views are added; a null list gives 0.
        binding?.dialogLayoutButtonList?.weightSum = buttons?.size?.toFloat() ?: 0f

        // The cancel button and the underlay run the same action: the caller's runnable if one is
        // given, otherwise cancel.
        if (canCancelOutside == true) {
            binding?.dialogLayoutButtonCancel?.visibility = View.VISIBLE
            binding?.dialogLayoutButtonCancel?.text = "Cancel"
            binding?.dialogLayoutButtonCancel?.setOnClickListener {
                if (cancelRunnable != null) cancelRunnable.run() else cancel()
            }
            binding?.dialogUnderlay?.setOnClickListener {
                if (cancelRunnable != null) cancelRunnable.run() else cancel()
            }
        } else {
            binding?.dialogLayoutButtonCancel?.visibility = View.GONE
            // An empty listener replaces any earlier underlay action, so taps outside do nothing.
            binding?.dialogUnderlay?.setOnClickListener { }
        }

        if (automaticallyShow)
            show()
    }

    /**
     * Show a progress dialog with the specified title.
     *   When setting up the dialog from this method, isProgressDialog is set to true.
     */
    fun load(title: String, progress: Int? = 0, indeterminate: Boolean, automaticallyShow: Boolean, cancelButtonObserver: Observer<Boolean>? = null) {

        // Unlike the button load, this returns before hiding any layout.
        if (!isAvailable)  return

        timerDisposable?.dispose()
        pTitle = title

        binding?.progressLayout?.visibility = View.VISIBLE
        binding?.dialogLayout?.visibility = View.GONE
        binding?.dialogLayoutCheckbox?.visibility = View.GONE
        binding?.permissionsLayout?.visibility = View.GONE

        isProgressDialog = true

        binding?.progressTitle?.text = title

    	// When indeterminate is true, the bar's indeterminate flag and progress are left as an
    	// earlier call set them.
    	if (!indeterminate) {
            binding?.progressBar?.isIndeterminate = false

    		//Use cone for progress bar
            binding?.progressBar?.indeterminateDrawable = resources.getDrawable(R.drawable.progress_traffic_cone)

            // A null progress is shown as 0.
            binding?.progressBar?.progress = progress ?: 0
    	}

        setupProgressText()

        setFragmentType(BaseFragmentType.Dialog)

		//Remove buttons
        binding?.dialogLayoutButtonList?.removeAllViews()

        // The underlay's earlier listener is replaced, so tapping outside does not dismiss the
        // progress panel.
        binding?.dialogUnderlay?.setOnClickListener {  }

    	// The progress cancel button notifies the observer
    	binding?.progressCancel?.setOnClickListener {
    		cancelButtonObserver?.onNext(true)
    	}

        if (automaticallyShow)
            show()
    }

    /**
     * Show a generic dialog with the specified text info.
     *   The dialog dismisses itself after withDurationInSeconds, running cancelRunnable instead if one is given.
     */
    fun load(title: String, description: String, cancelRunnable: Runnable? = null, automaticallyShow: Boolean, withDurationInSeconds: Long) {

        if (!isAvailable)  return

        dTitle = title
        dDescription = description

        setupDialogText()

        binding?.progressLayout?.visibility = View.GONE
        binding?.dialogLayout?.visibility = View.VISIBLE
        binding?.dialogLayoutButtonList?.visibility = View.GONE
        binding?.dialogLayoutButtonCancel?.visibility = View.GONE
        binding?.dialogLayoutCheckbox?.visibility = View.GONE
        binding?.permissionsLayout?.visibility = View.GONE


        binding?.dialogLayoutButtonList?.removeAllViews()

        // This runs after setupDialogText and overrides it: for EmailSendSuccess the description
        // stays hidden even when it is not empty.
        when(dialogType) {
            EDialogType.EmailSendSuccess -> {
                binding?.dialogLayoutDescription?.visibility = View.GONE
                binding?.dialogLayoutIcon?.visibility = View.VISIBLE
            }
            else -> {
                binding?.dialogLayoutDescription?.visibility = View.VISIBLE
                binding?.dialogLayoutIcon?.visibility = View.GONE
            }
        }

        timerDisposable?.dispose()
        // For withDurationInSeconds = 3, the callback runs after three seconds on a
        // computation-scheduler thread, not the main thread, unless the timer is disposed first; 0
        // fires almost at once.
        val timer = Completable.timer(withDurationInSeconds, TimeUnit.SECONDS, Schedulers.computation()).subscribe {
            if (cancelRunnable != null) {
                cancelRunnable.run()
            } else cancel()
        }
        timerDisposable = timer

        // The timer is disposed before acting, so a tap followed by the timeout does not run the
        // dismissal twice.
        binding?.dialogUnderlay?.setOnClickListener {
            timer.dispose()
            if (cancelRunnable != null) {
                cancelRunnable.run()
            } else cancel()
        }

        if (automaticallyShow)
            show()

    }

    /**
     * Show a custom view in the scaffold layout.
     * should already be initialized with some data / programmatic styles,
     * This method will show the view on the dialog layer and optionally show the dialogs underlay.
     */
    fun loadCustom(view: View, showUnderlay:Boolean, runOnLoad: Runnable? = null) {
        if (!isAvailable)  return

        // When the underlay is shown, its listener is replaced with an empty one; when it is
        // hidden, its old listener is left in place.
        binding?.dialogUnderlay?.visibility = if (showUnderlay) View.VISIBLE else View.GONE
        binding?.dialogLayout?.visibility = View.GONE
        binding?.permissionsLayout?.visibility = View.GONE
        binding?.dialogLayoutContentPopup?.visibility = View.GONE
        binding?.permissionsLayout?.visibility = View.GONE

        if (showUnderlay)
            binding?.dialogUnderlay?.setOnClickListener {  }

        timerDisposable?.dispose()
        // The container is looked up in parent, which onCreateView set; if it is missing, no view
        // is added, but show still runs.
        parent?.run {
            // Earlier children are removed before the view is added, so repeated calls show only
            // the latest custom view in the container.
            findViewById<FrameLayout>(R.id.customLayout)?.let {
                it.visibility = View.VISIBLE
                it.removeAllViews()
                (view.parent as? ViewGroup)?.removeView(view)
                // addView throws if the view still has a parent, which is why the view is detached
                // from any old parent just before this.
                it.addView(view)
            }
        }

        // This runs after the view is attached and before the layer is shown, so it can work on
        // the view in place.
        runOnLoad?.run()

        show()
        showCustomView()

    }

    private fun showCustomView() {
        binding?.customLayout?.visibility = View.VISIBLE
    }
    /**
     * Only the container is hidden; its child stays until the next loadCustom clears it.
     */
    public fun hideCustomView() {
        binding?.customLayout?.visibility = View.GONE
    }


    /**
     * Show or hide the underlay; when visible, taps on it notify the observer.
     */
    public fun setUnderlayVisibility(visible: Boolean, observer: Observer<Boolean>? = null) {
        // Hiding the underlay leaves its listener set. Showing it replaces any earlier listener,
        // and with a null observer taps are simply consumed.
        binding?.dialogUnderlay?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding?.dialogUnderlay?.setOnClickListener {
                observer?.onNext(true)
            }
        }
    }

    private fun setupDialogText() {

        // An empty title or description hides its view, and a later load with text shows it
        // again.
        if (dTitle.isNotEmpty()) {
            binding?.dialogLayoutTitle?.text = dTitle
            binding?.dialogLayoutTitle?.visibility = View.VISIBLE
        } else
            binding?.dialogLayoutTitle?.visibility = View.GONE

        if (dDescription.isNotEmpty()) {
            binding?.dialogLayoutDescription?.text = dDescription
            binding?.dialogLayoutDescription?.visibility = View.VISIBLE
        } else
            binding?.dialogLayoutDescription?.visibility = View.GONE

    }

    /**
     * Set the cancel button for the dialog. Can further customize the button here
     *   when both cancelText and runOnClick are null, the cancel button is hidden. (default)
     *     This includes clearing the default behavior of the cancel button
     *     Can be used to show the cancel button without adding an onclick progmatically
     *     This can also be used to just supply a tite without an onclick
     */
    fun setCancelButton(cancelText: String? = null, runOnClick: Runnable? = null) {
        // Call this after load, because the button load resets the cancel button's visibility and
        // listener. Text with no runnable shows a button that does nothing, and a runnable with no
        // text sets the text to null.
        if (cancelText == null && runOnClick == null) {
            binding?.dialogLayoutButtonCancel?.visibility = View.GONE
            binding?.dialogLayoutButtonCancel?.setOnClickListener(null )
        } else {
            binding?.dialogLayoutButtonCancel?.visibility = View.VISIBLE
            binding?.dialogLayoutButtonCancel?.text = cancelText
            binding?.dialogLayoutButtonCancel?.setOnClickListener {
                runOnClick?.run()
            }
        }
    }

    /**
     * Only visibility changes; the current click listener is kept.
     */
    fun hideCancelButton() {
        this.binding?.dialogLayoutButtonCancel?.visibility = View.GONE
    }

    private fun setupProgressText() {
        binding?.progressTitle?.text = pTitle
    }

    /**
     * Every dismissal that has no caller-supplied runnable ends here.
     */
    private fun cancel() {
        stop()
    }
}
