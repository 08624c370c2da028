/*
 * Shows one recipient chip, a contact or a list, as a title and an initial, and reports taps on
 * the chip or its close button to an observer. Callers set the contact or list and the observer,
 * then call setView, which fills the views and attaches the handlers.
 */
package com.lorrovio.prod.android.compound

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorrovio.labs.api.Contact
import com.lorrovio.labs.api.List
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseFlexComponent
import com.lorrovio.prod.android.base.CompoundContactState
import com.lorrovio.prod.android.base.EContactList
import com.lorrovio.prod.android.base.EFlexClass
import com.lorrovio.prod.android.base.truncate

class CompoundContactFlexComponent: BaseFlexComponent {

    private var observer: BaseObserver<CompoundContactState>? = null

    private var contact: Contact? = null
    private var list: List? = null

    constructor( context: Context ): super(context)
    constructor( context: Context, attrs: AttributeSet ): super(context, attrs)

    /**
     * Run it after setContact or setList. A contact wins when both are set, and with neither the
     * text views keep what they held.
     */
    fun setView() {
        setFlexClass(EFlexClass.Recipient)

        val coreView = findViewById<RelativeLayout>(R.id.item_compound_contact_core)
        val title = findViewById<TextView>(R.id.title)
        val letter = findViewById<TextView>(R.id.letter)
        val closeButton = findViewById<RelativeLayout>(R.id.close_btn)

        when (getIsContactOrList()) {
            EContactList.Contact -> {
                // Uses the email first, then the first name; the initial is the first character of
                // the same text, or empty when the text is empty.
                val value = contact?.email ?: contact?.firstName ?: ""
                title?.text = value.truncate(35)
                letter?.text = value.firstOrNull()?.toString() ?: ""
            }
            EContactList.List -> {
                val value = list?.name ?: ""
                title?.text = value.truncate(35)
                letter?.text = value.firstOrNull()?.toString() ?: ""
            }
            else -> {

            }
        }

        // The handlers read the observer field at tap time, so an observer set after setView still
        // gets the events; calling setView again replaces the handlers.
        coreView?.setOnClickListener {
            observer?.onNext(CompoundContactState.Select)
        }

        closeButton?.setOnClickListener {
            observer?.onNext(CompoundContactState.Deselect)
        }
    }

    //getters, setters
    fun setObserver(observer: BaseObserver<CompoundContactState>) {
        this.observer = observer
    }

    fun setContact(contact: Contact? = null) {
        this.contact = contact
    }

    fun getContact() = contact

    fun setList(list: List? = null)  {
        this.list = list
    }

    fun getList() = list

    fun getIsContactOrList() =
            if (contact != null) EContactList.Contact
            else if (list != null) EContactList.List
            else EContactList.None

    /**
     * Clears only the data; the observer and the text on screen stay until the next setView.
     */
    fun reset() {
        contact = null
        list = null
    }
}
