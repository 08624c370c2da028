package com.lorrovio.labs.common.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Implements an Observer interface guaranteeing that onAny will always fire after onComplete, onError and onNext.
 */
abstract class BaseObserver<T> :Observer<T>{

    /**
     * Ignores the disposable, so subclasses that need to cancel must override this.
     */
    override fun onSubscribe(disposable: Disposable) {}

    override fun onComplete() {
        onAny()
    }

    override fun onError(e: Throwable) {
        onAny()
    }

    override fun onNext(next: T) {
        onAny()
    }

    /**
     * Runs after every event, so it may fire many times before completion.
     */
    open fun onAny(){ }
}
