/*
 * Shows and hides the soft keyboard for a text field through the system InputMethodManager, with
 * open and close overloads for EditText, AutoCompleteTextView and TextInputEditText that repeat
 * the same steps. Each call returns true only when the field is non-null and every step finished;
 * a null field or any exception gives false, and the exception is swallowed.
 */
package com.lorrovio.labs.common.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText

object KeyboardUtil {

    //region Open Keyboard...
    fun openKeyboard(context: Context, edit: EditText?): Boolean {
        // Stays false unless the let block reaches its end, so a null field or a throwing call
        // returns false.
        var success = false

        try {
            // If getSystemService gives null, this cast throws, and the catch turns that into
            // false.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            edit?.let {
                // This only shows the keyboard, so a keyboard that is already up stays up.
                // Focus is requested before showing.
                edit.requestFocus()
                imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED)
                // The Boolean from showSoftInput is ignored, so true means the request was sent,
                // not that a keyboard appeared.
                success = true
            }
        } catch (e: Exception) {}

        return success
    }

    /**
     * Same steps as the EditText overload; Kotlin picks it when the argument's static type is
     * AutoCompleteTextView.
     */
    fun openKeyboard(context: Context, edit: AutoCompleteTextView?): Boolean {
        var success = false

        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            edit?.let {
                edit.requestFocus()
                imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED)
                success = true
            }
        } catch (e: Exception) {}

        return success
    }

    /**
     * Same steps again, picked for a TextInputEditText argument.
     */
    fun openKeyboard(context: Context, edit: TextInputEditText?): Boolean {
        var success = false

        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            edit?.let {
                edit.requestFocus()
                imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED)
                success = true
            }
        } catch (e: Exception) {}

        return success
    }
    //endregion


    //region Close Keyboard...
    fun closeKeyboard(context: Context, edit: EditText?): Boolean {
        var success = false

        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            edit?.let {
                // This uses the view's own windowToken.
                // Flag 0 hides the keyboard however it was shown.
                imm.hideSoftInputFromWindow(edit.windowToken, 0)
                // As with opening, true only says the hide request was made.
                success = true
            }
        } catch (e: Exception) {}

        return success
    }

    fun closeKeyboard(context: Context, edit: AutoCompleteTextView?): Boolean {
        var success = false

        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            edit?.let {
                imm.hideSoftInputFromWindow(edit.windowToken, 0)
                success = true
            }
        } catch (e: Exception) {}

        return success
    }

    fun closeKeyboard(context: Context, edit: TextInputEditText?): Boolean {
        var success = false

        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            edit?.let {
                imm.hideSoftInputFromWindow(edit.windowToken, 0)
                success = true
            }
        } catch (e: Exception) {}

        return success
    }
    //endregion
}
