/*
 * Keeps the latest streamer state in an RxJava BehaviorSubject, created by build(), which must run
 * before any accessor or connect(). Producers emit through subject(), and listeners added later
 * receive the latest state on subscribing.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.streamer.StreamerState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class UploaderStateManager: BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<StreamerState>

    override fun build() {
        super.build()
        connectedObservable = BehaviorSubject.create<StreamerState>()
    }

    fun observable(): Observable<StreamerState> {
        return connectedObservable
    }

    fun subject(): BehaviorSubject<StreamerState> {
        return connectedObservable
    }

    fun connect( observer: BaseObserver<StreamerState> ) {
        connectedObservable.subscribe(observer)
    }

    override fun start() {
        super.start()
    }

}
