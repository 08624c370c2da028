/*
 * Wraps one recipient, a contact or a list, with a nullable selection flag.
 */
package com.lorrovio.prod.android.compound

import com.lorrovio.labs.api.Contact
import com.lorrovio.labs.api.List

class CompoundContact(
        val contact: Contact? = null,
        val list: List? = null,
        private var isSelected: Boolean? = false
) {

    fun isSelected(): Boolean? {
        return isSelected
    }

    fun setSelected(selected: Boolean?) {
        isSelected = selected
    }

    /**
     * This check and isList() are independent, so an instance given both reports true for each.
     */
    fun isContact(): Boolean {
        return null != contact
    }

    fun isList(): Boolean {
        return null != list
    }

}
