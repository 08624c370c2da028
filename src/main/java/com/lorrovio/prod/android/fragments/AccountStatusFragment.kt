/*
 * Shows a full-screen account status screen: a blocked-account message with action buttons, a
 * loading state, a lock screen for the team case, or a forced-update prompt. A caller hands a
 * status and up to three RxJava observers to load, which caches the status's texts and button
 * styling in fields and then renders them through applyStatus. setMode switches the status later
 * without re-reading those texts. Click listeners forward taps to whichever observers load stored
 * last. Orientation is re-read when the view is created and on every configuration change, to
 * adjust the logo margin, the description and the button row direction.
 */
package com.lorrovio.prod.android.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.AccountStatus
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.databinding.AccountStatusFragmentBinding
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import io.reactivex.Observer

class AccountStatusFragment : BaseFragment() {

    /**
     * Null until onCreateView binds the view, so every access goes through a safe call and does
     * nothing before then.
     */
    var binding: AccountStatusFragmentBinding? = null
    private var status: AccountStatus = AccountStatus.None
    private var buttonObserver: Observer<View>? = null
    private var altButtonObserver: Observer<View>? = null
    private var signoutButtonObserver: Observer<View>? = null
    /**
     * These cached texts are written only by load for content statuses, and only where the status
     * supplies a value, so they otherwise keep earlier values.
     */
    private var currentTitle: String = ""
    private var currentDescription: String = ""
    private var currentButtonTitle: String = ""
    private var currentAltButtonTitle: String = ""
    /**
     * Styling cached from the status; applyStatus prefers the background over the colour when both
     * are set.
     */
    private var currentButtonColor: Int? = null
    private var currentButtonBackground: Int? = null

    override fun setupObservers() { }

    override fun setupToolbar() { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, inState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_account_status, container, false)
        binding = DataBindingUtil.bind(view)
        parent = view.findViewById(R.id.parent)

        // consume clicks on the root view
        binding?.root?.setOnClickListener {  }

        // The root gets an empty click listener, so taps are consumed here.
        return binding?.root
    }

    override fun onViewCreated(root: View, inState: Bundle?) {
        super.onViewCreated(root, inState)
        // Runs once the binding exists, because the layout changes touch bound views.
        applyConfigurationChange()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandscape = resources.getBoolean(R.bool.is_landscape)
        applyConfigurationChange()
    }

    /**
     * Listeners read the observer fields at click time, so observers passed to load after this
     * runs still receive clicks. Both sign-out buttons feed the same observer, and the main button
     * also records an analytics metric before forwarding.
     */
    override fun setupButtons() {
        binding?.fragmentAccountStatusButton?.setOnClickListener {
            Analytics.metric(AnCatEnum.Trial_Handling, "buynow.clicked")
            buttonObserver?.onNext(it)
        }
        binding?.fragmentAccountStatusTryAgainButton?.setOnClickListener {
            altButtonObserver?.onNext(it)
        }
        binding?.fragmentAccountStatusSignOutButton?.setOnClickListener {
            signoutButtonObserver?.onNext(it)
        }
        binding?.fragmentAccountStatusSignOutBottomButton?.setOnClickListener {
            signoutButtonObserver?.onNext(it)
        }
    }

    /**
     * Example: in landscape the logo gets the landscape top margin, the description is hidden and
     * the secondary buttons sit side by side; portrait reverses all three.
     */
    private fun applyConfigurationChange() {
        isLandscape = resources.getBoolean(R.bool.is_landscape)
        binding?.isLandscape = isLandscape
        if (isLandscape) {
            val params = binding?.fragmentAccountStatusLogo?.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = resources.getDimensionPixelSize(R.dimen.account_status_rebrand_logo_margin_top_landscape)
            binding?.fragmentAccountStatusLogo?.layoutParams = params
            binding?.fragmentAccountStatusDesc?.visibility = View.GONE
            binding?.fragmentAccountStatusSecondaryButtons?.orientation = LinearLayoutCompat.HORIZONTAL

        } else {
            val params = binding?.fragmentAccountStatusLogo?.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = resources.getDimensionPixelSize(R.dimen.account_status_rebrand_logo_margin_top_portrait)
            binding?.fragmentAccountStatusLogo?.layoutParams = params
            binding?.fragmentAccountStatusDesc?.visibility = View.VISIBLE
            binding?.fragmentAccountStatusSecondaryButtons?.orientation = LinearLayoutCompat.VERTICAL
        }
    }

    /**
     * A null status falls back to None. For ForceUpdate, Valid and None the cached texts are left
     * untouched. Titles come from string resources and become an empty string when the fragment
     * has no context.
     */
    fun load(status: AccountStatus? = AccountStatus.None, buttonObserver: Observer<View>? = null, altButtonObserver: Observer<View>? = null, signOutButtonObserver: Observer<View>? = null) {
        this.status = status ?: AccountStatus.None
        this.buttonObserver = buttonObserver
        this.altButtonObserver = altButtonObserver
        this.signoutButtonObserver = signOutButtonObserver
        if (this.status != AccountStatus.ForceUpdate && this.status != AccountStatus.Valid && this.status != AccountStatus.None) {
            status?.titleRes?.let { currentTitle = context?.resources?.getString(it) ?: "" }
            status?.descriptionRes?.let { currentDescription = context?.resources?.getString(it) ?: "" }
            status?.buttonTitleRes?.let { currentButtonTitle = context?.resources?.getString(it) ?: "" }
            // Unlike the other texts, the alternate button title is already a string and is stored
            // as is.
            status?.altButtonTitle?.let { currentAltButtonTitle = it }
            status?.buttonColor?.let { currentButtonColor = it }
            status?.buttonBackground?.let { currentButtonBackground = it }
        }
        applyStatus()
    }

    /**
     * Keeps the observers and cached texts, so going to Loading and back to a content status shows
     * the texts from the last load.
     */
    fun setMode(status: AccountStatus) {
        this.status = status
        applyStatus()
    }

    private fun applyStatus() {
        when(status) {
            // These statuses share one layout that differs only in the cached texts and styling.
            AccountStatus.TrialExpired,
            AccountStatus.AccountClosed,
            AccountStatus.AccountExpired,
            AccountStatus.AccountSuspended,
            AccountStatus.AccountStatusUnknown,
            AccountStatus.NoMobileAccess,
            AccountStatus.Sleeping -> {
                binding?.fragmentAccountStatusMainContent?.visibility = View.VISIBLE
                binding?.fragmentAccountStatusLoadingContent?.visibility = View.GONE
                binding?.fragmentAccountStatusLogo?.visibility = View.VISIBLE
                binding?.lockIcon?.visibility = View.GONE
                binding?.fragmentAccountStatusTitle?.visibility = View.VISIBLE
                binding?.fragmentAccountStatusTryAgainButton?.visibility = View.VISIBLE
                // The sign-out button in the main content shows only in landscape.
                binding?.fragmentAccountStatusSignOutButton?.visibility = if (isLandscape) View.VISIBLE else View.GONE
                binding?.fragmentAccountStatusTitle?.setText(currentTitle)
                binding?.fragmentAccountStatusDesc?.setText(currentDescription)
                binding?.fragmentAccountStatusButton?.setText(currentButtonTitle)
                binding?.fragmentAccountStatusTryAgainButton?.setText(currentAltButtonTitle)
            }
            AccountStatus.Loading -> {
                binding?.fragmentAccountStatusMainContent?.visibility = View.GONE
                binding?.lockIcon?.visibility = View.GONE
                binding?.fragmentAccountStatusLogo?.visibility = View.VISIBLE
                binding?.fragmentAccountStatusLoadingContent?.visibility = View.VISIBLE
                binding?.fragmentAccountStatusTitle?.visibility = View.VISIBLE
                // Loading uses a fixed title rather than a cached one.
                binding?.fragmentAccountStatusTitle?.setText("Checking account status...")
            }
            AccountStatus.ForceUpdate -> {
                // Only raises the forceUpdate binding flag and wires the update button; no texts
                // or visibilities are set here.
                binding?.forceUpdate = true
                binding?.fragmentAccountStatusUpdateButton?.setOnClickListener {
                    launchAppUpdate()
                }
            }
            AccountStatus.TeamNoMobileAccess -> {
                // INVISIBLE hides the logo but keeps its space, unlike GONE.
                binding?.fragmentAccountStatusLogo?.visibility = View.INVISIBLE
                binding?.fragmentAccountStatusMainContent?.visibility = View.VISIBLE
                binding?.lockIcon?.visibility = View.VISIBLE
                binding?.fragmentAccountStatusLoadingContent?.visibility = View.GONE
                // The title, try again and sign out buttons are hidden here. The other content
                // statuses make them visible again when switching away from this status.
                binding?.fragmentAccountStatusTitle?.visibility = View.GONE
                binding?.fragmentAccountStatusTryAgainButton?.visibility = View.GONE
                binding?.fragmentAccountStatusSignOutButton?.visibility = View.GONE
                // The description and main button keep their cached texts, and the hidden
                // try-again button still receives its text.
                binding?.fragmentAccountStatusDesc?.setText(currentDescription)
                binding?.fragmentAccountStatusButton?.setText(currentButtonTitle)
                binding?.fragmentAccountStatusTryAgainButton?.setText(currentAltButtonTitle)
            }
            else -> {
                // Valid, None and any status not listed above hide the fragment.
                hide()
            }
        }

        // This runs for every status, including hidden ones. When neither field was ever set, the
        // button keeps its layout styling; since load never clears them, styling from an earlier
        // status persists.
        if (currentButtonBackground != null) {
            binding?.fragmentAccountStatusButton?.background = context?.resources?.getDrawable(currentButtonBackground ?: 0)
        } else if (currentButtonColor != null) {
            binding?.fragmentAccountStatusButton?.setBackgroundColor(currentButtonColor ?: 0)
        }
    }

}
