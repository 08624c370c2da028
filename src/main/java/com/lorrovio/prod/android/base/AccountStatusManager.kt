/*
 * Holds a BehaviorSubject of account status, so a new subscriber first gets the latest value and
 * then later updates. build must run before observable, subject or connect, because the lateinit
 * subject is only created there.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.common.base.BaseObserver
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class AccountStatusManager: BaseObservableManager() {
    private lateinit var connectedObservable:BehaviorSubject<CompoundAccountStatus>

    override fun build() {
        super.build()

        connectedObservable = BehaviorSubject.create<CompoundAccountStatus>()
    }
    fun observable(): Observable<CompoundAccountStatus> {
        return connectedObservable
    }
    fun subject(): BehaviorSubject<CompoundAccountStatus>
    {
        return connectedObservable;
    }
    fun connect(observer: BaseObserver<CompoundAccountStatus>)
    {
        connectedObservable.subscribe(observer)
    }
    override fun start() {
        super.start()

    }
}
