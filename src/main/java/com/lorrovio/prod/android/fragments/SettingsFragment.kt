/*
 * Runs the settings screen: it binds the menu layout, wires each row to a handler and opens each
 * settings section as a child fragment inside the shared sub frame. Sections share one cycle: a
 * show method builds the child into the sub frame and, once it is up, hides the toolbar, reveals
 * the sub frame, puts the host into onboarding mode and sets that section's flag plus
 * showingSubContent; the matching hide method closes the child and undoes those steps.
 * onBackPressed reads those flags in a fixed priority order to choose which layer to dismiss. An
 * asynchronous Play update query fills appUpdateInfo and isUpdateAvailable, which drive the alert
 * button and the update dialog, while keyboard enablement is re-checked on every resume.
 */
package com.lorrovio.prod.android.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.EDialogType
import com.lorrovio.prod.android.base.EmailProviderState
import com.lorrovio.prod.android.base.SettingsNavigationRedirect
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.compound.CompoundAccountState
import com.lorrovio.prod.android.databinding.SettingsFragmentBinding
import com.lorrovio.prod.android.fragments.email.EmailProviderFragment
import com.lorrovio.prod.android.fragments.settings.AccountFragment
import com.lorrovio.prod.android.fragments.settings.AdvancedSettingsFragment
import com.lorrovio.prod.android.fragments.settings.DoNotDisturbFragment
import com.lorrovio.prod.android.fragments.settings.KeyboardOnboardingFragment
import com.lorrovio.prod.android.fragments.settings.NotificationSettingsFragment
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.fullstory.instrumentation.InstrumentInjector
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Top-level settings container; the child section fragments receive this instance and call back
 * into its public hide methods.
 */
class SettingsFragment : BaseFragment() {

    /**
     * Holds the email child after showEmailSettingsFragment; the Save branch reads the current
     * selection back from it, so it must still reference the open child at that point.
     */
    internal var emailProviderFragment: EmailProviderFragment? = null
    /**
     * Null until onCreateView binds the layout; every access goes through ?., so calls made before
     * then change nothing.
     */
    private var binding: SettingsFragmentBinding? = null
    /**
     * Child references are replaced with a new instance on each open and are not cleared on close,
     * so a stale child can remain referenced after it is hidden.
     */
    private var accountFragment: AccountFragment? = null
    private var notificationsFragment: NotificationSettingsFragment? = null
    private var keyboardOnboardingFragment: KeyboardOnboardingFragment? = null
    private var doNotDisturbFragment: DoNotDisturbFragment? = null
    private var advancedSettingsFragment: AdvancedSettingsFragment? = null
    private var waysToUseVideoFragment: WaysToUseVideoFragment? = null
    /**
     * A new dialog is created for every showAppUpdateAlert call; hideAlertDialog stops whichever
     * one is stored here.
     */
    private var alertDialog: DialogFragment? = null
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Assigned only in the update query's success listener; it is read only where
     * isUpdateAvailable is true, and that flag is set in the same listener, so reads happen after
     * assignment.
     */
    private lateinit var appUpdateInfo: AppUpdateInfo

    /**
     * Reset to false at the start of every checkKeyboardEnabled run and set true only when this
     * app's package is found among the enabled input methods.
     */
    private var alreadyHasKeyboardPermission: Boolean = false
    /**
     * Section flags are set inside the show callbacks and cleared inside the close callbacks, so a
     * section that is still building counts as not shown; onBackPressed and the show guards branch
     * on them.
     */
    private var showingAccount: Boolean = false
    private var showingNotifications: Boolean = false
    private var showingOnboarding: Boolean = false
    private var showingDND: Boolean = false
    private var showingEmailSettings: Boolean = false
    private var showingAdvancedSettings: Boolean = false
    private var showingWaysToUseVideo: Boolean = false
    /**
     * Checked first in onBackPressed, so an open update dialog is dismissed before any section
     * underneath it.
     */
    private var showingAlertDialog: Boolean = false
    /**
     * Stays false until the update query succeeds; if the query fails it is never set, which keeps
     * the alert hidden and sends the dialog down its up-to-date branch.
     */
    private var isUpdateAvailable: Boolean = false

    /**
     * Set true by the section show callbacks and cleared by every hide path, including the alert
     * dialog's; isShowingSubContent exposes it to callers outside this class.
     */
    private var showingSubContent: Boolean = false

    fun isShowingSubContent(): Boolean = showingSubContent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with a null parent and binds the result, so the root is not attached here and
        // is returned for the framework to attach.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_settings, null))

        // See if there is an update available and tint the alert button if there is
        appUpdateManager = AppUpdateManagerFactory.create(context!!)
        // The update query is asynchronous; the listener may run before or after onViewCreated,
        // and it both stores the info and updates hasAlert directly.
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            this.appUpdateInfo = appUpdateInfo
            isUpdateAvailable =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            binding?.hasAlert = isUpdateAvailable
        }

        // Each account state change re-runs the trial display check through the inner observer
        // below.
        CompoundAccount.connectToStateManager(CompoundAccountStateObserver())
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.showToolbar = true
        // Re-applies the stored flag so a result that arrived before the view was created is still
        // reflected in the binding.
        binding?.hasAlert = isUpdateAvailable
        setTitles()
        setBreakerAdjustment()

        // Trial Handling
        canShowTrialHandler = false
    }

    override fun onResume() {
        super.onResume()
        // setContent runs only while hasLoaded is false, so the trial handler is built once per
        // fragment instance rather than on every resume.
        if (!hasLoaded) {
            hasLoaded = true
            setContent()
        }
        // Enabled input methods can change while the fragment is paused, so the keyboard row and
        // any open onboarding page are refreshed on each resume.
        checkKeyboardEnabled()

        // Always check the account for display rules
        checkAccountStatusForTrialHandling()
    }

    /**
     * Only the first matching flag is handled; for example, with both the alert dialog and the
     * account section flagged, a back press closes only the dialog. Account and ways-to-use
     * sections delegate to the child's own back handling, and when no flag is set nothing happens.
     */
    override fun onBackPressed() {
        if (showingAlertDialog) {
            hideAlertDialog()
        } else if (showingOnboarding) {
            hideKeyboardOnboarding()
        } else if (showingDND) {
            hideDoNotDisturb()
        } else if (showingAccount) {
            accountFragment?.onBackPressed()
        } else if (showingNotifications) {
            hideNotificationsFragment()
        } else if (showingAdvancedSettings) {
            hideAdvancedSettingsFragment()
        } else if (showingEmailSettings) {
            hideEmailSettingsFragment()
        } else if (showingWaysToUseVideo) {
            waysToUseVideoFragment?.onBackPressed()
        }
    }

    /**
     * The keyboard row is not wired here; checkKeyboardEnabled assigns its listener because the
     * click argument depends on the current enablement state.
     */
    override fun setupButtons() {
        binding?.let {
            it.learnMoreBtn.setOnClickListener { showWaysToUseVideoFragment() }
            it.menuItemAccount.root.setOnClickListener { handleAccountClick() }
            it.menuItemNotifications.root.setOnClickListener { handleNotificationClick() }
            it.menuItemDND.root.setOnClickListener { handleDNDClick() }
            it.menuItemEmail.root.setOnClickListener { handleEmailClick() }
            it.menuItemAdvanced.root.setOnClickListener { handleAdvancedClick() }
            it.menuItemHelpCenter.root.setOnClickListener { handleHelpCenterClick() }
            it.menuItemFeedback.root.setOnClickListener { handleFeedbackClick() }
            it.menuItemPrivacy.root.setOnClickListener { handlePrivacyPolicyClick() }
            it.logout.setOnClickListener { handleLogOut() }
            it.alertButton.setOnClickListener { handleAlertButtonClick() }
        }
    }

    /**
     * The alert shows only when an update exists, an account is loaded and that account has not
     * marked the offered version code as skipped; for example, an update with no account loaded
     * clears hasAlert.
     */
    override fun handleAlertAvailable() {
        val account = CompoundAccount.account
        val showIt =
            isUpdateAvailable && account != null && !account.getSkipCurrentUpdate(appUpdateInfo.availableVersionCode())
        binding?.hasAlert = showIt
    }

    override fun show(withFade: Boolean?, runOnShow: Runnable?) {
        super.show(withFade, runOnShow)

        // Runs after the base show so a pending redirect opens its section on top of the visible
        // settings screen.
        checkNavigationRedirect()

        // Always check the account for display rules
        checkAccountStatusForTrialHandling()
    }

    /**
     * Redirect the user based on needs of any outside sources
     *
     */
    private fun checkNavigationRedirect() {
        // Each handled branch opens its section and then resets the redirect to None, so a
        // redirect is applied once; values not listed here are cleared without navigating
        // anywhere.
        when (BaseController.settingsNavigationRedirect) {
            SettingsNavigationRedirect.None -> {
            }
            SettingsNavigationRedirect.Account -> {
                handleAccountClick()
                BaseController.settingsNavigationRedirect =
                    SettingsNavigationRedirect.None
            }
            SettingsNavigationRedirect.Advanced -> {
                handleAdvancedClick()
                BaseController.settingsNavigationRedirect =
                    SettingsNavigationRedirect.None
            }
            SettingsNavigationRedirect.Notification -> {
                handleNotificationClick()
                BaseController.settingsNavigationRedirect =
                    SettingsNavigationRedirect.None
            }
            SettingsNavigationRedirect.DND -> {
                handleDNDClick()
                BaseController.settingsNavigationRedirect =
                    SettingsNavigationRedirect.None
            }
            SettingsNavigationRedirect.Email -> {
                handleEmailClick()
                BaseController.settingsNavigationRedirect =
                    SettingsNavigationRedirect.None
            }
            else -> {
                BaseController.settingsNavigationRedirect =
                    SettingsNavigationRedirect.None
            }
        }
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)

        // Visibility changes are forwarded only to the account section, and only while its flag is
        // set.
        if (showingAccount) {
            accountFragment?.onKeyboardVisibilityChanged(visible)
        }
    }

    /**
     * Setup the initial content information
     *
     */
    private fun setContent() {
        // Needs binding to be set by onCreateView, because the trial handler root is cast to a
        // non-null TrialHandlerFragment before build is called.
        val trialHandlerFragment = binding?.trialhandler?.root as TrialHandlerFragment
        trialHandlerFragment.build()
    }

    /**
     * Fills each row title with makeTitleString, so every label starts with a single space; the
     * keyboard subtitle is only made visible here and its text is set in checkKeyboardEnabled.
     */
    private fun setTitles() {
        binding?.let {
            val accountTitle =
                getTitleView(it.menuItemAccount.title)
            val notificationsTitle =
                getTitleView(it.menuItemNotifications.title)
            val keyboardTitle =
                getTitleView(it.menuItemKeyboard.title)
            val keyboardSubtitle =
                getSubTitleView(it.menuItemKeyboard.subtitle)
            val dndTitle =
                getTitleView(it.menuItemDND.title)
            val emailTitle =
                getTitleView(it.menuItemEmail.title)
            val advancedTitle =
                getTitleView(it.menuItemAdvanced.title)
            val helpCenterTitle =
                getTitleView(it.menuItemHelpCenter.title)
            val feedbackTitle =
                getTitleView(it.menuItemFeedback.title)
            val privacyTitle =
                getTitleView(it.menuItemPrivacy.title)

            accountTitle?.text = makeTitleString(title = "Account")
            notificationsTitle?.text =
                makeTitleString(title = "Notifications")
            keyboardTitle?.text = makeTitleString(title = "Keyboard App")
            keyboardSubtitle?.visibility = View.VISIBLE
            dndTitle?.text = makeTitleString(title = "Do Not Disturb")
            emailTitle?.text = makeTitleString(title = "Email Settings")
            advancedTitle?.text = makeTitleString(title = "Advanced Settings")
            helpCenterTitle?.text =
                makeTitleString(title = "Help Center")
            feedbackTitle?.text = makeTitleString(title = "Feedback")
            privacyTitle?.text = makeTitleString(title = "Privacy Policy")
            // Uses the pre argument, so the label reads as the name, two spaces, then the version.
            it.appVersion.text = makeTitleString("AcmeVideo", "8.0.3")
        }
    }

    /**
     * Hides the top divider on six rows; the Account, Do Not Disturb and Help Center rows keep
     * theirs.
     */
    private fun setBreakerAdjustment() {
        binding?.let {
            getTopBreakerView(it.menuItemNotifications.topBreaker)?.visibility = View.GONE
            getTopBreakerView(it.menuItemEmail.topBreaker)?.visibility = View.GONE
            getTopBreakerView(it.menuItemKeyboard.topBreaker)?.visibility = View.GONE
            getTopBreakerView(it.menuItemAdvanced.topBreaker)?.visibility = View.GONE
            getTopBreakerView(it.menuItemFeedback.topBreaker)?.visibility = View.GONE
            getTopBreakerView(it.menuItemPrivacy.topBreaker)?.visibility = View.GONE
        }
    }

    /**
     * Forwards to the advanced settings child; nothing happens if that section has never been
     * opened.
     */
    fun handleSettingsInfoClick(view: View) {
        advancedSettingsFragment?.handleSettingsInfoClick(view)
    }

    /**
     *  Click Handling
     *
     *
     * Redirect user to the Account (handled in nested fragment)
     */
    private fun handleAccountClick() {
        showAccountFragment()
    }

    /**
     * Redirect user to the Notifications (handled in nested fragment)
     */
    private fun handleNotificationClick() {
        showNotificationsFragment()
    }

    /**
     * Show the keyboard onboarding regardless of whether the keyboard is enabled
     */
    private fun handleKeyboardClick(isEnabled: Boolean) {
        // The metric label records whether the keyboard was already enabled at the time of the
        // tap; the onboarding opens in both cases.
        Analytics.metric(AnCatEnum.Settings, if (isEnabled) "enabled" else "enable")
        showKeyboardOnboarding()
    }

    /**
     * Redirect user to the Do Not Disturb (handled in nested fragment)
     */
    private fun handleDNDClick() {
        Analytics.metric(AnCatEnum.Settings, "do_not_disturb.clicked")
        showDoNotDisturb()
    }

    /**
     * Redirect user to the Email (handled in nested fragment)
     */
    private fun handleEmailClick() {
        showEmailSettingsFragment()
    }

    /**
     * Redirect user to the Advanced Settings (handled in nested fragment)
     */
    private fun handleAdvancedClick() {
        showAdvancedSettingsFragment()
    }

    /**
     * Redirect user to the Help Center (handled in zendesk)
     */
    private fun handleHelpCenterClick() {
        Analytics.metric(AnCatEnum.Settings, "help_center.clicked")
        // Assumes the handler is non-null. Otherwise this throws.
        BaseController.launchZendesk(handler!!, true)
    }

    /**
     * Redirect user to the Feedback
     */
    private fun handleFeedbackClick() {
        Analytics.metric(AnCatEnum.Settings, "feedback.clicked")

        (activity as MainActivity).showFeedbackForm(
            resources.getString(R.string.feedback_default_title),
            resources.getString(R.string.feedback_default_description),
            false
        )
    }

    /**
     * Redirect user to the Privacy Policy (opened as an external website)
     */
    private fun handlePrivacyPolicyClick() {
        Analytics.metric(AnCatEnum.Settings, "privacy_policy.clicked")
        // Opens the privacy policy page outside the app through BaseApplication.
        BaseApplication.launchExternalWebsite(requireActivity(), "https://vendor.example/privacy")
    }

    /**
     * Log the user out
     */
    private fun handleLogOut() {
        // Logout is delegated to the handler; with no handler the tap does nothing.
        handler?.logout()
    }

    /**
     * Redirect the User based on the button action
     */
    private fun handleAlertButtonClick() {
        showAppUpdateAlert()
    }

    /**
     * Show the app update alert and allow user to goto store or close
     */
    private fun showAppUpdateAlert() {
        // The dialog is built into the same sub frame the sections use, and its content is filled
        // inside the build callback.
        alertDialog = DialogFragment()
        alertDialog?.build(
            manager!!,
            binding?.subFrame?.id ?: R.id.subFrame
        ) {
            alertDialog?.setFragmentType(BaseFragmentType.Dialog)
            alertDialog?.setDialogType(EDialogType.Popup)

            val buttons = ArrayList<DialogButton>()
            val title: String
            var subtitle: String
            var closeAsButton = false

            // Two dialog variants: an update offer with a store button, or an up-to-date notice
            // with one closing button.
            if (isUpdateAvailable) {
                val version = appUpdateInfo.availableVersionCode()
                // Turn the version code into a dotted version from its first four digits
                val sb = StringBuilder()
                for ((index, ch) in version.toString().toCharArray().withIndex()) {
                    if (index > 3) break
                    if (index == 0) sb.append(ch) else sb.append(".").append(ch)
                }
                val versionString = sb.toString()

                title = resources.getString(R.string.app_update_available_title)
                subtitle =
                    "Version $versionString\n\n" + resources.getString(R.string.app_update_available_description)
                val buttonTitle = resources.getString(R.string.app_update_available_button_title)

                // Opens the app's store listing outside the app and then dismisses the dialog.
                val buttonClickListener = View.OnClickListener {
                    BaseApplication.launchExternalWebsite(
                        requireActivity(),
                        "https://play.google.com/store/apps/details?id=com.lorrovio.prod.android"
                    )
                    hideAlertDialog()
                }

                buttons.add(
                    DialogButton.createRebrandButton(
                        null,
                        buttonTitle,
                        R.attr.dialogConfirmationTitleColor,
                        R.dimen.themed_text_size_tiny,
                        R.attr.dialogConfirmationResource,
                        buttonClickListener
                    )
                )
            } else {
                title = resources.getString(R.string.app_update_uptodate_title)
                subtitle = resources.getString(R.string.app_update_uptodate_description)
                val buttonTitle = resources.getString(R.string.app_update_uptodate_button_title)

                val buttonClickListener = View.OnClickListener { hideAlertDialog() }

                buttons.add(
                    DialogButton.createRebrandButton(
                        null,
                        buttonTitle,
                        R.attr.dialogConfirmationTitleColor,
                        R.dimen.themed_text_size_tiny,
                        R.attr.dialogConfirmationResource,
                        buttonClickListener
                    )
                )
                // The up-to-date dialog's single button already closes it, so the separate cancel
                // button is hidden below.
                closeAsButton = true
            }

            // The lambda is the dialog's dismiss path and routes to hideAlertDialog like the
            // buttons do.
            alertDialog?.load(
                title, subtitle, buttons,
                { hideAlertDialog() }, true, true
            )

            if (closeAsButton)
                alertDialog?.hideCancelButton()

            // Layout and flag changes run on the UI thread; unlike the sections, this path does
            // not set showingSubContent.
            runOnUiThread {
                handler?.handleOnboardingMode(true)
                binding?.showingSubFrame = true
                binding?.showToolbar = false
                showingAlertDialog = true
            }
        }
    }

    private fun hideAlertDialog() {
        // Toolbar, sub frame and onboarding mode are restored only after the dialog has stopped.
        alertDialog?.stop {
            runOnUiThread {
                handler?.handleOnboardingMode(false)
                binding?.showingSubFrame = false
                binding?.showToolbar = true
                showingAlertDialog = false
                showingSubContent = false
            }
        }
    }

    /**
     * Show the account section
     *
     */
    private fun showAccountFragment() {
        // Returns early while the section flag is set; the flag is set only once the child has
        // shown.
        if (showingAccount) return
        handler?.runOnUiThread {
            // The child receives this fragment so it can call back, for example into
            // hideAccountFragment.
            val acctFragment = AccountFragment(this@SettingsFragment)
            accountFragment = acctFragment
            acctFragment.build(manager!!, binding?.subFrame?.id ?: R.id.subFrame) {
                // Layout changes and flags are applied in the show callback, so they take effect
                // only after the child is visible.
                accountFragment?.show(false) {
                    binding?.showingSubFrame = true
                    binding?.showToolbar = false
                    showingAccount = true
                    handler?.handleOnboardingMode(true)
                    showingSubContent = true
                }
            }
        }
    }

    fun hideAccountFragment() {
        // Flags are cleared and the nav bar restored in the close callback; the binding and
        // onboarding mode updates are posted to the UI thread.
        accountFragment?.close {
            showingSubContent = false
            showingAccount = false
            // Requires the handler to be MainActivity; the same cast appears in every section hide
            // method.
            val mainActivity = handler as MainActivity
            mainActivity.showNavBar()
            mainActivity.runOnUiThread {
                binding?.showingSubFrame = false
                binding?.showToolbar = true
                mainActivity.handleOnboardingMode(false)
            }
        }
    }

    /**
     * Show the notifications section
     *
     */
    private fun showNotificationsFragment() {
        if (showingNotifications) return

        handler?.runOnUiThread {
            // Same build-then-show cycle as the account section, with the notifications child.
            val npFragment = NotificationSettingsFragment(this@SettingsFragment)
            notificationsFragment = npFragment
            npFragment.build(manager!!, binding?.subFrame?.id ?: R.id.subFrame) {
                notificationsFragment?.show(false) {
                    binding?.showingSubFrame = true
                    binding?.showToolbar = false
                    showingNotifications = true
                    handler?.handleOnboardingMode(true)
                    showingSubContent = true
                }
            }
        }
    }

    fun hideNotificationsFragment() {
        notificationsFragment?.close {
            showingNotifications = false
            showingSubContent = false
            val mainActivity = handler as MainActivity
            mainActivity.showNavBar()
            mainActivity.runOnUiThread {
                binding?.showingSubFrame = false
                binding?.showToolbar = true
                mainActivity.handleOnboardingMode(false)
            }
        }
    }

    /**
     * Check if the keyboard is enabled
     *
     *
     * As well, make sure to update compound account
     */
    private fun checkKeyboardEnabled() {
        alreadyHasKeyboardPermission = false

        try {
            // Any exception here, including a missing context, is logged and leaves the flag
            // false, so the row falls back to the disabled state.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val enabledKeyboards = imm.enabledInputMethodList
            for (enabledKeyboard in enabledKeyboards) {
                val packageName = enabledKeyboard.packageName
                // The keyboard counts as enabled when any enabled input method belongs to this
                // app's package.
                if (packageName == context?.packageName) {
                    alreadyHasKeyboardPermission = true
                }
            }
        } catch (e: Exception) {
            InstrumentInjector.log_e("AcmeVideo", "An error occurred while checking keyboard enabled :: " + e.message)
        }

        // Always let the keyboard camera open the app
        CompoundAccount.account?.setKeyboardCameraAutoOpenApp(true)
        // Persists the auto-open setting on the account every time this check runs.
        CompoundAccount.account?.update()

        if (alreadyHasKeyboardPermission) {
            binding?.keyboardEnabled = true
            // Rebinds the row listener so its click argument matches the state just detected.
            binding?.menuItemKeyboard?.root?.setOnClickListener { handleKeyboardClick(true) }
            getSubTitleView(binding?.menuItemKeyboard?.subtitle)?.text =
                makeTitleString(title = resources.getString(R.string.settings_enabled_text))
            // With onboarding open, it is moved to page 2 when the keyboard is enabled and page 1
            // when it is not, matching showKeyboardOnboarding.
            if (showingOnboarding) {
                keyboardOnboardingFragment?.setPage(2)
            }
        } else {
            binding?.keyboardEnabled = false
            binding?.menuItemKeyboard?.root?.setOnClickListener { handleKeyboardClick(false) }
            getSubTitleView(binding?.menuItemKeyboard?.subtitle)?.text =
                makeTitleString(title = resources.getString(R.string.settings_disabled_text))
            if (showingOnboarding) {
                keyboardOnboardingFragment?.setPage(1)
            }
        }
    }

    /**
     * Show the keyboard onboarding section regardless if keyboard is enabled
     */
    private fun showKeyboardOnboarding() {
        if (showingOnboarding) return
        handler?.runOnUiThread {
            val kbFragment = KeyboardOnboardingFragment(this@SettingsFragment)
            keyboardOnboardingFragment = kbFragment
            kbFragment.build(manager!!, binding?.subFrame?.id ?: R.id.subFrame) {
                // When the onboarding child reaches DESTROYED, hideKeyboardOnboarding runs so the
                // flags and layout are reset even if the child ends itself.
                keyboardOnboardingFragment?.setLifeCycleObserver(object : BaseObserver<Lifecycle.State>() {
                    override fun onNext(next: Lifecycle.State) {
                        if (next === Lifecycle.State.DESTROYED) {
                            hideKeyboardOnboarding()
                        }
                    }
                })
                // Unlike the other sections, flags and layout are set right after show(true)
                // without waiting for a show callback.
                keyboardOnboardingFragment?.show(true)
                binding?.showingSubFrame = true
                binding?.showToolbar = false
                handler?.handleOnboardingMode(true)
                showingOnboarding = true
                showingSubContent = true
                // Starts on page 1 without keyboard permission and page 2 with it.
                keyboardOnboardingFragment?.setPage(if (!alreadyHasKeyboardPermission) 1 else 2)
            }
        }
    }

    internal fun hideKeyboardOnboarding() {
        keyboardOnboardingFragment?.close {
            showingOnboarding = false
            showingSubContent = false
            val mainActivity = handler as MainActivity
            mainActivity.showNavBar()
            mainActivity.runOnUiThread {
                binding?.showingSubFrame = false
                binding?.showToolbar = true
                mainActivity.handleOnboardingMode(false)
            }
        }
    }

    /**
     * Show the Do Not Disturb section
     *
     */
    private fun showDoNotDisturb() {
        if (showingDND) return
        handler?.runOnUiThread {
            // Same build-then-show cycle as the account section, with the Do Not Disturb child.
            val dndFragment = DoNotDisturbFragment(this@SettingsFragment)
            doNotDisturbFragment = dndFragment
            dndFragment.build(manager!!, binding?.subFrame?.id ?: R.id.subFrame) {
                doNotDisturbFragment?.show(false) {
                    binding?.showingSubFrame = true
                    binding?.showToolbar = false
                    showingDND = true
                    handler?.handleOnboardingMode(true)
                    showingSubContent = true
                }
            }
        }
    }

    fun hideDoNotDisturb() {
        doNotDisturbFragment?.close {
            showingDND = false
            showingSubContent = false
            val mainActivity = handler as MainActivity
            mainActivity.showNavBar()
            mainActivity.runOnUiThread {
                binding?.showingSubFrame = false
                binding?.showToolbar = true
                mainActivity.handleOnboardingMode(false)
            }
        }
    }

    /**
     * Show the advanced settings section
     *
     */
    private fun showAdvancedSettingsFragment() {
        if (showingAdvancedSettings) return
        handler?.runOnUiThread {
            // Same build-then-show cycle, with the advanced settings child that
            // handleSettingsInfoClick forwards to.
            val asFragment = AdvancedSettingsFragment(this@SettingsFragment)
            advancedSettingsFragment = asFragment
            asFragment.build(manager!!, binding?.subFrame?.id ?: R.id.subFrame) {
                advancedSettingsFragment?.show(false) {
                    binding?.showingSubFrame = true
                    binding?.showToolbar = false
                    showingAdvancedSettings = true
                    handler?.handleOnboardingMode(true)
                    showingSubContent = true
                }
            }
        }
    }

    fun hideAdvancedSettingsFragment() {
        advancedSettingsFragment?.close {
            showingAdvancedSettings = false
            showingSubContent = false
            val mainActivity = handler as MainActivity
            mainActivity.showNavBar()
            mainActivity.runOnUiThread {
                binding?.showingSubFrame = false
                binding?.showToolbar = true
                mainActivity.handleOnboardingMode(false)
            }
        }
    }

    /**
     * Show the email settings section
     *
     */
    private fun showEmailSettingsFragment() {
        if (showingEmailSettings) return
        handler?.runOnUiThread {
            val email = EmailProviderFragment()
            emailProviderFragment = email
            email.build(manager!!, binding?.subFrame?.id ?: R.id.subFrame) {
                // The observer receives the email child's state; states other than Close and Save
                // are ignored.
                emailProviderFragment?.start("Save", false, object : BaseObserver<EmailProviderState>() {
                    override fun onNext(next: EmailProviderState) {
                        when (next) {
                            // Close goes through onBackPressed, which reaches
                            // hideEmailSettingsFragment when no higher-priority flag is set.
                            EmailProviderState.Close -> onBackPressed()
                            EmailProviderState.Save -> {
                                // Falls back to 0 if the child is gone; a negative selection skips
                                // saving, but the toast and the back navigation still run.
                                val index = emailProviderFragment?.getCurrentSelection() ?: 0
                                if (index >= 0) {
                                    val account = CompoundAccount.account
                                    account?.setDefaultEmailProvider(index)
                                    account?.update()
                                }

                                // Requires the fragment to be attached, since the activity is
                                // dereferenced with !!.
                                MessageUtil.showToast(
                                    activity!!, "Your changes have been saved!"
                                )
                                onBackPressed()
                            }
                            else -> {
                            }
                        }
                    }
                })
                emailProviderFragment?.show(false) {
                    binding?.showingSubFrame = true
                    binding?.showToolbar = false
                    showingEmailSettings = true
                    handler?.handleOnboardingMode(true)
                    showingSubContent = true
                }
            }
        }
    }

    private fun hideEmailSettingsFragment() {
        emailProviderFragment?.close {
            showingEmailSettings = false
            showingSubContent = false
            val mainActivity = handler as MainActivity
            mainActivity.showNavBar()
            mainActivity.runOnUiThread {
                binding?.showingSubFrame = false
                binding?.showToolbar = true
                mainActivity.handleOnboardingMode(false)
            }
        }
    }

    /**
     * Show the ways to use video section
     *
     */
    private fun showWaysToUseVideoFragment() {
        if (showingWaysToUseVideo) return
        handler?.runOnUiThread {
            // Same build-then-show cycle, except the close observer and content loading are set up
            // inside the show callback.
            val wtuVideoFragment = WaysToUseVideoFragment()
            waysToUseVideoFragment = wtuVideoFragment
            wtuVideoFragment.build(manager!!, binding?.subFrame?.id ?: R.id.subFrame) {
                waysToUseVideoFragment?.show(false) {
                    binding?.showingSubFrame = true
                    binding?.showToolbar = false
                    showingWaysToUseVideo = true
                    handler?.handleOnboardingMode(true)
                    // Any value emitted by the child closes the section, whether it is true or
                    // false.
                    waysToUseVideoFragment?.closeObserver = object : BaseObserver<Boolean>() {
                        override fun onNext(next: Boolean) {
                            hideWaysToUseVideoFragment()
                        }
                    }
                    // Content is loaded only after the child is visible and its close observer is
                    // set.
                    waysToUseVideoFragment?.loadContent()
                    showingSubContent = true
                }
            }
        }
    }

    fun hideWaysToUseVideoFragment() {
        waysToUseVideoFragment?.close {
            showingWaysToUseVideo = false
            showingSubContent = false
            val mainActivity = handler as MainActivity
            mainActivity.showNavBar()
            mainActivity.runOnUiThread {
                binding?.showingSubFrame = false
                binding?.showToolbar = true
                mainActivity.handleOnboardingMode(false)
            }
        }
    }

    /**
     * Get the title view connected to a subview
     */
    private fun getTitleView(parent: View?): TextView? {
        // Returns null when the parent is null or has no child with that id; callers use ?. so
        // such rows are skipped.
        return parent?.findViewById(R.id.title)
    }

    /**
     * Get the subtitle view connected to a subview
     */
    private fun getSubTitleView(parent: View?): TextView? {
        return parent?.findViewById(R.id.subtitle)
    }

    /**
     * Get the top breaker view connected to a subview
     */
    private fun getTopBreakerView(parent: View?): View? {
        return parent?.findViewById(R.id.topBreaker)
    }

    /**
     * Builds a format string with a space before the placeholder; for example, title Feedback with
     * no pre gives a space followed by Feedback, and pre A with title B gives A, two spaces, B.
     */
    private fun makeTitleString(pre: String? = null, title: String): String {
        return String.format("${if (pre != null) "$pre " else ""} %s", title)
    }

    /**
     * Inner class, so it holds a reference to this fragment and calls its trial check on every
     * state.
     */
    inner class CompoundAccountStateObserver : BaseObserver<CompoundAccountState>() {
        /**
         * Errors from the account state stream are ignored, and the trial check runs only on new
         * states.
         */
        override fun onError(error: Throwable) {}

        override fun onNext(next: CompoundAccountState) {
            checkAccountStatusForTrialHandling()
        }
    }
}
