/*
 * Keeps the latest FolderManagerState in a BehaviorSubject so late subscribers still receive the
 * current value. build() creates the subject, and the lateinit field throws if any accessor runs
 * first.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.managers.FolderManagerState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class FolderStateManager : BaseObservableManager() {
    override fun build() {
        super.build()
        connectedObservable = BehaviorSubject.create<FolderManagerState>()
    }

    // VARS //

    private lateinit var connectedObservable: BehaviorSubject<FolderManagerState>

    // PUBLIC METHODS //

    fun observable(): Observable<FolderManagerState> {
        return connectedObservable
    }

    fun subject(): BehaviorSubject<FolderManagerState> {
        return connectedObservable
    }

    /**
     * A null observer is ignored, so calling connect() with no argument subscribes nothing.
     */
    fun connect(observer: BaseObserver<FolderManagerState>? = null) {
        if(observer != null) { connectedObservable.subscribe(observer) }
    }

    // OVERRIDE METHODS //

    override fun start() {
        super.start()
    }
}
