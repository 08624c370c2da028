/*
 * A two-state toggle built from an icon and a title found among its own child views. setup must
 * run after those children exist: it binds them, sets the first title and state, and makes a tap
 * on either child flip the state and push the new value to the observer. setIsActive only swaps
 * the icon's background and never notifies, so changes made in code stay silent.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.fullstory.instrumentation.InstrumentInjector

class CustomToggle: LinearLayout {
    private var observer: BaseObserver<Boolean>? = null

    private var iconView: ImageView? = null
    private var titleView: TextView? = null

    private var isActive: Boolean = false

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The click listeners capture the observer argument itself, so a later setObserver call does
     * not change who receives tap results.
     */
    fun setup(title: String? = "", isActive: Boolean? = false, observer: BaseObserver<Boolean>) {
        this.iconView = findViewById(R.id.item_custom_toggle_icon)
        this.titleView = findViewById(R.id.item_custom_toggle_title)

        this.setObserver(observer)

        this.setTitle(title ?: "")
        this.setIsActive(isActive ?: false)

        this.titleView?.setOnClickListener { observer.onNext(toggle()) }
        this.iconView?.setOnClickListener { observer.onNext(toggle()) }
    }

    fun setObserver(observer: BaseObserver<Boolean>) {
        this.observer = observer
    }

    fun setTitle(title: String) {
        this.titleView?.text = title
    }

    fun setTextSize(sizeResourceId: Int) {
        // getDimension already returns pixels, so the size is passed as px to keep it from being
        // scaled a second time.
        this.titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizeResourceId))
    }

    fun setIsActive(active: Boolean) {
        this.isActive = active

        if (active) {
            this.iconView?.background =
                R.drawable.ic_toggle_on.let {
                    InstrumentInjector.Resources_getDrawable(resources, it)
                }
        } else if (active == false) {
            this.iconView?.background =
                R.drawable.ic_toggle_off.let {
                    InstrumentInjector.Resources_getDrawable(resources, it)
                }
        }
    }

    fun getIsActive(): Boolean {
        return this.isActive
    }

    /**
     * Flips the state and returns the new value; for example, false becomes true and the icon
     * switches to ic_toggle_on.
     */
    fun toggle(): Boolean {
        this.setIsActive(!this.getIsActive())

        return this.getIsActive()
    }

}
