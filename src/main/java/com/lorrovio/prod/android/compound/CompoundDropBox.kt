/*
 * A layout that binds itself on its first start() and toggles its content between visible and gone
 * on taps of its parent view. It sends Ready, Open and Close to an optional observer.
 */
package com.lorrovio.prod.android.compound

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.lorrovio.prod.android.base.CompoundDropBoxState
import com.lorrovio.prod.android.databinding.CompoundDropboxBinding
import io.reactivex.Observer

class CompoundDropBox: RelativeLayout {

    constructor( context: Context, attrs: AttributeSet? = null): super(context, attrs)

    private var binding: CompoundDropboxBinding? = null
    private var observer: Observer<CompoundDropBoxState>? = null

    private var isActive = false

    /**
     * Binds only once. An observer passed on the first call, or later while none is held, is kept
     * and told Ready; any other observer is ignored.
     */
    fun start( observer: Observer<CompoundDropBoxState>? = null ) {
        if (binding == null) {
            this.observer = observer
            binding = DataBindingUtil.bind(this)
            setupButtons()
            observer?.onNext(CompoundDropBoxState.Ready)
        } else if (observer != null && this.observer == null) {
            this.observer = observer
            observer.onNext(CompoundDropBoxState.Ready)
        }
    }

    fun setTitle( title: String ) {
        // Binds without an observer; a later start(observer) still attaches one.
        start()
        binding?.title?.text = title
    }

    private fun setupButtons() {
        binding?.parent?.setOnClickListener {
            toggleActive()
        }
    }

    private fun toggleActive() {
        // isActive starts false, so the first tap opens the content.
        isActive = !isActive
        if(isActive) {
            openContent()
            observer?.onNext(CompoundDropBoxState.Open)
        }
        else if(!isActive) {
            closeContent()
            observer?.onNext(CompoundDropBoxState.Close)
        }
    }

    private fun openContent() {
        binding?.content?.visibility = View.VISIBLE
    }

    private fun closeContent() {
        binding?.content?.visibility = View.GONE
    }

}
