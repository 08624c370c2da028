/*
 * Shows a two-page rationale pager, START then STOP, and passes close and record taps to an
 * observer set through setObserver. The binding's currentPage starts at 0 and follows the pager as
 * pages are selected.
 */
package com.lorrovio.prod.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.adapters.ScreenRecorderRationaleAdapter
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.databinding.ScreenRecorderRationaleFragmentBinding
import com.lorrovio.prod.android.fragments.screenrecorder.ScreenRecorderRationalePageType
import com.lorrovio.prod.android.fragments.screenrecorder.ScreenRecorderRationaleState
import io.reactivex.Observer

class ScreenRecorderRationaleFragment : BaseFragment() {
    private var binding: ScreenRecorderRationaleFragmentBinding? = null
    private var observer: Observer<ScreenRecorderRationaleState>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_screen_recorder_rationale, container, false)
        binding = DataBindingUtil.bind(layout)
        // parent is taken from the binding and returned as this fragment's view.
        parent = binding?.root!!

        binding?.currentPage = 0

        loadViewPager()

        return parent
    }

    override fun setupButtons() {
        // If setObserver has not been called yet, taps on either button are dropped.
        binding?.closeButton?.setOnClickListener {
            observer?.onNext(ScreenRecorderRationaleState.CLOSE)
        }

        binding?.screenRecorderRationaleRecordButton?.setOnClickListener {
            observer?.onNext(ScreenRecorderRationaleState.RECORD)
        }
    }

    fun setObserver(observer: Observer<ScreenRecorderRationaleState>) {
        this.observer = observer
    }

    private fun loadViewPager() {
        val adapter = ScreenRecorderRationaleAdapter(2,0, this,
            mutableListOf(ScreenRecorderRationalePageType.START, ScreenRecorderRationalePageType.STOP))
        binding?.viewPager?.adapter = adapter
        // A limit of 2 keeps both pages of this two-entry page list alive off screen.
        binding?.viewPager?.offscreenPageLimit = 2
        // Each selected position is copied into binding.currentPage; for example, swiping to STOP
        // sets it to 1.
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelection(position)
            }
        })
    }

    private fun setSelection(page: Int) {
        binding?.currentPage = page
    }


}
