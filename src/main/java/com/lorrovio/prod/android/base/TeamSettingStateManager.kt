/*
 * Keeps the latest Boolean team-setting value in an RxJava BehaviorSubject, so each new subscriber
 * first gets the most recent value. build() creates the subject and must run before observable(),
 * subject() or connect().
 */
package com.lorrovio.prod.android.base

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class TeamSettingStateManager: BaseObservableManager() {

    private lateinit var connectedObservable: BehaviorSubject<Boolean>

    override fun build() {
        super.build()
        connectedObservable = BehaviorSubject.create<Boolean>()
    }

    fun observable(): Observable<Boolean> {
        return connectedObservable
    }

    fun subject(): BehaviorSubject<Boolean> {
        return connectedObservable
    }

    fun connect( observer: Observer<Boolean>? = null ) {
        // A null observer is ignored, and each non-null observer becomes one more subscriber.
        observer?.let {
            connectedObservable.subscribe(observer)
        }
    }

    override fun start() {
        super.start()
    }

}
