/*
 * Publishes NotificationManagerState through a BehaviorSubject that build() creates, replaying the
 * current value to each new subscriber. Calling any accessor before build() fails on the unset
 * lateinit field.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.prod.android.notifications.NotificationManagerState
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class NotificationStateManager : BaseObservableManager() {
    override fun build() {
        super.build()
        connectedObservable = BehaviorSubject.create<NotificationManagerState>()
    }

    // VARS //

    private lateinit var connectedObservable: BehaviorSubject<NotificationManagerState>

    // PUBLIC METHODS //

    fun observable(): Observable<NotificationManagerState> {
        return connectedObservable
    }

    fun subject(): BehaviorSubject<NotificationManagerState> {
        return connectedObservable
    }

    /**
     * Takes a plain RxJava Observer; a null argument, the default, is skipped without subscribing.
     */
    fun connect(observer: Observer<NotificationManagerState>? = null) {
        if(observer != null) { connectedObservable.subscribe(observer) }
    }

    // OVERRIDE METHODS //

    override fun start() {
        super.start()
    }
}
