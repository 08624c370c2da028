/*
 * Base for managers whose start runs the overridable build hook unless hasBuilt is set.
 */
package com.lorrovio.labs.streamer

open class BaseObservableManager {
    private var hasBuilt = false

    open fun start() {
        if (!hasBuilt) build()
    }
    open fun build() {}
}
