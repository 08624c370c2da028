/*
 * A singleton that sends each analytics call out to a list of partners. `start` registers and
 * enables four partners once. Every later call goes to each partner whose `isEnabled()` is true at
 * that moment, and each delivery runs in its own `GlobalScope` coroutine, so callers never wait
 * and the order across partners is not fixed. Before `start`, the list is empty and calls reach no
 * partner, though `log` still writes its debug line.
 */
package com.lorrovio.prod.android.managers

import com.lorrovio.prod.android.analytics.AnalyticsPartner
import com.lorrovio.prod.android.analytics.partners.FullstoryAnalyticsPartner
import com.lorrovio.prod.android.analytics.partners.MetroAnalyticsPartner
import com.lorrovio.prod.android.analytics.partners.NewRelicAnalyticsPartner
import com.lorrovio.prod.android.analytics.partners.PendoAnalyticsPartner
import com.lorrovio.prod.android.base.BaseController
import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Analytics {

    // region variables ::

    private val partners : MutableList<AnalyticsPartner> = mutableListOf()
    private var hasStarted = false
    // endregion

    // region class ::

    private fun enabledPartners() : List<AnalyticsPartner>{
        // This filter runs on every call, so a partner disabled after `start` stops receiving
        // calls.
        return partners.filter { it.isEnabled()}
    }
    // endregion

    fun start() {

        // This guard makes repeated `start` calls no-ops, so partners are not added twice.
        if (!hasStarted) {

            partners.add(NewRelicAnalyticsPartner().apply { enable() })
            partners.add(FullstoryAnalyticsPartner().apply { enable() })
            partners.add(PendoAnalyticsPartner().apply { enable() })
            partners.add(MetroAnalyticsPartner().apply { enable() })

            hasStarted = true
        }
    }

    fun identify() {
        enabledPartners().forEach {
            GlobalScope.launch {
                it.identify()
            }
        }
    }

    fun event(name: String, props: Map<String, Any?>? = null) {
        // Copying into a new map leaves the caller's map unmodified. A null `props` sends only the
        // two integration keys.
        val eventProps = mutableMapOf<String, Any?>()
        props?.forEach { (k, v) ->
            eventProps[k] = v
        }
        // Integration fields always override caller-supplied values
        eventProps["intg-environment"] = BaseController.appEnvironment.value
        eventProps["intg-platform"] = "android"
        enabledPartners().forEach {
            GlobalScope.launch {
                it.event(name, eventProps)
            }
        }
    }

    fun feature(name: String) {
        enabledPartners().forEach {
            GlobalScope.launch {
                it.feature(name)
            }
        }
    }

    fun metric(category: String?, message: String) {
        enabledPartners().forEach {
            GlobalScope.launch {
                it.metric(category, message)
            }
        }
    }

    fun metric(categoryEnum: AnCatEnum, message: String) {
        // For example, `AnCatEnum.Screen_Recorder` is sent with the category "screen_recorder".
        metric(categoryEnum.nom, message)
    }

    fun log(message: String) {
        InstrumentInjector.log_d("LorroVio","LOG :: $message")
        enabledPartners().forEach {
            GlobalScope.launch {
                it.log(message)
            }
        }
    }
}
