/*
 * Places a fragment into a container through a fragment transaction, with optional custom
 * animations and shared elements, and removes it the same way; the step after commit runs setup(),
 * which wires the toolbar, the buttons and the observers in that order. It tracks lifecycle and
 * display flags for subclasses. Account-state and navigation-state subscriptions are held in one
 * composite that is cleared on each re-setup and on destroy. Account updates and show() decide
 * whether a trial banner is filled in and shown or hidden, but only when canShowTrialHandler is
 * on. The banner changes run on the UI thread through the handler activity. build() must run
 * before stop(), because stop() reuses the manager that build() stored.
 */
package com.lorrovio.prod.android.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.compound.CompoundAccountState
import com.lorrovio.prod.android.fragments.TrialHandlerFragment
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.views.PushNotificationNudge
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseFragment : Fragment() {


    /**
     * Stored by build(); stop() and isAvailable read it, so before build() stop() does nothing,
     * since every transaction call is null-safe.
     */
    var manager: FragmentManager? = null
    /**
     * UI-thread work and the subscription flow go through this activity; while it is null,
     * runOnUiThread and the trial banner calls do nothing.
     */
    var handler: BaseActivity? = null
    var progress: ProgressBar? = null
    /**
     * Root view searched for the toolbar and nudge views; while it is null, those lookups find
     * nothing.
     */
    var parent: View? = null
    var parentLayout: Int = 0
    private var _trialHandlerFragment: TrialHandlerFragment? = null
    private var _showTrialHandler: Boolean = false

    /**
     * Flipped by onPause/onResume so subclasses can skip work while paused.
     */
    var isFragmentPaused: Boolean = false
    private var isFragmentVisible: Boolean = false
    var isAttached: Boolean = false
    var hasLoaded: Boolean = false
    var isLandscape: Boolean = false
    var isKeyboardVisible: Boolean = false
    /**
     * Shared-element name to view; build() and stop() skip entries whose view is null.
     */
    private val sharedElementList = mutableMapOf<String, View?>()
    private val observerConnections = CompositeDisposable()
    /**
     * None means no custom animation is set on the transaction.
     */
    private var inTransaction = TransactionType.None
    private var outTransaction = TransactionType.None
    private var fragmentType = BaseFragmentType.None
    private var buildType = BaseFragmentBuildType.Replace

    /**
     * The trial banner target; while it is null, show and hide of the banner are no-ops.
     */
    var trialHandlerFragment: TrialHandlerFragment?
        get() = _trialHandlerFragment
        set(value) {
            _trialHandlerFragment = value as TrialHandlerFragment
        }

    /**
     * Looked up on each access; null when parent is null or has no such view.
     */
    val pushNotificationNudge: PushNotificationNudge?
        get() = parent?.findViewById<PushNotificationNudge>(R.id.pushNotificationNudge)

    /**
     * False before build(), because a null manager makes the lookup null; also false once the
     * fragment manager no longer holds a fragment under this fragment's id.
     */
    val isAvailable: Boolean
        get() = !isDetached && context != null && activity != null &&
                manager?.findFragmentById(id) != null

    /**
     * Defaults to false, so no banner is shown until this is set true; hiding is not gated by it.
     */
    var canShowTrialHandler: Boolean
        get() = _showTrialHandler
        set(value) {
            _showTrialHandler = value
        }

    override fun onPause() {
        super.onPause()
        isFragmentPaused = true
    }

    override fun onResume() {
        super.onResume()
        isFragmentPaused = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttached = true
    }

    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

    /**
     * Drops every subscription added in setupObservers so a destroyed fragment gets no more
     * callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        observerConnections.clear()
    }

    open fun setOrientation(isLandscape: Boolean) {
        this.isLandscape = isLandscape
    }

    /**
     * Passing null resets a side to None, so a call with no arguments clears both; it only affects
     * later build() or stop() calls.
     */
    open fun setTransactions(inTransaction: TransactionType? = null, outTransaction: TransactionType? = null) {
        this.inTransaction = inTransaction ?: TransactionType.None
        this.outTransaction = outTransaction ?: TransactionType.None
    }

    /**
     * Called from build()'s commit callback, so overrides run once the fragment is in its
     * container.
     */
    open fun setup() {
        setupToolbar()
        setupButtons()
        setupObservers()
    }

    // Maps a transaction type to its animation resource, 0 for none
    private fun buildTransaction(type: TransactionType): Int {
        return when (type) {
            TransactionType.EnterRight -> R.anim.enter_from_right
            TransactionType.EnterLeft -> R.anim.enter_from_left
            TransactionType.EnterBottom -> R.anim.enter_from_bottom
            TransactionType.EnterTop -> R.anim.enter_from_top
            TransactionType.ExitRight -> R.anim.exit_to_right
            TransactionType.ExitLeft -> R.anim.exit_to_left
            TransactionType.ExitTop -> R.anim.exit_to_top
            TransactionType.ExitBottom -> R.anim.exit_to_bottom
            TransactionType.FadeIn -> R.anim.fade_in
            TransactionType.FadeOut -> R.anim.fade_out
            else -> 0
        }
    }

    /**
     * The same resource from inTransaction is passed as both the enter and exit animation; setup()
     * runs after commit and before the caller's runOnCommit.
     */
    open fun build(manager: FragmentManager, layout: Int, runOnCommit: Runnable? = null) {
        this.manager = manager
        parentLayout = layout
        val transaction = this.manager?.beginTransaction()
        if (inTransaction != TransactionType.None) {
            transaction?.setCustomAnimations(buildTransaction(inTransaction), buildTransaction(inTransaction))
        }
        for ((name, view) in sharedElementList) {
            if (view != null) {
                transaction?.addSharedElement(view, name)
            }
        }
        // buildType stays Replace here, so any fragment already in that container is removed; Add
        // would stack on top.
        when (buildType) {
            BaseFragmentBuildType.Add -> transaction?.add(layout, this)
            BaseFragmentBuildType.Replace -> transaction?.replace(layout, this)
        }
        transaction?.runOnCommit {
            setup()
            runOnCommit?.run()
        }
        // Commits even after the activity saved its state, so the change may be lost if state is
        // restored.
        transaction?.commitAllowingStateLoss()
    }

    /**
     * Mirrors build() with outTransaction and a close transition; the caller's runnable runs once
     * the removal has been committed.
     */
    open fun stop(runOnCommit: Runnable? = null) {
        val transaction = manager?.beginTransaction()
        if (outTransaction != TransactionType.None) {
            transaction?.setCustomAnimations(buildTransaction(outTransaction), buildTransaction(outTransaction))
        }
        for ((name, view) in sharedElementList) {
            if (view != null) {
                transaction?.addSharedElement(view, name)
            }
        }
        transaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
        transaction?.runOnCommit {
            runOnCommit?.run()
        }
        transaction?.remove(this)
        transaction?.commitAllowingStateLoss()
    }

    /**
     * Silently drops the runnable when handler is null.
     */
    fun runOnUiThread(runnable: Runnable) {
        handler?.runOnUiThread {
            runnable.run()
        }
    }

    /**
     * Clears any click listener on the toolbar; subclasses extend this.
     */
    open fun setupToolbar() {
        setToolbarClickListener(null)
    }

    /**
     * Each call first disconnects the pair an earlier setup() connected; onDestroy disconnects
     * them too, so a removed fragment hears nothing.
     */
    open fun setupObservers() {
        observerConnections.clear()
        // Account emissions go to onAccountStatusUpdate and errors to onAccountStatusError; the
        // navigation observer below overrides no error handler.
        CompoundAccount.connectToStateManager(object : BaseObserver<CompoundAccountState>() {
            // Keeping the disposable here is what lets clear() end this subscription.
            override fun onSubscribe(disposable: Disposable) { observerConnections.add(disposable) }

            override fun onNext(next: CompoundAccountState) {
                onAccountStatusUpdate()
            }

            override fun onError(error: Throwable) {
                onAccountStatusError(error)
            }
        })
        BaseController.connectToNavigationManager(object : BaseObserver<ENavigationState>() {
            override fun onSubscribe(disposable: Disposable) { observerConnections.add(disposable) }

            override fun onNext(next: ENavigationState) {
                onNavigationStateChanged(next)
            }
        })
    }

    /**
     * Returns true only if the title view was found and set; it returns false when parent or the
     * view is missing, or when an exception is thrown, which is logged.
     */
    fun setToolbarTitle(title: String): Boolean {
        return try {
            val view = parent?.findViewById<TextView>(R.id.fragment_toolbar_title)
            when (view == null) {
                true -> false
                false -> {
                    view.text = title
                    true
                }
            }
        } catch (e: Exception) {
            InstrumentInjector.log_d("LorroVio", "Could not set the toolbar title for this fragment :: " + e.message)
            false
        }
    }

    /**
     * Same contract as setToolbarTitle; passing null removes the close button's listener.
     */
    fun setToolbarCloseListener(listener: View.OnClickListener?): Boolean {
        return try {
            val button = parent?.findViewById<Button>(R.id.fragment_toolbar_close_button)
            when (button == null) {
                true -> false
                false -> {
                    button.setOnClickListener(listener)
                    true
                }
            }
        } catch (e: Exception) {
            InstrumentInjector.log_d("LorroVio", "Could not set the toolbar title for this fragment :: " + e.message)
            false
        }
    }

    private fun setToolbarClickListener(listener: View.OnClickListener? = null) {
        parent?.findViewById<RelativeLayout>(R.id.fragment_toolbar)?.setOnClickListener(listener)
    }

    fun hideKeyboard() {
        // Uses the window token of this fragment's own view.
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Re-checks the trial banner on every show, then runs runOnShow synchronously on the calling
     * thread.
     */
    open fun show(withFade: Boolean? = false, runOnShow: Runnable? = null) {
        parent?.visibility = View.VISIBLE
        isFragmentVisible = true
        checkAccountStatusForTrialHandling()
        runOnShow?.run()
    }

    /**
     * Only hides the view and clears the flag; the fragment stays attached until stop() is called.
     */
    open fun hide(withFade: Boolean? = false, withStop: Boolean? = null, runOnCommit: Runnable? = null) {
        parent?.visibility = View.GONE
        isFragmentVisible = false
    }

    fun setFragmentType(type: BaseFragmentType) {
        fragmentType = type
    }

    open fun onKeyboardVisibilityChanged(visible: Boolean) {
        isKeyboardVisible = visible
    }

    /**
     * A non-trial account always hides the banner; a trial account goes through
     * applyTrialHandling, which may still do nothing.
     */
    fun checkAccountStatusForTrialHandling() {
        if (CompoundAccount.isTrial()) {
            applyTrialHandling(CompoundAccount.getDaysLeftInTrial())
        } else {
            hideTrialHandling()
        }
    }

    open fun showTrialHandling(
        withTitle: String,
        andSubTitle: String,
        andButtonTitle: String,
        andBannerResource: Int,
        andButtonResource: Int
    ) {
        if (!canShowTrialHandler) {
            return
        }
        handler?.runOnUiThread {
            // The account may have left the trial by the time this runs
            if (CompoundAccount.isTrial()) {
                trialHandlerFragment?.setStatus(
                    withTitle, andSubTitle, andButtonTitle, andBannerResource, andButtonResource,
                    View.OnClickListener {
                        Analytics.metric(AnCatEnum.Trial_Handling, "buynow.clicked")
                        handler?.handleSubscriptions()
                    }
                )
                trialHandlerFragment?.setVisibility(View.VISIBLE)
            } else {
                hideTrialHandling()
            }
        }
    }

    open fun hideTrialHandling() {
        handler?.runOnUiThread {
            trialHandlerFragment?.setVisibility(View.GONE)
        }
    }

    open fun updateTrialHandling() {
        checkAccountStatusForTrialHandling()
    }

    /**
     * For example, 3 gives "3 days left" and 1 gives "1 day left"; 0 or any negative count gives
     * "Last day" in the warning colors.
     */
    private fun applyTrialHandling(daysLeft: Int) {
        if (!canShowTrialHandler) {
            return
        }
        if (daysLeft > 0) {
            showTrialHandling(
                "$daysLeft ${if (daysLeft > 1) "days" else "day"} left",
                "in your trial",
                "Buy Now",
                R.color.taos_sky,
                R.color.taos_sky_med1
            )
        } else {
            showTrialHandling("Last day", "of your trial", "Buy Now", R.color.salmon, R.color.electricOrange)
        }
    }

    fun launchAppUpdate() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.lorrovio.prod.android")
        )
        activity?.startActivity(intent)
    }

    // Runs the optional before/after hooks around the work, calling runOnError if anything throws
    fun runCustomLogic(
        doWork: Runnable,
        runBefore: Runnable? = null,
        runAfter: Runnable? = null,
        runOnError: Runnable? = null
    ) {
        // If runBefore throws, doWork and runAfter are skipped; the exception is swallowed after
        // runOnError, and non-Exception throwables escape.
        try {
            runBefore?.run()
            doWork.run()
            runAfter?.run()
        } catch (e: Exception) {
            runOnError?.run()
        }
    }

    /**
     * Unlike checkAccountStatusForTrialHandling, this does not hide a visible banner when the
     * account has left the trial.
     */
    open fun onAccountStatusUpdate() {
        if (CompoundAccount.isTrial()) {
            applyTrialHandling(CompoundAccount.getDaysLeftInTrial())
        }
    }

    /**
     * Empty hooks for subclasses; onNavigationStateChanged is driven by the navigation observer
     * and onAccountStatusError by the account stream.
     */
    open fun handleAlertAvailable() {}

    open fun onAccountStatusError(error: Throwable) {}

    open fun onBackPressed() {}

    open fun onNavigationStateChanged(state: ENavigationState) {}

    open fun setupButtons() {}

    companion object {
        const val appName: String = "LorroVio"
    }
}
