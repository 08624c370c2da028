/*
 * Keeps the latest ENavigationState in a BehaviorSubject built by build(), replaying it to each
 * new subscriber. The lateinit field is unset, and every accessor throws, until build() has run.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.common.base.BaseObserver
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NavigationManager : BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<ENavigationState>

    override fun build() {
        super.build()
        connectedObservable = BehaviorSubject.create<ENavigationState>()
    }

    fun observable(): Observable<ENavigationState> {
        return connectedObservable
    }

    fun subject(): BehaviorSubject<ENavigationState> {
        return connectedObservable
    }

    /**
     * The observer is required; each call adds one more subscription.
     */
    fun connect(observer: BaseObserver<ENavigationState>) {
        connectedObservable.subscribe(observer)
    }

    // OVERRIDE METHODS //

    override fun start() {
        super.start()
    }
}
