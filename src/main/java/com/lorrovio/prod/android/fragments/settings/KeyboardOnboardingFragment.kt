/*
 * Shows a two-page keyboard setup guide inside settings. Once the view exists, setupContent hides
 * both pages, wires the close button and opens page 1. Page 1's button opens the system
 * input-method settings screen. The host can switch pages with setPage. Closing hands the base
 * stop a callback that emits Lifecycle.State.DESTROYED to the observer given to
 * setLifeCycleObserver, which lets the host learn the guide has gone; with no observer set,
 * nothing is emitted.
 */
package com.lorrovio.prod.android.fragments.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.databinding.KeyboardOnboardingFragmentBinding
import com.lorrovio.prod.android.fragments.SettingsFragment
import io.reactivex.Observer

class KeyboardOnboardingFragment (val settings: SettingsFragment? = null) : BaseFragment() {
    private var binding: KeyboardOnboardingFragmentBinding? = null
    private var lifeCycleObserver: Observer<Lifecycle.State>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_keyboard_onboarding, null))

        // An empty listener takes taps on the root so they do not reach views underneath.
        binding?.root?.setOnClickListener { _ -> }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }

    fun setLifeCycleObserver(observer: Observer<Lifecycle.State>) {
        this.lifeCycleObserver = observer
    }

    private fun setupContent() {
        hideAll()

        binding?.keyboardOnboardingParent?.setOnClickListener { _ ->}
        binding?.keyboardOnboardingCloseButton?.setOnClickListener{
            close {
                run {
                    // This is the only place the lifecycle observer is notified.
                    this.lifeCycleObserver?.onNext(Lifecycle.State.DESTROYED)
                }
            }
        }

        openPage1()
    }

    private fun hideAll() {
        binding?.page1?.visibility = View.GONE
        binding?.page2?.visibility = View.GONE
    }

    private fun openPage1() {
        binding?.page1?.visibility = View.VISIBLE

        binding?.contentEnableKeyboardButton?.setOnClickListener {
            // Uses the nullable activity, so a tap while the fragment is detached does nothing.
            activity?.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }
    }

    private fun openPage2() {
        binding?.page2?.visibility = View.VISIBLE
    }

    /**
     * Hides both pages first so only one is ever visible; page 2 shows the second page and any
     * other number, such as 0 or 3, falls back to page 1.
     */
    fun setPage(page: Int) {
        hideAll()

        if(page == 2) openPage2() else openPage1()
    }

    /**
     * Passes the optional callback straight to the base stop; the close button uses this with its
     * DESTROYED callback.
     */
    fun close(runOnStop: Runnable? = null) {
        stop(runOnStop)
    }
}
