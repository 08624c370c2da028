/*
 * Orders the email verification phases, each tagged with an integer from zero to two.
 */
package com.lorrovio.prod.android.base

enum class EmailVerificationPhase(integer: Int) {
    Unverified(0),
    VerificationSent(1),
    Verified(2)
}
