package com.lorrovio.prod.android.fragments.screenrecorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.databinding.ScreenRecorderRationalePageViewBinding

import io.reactivex.Observer

/**
 * One page of the screen recorder rationale: the title, description and illustration of its type.
 * The type is kept in the arguments, so the system can recreate the page with the no-argument constructor.
 */
class ScreenRecorderRationaleViewPage() : Fragment() {

    constructor(type: ScreenRecorderRationalePageType, observer: Observer<Int>) : this() {
        arguments = Bundle().apply { putSerializable("type", type) }
        this.observer = observer
    }

    private val type get() = requireArguments().getSerializable("type") as ScreenRecorderRationalePageType

    private var observer: Observer<Int>? = null

    private var binding: ScreenRecorderRationalePageViewBinding? = null

    var isSelected = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_screen_recorder_rationale_page_view, container, false)

        binding?.currentPage = type.id
        binding?.title?.text = type.title
        binding?.description?.text = type.description
        binding?.image?.setImageResource(type.imageResource)

        return binding?.root
    }
}
