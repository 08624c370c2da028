/*
 * A RelativeLayout that shows a percentage label beside a progress bar, hiding itself with GONE
 * and showing itself again whenever progress is set. build() must run once the children with the
 * circular_progress ids exist, because until then both child references stay null and setProgress
 * only changes visibility.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorrovio.prod.android.R

class CircularProgress : RelativeLayout {
    private var isBuilt = false
    /**
     * Tracks visibility only as set by these methods, so while it is still false showProgress
     * changes nothing until hideProgress has run.
     */
    private var isHidden = false
    private var text : TextView? = null
    private var progressBar : ProgressBar? = null

    constructor(context: Context) : super(context) {
        init()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : super(context, attrs, defStyle) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.CircularProgress, defStyle, 0)
        array.recycle()
        init()
    }

    fun build() {
        if (!isBuilt) {
            text = findViewById(R.id.circular_progress_text)
            progressBar = findViewById(R.id.circular_progress_progressbar)
            isBuilt = true
        }
    }

    fun showProgress() {
        if (isHidden) {
            this.visibility = View.VISIBLE
            isHidden = false
        }
    }

    fun hideProgress() {
        if (!isHidden) {
            this.visibility = View.GONE
            isHidden = true
        }
    }

    fun setProgress(progress: Int) {
        showProgress()

        progressBar?.setProgress(progress)
        // For 42 the bar is set to 42 and the label reads "42%".
        text?.setText("$progress%")
    }

    private fun init() {
    }
}
