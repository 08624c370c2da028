/*
 * Lets the user pick an email provider (Gmail, Outlook or another) and optionally save it as the
 * default, reporting each choice to an RxJava observer. start must be called after the view
 * exists. It sets the button title, checkbox visibility and observer, hides providers the device
 * lacks and selects the account's default. Each provider tap stores an index in currentSelection,
 * emits the matching state and redraws, so only that provider is highlighted. Callers read the
 * result through getCurrentSelection and getSaveAsDefault, and onDestroy completes the observer.
 */
package com.lorrovio.prod.android.fragments.email

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.EmailProviderState
import com.lorrovio.prod.android.base.checkHasGmail
import com.lorrovio.prod.android.base.checkHasOutlook
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.EmailProviderBinding
import com.lorrovio.prod.android.managers.ThemeManager

import io.reactivex.Observer

@Suppress("DEPRECATION")
class EmailProviderFragment : BaseFragment() {

    private var binding                 : EmailProviderBinding? = null
    private var isBBV                   = false
    private var observer                : Observer<EmailProviderState>? = null

    /**
     * Index of the chosen provider: 0 is Gmail, 1 is Outlook, 2 is Other and -1 means none.
     */
    private var currentSelection        = -1

    /**
     * Resolved from the current theme on each call. requireContext throws if the fragment is not
     * attached.
     */
    private fun getSelectedResource(): Drawable = ThemeManager.getDrawable(requireContext(), R.attr.emailProviderSelected)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_email_provider, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isBBV = CompoundAccount.isBBV()

        // An empty listener makes the root consume taps, so they do not fall through to views
        // behind the panel.
        binding?.root?.setOnClickListener {}

        binding?.closeButton?.setOnClickListener {
            observer?.onNext(EmailProviderState.Close)
        }

        binding?.gmailButton?.setOnClickListener {
            // The index is stored before onNext. An observer that calls getCurrentSelection inside
            // onNext therefore already sees 0.
            currentSelection = 0

            observer?.onNext(EmailProviderState.Gmail)

            deselectAll()
            selectGmail()
        }

        binding?.outlookButton?.setOnClickListener {
            currentSelection = 1

            observer?.onNext(EmailProviderState.Outlook)

            deselectAll()
            selectOutlook()
        }

        binding?.otherButton?.setOnClickListener {
            currentSelection = 2

            observer?.onNext(EmailProviderState.Other)

            deselectAll()
            selectOther()
        }

        binding?.checkbox?.setOnClickListener {
            // The tint follows the checked state as it stands after the tap: electric blue when
            // checked, silver sand when not.
            binding?.checkbox?.buttonTintList = if (binding?.checkbox?.isChecked == true) {
                ColorStateList.valueOf(resources.getColor(R.color.electricBlue))
            } else {
                ColorStateList.valueOf(resources.getColor(R.color.silver_sand_alt))
            }
        }

        binding?.saveButton?.setOnClickListener {

            // Save only emits the state. The caller reads the selection and the checkbox itself.
            observer?.onNext(EmailProviderState.Save)
        }
    }

    override fun onDestroy() {
        // Completing the observer tells the subscriber that no further states will come from this
        // fragment.
        observer?.onComplete()
        super.onDestroy()
    }

    fun close(runOnStop: Runnable? = null) {
        stop {
            runOnStop?.run()
        }
    }

    /**
     * A call before onCreateView leaves binding null, so only the observer is stored and no view
     * changes. A later call with a null observer silences every button. Buttons hidden here are
     * never made visible again by this method.
     */
    fun start(buttonTitle: String = "Next", showSaveAsDefault: Boolean? = null, observer: Observer<EmailProviderState>? = null) {

        binding?.buttonTitle = buttonTitle
        binding?.showSaveAsDefault = showSaveAsDefault

        this.observer = observer

        if (!hasGmail()) {
            binding?.gmailButton?.visibility = View.GONE
        }
        if (!hasOutlook()) {
            binding?.outlookButton?.visibility = View.GONE
        }

        // With no account, or no default provider, the value is -1, which leaves every provider
        // unselected.
        val defaultProviderId = CompoundAccount.account?.defaultEmailProvider ?: -1
        setCurrentSelection(defaultProviderId)
    }

    /**
     * Resets all three circles and checks, so the single select call after it leaves exactly one
     * provider highlighted.
     */
    private fun deselectAll() {
        binding?.gmailCircle?.background = resources.getDrawable(R.drawable.ic_circle_with_drop_shadow)
        binding?.gmailIconCheck?.visibility = View.GONE
        binding?.outlookCircle?.background = resources.getDrawable(R.drawable.ic_circle_with_drop_shadow)
        binding?.outlookIconCheck?.visibility = View.GONE
        binding?.otherCircle?.background = resources.getDrawable(R.drawable.ic_circle_with_drop_shadow)
        binding?.otherIconCheck?.visibility = View.GONE
    }

    private fun selectGmail() {
        binding?.gmailCircle?.background = getSelectedResource()
        binding?.gmailIconCheck?.visibility = View.VISIBLE
    }

    private fun selectOutlook() {
        binding?.outlookCircle?.background = getSelectedResource()
        binding?.outlookIconCheck?.visibility = View.VISIBLE
    }

    private fun selectOther() {
        binding?.otherCircle?.background = getSelectedResource()
        binding?.otherIconCheck?.visibility = View.VISIBLE
    }

    fun getSaveAsDefault() : Boolean {
        return binding?.checkbox?.isChecked == true
    }

    fun getCurrentSelection(): Int {
        return currentSelection
    }

    /**
     * Any value outside 0 to 2 is stored as given but highlights nothing. For example, 5 clears
     * all three.
     */
    fun setCurrentSelection(selection: Int) {
        currentSelection = selection

        deselectAll()

        when (currentSelection) {
            0 -> selectGmail()
            1 -> selectOutlook()
            2 -> selectOther()
        }
    }

    /**
     * Without an attached activity the provider counts as missing, so start hides its button.
     */
    private fun hasGmail(): Boolean = activity?.checkHasGmail() ?: false

    private fun hasOutlook(): Boolean = activity?.checkHasOutlook() ?: false

    fun setSaveButtonName(name: String) {
        // The new title can change the button's size, so a layout pass is requested after the
        // binding is set.
        runOnUiThread {
            binding?.buttonTitle = name
            binding?.root?.requestLayout()
        }
    }

    fun setCheckboxVisibility(show: Boolean) {
        runOnUiThread {
            binding?.showSaveAsDefault = show
            binding?.root?.requestLayout()
        }
    }
}
