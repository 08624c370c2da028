/*
 * A search field wrapper that forwards every text edit to an observer as SearchBarStateObject
 * values. init must run after the layout holding R.id.editText has been inflated: it finds the
 * EditText and attaches one watcher. That watcher turns each edit into three TEXT_CHANGED events,
 * BEFORE, ON and AFTER. Edits made before setObserver is called are dropped, because the observer
 * is still null.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.RelativeLayout
import com.lorrovio.prod.android.R
import io.reactivex.Observer

class SearchBar: RelativeLayout {
    var editText: EditText? = null
        private set

    private var observer: Observer<SearchBarStateObject>? = null

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun init() {
        this.editText = findViewById(R.id.editText)

        this.editText?.addTextChangedListener(object: TextWatcher {
            // BEFORE carries the text as it was before the edit, while ON and AFTER carry the new
            // text, so typing "a" after "c" sends "c", "ca", "ca".
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                this@SearchBar.observer?.onNext(
                    SearchBarStateObject(
                        SearchBarState.TEXT_CHANGED,
                        SearchBarEditEvent.BEFORE,
                        s.toString()
                    )
                )
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@SearchBar.observer?.onNext(
                    SearchBarStateObject(
                        SearchBarState.TEXT_CHANGED,
                        SearchBarEditEvent.ON,
                        s.toString()
                    )
                )
            }

            override fun afterTextChanged(s: Editable?) {
                this@SearchBar.observer?.onNext(
                    SearchBarStateObject(
                        SearchBarState.TEXT_CHANGED,
                        SearchBarEditEvent.AFTER,
                        s.toString()
                    )
                )
            }
        })
    }

    fun setObserver(observer: Observer<SearchBarStateObject>) {
        this.observer = observer
    }

    fun setHint(hint: String) {
        this.editText?.hint = hint
    }

    /**
     * Setting null empties the field, and the watcher reports this as three events, the last two
     * with empty text.
     */
    fun clear() {
        this.editText?.text = null
    }
}
