/*
 * Publishes CompoundNetwork values through a BehaviorSubject, so any observer connecting later
 * first gets the newest value. build() must create the subject before observable(), subject() or
 * connect() are used.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.compound.CompoundNetwork
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NetworkStateManager : BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<CompoundNetwork>

    override fun build() {
        super.build()
        connectedObservable = BehaviorSubject.create<CompoundNetwork>()
    }

    fun observable(): Observable<CompoundNetwork> {
        return connectedObservable
    }

    fun subject(): BehaviorSubject<CompoundNetwork> {
        return connectedObservable
    }

    /**
     * Passing null, the default, subscribes nothing and returns without error.
     */
    fun connect(observer: BaseObserver<CompoundNetwork>? = null) {
        if(observer != null) { connectedObservable.subscribe(observer) }
    }

    // OVERRIDE METHODS //

    override fun start() {
        super.start()
    }
}
