/*
 * Shows the do-not-disturb settings panel from its layout and reports dismissal to the
 * SettingsFragment passed in. The close button calls hideDoNotDisturb on that host, so with the
 * default null host it does nothing. close goes through the base stop instead, with an optional
 * callback.
 */
package com.lorrovio.prod.android.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.databinding.DNDFragmentBinding
import com.lorrovio.prod.android.fragments.SettingsFragment

class DoNotDisturbFragment (val settings: SettingsFragment? = null) : BaseFragment() {
    private var binding: DNDFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_do_not_disturb, null))
        // An empty listener on the root takes taps so they do not pass through to views beneath
        // the panel.
        binding?.root?.setOnClickListener { _ ->}

        binding?.closeBtn?.setOnClickListener{
            this.settings?.hideDoNotDisturb()
        }

        return binding?.root
    }

    fun close(runOnStop: Runnable? = null) {
        stop(runOnStop)
    }
}
