/*
 * Reacts to each state emitted from the email provider picker on a ShareFragment. Close and Save
 * both stop the picker fragment, and Subscription launches the subscriptions screen. On Save, it
 * may store the choice as the account default, records an analytics metric and opens the matching
 * email app. Any other state is ignored.
 */
package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.EmailProviderState
import com.lorrovio.prod.android.base.emailProviderAsNameFromIndex
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics

class EmailProviderStateObserver(private val fragment: ShareFragment) : BaseObserver<EmailProviderState>() {

    override fun onNext(next: EmailProviderState) {
        when (next) {
            EmailProviderState.Close -> {
                // Clearing the flag and stopping the picker happen only for Close; Save stops the
                // picker without clearing the flag.
                fragment.isShowingEmailProvider = false
                fragment.stopEmailProviderFragment()
            }
            EmailProviderState.Subscription -> {
                BaseApplication.launchSubscriptions(fragment.handler!!)
            }
            EmailProviderState.Save -> {
                val currentSelection = fragment.emailProviderFragment?.getCurrentSelection()
                // The default is stored and the account updated only when save-as-default is
                // checked; otherwise the choice applies just this once.
                if (fragment.emailProviderFragment?.getSaveAsDefault() == true) {
                    CompoundAccount.account?.defaultEmailProvider = currentSelection
                    CompoundAccount.updateAccount()
                }
                fragment.stopEmailProviderFragment()

                val isBBV = CompoundAccount.isBBV()

                // The key is built from parts, for example isBBV true and selection 1 give
                // "bbv.default_email." plus the name for index 1; a null selection appends the
                // text null.
                Analytics.metric(
                    AnCatEnum.Share,
                    (if (isBBV) "bbv." else "") +
                            "default_email." +
                            if (currentSelection != null) currentSelection.emailProviderAsNameFromIndex(isBBV) else null
                )

                // Selections 0, 1 and 2 open Gmail, Outlook or the system chooser; any other
                // value, including null, opens nothing.
                when (currentSelection) {
                    0 -> {
                        fragment.openGMail()
                    }
                    1 -> {
                        fragment.openOutlook()
                    }
                    2 -> {
                        fragment.openEmailChooser()
                    }
                }
            }
            else -> {}
        }
    }

}
