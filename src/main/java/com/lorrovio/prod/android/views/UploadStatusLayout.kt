/*
 * Shows upload progress or completion in a sheet bound through data binding, and turns a tap on
 * the progress area into a Stop state on an upload status manager. start must be called first: it
 * binds the view, builds the manager, connects the given observer and hides the sheet. The
 * progress and complete sections replace each other, and showing either one also shows the whole
 * sheet unless canShow is false.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.base.UploadStatusManager
import com.lorrovio.prod.android.base.UploadStatusState
import com.lorrovio.prod.android.databinding.UploadStatusSheetBinding
import com.lorrovio.prod.android.fragments.ShareFragment

class UploadStatusLayout(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs!!) {
    private var handler: ShareFragment? = null
    private var uploadStatusManager: UploadStatusManager? = null
    /**
     * When false, show keeps the sheet hidden but leaves the inner sections' visibility as it was.
     */
    var canShow = true

    private var binding: UploadStatusSheetBinding? = null

    fun start(parent: ShareFragment, statusObserver: BaseObserver<UploadStatusState>? = null) {
        this.handler = parent
        this.binding = DataBindingUtil.bind(this)

        this.uploadStatusManager = UploadStatusManager()
        uploadStatusManager?.build()
        uploadStatusManager?.connect(statusObserver)

        this.hide()
    }

    fun show() {
        if(canShow) {
            this.visibility = View.VISIBLE
        } else {
            this.hide(false)
        }
    }
    /**
     * With true or the default, both inner sections are hidden too, so a later show starts with
     * neither section visible.
     */
    fun hide(autoCollapseChildren: Boolean? = true) {
        this.visibility = View.GONE
        if(autoCollapseChildren == true) {
            this.hideUploadingProgress()
            this.hideUploadingComplete()
        }
    }
    fun isVisible(): Boolean {
        return this.visibility == View.VISIBLE
    }

    private fun showUploadingProgress() {
        // The listener is set again on every call; only the latest one is kept.
        this.binding?.uploadingProgressLayout?.setOnClickListener{
            this.uploadStatusManager?.subject()?.onNext(UploadStatusState.Stop)
        }
        this.hideUploadingComplete()
        this.binding?.uploadingProgressLayout?.visibility = View.VISIBLE
        this.show()
    }
    private fun hideUploadingProgress() {
        this.binding?.uploadingProgressLayout?.visibility = View.GONE
    }
    /**
     * A null title or progress leaves the current value, so setUploadingProgress(progress = 40)
     * moves only the bar and then shows the progress section.
     */
    fun setUploadingProgress(title: String? = null, progress: Int? = null, autoShow: Boolean? = true) {
        if(title != null) this.binding?.uploadingProgressTitle?.setText(title)
        if(progress != null) this.binding?.uploadingProgressBar?.setProgress(progress)
        if(autoShow == true) this.showUploadingProgress()
    }

    fun showUploadingComplete(autoShow: Boolean? = true) {
        this.hideUploadingProgress()
        this.binding?.uploadingCompleteLayout?.visibility = View.VISIBLE
        if(autoShow == true) this.show()
    }
    private fun hideUploadingComplete() {
        this.binding?.uploadingCompleteLayout?.visibility = View.GONE
    }
}
