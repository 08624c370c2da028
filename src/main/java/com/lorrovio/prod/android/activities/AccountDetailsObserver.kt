/*
 * Stores a freshly signed-in account. When account details arrive, every stored AccountRoom row is
 * deleted first. Only after that delete completes is a new row built from the details plus the
 * tokens given to the constructor; the row is inserted, CompoundAccount reloads, and true is sent
 * to the downstream observer. Errors from the delete or from upstream are forwarded to that same
 * observer.
 */
package com.lorrovio.prod.android.activities

import com.lorrovio.labs.api.AccountDetails
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.database.AccountRoom
import io.reactivex.Observer

class AccountDetailsObserver(
    private val refreshToken: String,
    private val accessToken: String,
    private val expiresIn: Long,
    private val observer: Observer<Boolean>
): BaseObserver<AccountDetails>() {

    override fun onNext(next: AccountDetails) {
        // The insert runs in doOnComplete so it starts only after deleteAll finishes and cannot be
        // wiped by it. DeleteErrorHandler only observes the error, so it still reaches the
        // subscribe error callback below.
        AccountRoom.deleteAll().doOnError(DeleteErrorHandler)?.doOnComplete {
            handleAccountDetails(next, refreshToken, accessToken, expiresIn, observer)
        }?.subscribe({}, { observer.onError(it) })
    }

    private fun handleAccountDetails(details:AccountDetails, refreshToken:String, accessToken:String, expiresIn:Long, observer:Observer<Boolean>) {
        val username = details.username
        val clientId = details.clientId
        val userId = details.userId
        val jwt = details.jwt
        val privateApiKey = details.apiKey
        val hasMobileAccess = details.hasMobileAccess
        val isValid = details.isValid
        val purchaseAllowed = details.purchaseAllowed

        // Arguments are positional, so their order must match AccountRoom's constructor exactly.
        // Only the values taken from details and the tokens vary; the rest are fixed defaults.
        val accountRoom = AccountRoom(
            0,
            username,
            null,
            null,
            refreshToken,
            accessToken,
            clientId,
            userId,
            jwt,
            privateApiKey,
            hasMobileAccess,
            null,
            null,
            null,
            null,
            isValid,
            purchaseAllowed,
            System.currentTimeMillis() / 1000 + expiresIn,
            false,
            null,
            true,
            false,
            false,
            0,
            0,
            0,
            null,
            true,
            0,
            true,
            true,
            true,
            true,
            true
        )

        AccountRoom.insert(accountRoom)
        CompoundAccount.reloadAccount()

        // onNext is the only signal sent downstream on success; no onComplete follows.
        observer.onNext(true)
    }

    override fun onError(error: Throwable) {
        observer.onError(error)
    }
}
