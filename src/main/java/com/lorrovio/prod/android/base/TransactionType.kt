/*
 * Enter, exit and fade directions, plus None, as plain constants.
 */
package com.lorrovio.prod.android.base

enum class TransactionType {
    None,
    EnterRight,
    EnterLeft,
    EnterBottom,
    EnterTop,
    ExitRight,
    ExitLeft,
    ExitTop,
    ExitBottom,
    FadeIn,
    FadeOut,
}
