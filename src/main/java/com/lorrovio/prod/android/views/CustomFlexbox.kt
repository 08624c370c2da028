/*
 * A RelativeLayout that lines up recipient chips in a FlexboxLayout and can show a panel with
 * details about one chip. load must be called first with an inflater: it looks up the child views
 * and hides the panel. addItem links each Recipient chip's Deselect state to the delete path,
 * which removes the chip, sends Delete with that chip to the observer and hides the panel. Showing
 * the panel sends Show, and hiding it fades it out before clearing it and sending Hide.
 */
package com.lorrovio.prod.android.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseFlexComponent
import com.lorrovio.prod.android.base.CompoundContactState
import com.lorrovio.prod.android.base.EContactList
import com.lorrovio.prod.android.base.EFlexClass
import com.lorrovio.prod.android.base.FlexboxState
import com.lorrovio.prod.android.base.FlexboxStateObject
import com.lorrovio.prod.android.compound.CompoundContactFlexComponent
import com.google.android.flexbox.FlexboxLayout

class CustomFlexbox : RelativeLayout {
    private var layoutInflater: LayoutInflater? = null
    private var flexBox: FlexboxLayout? = null
    private var itemTapLayout: RelativeLayout? = null
    private var itemTapOverlayLayout: RelativeLayout? = null
    private var itemTapBox: RelativeLayout? = null
    private var observer: BaseObserver<FlexboxStateObject>? = null
    /**
     * Length of the panel fade-out in milliseconds, passed to the view animator.
     */
    private val fadeDuration = 100L

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Until this runs, flexBox and layoutInflater are null, so the later ?. calls quietly do
     * nothing. Because autoHide is nullable, only true hides the view; false or null leave its
     * visibility as it is.
     */
    fun load(layoutInflater: LayoutInflater, autoHide: Boolean? = false) {
        flexBox = findViewById<FlexboxLayout>(R.id.custom_flexbox_layout)
        flexBox?.setOnClickListener(null)
        this.layoutInflater = layoutInflater

        itemTapLayout = findViewById<RelativeLayout>(R.id.custom_flexbox_tap_layout)
        itemTapOverlayLayout = findViewById<RelativeLayout>(R.id.custom_flexbox_tap_overlay_layout)
        itemTapBox = findViewById<RelativeLayout>(R.id.custom_flexbox_tap_box)

        // This only acts if the panel is VISIBLE, so a panel that is already GONE stays as it is
        // and no Hide is sent.
        hideItemTapLayout()

        if (autoHide == true)
            hide()
    }

    fun show() {
        this.visibility = View.VISIBLE
    }

    fun hide() {
        this.visibility = View.GONE
    }

    fun setObserver(observer: BaseObserver<FlexboxStateObject>? = null) {
        this.observer = observer
    }

    fun cycleTapItemLayout() {
        hideItemTapLayout()
    }

    fun addItem(component: BaseFlexComponent) {
        // Components of any other flexClass are not added, but show and requestLayout still run. A
        // Recipient that is not a CompoundContactFlexComponent makes the cast throw.
        if (component.flexClass == EFlexClass.Recipient) {
            val compound = component as CompoundContactFlexComponent
            compound.setObserver(object : BaseObserver<CompoundContactState>() {
                override fun onNext(next: CompoundContactState) {
                    when (next) {
                        // Deselect uses the same delete path as the panel's delete button. All
                        // other states are ignored.
                        CompoundContactState.Deselect -> onFlexItemDeleteTap(compound)
                        else -> {}
                    }
                }
            })
            compound.setView()
            flexBox?.addView(compound)
        }

        show()
        requestLayout()
    }

    fun removeItem(item: View) {
        flexBox?.removeView(item)
        requestLayout()
    }

    /**
     * The index counts flexbox children in the order they were added, the same children that
     * getCount counts.
     */
    fun removeItemAt(index: Int) {
        flexBox?.removeViewAt(index)
        requestLayout()
    }

    fun clearItems() {
        flexBox?.removeAllViews()
        requestLayout()
    }

    fun getCount(): Int {
        // Returns 0 before load, since flexBox is still null.
        return flexBox?.childCount ?: 0
    }

    private fun onFlexComponentTap(component: BaseFlexComponent) {
        // The cast is unchecked, so a non-compound component throws before the panel appears.
        setupRecipientComponentItemTap(component as CompoundContactFlexComponent)
        showItemTapLayout()
    }

    private fun onFlexItemDeleteTap(component: BaseFlexComponent) {
        // The chip is removed before the observer hears Delete, so getCount already shows the
        // lower number.
        removeItem(component)
        observer?.onNext(makeStateData(FlexboxState.Delete, component))
        hideItemTapLayout()
    }

    private fun showItemTapLayout() {
        // The GONE check stops a second Show from firing while the panel is up. The alpha is reset
        // because the hide fade leaves it at 0.
        if (itemTapLayout?.visibility == View.GONE) {
            itemTapLayout?.alpha = 1.0f
            itemTapLayout?.visibility = View.VISIBLE
            itemTapOverlayLayout?.visibility = View.VISIBLE
            // Tapping the overlay outside the content hides the panel.
            itemTapOverlayLayout?.setOnClickListener { cycleTapItemLayout() }

            observer?.onNext(makeStateData(FlexboxState.Show))
        }
    }

    private fun hideItemTapLayout() {
        if (itemTapLayout?.visibility == View.VISIBLE) {
            // Fade out, then clear and hide the tap layout and its overlay
            itemTapLayout?.animate()
                    ?.alpha(0.0f)
                    ?.setDuration(fadeDuration)
                    ?.setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            // The content is cleared only after the fade ends, so it stays visible
                            // while it fades.
                            itemTapLayout?.removeAllViews()
                            itemTapLayout?.visibility = View.GONE
                            itemTapOverlayLayout?.visibility = View.GONE
                            itemTapOverlayLayout?.setOnClickListener(null)

                            observer?.onNext(makeStateData(FlexboxState.Hide))
                        }
                    })
                    ?.start()
        }
    }

    private fun setupRecipientComponentItemTap(compound: CompoundContactFlexComponent) {
        val layout = layoutInflater?.inflate(R.layout.include_custom_flexbox_item_tap_content_recipient, null)
        var name = layout?.findViewById<TextView>(R.id.custom_flexbox_item_tap_content_recipient_name)
        var email = layout?.findViewById<TextView>(R.id.custom_flexbox_item_tap_content_recipient_email)
        var delete = layout?.findViewById<RelativeLayout>(R.id.custom_flexbox_item_tap_content_recipient_delete)

        when (compound.getIsContactOrList()) {
            EContactList.Contact -> {
                val contact = compound.getContact()
                // For example, firstName "Ana" with an empty lastName takes the first-name-only
                // branch. If both names are empty, the email is used as the name and the email
                // field is hidden. Each call inflates a new layout, so that GONE does not carry
                // over to the next tap.
                val nameAndContactExists = !contact?.firstName.isNullOrEmpty() && !contact?.lastName.isNullOrEmpty()

                if (nameAndContactExists) {
                    name?.text = String.format("%s %s", contact?.firstName, contact?.lastName)
                    email?.text = String.format("%s", contact?.email)
                } else if (!contact?.firstName.isNullOrEmpty()) {
                    name?.text = String.format("%s", contact?.firstName)
                    email?.text = String.format("%s", contact?.email)
                } else if (!contact?.lastName.isNullOrEmpty()) {
                    name?.text = String.format("%s", contact?.lastName)
                    email?.text = String.format("%s", contact?.email)
                } else {
                    name?.text = String.format("%s", contact?.email)
                    email?.visibility = View.GONE
                }
            }
            EContactList.List -> {
                val list = compound.getList()

                name?.text = String.format("%s", list?.name)
                // With contactCount 3 this shows "3 recipients". A null list formats each value as
                // "null".
                email?.text = String.format("%s recipients", list?.contactCount)
            }
            else -> {}
        }

        delete?.setOnClickListener { onFlexItemDeleteTap(compound) }

        // Old content is cleared first so the panel holds only one inflated layout.
        itemTapLayout?.removeAllViews()
        itemTapLayout?.addView(layout)
    }

    /**
     * data is left null for Show and Hide and set to the removed component for Delete.
     */
    private fun makeStateData(state: FlexboxState, data: BaseFlexComponent? = null): FlexboxStateObject
        = FlexboxStateObject(state, data)
}
