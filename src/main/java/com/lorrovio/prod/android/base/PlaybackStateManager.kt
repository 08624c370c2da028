/*
 * Holds the latest EPlaybackState in a BehaviorSubject created by build(), and each new subscriber
 * receives that value first. Every accessor needs build() to have run, or the lateinit field
 * throws.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.common.base.BaseObserver
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PlaybackStateManager : BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<EPlaybackState>

    override fun build() {
        super.build()
        connectedObservable = BehaviorSubject.create<EPlaybackState>()
    }

    fun observable(): Observable<EPlaybackState> {
        return connectedObservable
    }

    /**
     * Callers emit new playback states with onNext on this subject.
     */
    fun subject(): BehaviorSubject<EPlaybackState> {
        return connectedObservable
    }

    fun connect(observer: BaseObserver<EPlaybackState>) {
        connectedObservable.subscribe(observer)
    }

    // OVERRIDE METHODS //

    override fun start() {
        super.start()
    }
}
