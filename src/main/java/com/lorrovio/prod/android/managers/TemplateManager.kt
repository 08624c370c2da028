/*
 * Holds the templates fetched from the templates API in memory. load replaces the list and runs
 * the optional callback after either success or failure, and the getters only read the cached
 * list.
 */
package com.lorrovio.prod.android.managers

import android.util.Log
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Template
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.base.asBool

object TemplateManager {
    var templates: List<Template> = listOf()
        private set

    fun load(runOnComplete: Runnable? = null) {
        Api.templates.v2.getTemplates(object: BaseObserver<Array<Template>>(){
            override fun onNext(next: Array<Template>) {
                // Keeps the first template for each id.
                templates = next.toList().distinctBy{it.id}
                runOnComplete?.run()
            }

            override fun onError(error: Throwable) {
                Log.d("LorroVio", "Templates :: " + error.message)
                // A failed fetch leaves an empty list rather than the old templates.
                clear()
                runOnComplete?.run()
            }
        })
    }

    fun clear() {
        templates = listOf()
    }

    fun getQuicksendTemplates(): List<Template> {
        return templates.filter {
            it.quicksendReady != null && it.quicksendReady!!.asBool()
        }.distinctBy { it.id }
    }

    fun isEmpty() = templates.size == 0

    fun getSize() = templates.size

    /**
     * With several defaults the last one wins; returns null when there is none.
     */
    fun getDefault() = templates.lastOrNull { it.isDefault == 1 }
}
