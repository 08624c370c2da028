/*
 * Shows a scrollable list of recipient suggestions with a loading indicator, and reports its
 * visibility changes and row taps as state objects to an optional observer. load must run after
 * the layout's children exist, since it looks up the scroll view, list and loading views and
 * stores the inflater that later calls use through nullable references. setSuggestions drives the
 * cycle: it clears and hides everything, shows the loading view, inflates one row per contact or
 * list entry, then swaps the loading view for the list. Each show and hide call sends a Show or
 * Hide state, so every refresh first emits Hide then Show.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.EContactList
import com.lorrovio.prod.android.base.SuggestionState
import com.lorrovio.prod.android.base.SuggestionStateObject
import com.lorrovio.prod.android.compound.CompoundContactFlexComponent

class SuggestionLayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Receives the Show, Hide and Tap states; it can be replaced at any time through setListener
     * or load.
     */
    private var observer: BaseObserver<SuggestionStateObject>? = null

    private var layoutInflater: LayoutInflater? = null

    private var scrollView: NestedScrollView? = null
    private var listLayout: LinearLayout? = null
    private var loadingLayout: RelativeLayout? = null

    /**
     * Pass the observer here again or it becomes null, because this assignment overwrites any
     * listener set earlier with setListener.
     */
    fun load(inflater: LayoutInflater, observer: BaseObserver<SuggestionStateObject>? = null) {
        this.layoutInflater = inflater
        this.observer = observer

        this.scrollView = findViewById(R.id.suggestions_layout_scrollview)
        this.listLayout = findViewById(R.id.suggestions_layout_list)
        this.loadingLayout = findViewById(R.id.suggestions_layout_loading_layout)

    }

    fun setListener(observer: BaseObserver<SuggestionStateObject>?) {
        this.observer = observer
    }

    fun show() {
        this.visibility = View.VISIBLE
        this.observer?.onNext(makeState(SuggestionState.Show))
    }
    fun hide() {
        this.visibility = View.GONE
        this.observer?.onNext(makeState(SuggestionState.Hide))
    }
    /**
     * With false or null only the rows are removed; with true the list, the loading view and the
     * whole layout are also hidden, and a Hide state is sent.
     */
    fun reset(withHide: Boolean? = false) {
        this.listLayout?.removeAllViews()
        if(withHide == true) {
            hideSuggestions()
            hideLoading()
            hide()
        }
    }

    /**
     * A null or empty list ends with the layout hidden, so the observer sees Hide, Show and Hide,
     * while two entries give Hide then Show and two tappable rows.
     */
    fun setSuggestions( flexComponent: List<CompoundContactFlexComponent>? = null) {
        this.reset(true)
        showLoading()
        show()

        if(flexComponent != null && flexComponent.isNotEmpty()) {
            var item: View?
            for(component in flexComponent) {
                // Rows are inflated without a parent so that the list layout adopts them in
                // addView; this relies on the inflater stored by load.
                item = this.layoutInflater?.inflate(R.layout.item_autocomplete_recipient_suggestion, null)
                when(component.getIsContactOrList()) {
                    EContactList.Contact -> {
                        val contact = component.getContact()
                        // The name falls back to the email when firstName is null.
                        item?.findViewById<TextView>(R.id.item_autocomplete_recipient_suggestion_name)?.text = (contact?.firstName ?: contact?.email).toString()
                        item?.findViewById<TextView>(R.id.item_autocomplete_recipient_suggestion_email)?.text = contact?.email.toString()
                        // A contact with an id gets the app-contact label, one without an id the
                        // device-contact label.
                        if(contact?.id != null) {
                            item?.findViewById<TextView>(R.id.item_autocomplete_recipient_suggestion_type)?.text = "LorroVio Contact"
                        } else {
                            item?.findViewById<TextView>(R.id.item_autocomplete_recipient_suggestion_type)?.text = "Device Contact"
                        }
                    }
                    EContactList.List -> {
                        val list = component.getList()
                        item?.findViewById<TextView>(R.id.item_autocomplete_recipient_suggestion_name)?.text = list?.name.toString()
                        item?.findViewById<TextView>(R.id.item_autocomplete_recipient_suggestion_email)?.text = "${list?.contactCount} recipients"
                        item?.findViewById<TextView>(R.id.item_autocomplete_recipient_suggestion_type)?.text = "LorroVio List"
                    }
                    // Entries that are neither a contact nor a list are not shown
                    EContactList.None -> continue
                }
                item
                    ?.setOnClickListener {
                        // Each row's listener captures its own component, so the Tap state carries
                        // the entry that row shows.
                        this.observer?.onNext(makeState(SuggestionState.Tap, component))
                    }
                this.listLayout?.addView(item)
            }
            // Also reached when every entry was None, which leaves an empty but visible list.
            this.hideLoading()
            this.showSuggestions()
        } else {
            this.reset()
            this.hideSuggestions()
            this.hideLoading()
            this.hide()
        }


    }

    fun showSuggestions() {
        this.scrollView?.visibility = View.VISIBLE
        this.listLayout?.visibility = View.VISIBLE
    }
    fun hideSuggestions() {
        this.scrollView?.visibility = View.GONE
        this.listLayout?.visibility = View.GONE
    }
    /**
     * Unlike setSuggestions, this keeps the layout's own visibility and sends no state; only the
     * rows are cleared, the list hidden and the loading view shown.
     */
    fun startLoading() {
        this.reset(false)
        this.hideSuggestions()
        this.showLoading()
    }
    fun showLoading() {
        this.loadingLayout?.visibility = View.VISIBLE
    }
    fun hideLoading() {
        this.loadingLayout?.visibility = View.GONE
    }

    /**
     * Data stays null for Show and Hide and is set only for Tap.
     */
    private fun makeState(state: SuggestionState, data: CompoundContactFlexComponent? = null): SuggestionStateObject {
        return SuggestionStateObject(state, data)
    }
}
