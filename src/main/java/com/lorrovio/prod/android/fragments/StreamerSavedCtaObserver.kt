/*
 * On each emitted CTA, discards the fragment's cached saved CTA and asks the fragment to fetch the
 * current one again.
 */
package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.api.CTAObject
import com.lorrovio.labs.common.base.BaseObserver

class StreamerSavedCtaObserver(private val fragment: ShareFragment) : BaseObserver<CTAObject>() {

    override fun onNext(next: CTAObject) {
        fragment.currentSavedCTA = null
        fragment.getCurrentCTA()
    }
}
