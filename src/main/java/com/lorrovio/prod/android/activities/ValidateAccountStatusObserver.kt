/*
 * onAny is the only hook overridden, so whatever BaseObserver routes to it triggers a fresh
 * validate and then MainActivity.validateAccountStatus on the UI thread.
 */
package com.lorrovio.prod.android.activities

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.compound.CompoundAccount

/**
 * Runs after the teams are reloaded from the account status screen: the account is validated again
 * against the new team settings and the activity shows the resulting status.
 */
class ValidateAccountStatusObserver(private val activity: MainActivity) : BaseObserver<Boolean>() {
    override fun onAny() {
        CompoundAccount.validate()
        activity.runOnUiThread { activity.validateAccountStatus() }
    }
}
