/*
 * Reacts to a duplicate check for one recipient. When the compound is not yet listed, it is set
 * up, recorded in contactRecipientList, added to the recipient flexbox, and the send state is
 * refreshed, all on the UI thread; otherwise the call only logs.
 */
package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.compound.CompoundContactFlexComponent
import com.fullstory.instrumentation.InstrumentInjector

class AddRecipientObserver(private val fragment: QuickSendFragment, private val finalCompound: CompoundContactFlexComponent, private val cycleRecipients: Boolean?): BaseObserver<Boolean>() {

    override fun onNext(isCompoundAlreadyInList: Boolean) {
        if (!isCompoundAlreadyInList) {
            fragment.runOnUiThread {
                // If setView fails, the error is logged and the compound is still added to the
                // list and flexbox.
                try {
                    finalCompound.setView()
                } catch (e: Exception) {
                    InstrumentInjector.log_d("LorroVio", e.message ?: "Exception unknown")
                }

                fragment.contactRecipientList.add(finalCompound)
                fragment.binding?.fragmentQuickSendRecipientFlexbox?.root!!.addItem(finalCompound)
                fragment.binding?.fragmentQuickSendRecipientFlexbox?.root!!.show()

                fragment.setSendingEnabled()
                // Null and false both skip cycling to the next recipient edit.
                if (cycleRecipients == true) {
                    fragment.cycleRecipientEdit()
                }
            }
        } else if (isCompoundAlreadyInList) {
            InstrumentInjector.log_d("LorroVio", "QuickSendFragment :: IsCompoundAlreadyInList -> true")
        }
    }

}
