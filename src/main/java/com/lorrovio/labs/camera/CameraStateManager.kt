/*
 * Publishes camera states through a subject that replays the latest state to new subscribers and
 * that start creates once, on its first call. start must run before observable, subject or
 * connect, since the lateinit subject is otherwise unset and reading it throws.
 */
package com.lorrovio.labs.camera

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class CameraStateManager : BaseObservableManager() {

    /**
     * Connected observable
     */
    private lateinit var connectedObservable: BehaviorSubject<CameraStateObject>

    /**
     * Build
     */
    override fun build() {
        super.build()

        // Create our observable
        connectedObservable = BehaviorSubject.create()
    }

    /**
     * Get our connected observable
     */
    fun observable() : Observable<CameraStateObject> {
        return connectedObservable
    }

    /**
     * Callers emit states through this with onNext, while observable() hands out the same object.
     */
    fun subject() : BehaviorSubject<CameraStateObject> {
        return connectedObservable
    }

    /**
     * Connect
     */

    fun connect(observer: Observer<CameraStateObject>) {
        connectedObservable.subscribe(observer)
    }

    /**
     * Start
     */
    override fun start() {
        super.start()
    }
}
