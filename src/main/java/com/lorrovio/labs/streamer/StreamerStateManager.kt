/*
 * Keeps streamer states in a BehaviorSubject, so each new observer first gets the latest state and
 * then every later one.
 */
package com.lorrovio.labs.streamer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class StreamerStateManager : BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<StreamerState>

    override fun build() {
        super.build()
        // Must run before observable(), subject() or connect(), or the lateinit field throws. A
        // repeat call swaps in a fresh subject that has none of the old observers.
        connectedObservable = BehaviorSubject.create<StreamerState>()
    }

    fun observable(): Observable<StreamerState> = connectedObservable

    fun subject(): BehaviorSubject<StreamerState> = connectedObservable

    fun connect(observer: Observer<StreamerState>) {
        connectedObservable.subscribe(observer)
    }

    override fun start() {
        super.start()
    }
}
