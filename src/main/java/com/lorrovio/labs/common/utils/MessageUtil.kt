package com.lorrovio.labs.common.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.fullstory.instrumentation.InstrumentInjector
import com.google.android.material.snackbar.Snackbar

object MessageUtil {

    /**
     * This field is never assigned by the methods shown; each show call builds its own local
     * dialog.
     */
    internal var dialog: AlertDialog? = null

    //region Message Dialog...
    /**
     * MESSAGE::DIALOG::SHOW
     * An alert dialog to display a quick message -- includes optional icon (safely pass -1 or "0" if no icon required)
     *
     * @param context   Activity      - Any context attached to the current Activity
     * @param title     String          - The title to show on the message
     * @param message   String          - The body of the message to be displayed
     * @param icon      Int             - An optional icon resource id (safely pass -1 or "0" if no icon required)
     */
    fun show(context: Context, title: String, message: String, icon: Int) {

        // Failures such as a context with no live window are logged and dropped, so the caller
        // gets no signal.
        try {
            val builder = AlertDialog.Builder(context)

            // set the icon, if applicable
            if (icon != -1)
                // Only -1 skips setIcon. A 0 is still passed to the builder, which treats it as no
                // icon.
                builder.setIcon(icon)

            // set the dialog's attributes
            builder.setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK") { di, _ -> di.cancel() }

            // setup and display
            val dialog = builder.create()
            // Back is blocked by setCancelable(false), but an outside touch still closes this
            // dialog.
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        } catch (e1: Exception) {
            InstrumentInjector.log_d("DSM", "Message [show(Context, String, String, int);] Error: " + e1.message)
        }

    }

    /**
     * MESSAGE::DIALOG::SHOW
     * An alert dialog to display a quick modal message -- includes is "cancellable" option (true/false)-- includes optional icon (safely pass -1 or "0" if no icon required)
     *
     * @param context       Activity      - Any context attached to the current Activity
     * @param title         String          - The title to show on the message
     * @param message       String          - The body of the message to be displayed
     * @param icon          Int             - An optional icon resource id (safely pass -1 or "0" if no icon required)
     * @param cancellable   boolean         - If true, allow the user to modally dismiss the dialog (allow cancel events) or ignore (do not allow cancel event)
     */
    fun show(context: Context, title: String, message: String, icon: Int, cancellable: Boolean) {

        // One flag drives both back-press and outside-touch cancelling, so they can't be set apart
        // here.
        try {
            val builder = AlertDialog.Builder(context)

            // set the icon, if applicable
            if (icon != -1)
                builder.setIcon(icon)

            // set the dialog's attributes
            builder.setCancelable(cancellable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK") { di, _ -> di.cancel() }

            // setup and display
            val dialog = builder.create()
            // This must be called after create(), on the dialog itself; the builder only exposes
            // setCancelable.
            dialog.setCanceledOnTouchOutside(cancellable)
            dialog.show()
        } catch (e1: Exception) {
            InstrumentInjector.log_d("DSM", "Message [show(Context, String, String, int);] Error: " + e1.message)
        }

    }

    /**
     * MESSAGE::DIALOG::SHOW
     * Builds a "customizable" alert dialog message that support the "enabling" of up to three "dialog button events"
     * The button title AND the button listener must both be passed in for each button that is desired.
     *
     * @param context               Activity      - Any context attached to the current Activity
     * @param title                 String          - The title of the message
     * @param message               String          - The body of the message to be displayed
     * @param icon                  Int             - An optional icon resource id (safely pass -1 or "0" if no icon required)
     * @param positiveButtonTitle   String           - The button title that will be placed in a positive UI button location (optional, not passing value will ignore this button)
     * @param positiveListener      DialogInterface.OnClickListener  - The positive button listener - this will be called when the user hits the button. (optional, not passing value will ignore this button)
     * @param negativeButtonTitle   String           - The button title that will be placed in a negative UI button location (optional, not passing value will ignore this button)
     * @param negativeListener      DialogInterface.OnClickListener  - The negative button listener - this will be called when the user hits the button. (optional, not passing value will ignore this button)
     * @param neutralButtonTitle    String           - The button title that will be placed in a netural UI button location (optional, not passing value will ignore this button)
     * @param neutralListener       DialogInterface.OnClickListener  - The neutral button listener - this will be called when the user hits the button. (optional, not passing value will ignore this button)
     */
    fun showWithListeners(
        context: Context,
        title: String,
        message: String,
        icon: Int,
        positiveButtonTitle: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTitle: String?,
        negativeListener: DialogInterface.OnClickListener?,
        neutralButtonTitle: String?,
        neutralListener: DialogInterface.OnClickListener?) {

        // Unlike show(), a failure here is dropped without any log line.
        try {
            val builder = AlertDialog.Builder(context)

            // set the icon, if applicable
            if (icon != -1)
                builder.setIcon(icon)

            // set the dialog's attributes
            builder.setCancelable(false)
                .setTitle(title)
                .setMessage(message)

            // set the button and listener, if valid
            if ((positiveButtonTitle != null && positiveListener != null))
                builder.setPositiveButton(positiveButtonTitle, positiveListener)

            if (negativeButtonTitle != null && negativeListener != null)
                builder.setNegativeButton(negativeButtonTitle, negativeListener)

            if (neutralButtonTitle != null && neutralListener != null)
                builder.setNeutralButton(neutralButtonTitle, neutralListener)

            // setup and display
            val dialog = builder.create()
            // Outside touch always cancels here, even though back-press is disabled.
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        } catch (e2: Exception) {
        }

    }

    /**
     * MESSAGE:ALERT:SHOW
     * Provide the message object to be displayed, along with any optional icon.
     * Additionally, Optional pass in validated buttons; button title & button listener events options are available with this message.
     *      setCanCancelOutside -> If true, allow the user to modally dismiss the dialog (allow cancel events) or ignore (do not allow cancel event)
     *
     * @param context                   Activity      - Any context attached to the current Activity
     * @param title                     String          - The title of the message
     * @param message                   String          - The body of the message to be displayed
     * @param icon                      Int             - An optional icon resource id (safely pass -1 or "0" if no icon required)
     * @param positiveButtonTitle       String           - The button title that will be placed in a positive UI button location (optional, not passing value will ignore this button)
     * @param positiveListener          DialogInterface.OnClickListener  - The positive button listener - this will be called when the user hits the button. (optional, not passing value will ignore this button)
     * @param negativeButtonTitle       String           - The button title that will be placed in a negative UI button location (optional, not passing value will ignore this button)
     * @param negativeListener          DialogInterface.OnClickListener  - The negative button listener - this will be called when the user hits the button. (optional, not passing value will ignore this button)
     * @param neutralButtonTitle        String           - The button title that will be placed in a netural UI button location (optional, not passing value will ignore this button)
     * @param neutralListener           DialogInterface.OnClickListener  - The neutral button listener - this will be called when the user hits the button. (optional, not passing value will ignore this button)
     * @param canCancelOutside          boolean         - If true, allow the user to modally dismiss the dialog (allow cancel events) or ignore (do not allow cancel event)
     */
    fun showWithListeners(
        context: Context,
        title: String,
        message: String,
        icon: Int,
        positiveButtonTitle: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeButtonTitle: String? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        neutralButtonTitle: String? = null,
        neutralListener: DialogInterface.OnClickListener? = null,
        canCancelOutside: Boolean) {
        // Because canCancelOutside is the last parameter and has no default, callers must pass it
        // by name to skip the button arguments.
        try {
            val builder = AlertDialog.Builder(context)

            // set icon, if applicable
            if (icon != -1)
                builder.setIcon(icon)

            // load values into the builder's attributes
            builder.setCancelable(false)
                .setTitle(title)
                .setMessage(message)

            // set the button and listener, if valid
            if (positiveButtonTitle != null && positiveListener != null)
                builder.setPositiveButton(positiveButtonTitle, positiveListener)

            if (negativeButtonTitle != null && negativeListener != null)
                builder.setNegativeButton(negativeButtonTitle, negativeListener)

            if (neutralButtonTitle != null && neutralListener != null)
                builder.setNeutralButton(neutralButtonTitle, neutralListener)

            // setup, then display
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(canCancelOutside)
            dialog.show()
        } catch (e2: Exception) {
        }

    }
    //endregion


    //region Message Toast...
    /**
     * MESSAGE::TOAST::SHORT
     * Simply show a brief "Toast Message" on the screen based on the message passed in.
     *
     * @param context       Activity      - Any context attached to the current Activity
     * @param message       String          - The string message to display on the screen
     */
    fun showToast(context: Context, message: String) {

        // Toast is only shown from a thread with a Looper; any exception is logged and dropped.
        try {
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)

            // playback the message on the screen
            toast.setGravity(Gravity.CENTER, toast.xOffset / 2, toast.yOffset / 2)
            toast.show()

        } catch (e1: Exception) {
            InstrumentInjector.log_d("DSM", "Message [Show_Toast(Context, String);] Error: " + e1.message)
        }

    }

    /**
     * MESSAGE::TOAST::LONG
     * Simply show a long "Toast Message" on the screen based on the message passed in.
     *
     * @param context       Activity      - Any context attached to the current Activity
     * @param message       String          - The string message to display on the screen
     */
    fun showToastLong(context: Context, message: String) {

        try {
            // The long variant drops failures without logging.
            val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)

            // playback the message on the screen
            toast.setGravity(Gravity.CENTER, toast.xOffset / 2, toast.yOffset / 2)
            toast.show()

        } catch (e1: Exception) {}

    }
    //endregion


    //region Message Snack...
    /**
     * MESSAGE::SNACK::SHOW
     * A Snackbar provides "quick feedback" about an operation in a small popup.
     * This makes feedback easier by positioning it near to the point of user interaction.
     *
     * @param parentView        View    - provide reference to the parent container to use for snackbar display
     * @param message           String  - Long feedback messages can be composed to show on the view
     * @param length            int     - The length of time to display the message (ex: Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG or Snackbar.LENGTH_INDEFINITE
     */
    fun snack(parentView: View, message: String, length: Int) {

        // There is no try here, so an exception from make (such as a view with no suitable parent)
        // reaches the caller.
        val snackbar = Snackbar.make(parentView, message, length)
        snackbar.show()

    }

    /**
     * MESSAGE::SNACK::SHOW
     * A Snackbar provides "quick feedback" about an operation in a small popup.
     * This makes feedback easier by positioning it near to the point of user interaction.
     * A user can click the Action to respond to the message
     *
     * @param parentView        View    - provide reference to the parent container to use for snackbar display
     * @param message           String  - Long feedback messages can be composed to show on the view
     * @param length            int     - The length of time to display the message (ex: Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG or Snackbar.LENGTH_INDEFINITE
     * @param responderTitle    String  - The “call to action” button text to display on the message. Combine this with the click listener in order to perform some action
     * @param responder         View.OnClickListener - on click listener to react on the user clicking the action button
     */
    fun snackAndRespond(parentView: View, message: String, length: Int, responderTitle: String?, responder: View.OnClickListener?) {

        val snackbar = Snackbar.make(parentView, message, length)

        // special act button?
        if (responderTitle != null && responder != null)
            snackbar.setAction(responderTitle, responder)

        snackbar.show()

    }
    //endregion
}
