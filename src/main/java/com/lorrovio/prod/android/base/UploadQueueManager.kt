/*
 * Keeps the latest upload queue state in an RxJava BehaviorSubject. Callers push states through
 * subject() and listen through observable() or connect(), and new subscribers get the most recent
 * state first. The subject only exists after build(), so using it earlier fails the lateinit
 * access.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.common.base.BaseObserver
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class UploadQueueManager: BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<EUploadQueueState>

    override fun build() {
        super.build()
        connectedObservable = BehaviorSubject.create<EUploadQueueState>()
    }

    fun observable(): Observable<EUploadQueueState> {
        return connectedObservable
    }

    fun subject(): BehaviorSubject<EUploadQueueState> {
        return connectedObservable
    }

    fun connect( observer: BaseObserver<EUploadQueueState> ) {
        connectedObservable.subscribe(observer)
    }

    override fun start() {
        super.start()
    }

}
