/*
 * Enumerates loading triggers; a button click is the sole one defined.
 */
package com.lorrovio.prod.android.base

enum class LoadingState {
    ButtonClick
}
