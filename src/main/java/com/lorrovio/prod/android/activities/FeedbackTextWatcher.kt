/*
 * Refreshes the dialog's character count and hands the text to MainActivity.setFeedbackButton
 * after every edit.
 */
package com.lorrovio.prod.android.activities

import android.text.Editable
import android.text.TextWatcher
import com.lorrovio.prod.android.databinding.DialogReviewFeedbackBinding

/**
 * Keeps the feedback form's counter ("n/max") and send button in step with the typed text.
 */
class FeedbackTextWatcher(private val activity: MainActivity, private val binding: DialogReviewFeedbackBinding, private val maxChars: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty text and shows 0/max.
        val text = s?.toString() ?: ""
        binding.charLength.text = String.format("%s/%s", text.length, maxChars)
        // The over-limit flag is strict. With maxChars 500, 500 characters pass and 501 are
        // flagged.
        activity.setFeedbackButton(text, text.length > maxChars, binding)
    }
}
