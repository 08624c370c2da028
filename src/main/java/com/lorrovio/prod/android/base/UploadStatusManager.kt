/*
 * Keeps the latest upload status in an RxJava BehaviorSubject, which callers feed through
 * subject() and read through observable() or connect(). A late subscriber still gets the last
 * status sent. build() must run first, because it is what creates the subject.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.common.base.BaseObserver
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class UploadStatusManager: BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<UploadStatusState>

    override fun build() {
        super.build()
        connectedObservable = BehaviorSubject.create<UploadStatusState>()
    }

    fun observable(): Observable<UploadStatusState> {
        return connectedObservable
    }

    fun subject(): BehaviorSubject<UploadStatusState> {
        return connectedObservable
    }

    fun connect( observer: BaseObserver<UploadStatusState>? = null ) {
        // Passing no observer is allowed and does nothing.
        observer?.let {
            connectedObservable.subscribe(observer)
        }
    }

    override fun start() {
        super.start()
    }

}
