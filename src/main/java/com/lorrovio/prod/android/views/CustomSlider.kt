/*
 * A seek bar whose title shows either a list label indexed by progress or the number itself,
 * scaled and framed by prefix and suffix text. build binds the layout once, sets the range and
 * starting value, and picks the mode. It then registers this view as the listener, so later drags
 * update the title.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.lorrovio.prod.android.databinding.CustomSliderBinding

class CustomSlider : RelativeLayout, SeekBar.OnSeekBarChangeListener {

    private var binding: CustomSliderBinding? = null
    private var list = listOf<String>()
    var showActualValue = false
    var showValuePre = ""
    var showValuePost = ""
    var multiplier: Int? = null
    var divider: Int? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * In list mode the list needs an entry for every progress from 0 to max, since progress
     * indexes it directly.
     */
    fun build(min: Int, max: Int, initialValue: Int? = 0, list: List<String>? = null) {
        if (binding == null) {
            this.binding = DataBindingUtil.bind(this)
        }
        this.binding?.seekbar?.max = max
        this.binding?.seekbar?.progress = initialValue ?: 0

        if (list != null) {
            this.list = list
            this.binding?.let { binding ->
                binding.title.text = this.list[binding.seekbar.progress]
            }
        } else {
            this.showActualValue = true
            // In number mode, calling the listener directly fills in the title before any drag.
            this.onProgressChanged(this.binding?.seekbar, initialValue ?: 0, false)
        }

        this.binding?.seekbar?.setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (this.showActualValue) {
            this.binding?.title?.let { titleView ->
                titleView.text = String.format(
                    "%s %s %s",
                    this.showValuePre,
                    if (this.multiplier != null) {
                        // Multiplier takes precedence over divider. Progress 7 with multiplier 5
                        // shows 35, and with divider 2 it shows 3 by integer division; with empty
                        // prefix and suffix the text is " 35 ".
                        progress * this.multiplier!!
                    } else if (this.divider != null) {
                        progress / this.divider!!
                    } else {
                        progress
                    },
                    this.showValuePost
                )
            }
        } else {
            this.binding?.title?.text = this.list[progress]
        }
    }

    override fun onStartTrackingTouch(seekbar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekbar: SeekBar?) {
    }

}
