/*
 * Holds a BehaviorSubject of camera states, so each new subscriber first gets the latest state.
 * The subject is created only in build, so start must run before observable, subject or connect is
 * used.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.camera.CameraStateObject
import com.lorrovio.labs.common.base.BaseObserver

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class CameraStateManager : BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<CameraStateObject>

    override fun build() {
        super.build()

        this.connectedObservable = BehaviorSubject.create()
    }

    fun observable(): Observable<CameraStateObject> {
        return this.connectedObservable
    }

    /**
     * Exposes the subject itself so callers can push new states with onNext.
     */
    fun subject(): BehaviorSubject<CameraStateObject> {
        return this.connectedObservable
    }

    fun connect(observer: BaseObserver<CameraStateObject>) {
        this.connectedObservable.subscribe(observer)
    }

    override fun start() {
        super.start()
    }
}
