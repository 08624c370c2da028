/*
 * Reacts to the local-data fragment's result. The fragment is hidden for every state. OK also
 * shows a success snackbar; any other state is only logged by name.
 */
package com.lorrovio.prod.android.activities

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.fragments.LocalFragmentState
import com.fullstory.instrumentation.InstrumentInjector
import com.google.android.material.snackbar.Snackbar

class LocalDataObserver(val activity: GatewayActivity): BaseObserver<LocalFragmentState>() {

    override fun onNext(next: LocalFragmentState) {
        // Hiding happens before the when, so non-OK states also close the fragment.
        activity.hideLocalDataFragment()
        when(next) {
            LocalFragmentState.OK -> {
                // The snackbar is shown on the activity while the fragment is being removed.
                MessageUtil.show(activity, "Success!", "Local urls have been set! Resetting gateway", Snackbar.LENGTH_SHORT)
                activity.hideLocalDataFragment()
            }
            else -> {
                // Logs the enum constant's name, e.g. OK would log "OK" if it reached this branch.
                InstrumentInjector.log_d("LorroVio", "GatewayActivity :: LocalFragment -> ${next.name}")
            }
        }
    }
}
