/*
 * A RelativeLayout that shows a title, a subtitle and one action button. build must run after its
 * children are inflated, because it looks them up by id and caches them; setStatus then fills in
 * their texts.
 */
package com.lorrovio.prod.android.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorrovio.prod.android.R

class TrialHandlerFragment : RelativeLayout {

    private var titleView : TextView? = null
    private var subTitleView : TextView? = null
    private var button : Button? = null

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)


    fun build() {
        this.titleView = findViewById(R.id.custom_trialhandler_title)
        this.subTitleView = findViewById(R.id.custom_trialhandler_subtitle)
        this.button = findViewById(R.id.custom_trialhandler_button)
    }

    /**
     * The listener goes on both the whole layout and the button, so a tap anywhere triggers it;
     * passing null clears both.
     */
    fun setStatus(title: String, subTitle : String, buttonTitle: String, buttonResourceId: Int? = null, backgroundResourceId: Int? = null, buttonListener : View.OnClickListener? = null) {

        titleView?.text = title
        subTitleView?.text = subTitle

        button?.text = buttonTitle
        setOnClickListener(buttonListener)
        button?.setOnClickListener(buttonListener)
    }
}
