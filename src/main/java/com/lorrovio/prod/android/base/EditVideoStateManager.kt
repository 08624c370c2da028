/*
 * Keeps the latest EditVideoStateObject in a BehaviorSubject created by build(), so any observer
 * that connects later gets the most recent value first. build() must run before the other methods
 * touch the lateinit field.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.fragments.EditVideoStateObject
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class EditVideoStateManager : BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<EditVideoStateObject>

    override fun build() {
        super.build()
        connectedObservable = BehaviorSubject.create<EditVideoStateObject>()
    }

    fun observable(): Observable<EditVideoStateObject> {
        return connectedObservable
    }

    /**
     * Exposes the subject itself, so callers can push new states with onNext.
     */
    fun subject(): BehaviorSubject<EditVideoStateObject> {
        return connectedObservable
    }

    fun connect(observer: BaseObserver<EditVideoStateObject>) {
        connectedObservable.subscribe(observer)
    }

    // OVERRIDE METHODS //

    override fun start() {
        super.start()
    }
}
