/*
 * Runs a subclass's build step once, on the first start call; later calls skip it.
 */
package com.lorrovio.labs.camera

open class BaseObservableManager {

    /**
     * State variables
     */
    private var hasBuilt = false

    open fun start() {
        if (!hasBuilt) {
            build()
            hasBuilt = true
        }
    }

    /**
     * Build
     */
    open fun build() {
    }
}
