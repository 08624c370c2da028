/*
 * Holds the latest EQuickSendState in a BehaviorSubject created by build(), replaying it to each
 * observer that connects later. Every accessor needs build() to have run, or the lateinit field
 * throws.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.common.base.BaseObserver
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class QuickSendStateManager : BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<EQuickSendState>

    override fun build() {
        super.build()
        connectedObservable = BehaviorSubject.create<EQuickSendState>()
    }

    fun observable(): Observable<EQuickSendState> {
        return connectedObservable
    }

    fun subject(): BehaviorSubject<EQuickSendState> {
        return connectedObservable
    }

    /**
     * Every call adds a separate subscription to the same subject.
     */
    fun connect(observer: BaseObserver<EQuickSendState>) {
        connectedObservable.subscribe(observer)
    }

    // OVERRIDE METHODS //

    override fun start() {
        super.start()
    }
}
