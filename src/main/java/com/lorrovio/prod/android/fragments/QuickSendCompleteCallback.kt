/*
 * On completion, runs the fragment's successful quick send handling on the UI thread; nothing runs
 * when the handler is null.
 */
package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.common.base.BaseObserver

class QuickSendCompleteCallback(private val fragment: ShareFragment) : BaseObserver<Boolean>() {

    override fun onComplete() {
        fragment.handler?.runOnUiThread {
            fragment.handleSuccessfulQuickSend()
        }
    }

}
