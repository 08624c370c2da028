/*
 * Drives a call-to-action editor built from inflated child views: a toggle icon and a collapsible
 * block with title and link fields, each with a character counter, a valid icon and an error line.
 * onFinishInflate binds the children, wires the text watchers and leaves the editor off. Typing
 * updates title or link, revalidates that field and then emits a change event. A toggle tap only
 * emits ENABLED or DISABLED, so the owner must call turnOn or turnOff to change state.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorrovio.prod.android.R
import io.reactivex.Observer

/**
 * The call-to-action editor of the edit screen: a toggle, a banner title and a banner link. The
 * toggle and each text change are reported as CTAEditState events; the owner decides whether to
 * turn the editor on or off.
 */
class CTAEdit : RelativeLayout {

    /**
     * These are bound in start(), after inflation, so calling setTitle, setLink, turnOn or turnOff
     * before onFinishInflate throws UninitializedPropertyAccessException.
     */
    private lateinit var toggle: ImageView
    private lateinit var informationLayout: LinearLayout
    private lateinit var titleEdit: EditText
    private lateinit var linkEdit: EditText
    private lateinit var titleError: TextView
    private lateinit var linkError: TextView
    private lateinit var titleMaxChars: TextView
    private lateinit var linkMaxChars: TextView
    private lateinit var titleValidIcon: ImageView
    private lateinit var linkValidIcon: ImageView

    /**
     * While this is null, every event is dropped.
     */
    var observer: Observer<CTAEditState>? = null

    // the values last set, by the owner or by typing
    var title: String = ""
        private set
    var link: String = ""
        private set

    var titleIsValid: Boolean = false
        private set
    var linkIsValid: Boolean = false
        private set
    var isCTAEnabled: Boolean = false
        private set

    // the text in the fields right now
    val currentTitle: String
        get() = titleEdit.text.toString()
    val currentLink: String
        get() = linkEdit.text.toString()

    /**
     * Validation runs before the event, so a listener that reads titleIsValid sees the result for
     * the new text.
     */
    private val titleWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            title = s.toString()
            validateTitle()
            observer?.onNext(CTAEditState.TITLE_CHANGED)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val linkWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            link = s.toString()
            validateLink()
            observer?.onNext(CTAEditState.LINK_CHANGED)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        start()
    }

    private fun start() {
        toggle = findViewById(R.id.toggle)
        informationLayout = findViewById(R.id.informationLayout)
        titleEdit = findViewById(R.id.titleEdit)
        linkEdit = findViewById(R.id.linkEdit)
        titleError = findViewById(R.id.titleError)
        linkError = findViewById(R.id.linkError)
        titleMaxChars = findViewById(R.id.titleMaxChars)
        linkMaxChars = findViewById(R.id.linkMaxChars)
        titleValidIcon = findViewById(R.id.titleValidIcon)
        linkValidIcon = findViewById(R.id.linkValidIcon)

        // The tap does not flip isCTAEnabled; it asks for the opposite of the current state, for
        // example DISABLED while on.
        toggle.setOnClickListener {
            observer?.onNext(if (isCTAEnabled) CTAEditState.DISABLED else CTAEditState.ENABLED)
        }
        titleEdit.addTextChangedListener(titleWatcher)
        linkEdit.addTextChangedListener(linkWatcher)

        // Counters and icons are set to match the empty fields before any typing; turnOff then
        // hides and disables the fields.
        validateTitle()
        validateLink()
        turnOff()
    }

    /**
     * Fills the title field without reporting a change. isNew marks a CTA that is not saved yet,
     * whose fields start empty.
     */
    fun setTitle(title: String?, isNew: Boolean) {
        this.title = if (isNew) "" else title ?: ""
        // Detaching the watcher stops setText from firing TITLE_CHANGED, so validateTitle is
        // called by hand; setTitle("Sale", true) and setTitle(null, false) both leave the field
        // empty.
        titleEdit.removeTextChangedListener(titleWatcher)
        titleEdit.setText(this.title)
        titleEdit.addTextChangedListener(titleWatcher)
        validateTitle()
    }

    /**
     * This fills the link field the same silent way as setTitle: isNew or a null link gives an
     * empty field and no LINK_CHANGED event.
     */
    fun setLink(link: String?, isNew: Boolean) {
        this.link = if (isNew) "" else link ?: ""
        linkEdit.removeTextChangedListener(linkWatcher)
        linkEdit.setText(this.link)
        linkEdit.addTextChangedListener(linkWatcher)
        validateLink()
    }

    /**
     * Opens the fields for editing. With withValues the fields already hold a saved CTA, so their validity is
     * shown at once.
     */
    fun turnOn(withValues: Boolean? = false) {
        isCTAEnabled = true
        toggle.setImageResource(R.drawable.ic_toggle_on)
        informationLayout.visibility = View.VISIBLE
        titleEdit.isEnabled = true
        linkEdit.isEnabled = true
        // A null withValues counts as false and skips revalidation.
        if (withValues == true) {
            validateTitle()
            validateLink()
        }
    }

    /**
     * Hides and locks the fields but keeps their text, title, link and validity, so turning on
     * again shows the old values.
     */
    fun turnOff() {
        isCTAEnabled = false
        toggle.setImageResource(R.drawable.ic_toggle_off)
        informationLayout.visibility = View.GONE
        titleEdit.isEnabled = false
        linkEdit.isEnabled = false
    }

    /**
     * A title is valid when it is not blank and fits the length filter; with a max of 30, "   "
     * fails as blank and "Buy now" passes at 7.
     */
    private fun validateTitle() {
        val text = currentTitle
        val max = maxLength(titleEdit)
        titleIsValid = text.isNotBlank() && (max == null || text.length <= max)
        showValidity(text, max, titleIsValid, titleMaxChars, titleValidIcon, titleError)
    }

    /**
     * The link is trimmed before the WEB_URL match and the length count, though link keeps the
     * untrimmed text; a field of only spaces trims to empty and so shows no error.
     */
    private fun validateLink() {
        val text = currentLink.trim()
        val max = maxLength(linkEdit)
        linkIsValid = Patterns.WEB_URL.matcher(text).matches() && (max == null || text.length <= max)
        showValidity(text, max, linkIsValid, linkMaxChars, linkValidIcon, linkError)
    }

    /**
     * The counter reads "7/30" under a length filter of 30, and just "7" without one.
     */
    private fun showValidity(text: String, max: Int?, isValid: Boolean, maxChars: TextView, validIcon: ImageView, error: TextView) {
        maxChars.text = if (max != null) "${text.length}/$max" else "${text.length}"
        validIcon.visibility = if (isValid) View.VISIBLE else View.GONE
        // an empty field is not yet an error
        error.visibility = if (!isValid && text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Returns the first LengthFilter's max, or null when the field has none, which turns the
     * length check off.
     */
    private fun maxLength(editText: EditText): Int? {
        return editText.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
    }
}
