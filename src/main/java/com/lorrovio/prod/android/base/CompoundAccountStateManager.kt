/*
 * Holds a BehaviorSubject of account state that replays the latest value to each new subscriber.
 * The subject is created in build, so start must run before any accessor is used.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.prod.android.compound.CompoundAccountState

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class CompoundAccountStateManager : BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<CompoundAccountState>

    override fun build() {
        super.build()

        this.connectedObservable = BehaviorSubject.create()
    }

    fun observable(): Observable<CompoundAccountState> {
        return this.connectedObservable
    }

    fun subject(): BehaviorSubject<CompoundAccountState> {
        return this.connectedObservable
    }

    /**
     * A null observer is ignored, so calling connect() with no argument subscribes nothing.
     */
    fun connect(observer: Observer<CompoundAccountState>? = null) {
        observer?.let {
            observable().subscribe(it)
        }
    }

    override fun start() {
        super.start()
    }
}
