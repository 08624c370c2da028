/*
 * start runs the overridable build hook only on its first call.
 */
package com.lorrovio.prod.android.base

open class BaseObservableManager {

    private var hasBuilt = false

    open fun start() {
        if (!hasBuilt) {
            build()
            hasBuilt = true
        }
    }

    open fun build() {

    }
}
