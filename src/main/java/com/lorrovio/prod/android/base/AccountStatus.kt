/*
 * Each constant carries optional text resources and button styling. The first five take every
 * default, so all their fields are null. Constants that have texts give the title, description and
 * button title in that order, and altButtonTitle holds a literal second label. No constant sets
 * buttonColor or buttonBackground, so both are always null.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.prod.android.R

/**
 * The state CompoundAccount.validate reaches for the signed-in account, with the texts the account
 * status screen shows for it; states without texts are never shown on that screen.
 */
enum class AccountStatus(
    val titleRes: Int? = null,
    val descriptionRes: Int? = null,
    val buttonTitleRes: Int? = null,
    val altButtonTitle: String? = null,
    val buttonColor: Int? = null,
    val buttonBackground: Int? = null
) {
    None,
    Valid,
    Loading,
    LogOut,
    ForceUpdate,
    TrialExpired(R.string.account_status_trial_expired_title, R.string.account_status_trial_expired_description, R.string.account_status_button_buy_now, "Try Again"),
    /**
     * TeamNoMobileAccess sets no alternate label, so its altButtonTitle is null and it has only
     * the one button text.
     */
    TeamNoMobileAccess(R.string.account_status_team_no_mobile_title, R.string.account_status_team_no_mobile_description, R.string.account_status_button_try_again),
    NoMobileAccess(R.string.account_status_no_mobile_title, R.string.account_status_no_mobile_description, R.string.account_status_button_buy_now, "Try Again"),
    AccountClosed(R.string.account_status_closed_title, R.string.account_status_closed_description, R.string.account_status_button_buy_now, "Try Again"),
    AccountSuspended(R.string.account_status_suspended_title, R.string.account_status_suspended_description, R.string.account_status_button_buy_now, "Try Again"),
    AccountExpired(R.string.account_status_expired_title, R.string.account_status_expired_description, R.string.account_status_button_buy_now, "Try Again"),
    Sleeping(R.string.account_status_sleeping_title, R.string.account_status_sleeping_description, R.string.account_status_button_buy_now, "Try Again"),
    /**
     * Like TeamNoMobileAccess, AccountStatusUnknown uses the try-again button resource, but it
     * also sets the literal alternate label.
     */
    AccountStatusUnknown(R.string.account_status_unknown_title, R.string.account_status_unknown_description, R.string.account_status_button_try_again, "Try Again")
}
