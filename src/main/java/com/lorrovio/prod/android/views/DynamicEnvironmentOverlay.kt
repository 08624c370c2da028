/*
 * An overlay with four tap corners that watches for the sequence upper-left, upper-right,
 * lower-left, lower-right and emits true to its observer once it is complete. start binds the
 * layout and wires each corner to an id from 1 to 4. processSecretCombo advances comboIndex
 * through secretCombo while taps match and resets on the first wrong tap. Taps are ignored while
 * the view is disabled.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.lorrovio.prod.android.databinding.DynamicEnvironmentBinding
import io.reactivex.Observer

// Secret Combo
class DynamicEnvironmentOverlay : RelativeLayout {
    private var observer: Observer<Boolean>? = null

    private var binding: com.lorrovio.prod.android.databinding.DynamicEnvironmentBinding? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var hasInitiatedCombo = false
    private var comboIndex = 0

    private var secretCombo = listOf(1, 2, 3, 4)

    // Setup Overlay, optionally enable it
    fun start(observer: Observer<Boolean>, autoEnable: Boolean? = false) {
        this.observer = observer

        binding = DataBindingUtil.bind<com.lorrovio.prod.android.databinding.DynamicEnvironmentBinding>(this)
        binding?.upperLeft?.setOnClickListener { processSecretCombo(1) }
        binding?.upperRight?.setOnClickListener { processSecretCombo(2) }
        binding?.lowerLeft?.setOnClickListener { processSecretCombo(3) }
        binding?.lowerRight?.setOnClickListener { processSecretCombo(4) }

        if (autoEnable == true) { enable() }
    }

    fun enable() { this.isEnabled = true }
    fun disable() { this.isEnabled = false }

    /**
     * Trace: taps 1,2,3,4 move comboIndex from 0 to 4, which equals the list size and fires
     * comboSuccess. Taps 1,3 reset it to 0, and that 3 is not counted as a new start.
     */
    private fun processSecretCombo(id: Int) {
        if (!this.isEnabled) return
        if (!this.hasInitiatedCombo) {
            if (id == this.secretCombo[this.comboIndex]) {
                this.hasInitiatedCombo = true
                this.comboIndex++
            } else {
                this.comboFailure()
            }
        } else if (this.hasInitiatedCombo) {
            if (id == this.secretCombo[this.comboIndex]) {
                this.comboIndex++

                if (this.comboIndex == this.secretCombo.size) {
                    this.comboSuccess()
                    return
                }
            } else {
                this.comboFailure()
            }
        }
    }

    private fun comboSuccess() {
        this.hasInitiatedCombo = false
        this.comboIndex = 0

        // Only true is ever emitted; a failed sequence resets without telling the observer.
        this.observer?.onNext(true)
    }

    private fun comboFailure() {
        this.hasInitiatedCombo = false
        this.comboIndex = 0
    }
}
