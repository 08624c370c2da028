package com.lorrovio.labs.common.utils

import android.app.ProgressDialog
import android.content.Context

/**
 * Two flags gate this dialog: isLoading is set after a successful show and cleared by stop.
 * isProgressMode picks the bar or spinner mode, and stop never clears it.
 */
class ProgressUtil : ProgressDialog {

    internal var isLoading = false
    internal var isProgressMode = false

    constructor(context: Context) : super(context) {
        // This is Dialog's no-argument create(), not the internal create(cancelable) below, so
        // superCreate does not run from the constructors.
        create()
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        create()
    }

    private fun superCreate() {
        setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // A secondary progress of 1 is set on every start path, not only here.
        this.secondaryProgress = 1
    }

    internal fun create(cancelable: Boolean) {

        superCreate()

        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
    }


    //region Show Progress Modes...
    // START spinner with title and message...
    fun start(title: String, message: String) {

        // will not throw after starting, handle the crash here
        try {

            // A second call while already showing only changes the text, so it never stacks
            // dialogs.
            if(!isLoading || !isShowing) {

                // ensure the previous dialog is closed
                stop()

                isProgressMode = false

                setProgressStyle(ProgressDialog.STYLE_SPINNER)

                secondaryProgress = 1

                // apply Title and body message, if available -- if not...no worries...carry on
                try {
                    this.setTitle(title)
                } catch (e: Exception) { }

                try {
                    this.setMessage(message)
                } catch (e: Exception) { }

                // default is to only allow the BACK event to dismiss the progress dialog
                this.setCanceledOnTouchOutside(false)
                // Back can dismiss the spinner, but that path does not clear isLoading. A later
                // start also checks isShowing, so the spinner is shown again.
                this.setCancelable(true)

                show()

                // This is set only after show() returns; if show throws, the catch calls stop()
                // and the flag stays false.
                isLoading = true
            }
            else {

                // set / another spinner message...
                try {
                    this.setTitle(title)
                } catch (e: Exception) {}

                try {
                    this.setMessage(message)
                } catch (e: Exception) {}
            }


        }
        catch (e: Exception) {
            // Typically reached shortly after one of these errors is cast:
            // WindowManager$BadTokenException: Unable to add window -- token null is not valid; is your activity running?
            stop()
        }

    }

    // allow both to change
    fun start(title: String, message: String, canCancel: Boolean, canTouchOutside: Boolean) {
        // will not throw after starting, handle the crash here
        try {

            // The same gate as the spinner start, but with caller-chosen cancel rules.
            if (!isLoading || !isShowing) {

                // only move forward if it is not already showing
                // ensure the previous dialog is closed
                stop()

                isProgressMode = false

                // spinning cricket
                setProgressStyle(ProgressDialog.STYLE_SPINNER)

                secondaryProgress = 1

                // apply Title and body message, if available -- if not...no worries...carry on
                try {
                    this.setTitle(title)
                } catch (e: Exception) {
                }

                try {
                    this.setMessage(message)
                } catch (e: Exception) {
                }

                this.setCanceledOnTouchOutside(canTouchOutside)
                this.setCancelable(canCancel)

                show()

                isLoading = true
            } else {

                // set / another spinner message...
                try {
                    this.setTitle(title)
                } catch (e: Exception) {
                }

                try {
                    this.setMessage(message)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            // Typically reached shortly after one of these errors is cast:
            // WindowManager$BadTokenException: Unable to add window -- token null is not valid; is your activity running?
            stop()
        }

    }
    //endregion


    //region Show Progress...
    /**
     * Show Progress bar
     * @param title String      - provide a title to display
     * @param message String    - provide a message to display
     * @param canCancel boolean - if true, allow for user to "cancel" the progress panel
     * @param cancelOnTouchOutside  boolean - if true, allow a user to touch outside the rectangle of the progress to "cancel" the dialog
     */
    fun startWithProgress(title: String, message: String, canCancel: Boolean, cancelOnTouchOutside: Boolean) {
        // will not throw after starting, handle the crash here
        try {

            // The gate is isProgressMode and isShowing, not isLoading. A showing spinner is replaced by the bar,
            // while a bar that is already up only gets its text updated.
            if (!isProgressMode || !isShowing) {

                // only move forward if it is not already in progress mode
                // ensure the previous dialog is closed
                stop()

                isProgressMode = true

                // bar
                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)

                // The bar starts with secondary progress 1 and primary progress unchanged.
                secondaryProgress = 1

                // apply Title and body message, if available -- if not...no worries...carry on
                try {
                    this.setTitle(title)
                } catch (e: Exception) {
                }

                try {
                    this.setMessage(message)
                } catch (e: Exception) {
                }

                this.setCanceledOnTouchOutside(cancelOnTouchOutside)
                this.setCancelable(canCancel)

                // show
                show()

                isLoading = true

            } else {

                // set / another spinner message...
                if (title.length > 0) {
                    this.setTitle(title)
                }

                if (message.length > 0) {
                    this.setMessage(message)
                }

                // This is re-set so that setProgress keeps working while the bar is showing.
                isLoading = true
            }
        } catch (e: Exception) {
            // Typically reached shortly after one of these errors is cast:
            // WindowManager$BadTokenException: Unable to add window -- token null is not valid; is your activity running?
            stop()
        }

    }
    //endregion


    //region Load Progress...
    fun updateStatus(title: String, message: String) {

        try {
            // Updates apply only while a dialog is active. An empty title is skipped, but an empty
            // message still replaces the current one.
            if (isProgressMode || isLoading)
            {
                try {
                    setMessage(message)
                } catch (ex: Exception) { }

                try {
                    if (title.isNotEmpty()) {
                        setTitle(title)
                    }
                } catch (ex: Exception) { }
            }

        } catch (ex: Exception) {

            stop()
        }
    }
    //endregion


    //region Stop Progress...
    /**
     * This simply gives a safe way to kill any "loading...please wait" and "processing...please wait" popup. <br></br>
     * This method is a "safer" way to know when the progress is done...instead of assuming this elsewhere in the code..
     */
    fun stop() {

        // will not throw after stopping, handle the crash here
        try {
            // whack it
            dismiss()

            // ensure the next start will show the dialog again
            isLoading = false
        } catch (e: Exception) {
        }

    }
    //endregion


    //region Base Overrides...
    override fun setProgress(progress: Int) {

        // Values are dropped unless the bar mode is active and showing; a spinner or stopped
        // dialog ignores them.
        if (isProgressMode && isLoading) {
            super.setProgress(progress)
        }
    }

    override fun getProgress(): Int {
        return super.getProgress()
    }
    //endregion
}
