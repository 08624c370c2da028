/*
 * Builds an onboarding page's view from its data object and wires the button to emit the page
 * number into the shared Observer. Playback is left to whoever holds the page. startPlaying,
 * stopPlaying and hideLoading all act through the binding, and do nothing before the view is
 * created.
 */
package com.lorrovio.prod.android.fragments.onboarding

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.databinding.OnboardingViewPageBinding

import io.reactivex.Observer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One onboarding page: title, message, a looping video and a button that reports the page number
 * to the observer. Only the selected page plays.
 */
class OnboardingViewPage(private val data: OnboardingViewPageData, private val observer: Observer<Int>) : Fragment() {

    private var binding: OnboardingViewPageBinding? = null

    /**
     * The holder may set this before or after the view exists. If set before, onViewCreated starts
     * playback; if set after, the holder must call startPlaying itself.
     */
    var isSelected = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_onboarding_view, container, false)

        binding?.onboardingTitle?.text = data.title
        binding?.onboardingMessage?.text = data.message
        binding?.onboardingButton?.text = data.buttonTitle
        binding?.onboardingButton?.setBackgroundResource(data.buttonResourceId)
        binding?.onboardingButton?.setOnClickListener { observer.onNext(data.pageNumber) }

        // With no html the video view gets no URI, so starting it plays nothing.
        data.html?.let { binding?.videoView?.setVideoURI(Uri.parse(it)) }
        // Looping is set in the prepared callback, because the MediaPlayer only exists once
        // preparation finishes.
        binding?.videoView?.setOnPreparedListener { it.isLooping = true }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isSelected) {
            startPlaying()
        }
    }

    fun startPlaying() {
        binding?.videoView?.start()
        GlobalScope.launch { hideLoadingAfterDelay() }
    }

    fun stopPlaying() {
        // It pauses rather than stops, so a later startPlaying resumes from the same position.
        binding?.videoView?.pause()
    }

    fun hideLoading() {
        binding?.progress?.visibility = View.GONE
    }
}
