package com.lorrovio.prod.android.activities

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.common.utils.KeyboardUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.databinding.DialogReviewFeedbackBinding
import com.lorrovio.prod.android.databinding.MainActivityBinding
import com.lorrovio.prod.android.fragments.DialogFragment
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.fullstory.FSOnReadyListener
import io.reactivex.Observer
import kotlin.jvm.internal.Ref

class MainActivity : BaseActivity(), FSOnReadyListener{
    private var dialogFragment: DialogFragment? = null
    private var binding: MainActivityBinding? = null
    private var showingDialog = false

    /**
     * Creates a new DialogFragment on every call and overwrites the previous reference. The
     * container id falls back to R.id.dialog_layout when the activity binding is not set yet. The
     * form is inflated only once the fragment's build callback fires.
     */
    private fun buildFeedbackFragment(activity: MainActivity, titleText: String, descriptionText: String, showStarRating: Boolean, currentStarRating: Ref.ObjectRef<Int?>, observer: Observer<Boolean>, mockSend: Boolean?){
        dialogFragment = DialogFragment()
        dialogFragment!!.build(activity.supportFragmentManager, binding?.dialogLayout?.id ?: R.id.dialog_layout) {
            runFeedbackFormOnUiThread(
                activity,
                titleText,
                descriptionText,
                showStarRating,
                currentStarRating,
                observer,
                mockSend
            )
        }
    }

    /**
     * The build callback may run off the main thread, so inflation and all view setup are posted
     * to the UI thread.
     */
    private fun runFeedbackFormOnUiThread(activity: MainActivity, titleText: String, descriptionText: String, showStarRating: Boolean, currentStarRating: Ref.ObjectRef<Int?>, observer: Observer<Boolean>, mockSend: Boolean?){
        runOnUiThread {
            inflateFeedbackForm(activity, titleText, descriptionText, showStarRating, currentStarRating, observer, mockSend)
        }
    }

    private fun inflateFeedbackForm(activity: MainActivity, titleText: String, descriptionText: String, showStarRating: Boolean, currentStarRating: Ref.ObjectRef<Int?>, observer: Observer<Boolean>, mockSend: Boolean?){
        // Inflated with no parent, so the root is attached only when it is handed to loadCustom
        // below.
        val view = activity.layoutInflater.inflate(R.layout.dialog_review_feedback, null)
        val binding: DialogReviewFeedbackBinding? = DataBindingUtil.bind(view)
        var charLengthView: TextView? = null
        binding?.let {
            charLengthView = it.charLength
        }

        binding?.title?.text = titleText
        binding?.description?.text = descriptionText
        // The counter starts at "0/250". FeedbackTextWatcher updates it as text changes, using the
        // same limit.
        charLengthView?.text = String.format("0/%s", MAX_FEEDBACK_CHAR_COUNT)

        // Shared by every dismiss path. The activity binding flag and the showingDialog field are
        // both cleared, then the nav bar is restored after the fragment stops.
        val cancelFun = Runnable {
            stopDialogFragment {
                // this.binding is the activity's MainActivityBinding, not the local dialog
                // binding, which shadows the name here.
                this.binding?.showingDialog = false
                showingDialog = false
                showNavBar()
            }
        }

        // A no-op handler makes taps on the content land here. Without it, they could reach a
        // clickable view behind it, such as captureLayout, which cancels.
        binding?.content?.setOnClickListener {}
        // Outside tap, cancel and close all log FEEDBACK_CANCELED before dismissing. The
        // confirmation OK button below dismisses without logging.
        binding?.captureLayout?.setOnClickListener {
            Analytics.metric(AnCatEnum.App, FEEDBACK_CANCELED)
            cancelFun.run()
        }
        binding?.cancelButton?.setOnClickListener {
            Analytics.metric(AnCatEnum.App, FEEDBACK_CANCELED)
            cancelFun.run()
        }
        binding?.closeButton?.setOnClickListener {
            Analytics.metric(AnCatEnum.App, FEEDBACK_CANCELED)
            cancelFun.run()
        }
        binding?.sendButton?.setOnClickListener {
            submitFeedback(binding, MAX_FEEDBACK_CHAR_COUNT, currentStarRating, activity, observer, mockSend, it)
        }
        binding?.editText?.addTextChangedListener(FeedbackTextWatcher(activity, binding, MAX_FEEDBACK_CHAR_COUNT))
        binding?.editTextLayout?.setOnClickListener {
            focusFeedbackInput(binding, activity, it)
        }
        binding?.confirmationOkButton?.setOnClickListener {
            cancelFun.run()
        }
        // Star listeners are wired only when stars are shown. Otherwise currentStarRating keeps
        // whatever value the caller passed in, possibly null, and that value is sent.
        binding?.showStarRating = showStarRating
        binding?.let{
            // Resets the send button and shows the input content before the dialog appears. This
            // matters if the same layout had been left on the confirmation screen.
            activity.setFeedbackButton("", false, it)
            activity.showFeedbackContent(it)
        }

        if(showStarRating){
            binding?.star1?.setOnClickListener {
                onStar1Clicked(currentStarRating, binding, activity, it)
            }
            binding?.star2?.setOnClickListener {
                onStar2Clicked(currentStarRating, binding, activity, it)
            }
            binding?.star3?.setOnClickListener {
                onStar3Clicked(currentStarRating, binding, activity, it)
            }
            binding?.star4?.setOnClickListener {
                onStar4Clicked(currentStarRating, binding, activity, it)
            }
            binding?.star5?.setOnClickListener {
                onStar5Clicked(currentStarRating, binding, activity, it)
            }
        }
        // Falls back to the raw inflated view when data binding returned null.
        dialogFragment?.loadCustom(binding?.root ?: view, false) {
            // Shows the dialog and sets both showing flags only after the custom view is loaded.
            // The nav bar is hidden first so the dialog lays out without it.
            activity.runOnUiThread {
                activity.hideNavBar()
                dialogFragment?.show()
                this.binding?.showingDialog = true
                showingDialog = true
                // Focus goes to the input once visible, but the keyboard opens only when the input
                // layout is tapped.
                binding?.editText?.requestFocus()
            }
        }
    }

    private fun onStar1Clicked(currentStarRating: Ref.ObjectRef<Int?>, binding: DialogReviewFeedbackBinding?, activity: MainActivity, view: View){
        updateStarViews(currentStarRating, binding, activity, 1)
    }
    private fun onStar2Clicked(currentStarRating: Ref.ObjectRef<Int?>, binding: DialogReviewFeedbackBinding?, activity: MainActivity, view: View){
        updateStarViews(currentStarRating, binding, activity, 2)
    }
    private fun onStar3Clicked(currentStarRating: Ref.ObjectRef<Int?>, binding: DialogReviewFeedbackBinding?, activity: MainActivity, view: View){
        updateStarViews(currentStarRating, binding, activity, 3)
    }
    private fun onStar4Clicked(currentStarRating: Ref.ObjectRef<Int?>, binding: DialogReviewFeedbackBinding?, activity: MainActivity, view: View){
        updateStarViews(currentStarRating, binding, activity, 4)
    }
    private fun onStar5Clicked(currentStarRating: Ref.ObjectRef<Int?>, binding: DialogReviewFeedbackBinding?, activity: MainActivity, view: View){
        updateStarViews(currentStarRating, binding, activity, 5)
    }

    /**
     * Stores the rating in the shared ref, which submitFeedback reads at send time. Stars up to
     * the rating are filled and tinted lemonade, and the rest are open and gray. For example,
     * rating 3 fills stars 1 to 3 and leaves 4 and 5 open. Every star is rewritten on each call,
     * so lowering the rating clears the higher stars.
     */
    private fun updateStarViews(currentStarRating: Ref.ObjectRef<Int?>, binding: DialogReviewFeedbackBinding?, activity: MainActivity, rating: Int){
        currentStarRating.element = rating

        if (rating >= 1) {
            binding?.star1?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_closed,
                    null
                )
            binding?.star1?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.lemonade,
                    null
                )
            )
        } else {
            binding?.star1?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_open,
                    null
                )
            binding?.star1?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.gray,
                    null
                )
            )
        }

        if (rating >= 2) {
            binding?.star2?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_closed,
                    null
                )
            binding?.star2?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.lemonade,
                    null
                )
            )
        } else {
            binding?.star2?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_open,
                    null
                )
            binding?.star2?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.gray,
                    null
                )
            )
        }

        if (rating >= 3) {
            binding?.star3?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_closed,
                    null
                )
            binding?.star3?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.lemonade,
                    null
                )
            )
        } else {
            binding?.star3?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_open,
                    null
                )
            binding?.star3?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.gray,
                    null
                )
            )
        }

        if (rating >= 4) {
            binding?.star4?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_closed,
                    null
                )
            binding?.star4?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.lemonade,
                    null
                )
            )
        } else {
            binding?.star4?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_open,
                    null
                )
            binding?.star4?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.gray,
                    null
                )
            )
        }

        if (rating >= 5) {
            binding?.star5?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_closed,
                    null
                )
            binding?.star5?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.lemonade,
                    null
                )
            )
        } else {
            binding?.star5?.background =
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.common_ic_star_open,
                    null
                )
            binding?.star5?.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.gray,
                    null
                )
            )
        }
    }

    private fun submitFeedback(binding: DialogReviewFeedbackBinding, maxChars: Int, currentStarRating: Ref.ObjectRef<Int?>, activity: MainActivity, observer: Observer<Boolean>, mockSend: Boolean?, view: View){
        //only send if input is not empty and within the limit
        if (binding.editText.text?.toString()?.isEmpty() == true || (binding.editText.text?.toString()?.length ?: 0) > maxChars)
            return

        // The fallback is used only when the text is null. Null passes the checks above because
        // the null-safe isEmpty yields null, not true, and the length defaults to 0.
        val feedbackMessage = binding.editText.text?.toString() ?: "Unknown message"
        // The sent metric and the confirmation screen follow right away. They do not wait for the
        // observer's result, so a failed send still shows the confirmation.
        activity.sendFeedback(feedbackMessage, currentStarRating.element, observer, mockSend)
        Analytics.metric(AnCatEnum.App, FEEDBACK_SENT)
        activity.showFeedbackConfirmation(binding)
    }

    /**
     * Focus is requested before the keyboard opens, so the keyboard targets this input.
     */
    private fun focusFeedbackInput(binding: DialogReviewFeedbackBinding, activity: MainActivity, view: View){
        binding.editText.requestFocus()
        KeyboardUtil.openKeyboard(activity, binding.editText)
    }

    companion object{
        /**
         * The same limit drives both the counter text and the send check. Changing it here keeps
         * them in step.
         */
        private const val MAX_FEEDBACK_CHAR_COUNT = 250
        private const val FEEDBACK_CANCELED = "feedback.canceled"
        private const val FEEDBACK_SENT = "feedback.sent"
    }
}
