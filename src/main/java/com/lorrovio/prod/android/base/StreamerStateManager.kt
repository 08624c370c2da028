/*
 * Keeps the latest StreamerState in a BehaviorSubject, so observers that connect late still
 * receive the current value. All accessors need build() to have run first.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.streamer.StreamerState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class StreamerStateManager : BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<StreamerState>

    override fun build() {
        super.build()
        // Each build() replaces the subject, so observers connected before a rebuild see none of
        // the new subject's values.
        connectedObservable = BehaviorSubject.create<StreamerState>()
    }

    fun observable(): Observable<StreamerState> {
        return connectedObservable
    }

    fun subject(): BehaviorSubject<StreamerState> {
        return connectedObservable
    }

    fun connect(observer: BaseObserver<StreamerState>) {
        connectedObservable.subscribe(observer)
    }

    // OVERRIDE METHODS //

    override fun start() {
        super.start()
    }
}
